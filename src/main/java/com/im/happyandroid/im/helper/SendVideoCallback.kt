/*
 * After a video is sent successfully, builds a local VIDEO ChatMessage from the sent message's
 * video element and the stored user profile. It dispatches that message to IMChatManager's
 * listeners and posts ChatListRefresh. Errors and progress are ignored, so a failed send produces
 * no local message.
 */
package com.im.happyandroid.im.helper

import com.im.happyandroid.im.MessageType
import com.im.happyandroid.im.bean.ChatMessage
import com.im.happyandroid.im.bean.SendMessage
import com.im.happyandroid.im.event.ChatListRefresh
import com.im.happyandroid.utils.SharepreferencesUtils
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import org.greenrobot.eventbus.EventBus

class SendVideoCallback : V2TIMSendCallback<V2TIMMessage> {
    override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
        val video_elem = v2TIMMessage?.videoElem
        v2TIMMessage?.msgID
        val elemInfo = video_elem.toString()
        val imagePath = v2TIMMessage?.videoElem?.videoPath
        // Integer division by 1000: a duration of 15000 gives 15. The value is null when there is
        // no video element.
        val secondsDuration = v2TIMMessage?.videoElem?.duration?.div(1000)
        val videoSize = v2TIMMessage?.videoElem?.videoSize
        // Only the last three positional arguments are filled: the local video path, its size and
        // the divided duration.
        val videoBean = SendMessage(
            null, null, null, null, null, null, null, null, null,
            imagePath, videoSize, secondsDuration
        )
        val currentUserId: String? = v2TIMMessage?.sender
        // The conversation id comes from the message's userID, so 'u2' gives 'c2c_u2'.
        val conversationID = "c2c_${v2TIMMessage?.userID}"
        val messageId =
            "send_${System.currentTimeMillis()}_$currentUserId"
        // currentUserId!! throws when the message or its sender is null. The id above is local,
        // not the SDK msgID.
        val curMessage = ChatMessage(
            messageId,
            MessageType.VIDEO,
            videoBean,
            currentUserId!!,
            v2TIMMessage?.timestamp ?: 0L,
            SharepreferencesUtils.getUserInfo().avatar,
            conversationID,
            SharepreferencesUtils.getUserInfo().nickname
        )
        IMChatManager.dispatchMessage(curMessage)
        EventBus.getDefault().post(ChatListRefresh())

    }
    override fun onError(code: Int, desc: String?) {
    }

    override fun onProgress(progress: Int) {
    }

}
