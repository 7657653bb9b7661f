/*
 * Turns the payload of a sent media message into a ChatMessage and hands it to an optional
 * callback. The id, timestamp, avatar and nickname are copied from the SDK message. The type code
 * chooses the kind: 0 gives VIDEO and any other value gives SOUND, so type 1 or type 7 both
 * produce a sound message.
 */
package chat.callback

import com.im.happyandroid.im.MessageType
import com.im.happyandroid.im.bean.ChatMessage
import com.im.happyandroid.im.bean.SendMessage
import com.im.happyandroid.im.helper.IMChatManager
import com.tencent.imsdk.v2.V2TIMMessage

class MediaMessageCallback(
    private val message: V2TIMMessage,
    private val senderId: String,
    private val conversationId: String,
    private val callback: ((ChatMessage) -> Any?)?,
    private val type: Int
) : (SendMessage) -> Unit {
    companion object {
        private const val VIDEO = 0
    }
    override fun invoke(bean: SendMessage) {
        when (type) {
            VIDEO -> IMChatManager.messageListeners.run {
                // With a null callback the ChatMessage is never built and the call does nothing,
                // and the callback's return value is discarded.
                callback?.invoke(ChatMessage(
                    id = message.msgID,
                    messageType = MessageType.VIDEO,
                    message = bean,
                    sender = senderId,
                    timestamp = message.timestamp,
                    userImage = message.faceUrl,
                    conversationID = conversationId,
                    userName = message.nickName
                ))
            }
            else -> IMChatManager.messageListeners.run { 
                callback?.invoke(ChatMessage(
                    id = message.msgID,
                    messageType = MessageType.SOUND,
                    message = bean,
                    sender = senderId,
                    timestamp = message.timestamp,
                    userImage = message.faceUrl,
                    conversationID = conversationId,
                    userName = message.nickName
                ))
            }
        }
    }
}
