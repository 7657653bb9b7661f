package app.callbacks

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.text.TextUtils
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.audio.AudioManagerCompat
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView
import androidx.profileinstaller.ProfileInstallerInitializer

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.util.concurrent.ListenableFuture
import com.im.happyandroid.bean.RechargeProduct
import com.im.happyandroid.pay.DiamondRechargeDialog
import com.im.happyandroid.pay.PayResult
import com.im.happyandroid.pay.RefreshBalanceUtil
import com.im.happyandroid.utils.ToastUtil
import com.im.happyandroid.version.AppUpdateUtil
import com.im.happyandroid.version.UpdateInfo
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.qcloud.tuikit.tuicallkit.manager.feature.CallingBellFeature
import com.tencent.qcloud.tuikit.tuicallkit.manager.hybird.CallBridge
import com.tencent.qcloud.tuikit.tuicallkit.state.UserState
import com.tencent.qcloud.tuikit.tuicallkit.view.component.aisubtitle.AISubtitle
import com.tencent.qcloud.tuikit.tuicallkit.view.component.aisubtitle.`AISubtitle$updateSubtitle$1`
import com.tencent.qcloud.tuikit.tuicallkit.view.component.hint.CallTimerView
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.MultiCallVideoLayout

import om.im.happayandroid.R

/**
 * Dispatches on handlerType. The owner and payload types are fixed per type and checked only by
 * the casts, so a mismatched pair throws ClassCastException when run.
 */
class DeferredActionRunnable(val owner: Any?, val payload: Any?, val handlerType: Int) : Runnable {

    /**
     * Same runnable with a different argument order. The flag is ignored.
     */
    constructor(handlerType: Int, payload: Any?, flag: Boolean, owner: Any?) : this(owner, payload, handlerType)

    override fun run() {
        val message = payload
        val target = owner
        when (handlerType) {
            0 -> {
                val dialog = target as DiamondRechargeDialog
                val products = message as List<RechargeProduct>
                // With an empty list, selectedProduct is null, so a purchase click shows the
                // select-product toast.
                dialog.selectedProduct = products.firstOrNull()
                val adapter = dialog.ProductAdapter(products)
                // Position 0 is preselected to match selectedProduct, which is the first item.
                adapter.selectedPosition = 0
                dialog.chargeList.adapter = adapter
            }
            1 -> {
                val dialog = target as DiamondRechargeDialog
                // The payload is the result map returned by payV2.
                val payResult = PayResult(message as Map<String, String>)
                val resultInfo = payResult.result
                val resultStatus: String? = payResult.resultStatus
                // Only status "9000" is treated as success. Any other status, including null,
                // shows the failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    val toastStr = dialog.activity.getString(R.string.toast_charge_success)
                    ToastUtil.showTextToastOnUi(dialog.activity, toastStr)
                    // The refresh takes the activity, not the dialog, so it does not depend on the
                    // dialog dismissed next.
                    RefreshBalanceUtil.refreshBalance(dialog.activity)
                    dialog.dismiss()
                } else {
                    val toastStr = dialog.activity.getString(R.string.toast_charge_fail)
                    ToastUtil.showTextToastOnUi(dialog.activity, toastStr)
                }
            }
            2 -> {
                (target as AppUpdateUtil).startDownload(message as UpdateInfo)
            }
            3 -> {
                // Types 3 to 27 and else only forward owner and payload to the named helper. The
                // argument order follows each helper, so type 24 passes the payload first.
                CallingBellFeature.c(target as CallingBellFeature, message as AssetFileDescriptor)
            }
            4 -> {
                CallTimerView.b(target as CallTimerView, message as Int)
            }
            5 -> {
                ResourcesCompat.FontCallback.a(target as ResourcesCompat.FontCallback, message as Typeface)
            }
            6 -> {
                DispatchQueue.a(target as DispatchQueue, message as Runnable)
            }
            7 -> {
                SimpleBasePlayer.p(target as SimpleBasePlayer, message as ListenableFuture<*>)
            }
            8 -> {
                AudioManagerCompat.a(target as Context, message as ConditionVariable)
            }
            9 -> {
                MediaMetricsListener.d(target as MediaMetricsListener, message as TrackChangeEvent)
            }
            10 -> {
                MediaMetricsListener.c(target as MediaMetricsListener, message as NetworkEvent)
            }
            11 -> {
                MediaMetricsListener.a(target as MediaMetricsListener, message as PlaybackErrorEvent)
            }
            12 -> {
                MediaMetricsListener.b(target as MediaMetricsListener, message as PlaybackMetrics)
            }
            13 -> {
                MediaMetricsListener.e(target as MediaMetricsListener, message as PlaybackStateEvent)
            }
            14 -> {
                AudioRendererEventListener.EventDispatcher.l(target as AudioRendererEventListener.EventDispatcher, message as String)
            }
            15 -> {
                DefaultAudioSink.a(target as AudioSink.Listener, message as AudioSink.AudioTrackConfig)
            }
            16 -> {
                SphericalGLSurfaceView.b(target as SphericalGLSurfaceView, message as SurfaceTexture)
            }
            17 -> {
                PlayerView.a(target as PlayerView, message as Bitmap?)
            }
            18 -> {
                ProfileInstallerInitializer.a(target as ProfileInstallerInitializer, message as Context)
            }
            19 -> {
                (target as JobInfoSchedulerService).jobFinished(message as JobParameters, false)
            }
            20 -> {
                val view = target as View
                // The view is hidden and its translation reset before the end action is invoked.
                view.visibility = View.GONE
                view.translationY = 0f
                (message as AnimationEndAction)()
            }
            21 -> {
                ToastUtil.showTextToast(target as Activity, message as String)
            }
            22 -> {
                CallBridge.t(target as String, message as TUICommonDefine.Callback)
            }
            23 -> {
                CallBridge.l(target as CallBridge, message as TUICommonDefine.Callback)
            }
            24 -> {
                CallBridge.a(message as List<String>, target as TUICommonDefine.Callback)
            }
            25 -> {
                `AISubtitle$updateSubtitle$1`.a(target as AISubtitle, message as String)
            }
            26 -> {
                MultiCallVideoLayout.a(target as MultiCallVideoLayout, message as UserState.User)
            }
            27 -> {
                FragmentStrictMode.a(target as FragmentStrictMode.Policy, message as Violation)
            }
            else -> {
                // Every handlerType above 27, and any negative one, lands here.
                FragmentStrictMode.b(target as String, message as Violation)
            }
        }
    }
}
