package app.callback

import android.app.Activity
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import com.im.happyandroid.im.helper.ActivityMessageNotifier
import com.im.happyandroid.im.helper.GlobalMessageNotifier
import com.im.happyandroid.utils.ActivityLifecycleManager
import com.im.happyandroid.utils.AddressUtils
import com.im.happyandroid.utils.LoadingUtils

/**
 * 按模式执行的延迟任务与清理操作
 */
class DeferredCleanupTask(val mode: Int):Runnable{

    /**
     * The activity argument is ignored, and this constructor always selects mode 2, which
     * dismisses the loading dialog.
     */
    constructor(activity: Activity): this(2) {

    }

    override fun run() {
        // Modes 1 and 8 do nothing. Negative values and values above 8 fall to the last branch,
        // which cancels the global notifier timer.
        when(mode){
            0->{
                AddressUtils.init()
            }
            1->{
            }
            2->{
                LoadingUtils.dismissLoadingDialog()
            }

            6->{
                try {
                    // 取消定时器
                    ActivityMessageNotifier.autoHideTimer?.cancel()
                    // The reference is cleared after cancelling, so later null checks see no
                    // pending timer.
                    ActivityMessageNotifier.autoHideTimer = null

                    // 隐藏所有Activity的消息View
                    ActivityMessageNotifier.viewsByActivity.forEach { (_, messageView) ->
                        try {
                            // 以动画隐藏消息通知View
                            val onHidden = { messageView.translationY = 0f }
                            // Only visible views animate. Each slides up by its own height over
                            // 100 ms, so a 120 px view ends at -120. It is then set GONE and its
                            // offset reset to 0.
                            if (messageView.visibility == View.VISIBLE) {
                                messageView.animate().translationY(-messageView.height.toFloat()).setDuration(100)
                                    .setInterpolator(LinearInterpolator())
                                    .withEndAction {
                                        messageView.visibility = View.GONE
                                        onHidden()
                                    }.start()
                            }
                        } catch (e: Exception) {
                            e.message
                        }
                    }

                    // 清空消息状态
                    ActivityMessageNotifier.pendingMessage = null
                    // The state is cleared right away, while the hide animations finish later in
                    // their end actions.
                    ActivityMessageNotifier.lastMessageId = null
                    ActivityMessageNotifier.visible = false
                }catch (e: Exception) {
                    e.message
                    e.stackTraceToString()
                }
            }
            7->{
                ActivityMessageNotifier.let { notifier ->
                    try {
                        // 获取当前Activity
                        val activity = ActivityLifecycleManager.currentActivity as? AppCompatActivity
                        // With no current AppCompatActivity there is nowhere to show the message,
                        // so it is marked not visible.
                        if (activity == null) {
                            notifier.visible = false
                            return
                        }

                        // 检查Activity状态
                        activity.isFinishing || activity.isDestroyed

                        // 从Map中获取当前Activity的消息View
                        val containerView = notifier.viewsByActivity[activity]

                        // The current activity has no registered view, so nothing is shown.
                        if (containerView == null) {
                            notifier.viewsByActivity.keys.map {
                                it.javaClass.simpleName
                            }.toString()
                            notifier.visible = false
                            return
                        }

                        // 填充消息数据
                        notifier.fillMessageView(containerView)
                        containerView.visibility = View.VISIBLE

                        // 以动画显示消息通知View
                        if (containerView.visibility != View.VISIBLE) {
                            containerView.visibility = View.VISIBLE
                            containerView.translationY = -containerView.height.toFloat()
                            containerView.animate().translationY(0f).setDuration(150)
                                .setInterpolator(LinearInterpolator()).start()
                        }
                        // The posted requestLayout runs after the current message, so the raised
                        // view is laid out again.
                        containerView.bringToFront()
                        containerView.post { containerView.requestLayout() }

                    } catch (e: Exception) {
                        // Any failure while showing leaves the notifier marked not visible.
                        e.message
                        e.stackTraceToString()
                        notifier.visible = false
                    }
                }
            }
            8->{
            }
            else->{
                // 取消定时器
                try {
                    // If cancel() throws, the catch still nulls the reference.
                    GlobalMessageNotifier.autoHideTimer?.cancel()
                    GlobalMessageNotifier.autoHideTimer = null
                } catch (e: Exception) {
                    e.message
                    e.stackTraceToString()
                    // 强制置空定时器引用
                    GlobalMessageNotifier.autoHideTimer = null
                }
            }
        }

    }
}
