/*
 * Immutable bundle of receiver id, gift id and name, quantity and two URLs.
 */
package com.im.happyandroid.bean.event

class SendGiftEvent(
    val receiverId: String,
    val giftId: Int,
    val giftName: String,
    val quantity: Int,
    val imageUrl: String,
    val animationUrl: String,
)
