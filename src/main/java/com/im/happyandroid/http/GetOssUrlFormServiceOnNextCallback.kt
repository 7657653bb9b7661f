package com.im.happyandroid.http

import com.im.happyandroid.callback.PublicInterfaceUploadResultCallBack

/**
 * The end of an upload, handed on to the caller's callback.
 */
class GetOssUrlFormServiceOnNextCallback(private val callback: PublicInterfaceUploadResultCallBack) {
    fun onSuccess(fileUrl: String) = callback.onSuccess(fileUrl)

    fun onFailure() = callback.onFailure()
}
