/*
 * Two boolean flags read by Gson; @Keep preserves names for reflection.
 */
package om.im.happayandroid.pay

import androidx.annotation.Keep

@Keep
data class RechargePaymentsBean (
    val alipay: Boolean,
    val wechat: Boolean
)
