/*
 * Defines three immutable proto2 message types that carry jank data for a CUJ: Cuj holds an
 * instance's identity and timing, two lists of Frame and three optional Metrics blocks. Each class
 * pairs its value fields with a companion ADAPTER that measures, encodes, decodes and redacts
 * instances. Decoding reads each tag into local variables, keeps unrecognised tags as
 * unknownFields bytes, and then calls the constructor. Encoding reverses that path, and nested
 * Frame and Metrics values go through their own adapters. Each instance caches its hash in the
 * inherited hashCode field, and a null property means the field is absent on the wire.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The outer class has no state of its own and only scopes the nested types. Cuj depends on Frame
 * and Metrics through their ADAPTER fields, while Frame and Metrics depend on nothing else here.
 */
public class AndroidJankCujMetric {
  /**
   * Jank information for a single CUJ instance.
   *
   */
  public class Cuj(
    public val id: Int? = null,
    public val name: String? = null,
    public val ts: Long? = null,
    public val dur: Long? = null,
    frame: List<Frame> = emptyList(),
    sf_frame: List<Frame> = emptyList(),
    /**
     * Jank metrics collected from different samples:
     *
     */
    public val counterMetrics: AndroidJankCujMetric.Metrics? = null,
    public val timelineMetrics: AndroidJankCujMetric.Metrics? = null,
    public val traceMetrics: AndroidJankCujMetric.Metrics? = null,
    public val layerName: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Cuj, Nothing>(ADAPTER, unknownFields) {
    /**
     * The constructor parameter keeps the proto field name frame and this property uses the plural
     * name. equals, hashCode, toString, encodedSize, both encode methods and redact all read this
     * property rather than the parameter.
     */
    public val frames: List<Frame> = immutableCopyOf("frame", frame)

    /**
     * The surface-side list travels on tag 10. It is read, written and compared separately from
     * frames, so a Frame in one list has no link to any Frame in the other.
     */
    public val sfFrames: List<Frame> = immutableCopyOf("sf_frame", sf_frame)

    /**
     * unknownFields is compared first, so two messages with identical known fields but different
     * preserved unknown bytes are unequal. Nullable fields match only when both are null or both
     * hold equal values, and the lists compare element by element in order.
     */
    override public fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Cuj) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (name != other.name) return false
      if (ts != other.ts) return false
      if (dur != other.dur) return false
      if (frames != other.frames) return false
      if (sfFrames != other.sfFrames) return false
      if (counterMetrics != other.counterMetrics) return false
      if (timelineMetrics != other.timelineMetrics) return false
      if (traceMetrics != other.traceMetrics) return false
      if (layerName != other.layerName) return false
      return true
    }

