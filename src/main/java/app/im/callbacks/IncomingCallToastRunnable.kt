/*
 * Shows a short toast on the activity about an incoming call. Index 0 reports that the call has
 * connected, and any other index reports that a call has arrived. The label comes from
 * CallListenerManager.getMediaTypeText, which is given the media type as passed, even if it is
 * null.
 */
package app.im.callbacks

import android.widget.Toast
import com.im.happyandroid.im.CallListenerExampleActivity
import com.im.happyandroid.im.helper.CallListenerManager
import com.tencent.cloud.tuikit.engine.call.TUICallDefine

class IncomingCallToastRunnable(
    val activity: CallListenerExampleActivity,
    val mediaType: TUICallDefine.MediaType?,
    val caseIndex: Int,
) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> {
                // The label is looked up inside each branch when run() executes, not when the
                // object is built.
                val mediaTypeText = CallListenerManager.getMediaTypeText(mediaType)
                Toast.makeText(activity, "${mediaTypeText}已接通", Toast.LENGTH_SHORT).show()
            }
            else -> {
                val mediaTypeText = CallListenerManager.getMediaTypeText(mediaType)
                Toast.makeText(activity, "收到${mediaTypeText}来电", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
