/*
 * Gson target for the list-style channel answer read by RechargePaymentsV2Callback.
 */
package com.im.happyandroid.pay

import androidx.annotation.Keep
import com.im.happyandroid.base.BaseRequest

@Keep
data class RechargePaymentsResponseBeanV2(
    val data: RechargePaymentsBeanV2 //支付渠道信息
) : BaseRequest()
