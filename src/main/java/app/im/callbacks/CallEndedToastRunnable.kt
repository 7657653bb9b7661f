/*
 * Shows a long toast on the activity saying that a call of the given media type has ended. It
 * includes the reason text and the duration, which is printed as given and labelled in seconds.
 */
package app.im.callbacks

import android.widget.Toast
import com.im.happyandroid.im.CallListenerExampleActivity

class CallEndedToastRunnable(
    val activity: CallListenerExampleActivity,
    val mediaTypeDesc: String,
    val reasonDesc: String,
    val duration: Long,
) : Runnable {
    override fun run() {
        Toast.makeText(
            activity,
            "$mediaTypeDesc 已结束\n原因: $reasonDesc\n时长: ${duration}秒",
            Toast.LENGTH_LONG
        ).show()
    }
}
