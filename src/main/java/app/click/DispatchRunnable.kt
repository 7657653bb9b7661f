package app.click

import android.content.Context
import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.content.edit
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.media3.extractor.amr.a_2
import chatclick.DispatchClickListener
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.NearUserBean
import com.im.happyandroid.model.HomePageModel
import com.im.happyandroid.ui.recommend.RecommendPartnerPopup
import com.im.happyandroid.ui.user.popwindow.DatePopWindow
import com.im.happyandroid.utils.GlideHelper
import com.im.happyandroid.views.CycleWheelView
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.qcloud.tuikit.tuicallkit.manager.hybird.CallBridge
import com.tencent.qcloud.tuikit.tuicallkit.view.component.recents.gridimage.GridImageSynthesizer
import java.util.Calendar
import om.im.happayandroid.R
import om.im.happayandroid.databinding.PopupwindowPushUserBinding

/**
 * One Runnable for many tasks. The kind value picks the branch, and each branch casts first,
 * second and third to its own types. A wrong type fails only when run() executes.
 */
class DispatchRunnable(
    val first: Any,
    val second: Any,
    val kind: Int,
    val third: Any,
) : Runnable {

    // the third argument is accepted but not used
    @Suppress("UNUSED_PARAMETER")
    constructor(scheduler: DefaultScheduler, context: TransportContext, marker: a_2?, event: EventInternal) :
        this(scheduler, context, 11, event)

    override fun run() {
        // kind selects which of the bundled tasks runs
        when (kind) {
            0 -> {
                val option1 = first as CycleWheelView
                val option2 = second as CycleWheelView
                val option3 = third as CycleWheelView
                val year = 2024
                // The year wheel index is the number of years since 2024, floored at 0. Two years
                // later it selects index 2.
                option1.setSelection(if (Calendar.getInstance().get(Calendar.YEAR) - year < 0) 0 else Calendar.getInstance().get(Calendar.YEAR) - year)
                // Calendar.MONTH is zero-based, so it maps straight to a wheel index: March
                // selects 2.
                option2.setSelection(Calendar.getInstance().get(Calendar.MONTH))
                // The day index is day-of-month minus one, so the 15th selects 14. When that value
                // is not above 0, index 1 is used.
                option3.setSelection(if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1 > 0) Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1 else 1)
            }
            1 -> {
                val url = first as String
                val mCore = second as GridImageSynthesizer
                val data = third as GridImageSynthesizer.GridImageData
                GridImageSynthesizer.b(url, mCore, data)
            }
            2 -> {
                GridImageSynthesizer.a(first as GridImageSynthesizer, second as String, third as Bitmap)
            }
            3 -> {
                Util.a(first as SettableFuture<*>, second as Runnable, third)
            }
            4 -> {
                Util.c(first as ListenableFuture<*>, second as SettableFuture<Any?>, third as AsyncFunction<Any?, Any?>)
            }
            5 -> {
                AudioRendererEventListener.EventDispatcher.h(
                    first as AudioRendererEventListener.EventDispatcher,
                    second as Format,
                    third as DecoderReuseEvaluation?
                )
            }
            6 -> {
                DrmSessionEventListener.EventDispatcher.e(
                    first as DrmSessionEventListener.EventDispatcher,
                    second as DrmSessionEventListener,
                    third as Exception
                )
            }
            7 -> {
                BasePreloadManager.c(first as BasePreloadManager<*>, second as PreloadException, third as MediaSource)
            }
            8 -> {
                val activity = first as BaseActivity
                val presenter = second as HomePageModel
                val info = third as NearUserBean
                // Does nothing once the activity is finishing or destroyed.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // Whole UTC days since the epoch. For example, 86,400,000 ms is day 1.
                    // Comparing day numbers limits the popup to one showing per day.
                    val currentDay = System.currentTimeMillis() / (24 * 60 * 60 * 1000)
                    val prefs = activity.getSharedPreferences("happyAndroid", Context.MODE_PRIVATE)
                    // The default 0 makes a first run count as a new day.
                    val lastShowDay = prefs.getLong("recommend_dialog_last_show_day", 0L)
                    val isNewDay = currentDay != lastShowDay
                    // A popup that is already visible ends the run before the day check. No second
                    // copy is stacked, and the day is not recorded.
                    presenter.partnerPopup?.let { if (it.isShowing) return }
                    if (isNewDay) {
                        val view = LayoutInflater.from(activity).inflate(R.layout.popupwindow_push_user, null)
                        // A size of -1 for both width and height is the MATCH_PARENT value.
                        val popup = RecommendPartnerPopup(view, -1, -1, true)
                        val binding = PopupwindowPushUserBinding.bind(popup.contentView)
                        // Lets the popup extend past the screen bounds.
                        popup.isClippingEnabled = false
                        binding.tvName.setText(info.nickname)
                        binding.tvInfo.setText(activity.getString(R.string.age_height_format, info.age, info.height))
                        GlideHelper.loadCircleImage(binding.ivAvatar, info.avatar)
                        binding.rlSayHello.setOnClickListener(
                            DispatchClickListener(activity, info, 4, popup)
                        )
                        binding.tvReject.setOnClickListener { popup.dismiss() }
                        // Kept on the presenter so the isShowing check above sees it on later
                        // runs.
                        presenter.partnerPopup = popup
                        if (!activity.isFinishing && !activity.isDestroyed && !popup.isShowing) {
                            popup.showAtLocation(popup.contentView, Gravity.CENTER, 0, 0)
                        }
                        // The day is stored even if the show was skipped by the check above, so
                        // that day gets no retry.
                        prefs.edit {
                            putLong("recommend_dialog_last_show_day", currentDay)
                        }
                    }
                }
            }
            9 -> {
                val server = third as CallBridge
                CallBridge.b(first as TUICallDefine.MediaType, second as TUICommonDefine.Callback, server)
            }
            10 -> {
                CallBridge.d(first as String, second as String, third as TUICommonDefine.Callback)
            }
            else -> {
                val context = second as TransportContext
                val event = third as EventInternal
                val scheduler = first as DefaultScheduler
                val logger = DefaultScheduler.f
                try {
                    // The backend is looked up in scheduler.c by context.b(). A missing entry only
                    // logs a warning, and the event is dropped.
                    val backend: TransportBackend? = scheduler.c.get(context.b())
                    if (backend == null) {
                        val message = "Transport backend '" + context.b() + "' is not registered"
                        logger.warning(message)
                        // the exception is created but not thrown
                        IllegalArgumentException(message)
                    } else {
                        val decorated = backend.a(event)
                        scheduler.e.d(androidx.media3.exoplayer.hls.b(scheduler, context, 6, decorated))
                    }
                } catch (e: Exception) {
                    // Any exception from lookup or scheduling is logged and not rethrown, so run()
                    // always returns normally.
                    logger.warning("Error scheduling event " + e.message)
                }
            }
        }
    }
}