    /**
     * Zero in the inherited hashCode field means the hash is not yet computed. A message whose
     * real hash works out to zero is therefore rehashed on every call. A null field adds 0 through
     * Kotlin's nullable hashCode. Multiplication by 37 wraps on Int overflow. The cache is safe to
     * reuse because every property is a val.
     */
    override public fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + ts.hashCode()
        result = result * 37 + dur.hashCode()
        result = result * 37 + frames.hashCode()
        result = result * 37 + sfFrames.hashCode()
        result = result * 37 + counterMetrics.hashCode()
        result = result * 37 + timelineMetrics.hashCode()
        result = result * 37 + traceMetrics.hashCode()
        result = result * 37 + layerName.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Always throws AssertionError. To change a field, build a new Cuj with the constructor and
     * pass the unchanged properties explicitly.
     */
    override public fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Null fields and empty lists are left out, and the string fields pass through sanitize first.
     * Cuj(id = 3, ts = 100) prints as Cuj{id=3, ts=100}, and a Cuj with nothing set prints as
     * Cuj{}.
     */
    override public fun toString(): String {
      val result = mutableListOf<String>()
      if (id != null) result += """id=$id"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (ts != null) result += """ts=$ts"""
      if (dur != null) result += """dur=$dur"""
      if (frames.isNotEmpty()) result += """frame=$frames"""
      if (sfFrames.isNotEmpty()) result += """sf_frame=$sfFrames"""
      if (counterMetrics != null) result += """counter_metrics=$counterMetrics"""
      if (timelineMetrics != null) result += """timeline_metrics=$timelineMetrics"""
      if (traceMetrics != null) result += """trace_metrics=$traceMetrics"""
      if (layerName != null) result += """layer_name=${sanitize(layerName)}"""
      return result.joinToString(prefix = "Cuj{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Cuj> = object : ProtoAdapter<Cuj>(
        FieldEncoding.LENGTH_DELIMITED, 
        Cuj::class,
        null,
        Syntax.PROTO_2,
        null
      ) {
        // Adds the raw unknownFields length to each field's key-plus-value size.
        // encodedSizeWithTag returns 0 for a null value, so absent fields cost nothing. For
        // example, id = 3 costs 2 bytes (one key byte, one varint byte), while a negative id costs
        // 11, because INT32 sign-extends to a 10-byte varint. Each Frame in a list adds its own
        // key, length prefix and body. This total must match what encode writes.
        override fun encodedSize(`value`: Cuj): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.ts)
          size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.dur)
          size += Frame.ADAPTER.asRepeated().encodedSizeWithTag(6, value.frames)
          size += Frame.ADAPTER.asRepeated().encodedSizeWithTag(10, value.sfFrames)
          size += Metrics.ADAPTER.encodedSizeWithTag(7, value.counterMetrics)
          size += Metrics.ADAPTER.encodedSizeWithTag(8, value.timelineMetrics)
          size += Metrics.ADAPTER.encodedSizeWithTag(9, value.traceMetrics)
          size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.layerName)
          return size
        }

        // Fields go out in declaration order, so tag 10 precedes tags 7 to 9. That is valid
        // because decode accepts tags in any order. Unknown bytes are appended last, unchanged.
        override fun encode(writer: ProtoWriter, `value`: Cuj) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.ts)
          ProtoAdapter.INT64.encodeWithTag(writer, 5, value.dur)
          Frame.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.frames)
          Frame.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.sfFrames)
          Metrics.ADAPTER.encodeWithTag(writer, 7, value.counterMetrics)
          Metrics.ADAPTER.encodeWithTag(writer, 8, value.timelineMetrics)
          Metrics.ADAPTER.encodeWithTag(writer, 9, value.traceMetrics)
          ProtoAdapter.STRING.encodeWithTag(writer, 11, value.layerName)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer builds output from the end backwards, so every call here mirrors the
        // forward encode in exact reverse. Writing unknownFields first places those bytes last,
        // which makes the final bytes match the forward encoding. Any new field must be inserted
        // at the mirrored position.
        override fun encode(writer: ReverseProtoWriter, `value`: Cuj) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.STRING.encodeWithTag(writer, 11, value.layerName)
          Metrics.ADAPTER.encodeWithTag(writer, 9, value.traceMetrics)
          Metrics.ADAPTER.encodeWithTag(writer, 8, value.timelineMetrics)
          Metrics.ADAPTER.encodeWithTag(writer, 7, value.counterMetrics)
          Frame.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.sfFrames)
          Frame.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.frames)
          ProtoAdapter.INT64.encodeWithTag(writer, 5, value.dur)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.ts)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
        }

        // A scalar or Metrics tag seen more than once keeps only its last value, and nested
        // Metrics are replaced rather than merged. An empty input yields a Cuj with every field
        // null, empty lists and empty unknownFields.
        override fun decode(reader: ProtoReader): Cuj {
          var id: Int? = null
          var name: String? = null
          var ts: Long? = null
          var dur: Long? = null
          val frames = mutableListOf<Frame>()
          val sfFrames = mutableListOf<Frame>()
          var counterMetrics: AndroidJankCujMetric.Metrics? = null
          var timelineMetrics: AndroidJankCujMetric.Metrics? = null
          var traceMetrics: AndroidJankCujMetric.Metrics? = null
          var layerName: String? = null
          // forEachTag calls the block once per tag until the message ends and returns the bytes
          // saved by readUnknownField. No branch handles tag 3, so a tag-3 field is kept as
          // unknown bytes and written back out unchanged on re-encoding.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.INT32.decode(reader)
              2 -> name = ProtoAdapter.STRING.decode(reader)
              4 -> ts = ProtoAdapter.INT64.decode(reader)
              5 -> dur = ProtoAdapter.INT64.decode(reader)
              // Each tag-6 record appends one Frame, so list order follows the order of appearance
              // in the input, even when tag-6 records are interleaved with other tags.
              6 -> frames.add(Frame.ADAPTER.decode(reader))
              7 -> counterMetrics = Metrics.ADAPTER.decode(reader)
              8 -> timelineMetrics = Metrics.ADAPTER.decode(reader)
              9 -> traceMetrics = Metrics.ADAPTER.decode(reader)
              10 -> sfFrames.add(Frame.ADAPTER.decode(reader))
              11 -> layerName = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // The mutable lists are handed to the constructor, which stores them through
          // immutableCopyOf under the frame and sf_frame names.
          return Cuj(
            id = id,
            name = name,
            ts = ts,
            dur = dur,
            frame = frames,
            sf_frame = sfFrames,
            counterMetrics = counterMetrics,
            timelineMetrics = timelineMetrics,
            traceMetrics = traceMetrics,
            layerName = layerName,
            unknownFields = unknownFields
          )
        }

        // Every scalar and string is kept as is, both lists and all three Metrics pass through
        // their own redact, and unknownFields is emptied. Frame.redact and Metrics.redact also
        // keep all their fields, so the net effect is to drop unknown bytes at every nesting
        // level.
        override fun redact(`value`: Cuj): Cuj = Cuj(
          id = value.id,
          name = value.name,
          ts = value.ts,
          dur = value.dur,
          frame = value.frames.redactElements(Frame.ADAPTER),
          sf_frame = value.sfFrames.redactElements(Frame.ADAPTER),
          counterMetrics = value.counterMetrics?.let(Metrics.ADAPTER::redact),
          timelineMetrics = value.timelineMetrics?.let(Metrics.ADAPTER::redact),
          traceMetrics = value.traceMetrics?.let(Metrics.ADAPTER::redact),
          layerName = value.layerName,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Frame in a trace processor CUJ with jank tagging metadata.
   *
   */
  public class Frame(
    public val frameNumber: Long? = null,
    public val vsync: Long? = null,
    public val ts: Long? = null,
    public val dur: Long? = null,
    public val durExpected: Long? = null,
    public val appMissed: Boolean? = null,
    public val sfMissed: Boolean? = null,
    public val sfCallbackMissed: Boolean? = null,
    public val hwuiCallbackMissed: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Frame, Nothing>(ADAPTER, unknownFields) {
    /**
     * Follows the same order as Cuj.equals: identity first, then the class check, then
     * unknownFields, then each field. A Boolean field set to false differs from one left null.
     */
    override public fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Frame) return false
      if (unknownFields != other.unknownFields) return false
      if (frameNumber != other.frameNumber) return false
      if (vsync != other.vsync) return false
      if (ts != other.ts) return false
      if (dur != other.dur) return false
      if (durExpected != other.durExpected) return false
      if (appMissed != other.appMissed) return false
      if (sfMissed != other.sfMissed) return false
      if (sfCallbackMissed != other.sfCallbackMissed) return false
      if (hwuiCallbackMissed != other.hwuiCallbackMissed) return false
      return true
    }

    /**
     * For a Frame whose only non-null field is frameNumber = 5 and whose unknownFields hash is u,
     * the result is (u * 37 + 5) * 37^8 with Int wraparound, because each later null field
     * multiplies by 37 and adds 0.
     */
    override public fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + frameNumber.hashCode()
        result = result * 37 + vsync.hashCode()
        result = result * 37 + ts.hashCode()
        result = result * 37 + dur.hashCode()
        result = result * 37 + durExpected.hashCode()
        result = result * 37 + appMissed.hashCode()
        result = result * 37 + sfMissed.hashCode()
        result = result * 37 + sfCallbackMissed.hashCode()
        result = result * 37 + hwuiCallbackMissed.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Always throws AssertionError, so any change means calling the constructor with the fields
     * copied over.
     */
    override public fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Only non-null fields appear, printed under their proto names. Frame(frameNumber = 7,
     * appMissed = true) prints as Frame{frame_number=7, app_missed=true}.
     */
    override public fun toString(): String {
      val result = mutableListOf<String>()
      if (frameNumber != null) result += """frame_number=$frameNumber"""
      if (vsync != null) result += """vsync=$vsync"""
      if (ts != null) result += """ts=$ts"""
      if (dur != null) result += """dur=$dur"""
      if (durExpected != null) result += """dur_expected=$durExpected"""
      if (appMissed != null) result += """app_missed=$appMissed"""
      if (sfMissed != null) result += """sf_missed=$sfMissed"""
      if (sfCallbackMissed != null) result += """sf_callback_missed=$sfCallbackMissed"""
      if (hwuiCallbackMissed != null) result += """hwui_callback_missed=$hwuiCallbackMissed"""
      return result.joinToString(prefix = "Frame{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Frame> = object : ProtoAdapter<Frame>(
        FieldEncoding.LENGTH_DELIMITED, 
        Frame::class,
        null,
        Syntax.PROTO_2,
        null
      ) {
        // durExpected (tag 7) is counted between tags 4 and 5, following declaration order, which
        // the sum does not depend on. Each BOOL field that is set costs 2 bytes: one key byte and
        // one value byte. The INT64 fields cost one key byte plus a varint of 1 to 10 bytes, so a
        // negative ts costs 11 bytes.
        override fun encodedSize(`value`: Frame): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.frameNumber)
          size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.vsync)
          size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.ts)
          size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.dur)
          size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.durExpected)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.appMissed)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.sfMissed)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.sfCallbackMissed)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.hwuiCallbackMissed)
          return size
        }

        // Writes tag 7 before tags 5 and 6, matching the declaration order used in encodedSize.
        // Readers must not assume tags arrive in ascending order.
        override fun encode(writer: ProtoWriter, `value`: Frame) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.frameNumber)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.vsync)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.ts)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.dur)
          ProtoAdapter.INT64.encodeWithTag(writer, 7, value.durExpected)
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.appMissed)
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.sfMissed)
          ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.sfCallbackMissed)
          ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.hwuiCallbackMissed)
          writer.writeBytes(value.unknownFields)
        }

        // Mirrors the forward encode in reverse, including the position of tag 7 between tags 5
        // and 4, so both writers produce the same bytes.
        override fun encode(writer: ReverseProtoWriter, `value`: Frame) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.hwuiCallbackMissed)
          ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.sfCallbackMissed)
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.sfMissed)
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.appMissed)
          ProtoAdapter.INT64.encodeWithTag(writer, 7, value.durExpected)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.dur)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.ts)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.vsync)
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.frameNumber)
        }

        // The branches are listed in tag order while the properties are declared in a different
        // order. Tag 7 therefore lands in durExpected, not in appMissed. A repeated tag overwrites
        // the earlier value.
        override fun decode(reader: ProtoReader): Frame {
          var frameNumber: Long? = null
          var vsync: Long? = null
          var ts: Long? = null
          var dur: Long? = null
          var durExpected: Long? = null
          var appMissed: Boolean? = null
          var sfMissed: Boolean? = null
          var sfCallbackMissed: Boolean? = null
          var hwuiCallbackMissed: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> frameNumber = ProtoAdapter.INT64.decode(reader)
              2 -> vsync = ProtoAdapter.INT64.decode(reader)
              3 -> ts = ProtoAdapter.INT64.decode(reader)
              4 -> dur = ProtoAdapter.INT64.decode(reader)
              5 -> appMissed = ProtoAdapter.BOOL.decode(reader)
              6 -> sfMissed = ProtoAdapter.BOOL.decode(reader)
              // Tag 7 is the expected duration. Keep this number in sync with encodedSize and with
              // both encode methods when renumbering.
              7 -> durExpected = ProtoAdapter.INT64.decode(reader)
              8 -> sfCallbackMissed = ProtoAdapter.BOOL.decode(reader)
              9 -> hwuiCallbackMissed = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Tags outside 1 to 9 survive in unknownFields and are re-emitted after the known fields
          // on the next encode.
          return Frame(
            frameNumber = frameNumber,
            vsync = vsync,
            ts = ts,
            dur = dur,
            durExpected = durExpected,
            appMissed = appMissed,
            sfMissed = sfMissed,
            sfCallbackMissed = sfCallbackMissed,
            hwuiCallbackMissed = hwuiCallbackMissed,
            unknownFields = unknownFields
          )
        }

        // All nine fields are kept and only unknownFields is cleared, so redact(f) equals f
        // whenever f carries no unknown bytes.
        override fun redact(`value`: Frame): Frame = Frame(
          frameNumber = value.frameNumber,
          vsync = value.vsync,
          ts = value.ts,
          dur = value.dur,
          durExpected = value.durExpected,
          appMissed = value.appMissed,
          sfMissed = value.sfMissed,
          sfCallbackMissed = value.sfCallbackMissed,
          hwuiCallbackMissed = value.hwuiCallbackMissed,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Statistics for jank metrics.
   *
   */
  public class Metrics(
    public val totalFrames: Long? = null,
    public val missedFrames: Long? = null,
    public val missedAppFrames: Long? = null,
    public val missedSfFrames: Long? = null,
    public val missedFramesMaxSuccessive: Long? = null,
    public val frameDurMax: Long? = null,
    public val frameDurAvg: Long? = null,
    public val frameDurP50: Long? = null,
    public val frameDurP90: Long? = null,
    public val frameDurP95: Long? = null,
    public val frameDurP99: Long? = null,
    public val frameDurMsP50: Double? = null,
    public val frameDurMsP90: Double? = null,
    public val frameDurMsP95: Double? = null,
    public val frameDurMsP99: Double? = null,
    public val sfCallbackMissedFrames: Long? = null,
    public val hwuiCallbackMissedFrames: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Metrics, Nothing>(ADAPTER, unknownFields) {
    /**
     * Double fields are compared with != on boxed Double?, which uses Double.equals. As a result,
     * NaN matches NaN, and 0.0 does not match -0.0.
     */
    override public fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Metrics) return false
      if (unknownFields != other.unknownFields) return false
      if (totalFrames != other.totalFrames) return false
      if (missedFrames != other.missedFrames) return false
      if (missedAppFrames != other.missedAppFrames) return false
      if (missedSfFrames != other.missedSfFrames) return false
      if (missedFramesMaxSuccessive != other.missedFramesMaxSuccessive) return false
      if (frameDurMax != other.frameDurMax) return false
      if (frameDurAvg != other.frameDurAvg) return false
      if (frameDurP50 != other.frameDurP50) return false
      if (frameDurP90 != other.frameDurP90) return false
      if (frameDurP95 != other.frameDurP95) return false
      if (frameDurP99 != other.frameDurP99) return false
      if (frameDurMsP50 != other.frameDurMsP50) return false
      if (frameDurMsP90 != other.frameDurMsP90) return false
      if (frameDurMsP95 != other.frameDurMsP95) return false
      if (frameDurMsP99 != other.frameDurMsP99) return false
      if (sfCallbackMissedFrames != other.sfCallbackMissedFrames) return false
      if (hwuiCallbackMissedFrames != other.hwuiCallbackMissedFrames) return false
      return true
    }

    /**
     * The Double? hash used here comes from the value's bit pattern, so 0.0 and -0.0 hash
     * differently, consistent with equals. As in the other types, a computed hash of 0 is
     * recomputed on each call.
     */
    override public fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + totalFrames.hashCode()
        result = result * 37 + missedFrames.hashCode()
        result = result * 37 + missedAppFrames.hashCode()
        result = result * 37 + missedSfFrames.hashCode()
        result = result * 37 + missedFramesMaxSuccessive.hashCode()
        result = result * 37 + frameDurMax.hashCode()
        result = result * 37 + frameDurAvg.hashCode()
        result = result * 37 + frameDurP50.hashCode()
        result = result * 37 + frameDurP90.hashCode()
        result = result * 37 + frameDurP95.hashCode()
        result = result * 37 + frameDurP99.hashCode()
        result = result * 37 + frameDurMsP50.hashCode()
        result = result * 37 + frameDurMsP90.hashCode()
        result = result * 37 + frameDurMsP95.hashCode()
        result = result * 37 + frameDurMsP99.hashCode()
        result = result * 37 + sfCallbackMissedFrames.hashCode()
        result = result * 37 + hwuiCallbackMissedFrames.hashCode()
        hashCode = result
      }
      return result
    }

    override public fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each non-null field appears under its proto name, in declaration order. Metrics(totalFrames
     * = 120, missedFrames = 4) prints as Metrics{total_frames=120, missed_frames=4}.
     */
    override public fun toString(): String {
      val result = mutableListOf<String>()
      if (totalFrames != null) result += """total_frames=$totalFrames"""
      if (missedFrames != null) result += """missed_frames=$missedFrames"""
      if (missedAppFrames != null) result += """missed_app_frames=$missedAppFrames"""
      if (missedSfFrames != null) result += """missed_sf_frames=$missedSfFrames"""
      if (missedFramesMaxSuccessive != null) result +=
          """missed_frames_max_successive=$missedFramesMaxSuccessive"""
      if (frameDurMax != null) result += """frame_dur_max=$frameDurMax"""
      if (frameDurAvg != null) result += """frame_dur_avg=$frameDurAvg"""
      if (frameDurP50 != null) result += """frame_dur_p50=$frameDurP50"""
      if (frameDurP90 != null) result += """frame_dur_p90=$frameDurP90"""
      if (frameDurP95 != null) result += """frame_dur_p95=$frameDurP95"""
      if (frameDurP99 != null) result += """frame_dur_p99=$frameDurP99"""
      if (frameDurMsP50 != null) result += """frame_dur_ms_p50=$frameDurMsP50"""
      if (frameDurMsP90 != null) result += """frame_dur_ms_p90=$frameDurMsP90"""
      if (frameDurMsP95 != null) result += """frame_dur_ms_p95=$frameDurMsP95"""
      if (frameDurMsP99 != null) result += """frame_dur_ms_p99=$frameDurMsP99"""
      if (sfCallbackMissedFrames != null) result +=
          """sf_callback_missed_frames=$sfCallbackMissedFrames"""
      if (hwuiCallbackMissedFrames != null) result +=
          """hwui_callback_missed_frames=$hwuiCallbackMissedFrames"""
      return result.joinToString(prefix = "Metrics{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Metrics> = object : ProtoAdapter<Metrics>(
        FieldEncoding.LENGTH_DELIMITED, 
        Metrics::class,
        null,
        Syntax.PROTO_2,
        null
      ) {
        // Each set DOUBLE is a fixed 8 bytes plus one key byte, so 9 bytes in total. Tags 16 and
        // 17 need a two-byte key, because the key for field 16 is 16 shifted left by 3, which is
        // 128, and 128 no longer fits in one varint byte. A set sfCallbackMissedFrames of 0
        // therefore costs 3 bytes.
        override fun encodedSize(`value`: Metrics): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.totalFrames)
          size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.missedFrames)
          size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.missedAppFrames)
          size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.missedSfFrames)
          size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.missedFramesMaxSuccessive)
          size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.frameDurMax)
          size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.frameDurAvg)
          size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.frameDurP50)
          size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.frameDurP90)
          size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.frameDurP95)
          size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.frameDurP99)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(12, value.frameDurMsP50)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(13, value.frameDurMsP90)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(14, value.frameDurMsP95)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(15, value.frameDurMsP99)
          size += ProtoAdapter.INT64.encodedSizeWithTag(16, value.sfCallbackMissedFrames)
          size += ProtoAdapter.INT64.encodedSizeWithTag(17, value.hwuiCallbackMissedFrames)
          return size
        }

        // Tags are written in ascending numeric order because declaration order and tag order
        // match here. Unknown bytes follow all known fields.
        override fun encode(writer: ProtoWriter, `value`: Metrics) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.totalFrames)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.missedFrames)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.missedAppFrames)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.missedSfFrames)
          ProtoAdapter.INT64.encodeWithTag(writer, 5, value.missedFramesMaxSuccessive)
          ProtoAdapter.INT64.encodeWithTag(writer, 6, value.frameDurMax)
          ProtoAdapter.INT64.encodeWithTag(writer, 7, value.frameDurAvg)
          ProtoAdapter.INT64.encodeWithTag(writer, 8, value.frameDurP50)
          ProtoAdapter.INT64.encodeWithTag(writer, 9, value.frameDurP90)
          ProtoAdapter.INT64.encodeWithTag(writer, 10, value.frameDurP95)
          ProtoAdapter.INT64.encodeWithTag(writer, 11, value.frameDurP99)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 12, value.frameDurMsP50)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 13, value.frameDurMsP90)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 14, value.frameDurMsP95)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 15, value.frameDurMsP99)
          ProtoAdapter.INT64.encodeWithTag(writer, 16, value.sfCallbackMissedFrames)
          ProtoAdapter.INT64.encodeWithTag(writer, 17, value.hwuiCallbackMissedFrames)
          writer.writeBytes(value.unknownFields)
        }

        // Starts with unknownFields and ends with tag 1, the exact reverse of the forward encode,
        // so both writers emit identical bytes.
        override fun encode(writer: ReverseProtoWriter, `value`: Metrics) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.INT64.encodeWithTag(writer, 17, value.hwuiCallbackMissedFrames)
          ProtoAdapter.INT64.encodeWithTag(writer, 16, value.sfCallbackMissedFrames)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 15, value.frameDurMsP99)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 14, value.frameDurMsP95)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 13, value.frameDurMsP90)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 12, value.frameDurMsP50)
          ProtoAdapter.INT64.encodeWithTag(writer, 11, value.frameDurP99)
          ProtoAdapter.INT64.encodeWithTag(writer, 10, value.frameDurP95)
          ProtoAdapter.INT64.encodeWithTag(writer, 9, value.frameDurP90)
          ProtoAdapter.INT64.encodeWithTag(writer, 8, value.frameDurP50)
          ProtoAdapter.INT64.encodeWithTag(writer, 7, value.frameDurAvg)
          ProtoAdapter.INT64.encodeWithTag(writer, 6, value.frameDurMax)
          ProtoAdapter.INT64.encodeWithTag(writer, 5, value.missedFramesMaxSuccessive)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.missedSfFrames)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.missedAppFrames)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.missedFrames)
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.totalFrames)
        }

        // Seventeen nullable locals start at null. A field missing from the input stays null,
        // never 0, so a reader can tell an absent field from an explicit zero.
        override fun decode(reader: ProtoReader): Metrics {
          var totalFrames: Long? = null
          var missedFrames: Long? = null
          var missedAppFrames: Long? = null
          var missedSfFrames: Long? = null
          var missedFramesMaxSuccessive: Long? = null
          var frameDurMax: Long? = null
          var frameDurAvg: Long? = null
          var frameDurP50: Long? = null
          var frameDurP90: Long? = null
          var frameDurP95: Long? = null
          var frameDurP99: Long? = null
          var frameDurMsP50: Double? = null
          var frameDurMsP90: Double? = null
          var frameDurMsP95: Double? = null
          var frameDurMsP99: Double? = null
          var sfCallbackMissedFrames: Long? = null
          var hwuiCallbackMissedFrames: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> totalFrames = ProtoAdapter.INT64.decode(reader)
              2 -> missedFrames = ProtoAdapter.INT64.decode(reader)
              3 -> missedAppFrames = ProtoAdapter.INT64.decode(reader)
              4 -> missedSfFrames = ProtoAdapter.INT64.decode(reader)
              5 -> missedFramesMaxSuccessive = ProtoAdapter.INT64.decode(reader)
              6 -> frameDurMax = ProtoAdapter.INT64.decode(reader)
              7 -> frameDurAvg = ProtoAdapter.INT64.decode(reader)
              8 -> frameDurP50 = ProtoAdapter.INT64.decode(reader)
              9 -> frameDurP90 = ProtoAdapter.INT64.decode(reader)
              10 -> frameDurP95 = ProtoAdapter.INT64.decode(reader)
              11 -> frameDurP99 = ProtoAdapter.INT64.decode(reader)
              // Tags 12 to 15 are read with DOUBLE, which expects a fixed 64-bit value. A sender
              // that writes these tags with a different wire type has them rejected by the adapter
              // rather than silently converted.
              12 -> frameDurMsP50 = ProtoAdapter.DOUBLE.decode(reader)
              13 -> frameDurMsP90 = ProtoAdapter.DOUBLE.decode(reader)
              14 -> frameDurMsP95 = ProtoAdapter.DOUBLE.decode(reader)
              15 -> frameDurMsP99 = ProtoAdapter.DOUBLE.decode(reader)
              16 -> sfCallbackMissedFrames = ProtoAdapter.INT64.decode(reader)
              17 -> hwuiCallbackMissedFrames = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Unknown tags, including any above 17, are passed through as unknownFields, so
          // re-encoding keeps them.
          return Metrics(
            totalFrames = totalFrames,
            missedFrames = missedFrames,
            missedAppFrames = missedAppFrames,
            missedSfFrames = missedSfFrames,
            missedFramesMaxSuccessive = missedFramesMaxSuccessive,
            frameDurMax = frameDurMax,
            frameDurAvg = frameDurAvg,
            frameDurP50 = frameDurP50,
            frameDurP90 = frameDurP90,
            frameDurP95 = frameDurP95,
            frameDurP99 = frameDurP99,
            frameDurMsP50 = frameDurMsP50,
            frameDurMsP90 = frameDurMsP90,
            frameDurMsP95 = frameDurMsP95,
            frameDurMsP99 = frameDurMsP99,
            sfCallbackMissedFrames = sfCallbackMissedFrames,
            hwuiCallbackMissedFrames = hwuiCallbackMissedFrames,
            unknownFields = unknownFields
          )
        }

        // All seventeen values pass through unchanged and only unknownFields is emptied. This is
        // also what Cuj.redact gets for each of its three Metrics.
        override fun redact(`value`: Metrics): Metrics = Metrics(
          totalFrames = value.totalFrames,
          missedFrames = value.missedFrames,
          missedAppFrames = value.missedAppFrames,
          missedSfFrames = value.missedSfFrames,
          missedFramesMaxSuccessive = value.missedFramesMaxSuccessive,
          frameDurMax = value.frameDurMax,
          frameDurAvg = value.frameDurAvg,
          frameDurP50 = value.frameDurP50,
          frameDurP90 = value.frameDurP90,
          frameDurP95 = value.frameDurP95,
          frameDurP99 = value.frameDurP99,
          frameDurMsP50 = value.frameDurMsP50,
          frameDurMsP90 = value.frameDurMsP90,
          frameDurMsP95 = value.frameDurMsP95,
          frameDurMsP99 = value.frameDurMsP99,
          sfCallbackMissedFrames = value.sfCallbackMissedFrames,
          hwuiCallbackMissedFrames = value.hwuiCallbackMissedFrames,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }
}
