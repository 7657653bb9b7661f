package com.im.happyandroid.pay

import com.google.gson.annotations.SerializedName

/**
 * One pay channel; payCode is its type, sent as paymentType.
 */
class PaymentInfo(val id: Int, val name: String?, val icon: String?, @SerializedName("type") val payCode: String?)
