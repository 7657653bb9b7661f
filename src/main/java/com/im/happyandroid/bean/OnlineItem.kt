/*
 * One user's online status; all three fields are required and immutable.
 */
package com.im.happyandroid.bean

data class OnlineItem(
    val userId: String,
    val online: Boolean,
    val lastOnlineTime: Long
)
