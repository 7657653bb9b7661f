/*
 * After a custom message is sent, echoes it locally. It builds a CUSTOM ChatMessage from the bean
 * that was sent, dispatches it through IMChatManager and posts ChatListRefresh. conversationId
 * holds the receiver id, so 'u2' becomes 'c2c_u2'. Send errors and progress are ignored.
 */
package com.im.happyandroid.im.helper

import com.im.happyandroid.bean.TIMCustomMsgBean
import com.im.happyandroid.im.MessageType
import com.im.happyandroid.im.bean.ChatMessage
import com.im.happyandroid.im.event.ChatListRefresh
import com.im.happyandroid.utils.SharepreferencesUtils
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import org.greenrobot.eventbus.EventBus

class SendCustomCallback(
    private val conversationId: String,
    private val customBean: TIMCustomMsgBean
) : V2TIMSendCallback<V2TIMMessage> {
    override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
        val currentUserId = V2TIMManager.getInstance().loginUser
        val conversationID = "c2c_$conversationId"
        // The id is generated locally from the clock and the user id, not taken from the SDK
        // msgID, so it differs from the id the same message has in history. The timestamp is
        // wall-clock seconds.
        val messageId =
            "send_${System.currentTimeMillis()}_$currentUserId"
        val curMessage = ChatMessage(
            messageId,
            MessageType.CUSTOM,
            customBean,
            currentUserId,
            System.currentTimeMillis() / 1000,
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
