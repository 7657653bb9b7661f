/*
 * Immutable value record pairing a program id and title with one gift's id, name, icon and
 * quantity.
 */
package com.im.happyandroid.bean

data class Programs(
    val id: Int,
    val title: String,
    val giftId: Int,
    val giftName: String,
    val giftIcon: String,
    val giftQuantity: Int
)
