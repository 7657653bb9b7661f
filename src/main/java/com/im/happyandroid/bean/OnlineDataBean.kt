/*
 * Extends BaseRequest with a required OnlineBean payload; BaseRequest must be open for this to
 * compile.
 */
package com.im.happyandroid.bean

import com.im.happyandroid.base.BaseRequest

data class OnlineDataBean(
    val data: OnlineBean
) : BaseRequest()
