/*
 * Order details from a recharge pre-order reply, handed to the success callback.
 */
package om.im.happayandroid.pay

import androidx.annotation.Keep

@Keep
data class OderInfoData(
  val orderId: Int,
  val orderNo :String,
  val amount: Double,
  val diamondAmount: Int,
  val payInfo: String
)
