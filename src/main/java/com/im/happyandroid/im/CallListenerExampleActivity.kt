/*
 * Shows toasts for call events while this screen exists. onCreate sets the layout and attaches
 * five test buttons to CallTestClickListener instances that differ only by a code from 0 to 4. It
 * then registers callListener with IMChatManager, and onDestroy unregisters the same instance.
 * Where a callback of callListener needs display text, it builds it through CallListenerManager.
 * It then hands a toast runnable to runOnUiThread, so the toast work runs on the main thread
 * whichever thread delivers the event.
 */
package com.im.happyandroid.im

import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.im.happyandroid.im.helper.CallListenerManager
import com.im.happyandroid.im.helper.IMChatManager
import com.tencent.cloud.tuikit.engine.call.TUICallDefine

import app.im.callbacks.CallEndedToastRunnable
import app.im.callbacks.CallEventToastRunnable
import app.im.callbacks.CallTestClickListener
import app.im.callbacks.CallToastRunnable
import app.im.callbacks.IncomingCallToastRunnable

import om.im.happayandroid.R

class CallListenerExampleActivity : AppCompatActivity() {
    
    lateinit var callStatusView: TextView
    
    /**
     * 定義通話監聽器
     */
    val callListener = object : CallListenerManager.CallListener {
        override fun onCallBegin(callId: String?, mediaType: TUICallDefine.MediaType?) {
            CallListenerManager.getMediaTypeText(mediaType)
            // runOnUiThread runs the runnable at once when already on the main thread, and
            // otherwise posts it to the main thread's queue.
            runOnUiThread(IncomingCallToastRunnable(this@CallListenerExampleActivity, mediaType, 0))
        }
        
        override fun onCallReceived(
            callId: String?,
            callerId: String?,
            calleeIdList: MutableList<String>?,
            mediaType: TUICallDefine.MediaType?,
            extraInfo: TUICallDefine.CallObserverExtraInfo?,
        ) {
            CallListenerManager.getMediaTypeText(mediaType)
            // Uses the same runnable class as onCallBegin and differs from it only by code 1
            // instead of 0.
            runOnUiThread(IncomingCallToastRunnable(this@CallListenerExampleActivity, mediaType, 1))
        }
        
        override fun onCallEnd(
            callId: String?,
            mediaType: TUICallDefine.MediaType?,
            callEndReason: TUICallDefine.CallEndReason?,
            callDuration: Long,
        ) {
            // Both texts are computed on the delivering thread, so the runnable receives finished
            // strings plus the raw duration in the units the engine supplies.
            val reasonStr = CallListenerManager.getEndReasonText(callEndReason)
            val mediaTypeStr = CallListenerManager.getMediaTypeText(mediaType)
            runOnUiThread(
                CallEndedToastRunnable(this@CallListenerExampleActivity, mediaTypeStr, reasonStr, callDuration)
            )
        }
        
        override fun onUserLeave(userId: String?) {
            // CallEventToastRunnable is shared by the leave, not-connected, error and join events,
            // which use codes 0, 1, 2 and 3.
            runOnUiThread(CallEventToastRunnable(this@CallListenerExampleActivity, userId, 0))
        }
        
        override fun onUserLineBusy(userId: String?) {
            // CallToastRunnable gets only the activity and a code: 0 for sig expiry, 1 for kicked
            // offline, 2 for no response, 3 for rejection and 4 for a busy line.
            runOnUiThread(CallToastRunnable(this@CallListenerExampleActivity, 4))
        }
        
        override fun onUserNoResponse(userId: String?) {
            runOnUiThread(CallToastRunnable(this@CallListenerExampleActivity, 2))
        }
        
        // Here CallEventToastRunnable receives the end reason text, where the other handlers pass
        // a user id or an error message.
        override fun onCallNotConnected(callId: String?, mediaType: TUICallDefine.MediaType?, callEndReason: TUICallDefine.CallEndReason?) {
            val reasonStr = CallListenerManager.getEndReasonText(callEndReason)
            runOnUiThread(CallEventToastRunnable(this@CallListenerExampleActivity, reasonStr, 1))
        }
        
        override fun onUserJoin(userId: String?) {
            runOnUiThread(CallEventToastRunnable(this@CallListenerExampleActivity, userId, 3))
        }
        
        override fun onUserReject(userId: String?) {
            runOnUiThread(CallToastRunnable(this@CallListenerExampleActivity, 3))
        }
        
        override fun onKickedOffline() {
            runOnUiThread(CallToastRunnable(this@CallListenerExampleActivity, 1))
        }
        
        override fun onUserSigExpired() {
            runOnUiThread(CallToastRunnable(this@CallListenerExampleActivity, 0))
        }
        
        override fun onError(errCode: Int, errMsg: String?) {
            // errCode is not passed on; only errMsg, which may be null, reaches the runnable.
            runOnUiThread(CallEventToastRunnable(this@CallListenerExampleActivity, errMsg, 2))
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_listener_example)
        
        callStatusView = findViewById(R.id.tv_call_status)
        
        // 設置測試按鈕
        findViewById<Button>(R.id.btn_test_audio_call).setOnClickListener(CallTestClickListener(this, 0))
        
        findViewById<Button>(R.id.btn_test_video_call).setOnClickListener(CallTestClickListener(this, 1))
        
        findViewById<Button>(R.id.btn_test_group_call).setOnClickListener(CallTestClickListener(this, 2))
        
        findViewById<Button>(R.id.btn_get_call_status).setOnClickListener(CallTestClickListener(this, 3))
        
        findViewById<Button>(R.id.btn_print_call_details).setOnClickListener(CallTestClickListener(this, 4))
        
        // 添加通話監聽器
        IMChatManager.addCallListener(callListener)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // 移除通話監聽器
        IMChatManager.removeCallListener(callListener)
    }

    companion object
}
