/*
 * Shows a toast on the activity for one call event, chosen by caseIndex, with text inserted into
 * the message.
 */
package app.im.callbacks

import android.widget.Toast
import com.im.happyandroid.im.CallListenerExampleActivity

class CallEventToastRunnable(
    val activity: CallListenerExampleActivity,
    val text: String?,
    val caseIndex: Int,
) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> {
                // A null text is rendered as the literal "null" by the string template.
                Toast.makeText(activity, "用户 $text 离开通话", Toast.LENGTH_SHORT).show()
            }
            1 -> {
                Toast.makeText(activity, "通话未连接: $text", Toast.LENGTH_SHORT).show()
            }
            2 -> {
                // Only errors use LENGTH_LONG.
                Toast.makeText(activity, "通话错误: $text", Toast.LENGTH_LONG).show()
            }
            else -> {
                // Any index outside 0–2 is reported as a user joining.
                Toast.makeText(activity, "用户 $text 加入通话", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
