/*
 * Response wrapper whose data is nullable, so callers must handle absent ConfigData.
 */
package com.im.happyandroid.bean

import com.im.happyandroid.base.BaseRequest

data class BaseConfigResponse(
    val data: ConfigData?
) : BaseRequest()
