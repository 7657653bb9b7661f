/*
 * Receives call events from one listener, which is registered with IMChatManager in onCreate and
 * removed in onDestroy. The same object must go to both calls so that removal matches. Each
 * listener method turns an event into a Runnable from the callbacks package and passes it to
 * runOnUiThread, which runs it on the main thread (at once if already there). The runnable class
 * and a trailing integer code are the only things that tell events apart. For example, accept,
 * reject and miss all use CallStatusRunnable and differ only in codes 2, 3 and 4. Five test
 * buttons share CallButtonListener, and codes 0 to 4 pick each button's action.
 */
package om.im.happayandroid.im

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import callbacks.CallButtonListener
import callbacks.CallDetailsRunnable
import callbacks.CallMessageRunnable
import callbacks.CallStatusRunnable
import callbacks.MediaTypeRunnable
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import om.im.happayandroid.R
import om.im.happayandroid.im.helper.CallListenerManager
import om.im.happayandroid.im.helper.IMChatManager

/**
* 通话状态监听示例 Activity
* 
* 这个 Activity 展示了如何使用 CallListenerManager 来监听通话相关事件
* 并提供了一些测试按钮来模拟各种通话场景
*/
class CallListenerExampleActivity : AppCompatActivity() {
    
    // UI 组件
    private lateinit var callStatusView: TextView
    
    // 通话监听器
    private val callListener = object : CallListenerManager.CallListener() {
        
        // The start event forwards the call id with code 1. The same runnable class also carries
        // end reasons (0), error text (2) and cancellations (3).
        override fun onCallStarted(callId: String?) {
            runOnUiThread(
                CallMessageRunnable(
                    this@CallListenerExampleActivity,
                    callId,
                    1
                )
            )
        }
        
        // The call id is not forwarded; only code 2 marks an accept. Codes 0 and 1 of
        // CallStatusRunnable are used for signature expiry and offline kick further down.
        override fun onCallAccepted(callId: String?) {
            runOnUiThread(
                CallStatusRunnable(
                    this@CallListenerExampleActivity,
                    2
                )
            )
        }
        
        override fun onCallRejected(callId: String?) {
            runOnUiThread(
                CallStatusRunnable(
                    this@CallListenerExampleActivity,
                    3
                )
            )
        }
        
        // Only the reason, turned into text by CallListenerManager, reaches the UI. The call id
        // and media type go no further.
        override fun onCallEnded(callId: String?, mediaType: TUICallDefine.MediaType?, reason: TUICallDefine.CallEndReason?) {

            val reasonText = CallListenerManager.getCallEndReasonText(reason)

            // 显示结束原因
            runOnUiThread(
                CallMessageRunnable(
                    this@CallListenerExampleActivity,
                    reasonText,
                    0
                )
            )
        }
        
        // A missed call carries no data beyond CallStatusRunnable code 4.
        override fun onCallMissed(callId: String?) {
            runOnUiThread(
                CallStatusRunnable(
                    this@CallListenerExampleActivity,
                    4
                )
            )
        }
        
        override fun onCallCancelled(callId: String?) {
            runOnUiThread(
                CallMessageRunnable(
                    this@CallListenerExampleActivity,
                    callId,
                    3
                )
            )
        }

        // The raw media type goes to MediaTypeRunnable with code 1 for one-to-one invites; group
        // invites below use code 0.
        override fun onCallInvited(callId: String?, mediaType: TUICallDefine.MediaType?) {

            val mediaTypeText = CallListenerManager.getMediaTypeText(mediaType)
            runOnUiThread(
                MediaTypeRunnable(
                    this@CallListenerExampleActivity,
                    mediaType,
                    1
                )
            )
        }

        // The inviter, invitee list and extra info are not forwarded; the runnable receives only
        // the media type and code 0.
        override fun onGroupCallInvited(callId: String?, inviter: String?, inviteeList: List<String?>?, mediaType: TUICallDefine.MediaType?, extraInfo: TUICallDefine.CallObserverExtraInfo?) {
            val mediaTypeText = CallListenerManager.getMediaTypeText(mediaType)
            runOnUiThread(
                MediaTypeRunnable(
                    this@CallListenerExampleActivity,
                    mediaType,
                    0
                )
            )
        }

        // Both texts are resolved here on the callback thread, and only the finished strings and
        // totalTime are handed to the UI runnable.
        override fun onCallEndedWithDuration(callId: String?, mediaType: TUICallDefine.MediaType?, reason: TUICallDefine.CallEndReason?, totalTime: Long) {
            val reasonText = CallListenerManager.getCallEndReasonText(reason)
            val mediaTypeText = CallListenerManager.getMediaTypeText(mediaType)

            runOnUiThread(
                CallDetailsRunnable(
                    this@CallListenerExampleActivity,
                    mediaTypeText,
                    reasonText,
                    totalTime
                )
            )
        }
        
        // Only the message text is shown; errorCode is not passed on.
        override fun onError(errorCode: Int, errMsg: String) {
            runOnUiThread(
                CallMessageRunnable(
                    this@CallListenerExampleActivity,
                    errMsg,
                    2
                )
            )
        }
        
        // Signature expiry and the offline kick below take CallStatusRunnable codes 0 and 1.
        override fun onUserSigExpired() {
            runOnUiThread(
                CallStatusRunnable(
                    this@CallListenerExampleActivity,
                    0
                )
            )
        }
        
        override fun onKickedOffline() {
            runOnUiThread(
                CallStatusRunnable(
                    this@CallListenerExampleActivity,
                    1
                )
            )
        }
    }

    /**
     * setContentView must come before the findViewById calls, or the lookups find nothing and
     * setOnClickListener fails. The listener is registered only after every view is bound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        setContentView(R.layout.activity_call_listener_example)
        
        // 初始化 UI 组件
        callStatusView = findViewById(R.id.tv_call_status)
        
        // 设置按钮点击事件
        findViewById<Button>(R.id.btn_test_audio_call).setOnClickListener(CallButtonListener(this, 0))
        
        // All five buttons share one listener class. Codes 0 to 4 follow the button order: audio,
        // video, group, status query, detail print.
        findViewById<Button>(R.id.btn_test_video_call).setOnClickListener(CallButtonListener(this, 1))
        
        findViewById<Button>(R.id.btn_test_group_call).setOnClickListener(CallButtonListener(this, 2))
        
        findViewById<Button>(R.id.btn_get_call_status).setOnClickListener(CallButtonListener(this, 3))

        findViewById<Button>(R.id.btn_print_call_details).setOnClickListener(CallButtonListener(this, 4))
        
        // 注册通话监听器
        IMChatManager.addCallListener(callListener)
    }
    
    /**
     * The anonymous listener refers to this activity, so if it is not removed, IMChatManager keeps
     * the destroyed activity reachable and keeps posting to it.
     */
    override fun onDestroy() {
        super.onDestroy()

        IMChatManager.removeCallListener(callListener)
    }

    companion object
}
