/*
 * Counts down 60 seconds after a code request and shows the seconds left in a text view every 500
 * ms. At the end, it restores the get-code label and enables the view again.
 */
package om.im.happayandroid.model

import android.os.CountDownTimer
import android.widget.TextView
import om.im.happayandroid.AppResources
import om.im.happayandroid.ui.login.CodeLoginActivity

/**
 * CodeLoginActivity 专用
 */
class CodeTimer (
    /**
     * 显示倒计时的控件
     */
    val textView: TextView,
    /**
     * 所在的 Activity
     */
    val activity: CodeLoginActivity
) : CountDownTimer(60000, 500) {
    /**
     * 每间隔500毫秒执行的方法
     */
    override fun onTick(l: Long) {
        // Integer division truncates, so 59600 ms shows "59s" and the last ticks under one second
        // show "0s".
        textView.text = (l / 1000).toString() + "s"
    }

    /**
     * 倒计时结束后执行实现该方法，做结束后的操作
     */
    override fun onFinish() {
        textView.text =
            activity.resources.getString(AppResources.string.get_code)
        // Makes the button pressable again so a new code can be requested.
        textView.isEnabled = true
        cancel()
    }

}
