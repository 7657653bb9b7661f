/*
 * Response wrapper extending BaseRequest with a non-null BlackData payload in data.
 */
package com.im.happyandroid.bean

import com.im.happyandroid.base.BaseRequest

data class BlackDataBean(
    val data: BlackData
) : BaseRequest()
