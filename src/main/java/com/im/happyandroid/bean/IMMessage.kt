/*
 * Immutable message payload; every property has a default, so any subset can be given by name.
 */
package com.im.happyandroid.bean

/**
 * data is typed Any?, so callers must cast it themselves.
 */
data class IMMessage(
    val id: Int = 0,
    val name: String? = null,
    val icon: String? = null,
    val quantity: Int = 0,
    val animation: String? = null,
    val cardMessage: String? = null,
    val actionType: Int = 0,
    val inviterId: String? = null,
    val inviteeList: MutableList<String>? = null,
    val totalTime: Long = 0,
    val call_type: Int = 0,
    val call_end: Int = 0,
    val data: Any? = null,
)
