/*
 * One gift-wall entry with sender id, nickname, avatar and diamond amount, made Parcelable through
 * Parcelize.
 */
package com.im.happyandroid.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftWallRecord(
    val senderId: Int, // 发送者ID
    val nickname: String,
    val avatar: String,
    val amount: Int // 钻石数
):Parcelable
