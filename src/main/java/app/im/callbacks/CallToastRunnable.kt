/*
 * Shows one fixed call or session notice as a toast on the activity, with caseIndex choosing the
 * message. Index 0 reports an expired user signature, 1 a forced logout, and the remaining indices
 * the other party's response.
 */
package app.im.callbacks

import android.widget.Toast
import com.im.happyandroid.im.CallListenerExampleActivity

class CallToastRunnable(
    val activity: CallListenerExampleActivity,
    val caseIndex: Int,
) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> {
                // The two session notices use LENGTH_LONG; the three responses from the other
                // party use LENGTH_SHORT.
                Toast.makeText(activity, "用户签名已过期，请重新登录", Toast.LENGTH_LONG).show()
            }
            1 -> {
                Toast.makeText(activity, "您已被踢下线", Toast.LENGTH_LONG).show()
            }
            2 -> {
                Toast.makeText(activity, "对方无回应", Toast.LENGTH_SHORT).show()
            }
            3 -> {
                Toast.makeText(activity, "对方拒绝通话", Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Every index above 3 falls through to the busy-line message.
                Toast.makeText(activity, "对方忙线", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
