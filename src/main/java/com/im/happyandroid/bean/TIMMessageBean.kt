/*
 * Immutable pair of a message time and key, with value-based equality.
 */
package com.im.happyandroid.bean

data class TIMMessageBean(val msgTime:Long, val msgKey: String )
