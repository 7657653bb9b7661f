package com.im.happyandroid.bean

/**
 * TIm 自定义消息bean
 */
data class TIMCustomMsgBean(
    var type: Int = 0,
    val data: Any? = null,
    val businessID: Int = 0,
    val actionType: Int = 0,
    val inviter: String? = null,
    val inviteeList: List<String>? = null,
    val inviteID: String? = null,
    val timeout: Int = 0,
    val groupID: String? = null
)
