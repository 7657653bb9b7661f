package androidx.media3.extractor.amr

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.view.View

import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.text.Cue
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.c
import androidx.media3.extractor.flac.FlacExtractor
import androidx.media3.extractor.flv.FlvExtractor
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.mkv.MatroskaExtractor
import androidx.media3.extractor.mp3.Mp3Extractor
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.mp4.Mp4Extractor
import androidx.media3.extractor.mp4.Track
import androidx.media3.extractor.ogg.OggExtractor
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.CuesWithTimingSubtitle
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.ts.Ac3Extractor
import androidx.media3.extractor.ts.Ac4Extractor
import androidx.media3.extractor.ts.AdtsExtractor
import androidx.media3.extractor.ts.PsExtractor
import androidx.media3.extractor.ts.TsExtractor
import androidx.media3.extractor.wav.WavExtractor
import androidx.test.core.app.ActivityScenario
import androidx.test.internal.platform.ServiceLoaderWrapper
import androidx.test.internal.platform.util.TestOutputEmitter
import androidx.test.platform.io.FileTestStorage

import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.common.base.Function
import com.google.common.collect.ImmutableMultiset
import com.google.common.net.MediaType
import com.im.happyandroid.application.HappyApplication
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * One class serves several single-method interfaces; code picks the branch in create,
 * createExtractors, evaluate and apply, and a code a method does not list takes its else branch.
 */
class a_2(
    @JvmField val code: Int
) : ExtractorsFactory, Id3Decoder.FramePredicate, Function<Any?, Any?>,
    ServiceLoaderWrapper.Factory<Any>, TransportScheduleCallback, ShapeAppearanceModel.CornerSizeUnaryOperator,
    TextInputLayout.LengthCounter, OnApplyWindowInsetsListener,
    DefaultRefreshInitializer {

    override fun apply(input: CornerSize): CornerSize {
        return MaskableFrameLayout.a(input)
    }

    override fun countLength(s: Editable?): Int {
        return TextInputLayout.b(s)
    }

    override fun create(): Any {
        // Any code other than 19, 20 and 21 creates a new FileTestStorage.
        return when (code) {
            19 -> ActivityScenario.d()
            20 -> ActivityScenario.a()
            21 -> TestOutputEmitter.a()
            else -> FileTestStorage()
        }
    }

    override fun createExtractors(): Array<Extractor> {
        // Codes 3, 6, 8, 11 and 12, like any other unlisted code, fall to WavExtractor.a.
        return when (code) {
            17 -> TsExtractor.a()
            16 -> PsExtractor.a()
            15 -> AdtsExtractor.a()
            14 -> Ac4Extractor.a()
            13 -> Ac3Extractor.a()
            10 -> OggExtractor.a()
            9 -> Mp4Extractor.c()
            7 -> FragmentedMp4Extractor.c()
            5 -> Mp3Extractor.a()
            4 -> MatroskaExtractor.b()
            2 -> FlvExtractor.a()
            1 -> FlacExtractor.a()
            0 -> AmrExtractor.a()
            else -> WavExtractor.a()
        }
    }

    override fun evaluate(
        mpegAudioHeaderValue: Int,
        mpegAudioHeaderHigherBitsMask: Int,
        mpegAudioHeaderHigherBitsExpectedValue: Int,
        mpegAudioHeaderMask: Int,
        mpegAudioHeaderMin: Int
    ): Boolean {
        return when (code) {
            // Both branches take the same five arguments in the same order; any code but 3 goes to
            // Mp3Extractor.b.
            3 -> Id3Decoder.a(
                mpegAudioHeaderValue,
                mpegAudioHeaderHigherBitsMask,
                mpegAudioHeaderHigherBitsExpectedValue,
                mpegAudioHeaderMask,
                mpegAudioHeaderMin
            )
            else -> Mp3Extractor.b(mpegAudioHeaderValue, mpegAudioHeaderHigherBitsMask, mpegAudioHeaderHigherBitsExpectedValue, mpegAudioHeaderMask, mpegAudioHeaderMin)
        }
    }

    override fun experimentalSetCodecsToParseWithinGopSampleDependencies(flags: Int): ExtractorsFactory {
        return c.b(this, flags)
    }

    override fun experimentalSetTextTrackTranscodingEnabled(textTrackTranscodingEnabled: Boolean): ExtractorsFactory {
        return c.c(this, textTrackTranscodingEnabled)
    }

    override fun initialize(context: Context, layout: RefreshLayout?) {
        // Reads the application context; the value is not used.
        val context: Context = HappyApplication.appContext
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val typeInsets: Insets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // Padding is set, not added, so repeated calls don't stack; only the bottom changes, to
        // the navigation bar inset.
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, typeInsets.bottom)
        // The insets go back unchanged, so this listener does not consume them.
        return insets
    }

    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): ExtractorsFactory {
        return c.d(this, subtitleParserFactory)
    }

    override fun apply(input: Any?): Any? {
        // The casts are unchecked; a null or wrongly typed input throws instead of returning null.
        return when (code) {
            26 -> {
                // Quotes the value, escaping CR, backslash and double quote, unless it is a non-empty token.
                val raw = input as String
                // The empty string is always quoted, giving "". Otherwise, for example, a"b
                // becomes "a\"b"; a line feed is copied without escaping.
                if (!MediaType.g.n(raw) || raw.isEmpty()) {
                    // The capacity is only a hint; output longer than raw.length + 16 still grows
                    // the builder.
                    buildString(raw.length + 16) {
                        append('"')
                        for (i in raw.indices) {
                            val c = raw[i]
                            if (c == '\r' || c == '\\' || c == '"') {
                                append('\\')
                            }
                            append(c)
                        }
                        append('"')
                    }
                } else {
                    raw
                }
            }
            12 -> CuesWithTimingSubtitle.a(input as CuesWithTiming)
            11 -> (input as Cue).toSerializableBundle()
            8 -> Mp4Extractor.a(input as Track)
            else -> ImmutableMultiset.t(input as Collection<*>)
        }
    }

    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return c.a(this, uri, responseHeaders)
    }
}
