/*
 * Echoes a sent text or emoji message into the local chat after the send reports back, then posts
 * ChatListRefresh. TEXT (0) builds a TEXT message and every other type builds an EMOJI message.
 * Apart from that, the two branches build identical ChatMessage values from the constructor
 * fields.
 */
package chat.callback

import com.im.happyandroid.bean.TIMMessageBean
import com.im.happyandroid.im.MessageType
import com.im.happyandroid.im.bean.ChatMessage
import com.im.happyandroid.im.event.ChatListRefresh
import com.im.happyandroid.im.helper.IMChatManager
import com.im.happyandroid.utils.SharepreferencesUtils
import org.greenrobot.eventbus.EventBus

class TextMessageCallback(
    private val toUser: String,
    private val senderId: String?,
    private val text: String,
    private val type: Int
) : (TIMMessageBean?) -> Unit {

    /**
     * These constants are public so that senders such as ChatSendListener can pass the type code.
     */
    companion object {
        const val TEXT = 0
        const val EMOJI = 1
    }

    override fun invoke(bean: TIMMessageBean?) {
        when (type) {
            TEXT -> IMChatManager.messageListeners.run {
                // The local id is send_<current millis>_<senderId>, and a null reply gives
                // timestamp 0; senderId!! throws if no sender id was passed.
                val chatMessage = ChatMessage(
                    conversationID = "c2c_$toUser",
                    id = "send_${System.currentTimeMillis()}_$senderId",
                    messageType = MessageType.TEXT,
                    message = text,
                    sender = senderId!!,
                    timestamp = bean?.msgTime ?: 0,
                    userName = SharepreferencesUtils.getUserInfo().nickname,
                    userImage = SharepreferencesUtils.getUserInfo().avatar
                )
                chatMessage.sender
                chatMessage.conversationID
                chatMessage.id

                IMChatManager.dispatchMessage(chatMessage)

                EventBus.getDefault().post(ChatListRefresh())
            }

            else -> IMChatManager.messageListeners.run {
                // This is the same construction as the TEXT branch, and only the message type
                // differs.
                val chatMessage = ChatMessage(
                    conversationID = "c2c_$toUser",
                    id = "send_${System.currentTimeMillis()}_$senderId",
                    messageType = MessageType.EMOJI,
                    message = text,
                    sender = senderId!!,
                    timestamp = bean?.msgTime ?: 0,
                    userName = SharepreferencesUtils.getUserInfo().nickname,
                    userImage = SharepreferencesUtils.getUserInfo().avatar
                )
                IMChatManager.dispatchMessage(chatMessage)
                EventBus.getDefault().post(ChatListRefresh())
            }
        }
    }
}
