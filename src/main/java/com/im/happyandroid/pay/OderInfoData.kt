/*
 * Order returned by the preOrder request; RechargeCallback passes on only payInfo.
 */
package com.im.happyandroid.pay

import androidx.annotation.Keep

@Keep
data class OderInfoData(
    val orderId: Int,
    val orderNo: String,
    val amount: Double,
    val diamondAmount: Int,
    val payInfo: String? = null,
    val payType: String? = null
)
