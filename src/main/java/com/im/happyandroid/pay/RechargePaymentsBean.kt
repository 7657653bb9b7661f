/*
 * Per-channel availability flags, read into RechargePaymentsResponseBean by Gson.
 */
package com.im.happyandroid.pay

import androidx.annotation.Keep

@Keep
data class RechargePaymentsBean(
    val alipay: Boolean,
    val wechat: Boolean
)
