/*
 * Handles the reply to a gift send. When the chat is not blocked, it echoes the gift into the
 * local conversation as a custom message and plays its animation. In every case it then refreshes
 * the balance, rebinds the chat's click listeners and posts an event to close the gift wall. The
 * GiftSendData payload is never read, so all message content comes from the constructor values.
 */
package app.chat

import com.im.happyandroid.bean.GiftSendData
import com.im.happyandroid.bean.IMMessage
import com.im.happyandroid.bean.TIMCustomMsgBean
import com.im.happyandroid.bean.event.CloseGiftWallEvent
import com.im.happyandroid.im.MessageType
import com.im.happyandroid.im.bean.ChatMessage
import com.im.happyandroid.im.event.ChatListRefresh
import com.im.happyandroid.im.helper.IMChatManager
import com.im.happyandroid.im.model.NewChatModel
import com.im.happyandroid.pay.RefreshBalanceUtil
import com.im.happyandroid.utils.SharepreferencesUtils
import com.tencent.imsdk.v2.V2TIMManager
import org.greenrobot.eventbus.EventBus

class GiftSendCallback(
    private val model: NewChatModel,
    private val receiverId: String,
    private val giftId: Int,
    private val giftName: String,
    private val count: Int,
    private val imageUrl: String,
    private val animationUrl: String
) : (GiftSendData?) -> Unit {
    override fun invoke(bean: GiftSendData?) {
        if (model.checkNotBlocked()) {
            val message = IMMessage(id = giftId, name = giftName, icon = imageUrl,
                quantity = count, animation = animationUrl)
            val giftMessage = TIMCustomMsgBean(type = 1, data = message)

            // Show the sent gift in the local conversation
            IMChatManager.messageListeners.run {
                val senderId = V2TIMManager.getInstance().loginUser
                // The local id has the form send_<current millis>_<sender>, while the timestamp is
                // in seconds (millis / 1000); senderId!! throws if the SDK reports no logged-in
                // user.
                val chatMessage = ChatMessage(conversationID = "c2c_$receiverId",
                    id = "send_${System.currentTimeMillis()}_$senderId",
                    messageType = MessageType.CUSTOM,
                    message = giftMessage,
                    sender = senderId!!,
                    timestamp = System.currentTimeMillis() / 1000,
                    userName = SharepreferencesUtils.getUserInfo().nickname,
                    userImage = SharepreferencesUtils.getUserInfo().avatar)
                IMChatManager.dispatchMessage(chatMessage)
                EventBus.getDefault().post(ChatListRefresh())
            }

            model.showGiftAnimate(model.getActivity(), animationUrl, model.svgaImageView)
        }
        // These three steps run even when checkNotBlocked fails, so the gift UI is reset whether
        // or not the echo happened.
        RefreshBalanceUtil.refreshBalance(model.getActivity())
        model.binding?.let { model.bindClickListeners(model.getActivity(), it) }
        EventBus.getDefault().post(CloseGiftWallEvent())
    }
}
