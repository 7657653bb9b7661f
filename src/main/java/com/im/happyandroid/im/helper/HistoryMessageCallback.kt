/*
 * Converts one page of C2C history from the SDK into ChatMessage objects and hands them, with a
 * paging anchor, to the caller's callback. Text, image, face and custom elements convert directly.
 * Sound and video go through IMChatManager's download helpers, which return a message only when
 * the file is already cached. Media that is not cached yet is left out of the delivered page and
 * collected in asyncList. After the callback has run, a second pass calls the helpers again with
 * an ActionCallback. On error the caller gets an empty list and its own anchor back.
 */
package com.im.happyandroid.im.helper

import app.ui.gift.ActionCallback
import com.im.happyandroid.im.MessageType
import com.im.happyandroid.im.bean.ChatMessage
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * conversationID holds the peer user id, since getHistoryMessage passes userID here; lastMessage
 * is read only as the anchor returned on error.
 */
class HistoryMessageCallback(
    private val conversationID: String,
    private val callback: (List<ChatMessage>, V2TIMMessage?) -> Unit,
    private val lastMessage: V2TIMMessage?
) : V2TIMValueCallback<List<V2TIMMessage>> {
    override fun onSuccess(messages: List<V2TIMMessage>?) {
        // Used only to build the media cache paths inside the download helpers.
        val currentUserId = V2TIMManager.getInstance().loginUser
        val list = ArrayList<ChatMessage>()
        messages?.size
        val asyncList = ArrayList<Pair<V2TIMMessage, String>>()
        val reversedList = messages?.asReversed()
        // The last element of the SDK list. It is handed back as the anchor the caller passes as
        // lastMsg for the next page. A null or empty page gives null.
        val chatLastMessage = reversedList?.firstOrNull()

        messages?.forEach { msg ->


            val messageId = msg.msgID
            val senderId = msg?.sender ?: ""
            // Every message in the page gets 'c2c_' plus the peer id, whoever sent it; for
            // example, peer 'u7' gives 'c2c_u7'.
            val conversationID = "c2c_${this.conversationID}"
            val nickName = msg?.nickName ?: ""
            val avatar = msg?.faceUrl ?: ""
            val timestamp = msg.timestamp
            val eleType = msg.elemType
            when (msg.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                    val smsMessage = ChatMessage(
                        messageId,
                        MessageType.TEXT,
                        msg.textElem.getText(),
                        senderId,
                        timestamp,
                        avatar,
                        conversationID,
                        nickName
                    )
                    val id = smsMessage.id
                    val sender = smsMessage.sender
                    list.add(smsMessage)
                    smsMessage.content.toString()


                }

                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                    val imagePath = msg.imageElem.imageList.firstOrNull()?.url
                    val imageMessage = ChatMessage(
                        messageId,
                        MessageType.IMAGE,
                        msg.imageElem.imageList.firstOrNull()?.url ?: "",
                        senderId,
                        msg.timestamp,
                        avatar,
                        conversationID,
                        nickName
                    )
                    val id = imageMessage.id
                    val sender = imageMessage.sender
                    list.add(imageMessage)
                    // 图片处理逻辑
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                    val path = msg.soundElem.path
                    val duration = msg.soundElem.duration
                    // With a null callback, a cached file yields a message for this page.
                    // Otherwise the helper starts a download, returns null, and the message is
                    // queued for the second pass.
                    val voiceMessage =
                        IMChatManager.downloadVoiceAsync(msg, conversationID, currentUserId, senderId, null)
                    if (voiceMessage != null) {
                        list.add(voiceMessage)
                    } else {
                        asyncList.add(Pair(msg, conversationID))
                    }
                    // 音频处理逻辑
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                    val videoMessage =
                        IMChatManager.downloadVideoAsync(msg, conversationID, currentUserId, senderId, null)
                    if (videoMessage != null) {
                        list.add(videoMessage)
                    } else {
                        asyncList.add(Pair(msg, conversationID))
                    }
                    // 异步下载视频
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> {
                    val faceIndex = msg.faceElem.index
                    val faceText = msg.faceElem.data?.decodeToString()
                    // The content is the element's data bytes decoded as UTF-8, or null when the
                    // element has no data.
                    val faceMessage = ChatMessage(
                        messageId,
                        MessageType.EMOJI,
                        msg.faceElem.data?.decodeToString(),
                        senderId,
                        msg.timestamp,
                        avatar,
                        conversationID,
                        nickName
                    )
                    val id = faceMessage.id
                    val sender = faceMessage.sender
                    list.add(faceMessage)
                    // 表情处理逻辑
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                    // A null result, from unparsable data or a type 0 bean that only clears the
                    // unread count, leaves the message out of the page.
                    val customMessage = IMChatManager.parseCustomMessage(msg, conversationID, senderId)
                    if (customMessage != null) {
                        list.add(customMessage)
                    }
                    // 处理自定义消息

                }

                else -> {
                    val errorElem = msg.elemType
                    // Any other element type becomes a TEXT placeholder, so such messages still
                    // appear in the page.
                    val errorMessage = ChatMessage(
                        messageId,
                        MessageType.TEXT,
                        "[未知类型]",
                        senderId,
                        timestamp,
                        avatar,
                        conversationID,
                        nickName
                    )
                    list.add(errorMessage)
                    // 未知消息类型
                }
            }
        }
        val count = list.size
        val asyncCount = asyncList.size
        list.map { it.id + ":" + it.sender + ":" + it.content }.toString()

        // asReversed is a reversed view of list, giving the opposite order to the SDK page.
        // Nothing is added to list after this point, so the view stays as delivered.
        callback.invoke(list.asReversed(), chatLastMessage)
        // Runs only after the caller already has its page. Each uncached sound or video message is
        // passed to the download helper again, this time with an ActionCallback; the returned
        // values are not used.
        asyncList.forEach { item ->
            val msg =  item.first
            val conversationID =  item.second
            val senderId = msg?.sender ?: ""
            when (msg.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                    val voiceMessage =
                        IMChatManager.downloadVoiceAsync(
                            msg,
                            conversationID,
                            currentUserId,
                            senderId,
                            ActionCallback(23)
                        )
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                    val videoMessage =
                        IMChatManager.downloadVideoAsync(
                            msg,
                            conversationID,
                            currentUserId,
                            senderId,
                            ActionCallback(24)
                        )
                }

            }
        }
    }

    override fun onError(code: Int, error: String?) {
        // Returns the caller's own anchor, so a retry starts from the same point.
        callback.invoke(emptyList(), lastMessage)
    }
}
