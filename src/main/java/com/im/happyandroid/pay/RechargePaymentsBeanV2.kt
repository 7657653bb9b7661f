/*
 * Wraps the channel list that RechargePaymentsV2Callback hands to onSuccess.
 */
package com.im.happyandroid.pay

import androidx.annotation.Keep

@Keep
data class RechargePaymentsBeanV2(
    val list: List<RechargePaymentsBeanItem>
)
