/*
 * Drives a hold-to-record voice button and a keyboard-dismissing touch handler for the chat
 * screen. A press starts recording once audio permission is granted. Moves switch between send and
 * cancel hints, and release cancels, discards a too-short clip, or stops and keeps it. ACTION_DOWN
 * stores the press position in the shared Ref.FloatRef, which the move and release branches then
 * measure against.
 */
package app.chat

import android.view.MotionEvent
import android.view.View
import com.im.happyandroid.im.chat.NewChatActivity
import com.im.happyandroid.im.model.NewChatModel
import com.im.happyandroid.permission.PermissionUtil
import com.im.happyandroid.utils.KeyboardUtil
import kotlin.jvm.internal.Ref
import om.im.happayandroid.databinding.ActivityChatNewBinding

class RecordTouchListener(
    private val model: NewChatModel,
    // Raw Y of the initial press, shared with the caller; a slide up past 180px cancels
    private val touchRawY: Ref.FloatRef,
    private val b: om.im.happayandroid.databinding.ActivityChatNewBinding
) : View.OnTouchListener {
    @android.annotation.SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: android.view.View, event: android.view.MotionEvent): Boolean {
        val recordView = b.recordAudioView
        when (event.action) {
            android.view.MotionEvent.ACTION_DOWN -> {
                // When the check fails, returning false declines the gesture, so no move or
                // release events reach this listener and nothing records.
                if (!model.checkNotBlocked()) return false
                touchRawY.element = event.rawY
                recordView.setVisibility(android.view.View.VISIBLE)
                // A second down while already recording keeps the original start time and does not
                // request permission again.
                if (!recordView.isRecording) {
                    recordView.isRecording = true
                    recordView.recordStartTime = System.currentTimeMillis()
                    recordView.tipText.text = "松开发送，上滑取消"
                    recordView.trashIcon.visibility = android.view.View.GONE
                    recordView.closeButton.visibility = android.view.View.VISIBLE
                    try {
                        // A context that is not a BaseActivity makes this null, so the !! throws
                        // and the catch below prints the stack trace.
                        val baseActivity = recordView.context as? com.im.happyandroid.base.BaseActivity
                        PermissionUtil.recordAudioPermission(
                            baseActivity!!,
                            object : RequestPermissionCallback {
                                override fun onSuccess() {
                                    // Audio capture begins only in this callback, after permission
                                    // is granted.
                                    recordView.startRecordInternal()
                                }
                                override fun onFailure() {}
                            }
                        )
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                return true
            }
            android.view.MotionEvent.ACTION_MOVE -> {
                // A positive value means the finger moved up: pressed at rawY 900 and now at 700
                // gives 200, which is above 180 and shows the cancel state.
                val deltaY = touchRawY.element - event.rawY
                val threshold = 180f
                if (deltaY > threshold) {
                    recordView.tipText.text = "松开取消发送"
                    recordView.trashIcon.visibility = android.view.View.VISIBLE
                    recordView.closeButton.visibility = android.view.View.GONE
                } else {
                    recordView.tipText.text = "松开发送，上滑取消"
                    recordView.trashIcon.visibility = android.view.View.GONE
                    recordView.closeButton.visibility = android.view.View.VISIBLE
                }
                return true
            }
            android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> {
                val deltaY = touchRawY.element - event.rawY
                // This is the same rule as the move branch, so the last hint shown matches the
                // outcome; a slide of exactly 180 still sends.
                val cancel = deltaY > 180f
                if (recordView.isRecording) {
                    recordView.isRecording = false
                    val duration = System.currentTimeMillis() - recordView.recordStartTime
                    val recorder = recordView.audioRecorder
                    if (cancel) {
                        recordView.trashIcon.visibility = android.view.View.VISIBLE
                        recorder?.cancelRecording()
                    } else {
                        // If updateIntervalMs were 1000, a 300 ms press would be discarded and the
                        // short-press tip shown instead of sending.
                        if (duration < recordView.updateIntervalMs) {
                            recordView.shortTipText.visibility = android.view.View.VISIBLE
                            recorder?.cancelRecording()
                        } else {
                            recorder?.stopRecording()
                        }
                    }
                    // The delay keeps the trash icon or short tip visible for half a second before
                    // the view resets to idle.
                    recordView.mainHandler.postDelayed({ recordView.resetToIdleState() }, 500L)
                }
                return true
            }
            else -> return false
        }
    }
}

// Touching the chat area hides the soft keyboard and lets the touch pass on
class HideKeyboardTouchListener(
    private val activity: NewChatActivity,
    private val model: NewChatModel,
    private val b: ActivityChatNewBinding
) : View.OnTouchListener {
    @android.annotation.SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        KeyboardUtil.hideKeyboard(activity, b.etInput)
        model.closeInputPanels()
        // Returning false leaves the event unconsumed, so the view underneath still receives it.
        return false
    }
}
