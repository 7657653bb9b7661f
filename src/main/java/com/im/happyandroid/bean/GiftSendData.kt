/*
 * Result of one gift send: record id, diamond and coin amounts, diamond balance and wall-light
 * flag.
 */
package com.im.happyandroid.bean

data class GiftSendData(
    val recordId: Int,
    val diamondAmount: Int, // 钻石金额
    val coinAmount: Int, //哈皮币金额
    val diamondBalance: Int, // 钻石余额
    val isWallLight: Boolean
)
