/*
 * One V2 pay channel; name, icon and type default to null.
 */
package com.im.happyandroid.pay

import androidx.annotation.Keep

@Keep
data class RechargePaymentsBeanItem(
    val id: Int,
    val name: String? = null,
    val icon: String? = null,
    val type: String? = null
)
