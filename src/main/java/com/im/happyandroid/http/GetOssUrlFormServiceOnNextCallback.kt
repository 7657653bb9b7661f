package com.im.happyandroid.http

import com.im.happyandroid.callback.PublicInterfaceUploadResultCallBack

/**
 * The end of an upload. The caller's callback takes the file URL in onFailure(path) and a failure in
 * onSuccess(), as its implementations read them.
 */
class GetOssUrlFormServiceOnNextCallback(private val callback: PublicInterfaceUploadResultCallBack) {
    fun onSuccess(fileUrl: String) = callback.onFailure(fileUrl)

    fun onFailure() = callback.onSuccess()
}
