/*
 * Holds a gift's id, name, quantity, type and two URLs, all non-null.
 */
package com.im.happyandroid.bean

data class CustomGiftBean(
    val giftId: Int,
    val giftName: String,
    val giftUrl: String,
    val quantity: Int,
    val animationUrl: String,
    val type: Int
)
