/*
 * Response to sending a gift, with the GiftSendData result under data.
 */
package com.im.happyandroid.bean

import com.im.happyandroid.base.BaseRequest

data class GiftSendBean(
    val data: GiftSendData
) : BaseRequest()
