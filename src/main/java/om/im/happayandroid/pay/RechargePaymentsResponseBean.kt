/*
 * Gson target for the payments reply; code comes from BaseRequest.
 */
package om.im.happayandroid.pay

import androidx.annotation.Keep
import om.im.happayandroid.base.BaseRequest

@Keep
data class RechargePaymentsResponseBean(
    val data: RechargePaymentsBean,
) : BaseRequest()
