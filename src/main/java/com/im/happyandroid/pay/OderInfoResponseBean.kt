/*
 * Gson target for preOrder answers, pairing BaseRequest's code and message with order data.
 */
package com.im.happyandroid.pay

import androidx.annotation.Keep
import com.im.happyandroid.base.BaseRequest

@Keep
data class OderInfoResponseBean(
    val data: OderInfoData
) : BaseRequest()
