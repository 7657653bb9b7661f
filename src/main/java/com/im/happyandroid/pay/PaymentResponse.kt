package com.im.happyandroid.pay

import com.google.gson.annotations.SerializedName

/**
 * The pay channels answer as the recharge dialog reads it: the same JSON as RechargePaymentsResponseBeanV2.
 */
class PaymentResponse(private val code: Int, private val data: Data) {
    fun code() = code
    fun data() = data

    class Data(@SerializedName("list") private val paymentInfos: List<PaymentInfo>) {
        fun paymentInfos() = paymentInfos
    }
}
