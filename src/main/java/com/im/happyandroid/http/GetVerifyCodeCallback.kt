package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.base.BaseRequest
import com.im.happyandroid.callback.CommonRxStringCallback

/**
 * true once the backend has sent the SMS code (code 0); false for any failure.
 */
class GetVerifyCodeCallback(private val callback: (Boolean) -> Unit) : CommonRxStringCallback() {
    override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) {
        callback(false)
    }

    override fun onNext(tag: Any?, response: String?) {
        callback(Gson().fromJson(response, BaseRequest::class.java)?.code == 0)
    }
}
