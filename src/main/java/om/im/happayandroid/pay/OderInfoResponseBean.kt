/*
 * Pre-order response: BaseRequest's inherited fields plus one OderInfoData.
 */
package om.im.happayandroid.pay

import androidx.annotation.Keep

import om.im.happayandroid.base.BaseRequest

@Keep
data class OderInfoResponseBean(
  val data: OderInfoData
) :BaseRequest()
