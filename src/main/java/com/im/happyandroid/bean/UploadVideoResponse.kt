/*
 * Wraps one Video as its data payload and extends BaseRequest.
 */
package com.im.happyandroid.bean

import com.im.happyandroid.base.BaseRequest

data class UploadVideoResponse(
    val data: Video
) : BaseRequest()
