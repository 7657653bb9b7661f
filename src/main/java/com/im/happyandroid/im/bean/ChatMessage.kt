/*
 * Holds one chat message as an immutable record, and its secondary constructor passes userImage
 * into avatar and userName into senderName, so both call styles build equal instances.
 */
package com.im.happyandroid.im.bean

import com.im.happyandroid.im.MessageType

/**
 * Only type, content, sender and time are required; id and conversationID default to empty
 * strings, and avatar, senderName and extra default to null.
 */
data class ChatMessage(
    val id: String = "",
    val type: MessageType,
    val content: Any?,
    val sender: String,
    val time: Long,
    val avatar: String? = null,
    val conversationID: String = "",
    val senderName: String? = null, // 可选
    val extra: Map<String, Any>? = null // 可选，用于自定义数据
) {
    /** The same message under the names the send callbacks give its fields. */
    constructor(
        messageType: MessageType, message: Any?, sender: String, timestamp: Long,
        id: String = "", conversationID: String = "", userName: String? = null, userImage: String? = null,
        extra: Map<String, Any>? = null
    ) : this(id, messageType, message, sender, timestamp, userImage, conversationID, userName, extra)
}
