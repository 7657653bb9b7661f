/*
 * Gson target for the flag-style channel answer read by RechargePaymentsCallback.
 */
package com.im.happyandroid.pay

import androidx.annotation.Keep
import com.im.happyandroid.base.BaseRequest

@Keep
data class RechargePaymentsResponseBean(
    val data: RechargePaymentsBean //支付渠道信息
) : BaseRequest()
