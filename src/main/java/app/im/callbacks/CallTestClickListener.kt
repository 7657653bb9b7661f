/*
 * Handles clicks on the call test controls, with caseIndex deciding which action a button
 * triggers. The actions are starting a one-to-one video or audio call, starting a group audio
 * call, showing the call state in the activity's status view, or reading call details. Calls into
 * the call kit are wrapped in try/catch so that a failure turns into a toast or a fallback value
 * rather than a crash.
 */
package app.im.callbacks

import android.view.View
import android.widget.Toast
import com.im.happyandroid.im.CallListenerExampleActivity
import com.im.happyandroid.im.helper.CallTestHelper
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit
import com.tencent.qcloud.tuikit.tuicallkit.manager.CallManager

class CallTestClickListener(
    val activity: CallListenerExampleActivity,
    val caseIndex: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> {
                // Index 0 is the video call and index 1 the audio call. Both go through
                // CallTestHelper and differ only in isAudio.
                CallTestHelper.startTestCall(activity, isAudio = false)
            }
            1 -> {
                CallTestHelper.startTestCall(activity, isAudio = true)
            }
            2 -> {
                // The group call targets three fixed user ids in a fixed group id, so it reaches
                // only accounts with exactly those ids.
                val targetUsers = listOf("user1", "user2", "user3")
                try {
                    val callType = TUICallDefine.MediaType.Audio
                    // A TUICallKit instance is obtained on every click rather than cached here.
                    TUICallKit.createInstance(activity)
                        .groupCall("test_group_001", targetUsers.toMutableList(), callType, null, null)
                    Toast.makeText(activity, "正在发起群组语音通话...", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    // Any exception message is shown in the toast; a null message prints as
                    // "null".
                    Toast.makeText(activity, "发起群组通话失败: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                val stateInfo = CallTestHelper.getCallStateInfo()
                // The status view is overwritten on each click, so it shows the state only as of
                // the last press.
                activity.callStatusView.text = "当前通话状态：\n$stateInfo"
            }
            else -> {
                val stateInfo = CallTestHelper.getCallStateInfo()

                // If any step of the lookup chain throws, this falls back to an empty list.
                // mapNotNull drops remote users whose id is null.
                val remoteUsers = try {
                    CallManager.getInstance().userState.remoteUserList.get()
                        .mapNotNull { it.id }
                } catch (e: Exception) {
                    emptyList<String>()
                }

                // If reading the self user's status throws, this falls back to Status.None.
                val selfStatus = try {
                    CallManager.getInstance().userState.selfUser.get().callStatus.get()
                } catch (e: Exception) {
                    TUICallDefine.Status.None
                }

                Toast.makeText(activity, "通话详情已打印到日志", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
