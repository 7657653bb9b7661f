/*
 * Echoes a sent voice message into the local chat once the send reports back. It wraps the
 * recorded file path and duration in a SendMessage, dispatches it through IMChatManager, and posts
 * ChatListRefresh so the conversation list redraws.
 */
package chat.callback

import com.im.happyandroid.bean.TIMMessageBean
import com.im.happyandroid.im.MessageType
import com.im.happyandroid.im.bean.ChatMessage
import com.im.happyandroid.im.bean.SendMessage
import com.im.happyandroid.im.event.ChatListRefresh
import com.im.happyandroid.im.helper.IMChatManager
import com.im.happyandroid.utils.SharepreferencesUtils
import org.greenrobot.eventbus.EventBus

class SoundMessageCallback(
    private val duration: Int,
    private val toUser: String,
    private val filePath: String,
    private val senderId: String?
) : (TIMMessageBean?) -> Unit {

    override fun invoke(bean: TIMMessageBean?) {
        IMChatManager.messageListeners.run {
            val sendMessageBean = SendMessage(filePath = filePath,
                duration= duration)

            // The timestamp comes from the reply's msgTime, or 0 when the reply is null, and the
            // duration is stored both in the payload and in extra; senderId!! throws when senderId
            // is null.
            val chatMessage = ChatMessage(conversationID = "c2c_$toUser",
                id = "send_${System.currentTimeMillis()}_$senderId",
                messageType = MessageType.SOUND,
                message = sendMessageBean,
                sender = senderId!!,
                timestamp = bean?.msgTime ?: 0,
                userName = SharepreferencesUtils.getUserInfo().nickname,
                userImage = SharepreferencesUtils.getUserInfo().avatar,
                extra = mapOf("duration" to duration))

            IMChatManager.dispatchMessage(chatMessage)
            EventBus.getDefault().post(ChatListRefresh())
        }
    }
}
