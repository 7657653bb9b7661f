package com.im.happyandroid.im.bean

import com.tencent.imsdk.v2.V2TIMMessage

/**
 * 会话实体
 */
data class ChatConversation(
    var conversationID: String? = null,
    var userID: String? = null,
    var lastMessage: V2TIMMessage? = null,
    var faceUrl: String? = null,
    var showName: String? = null,
    var unreadCount: Int,
    var online: Boolean = false,
)
