/*
 * Reduces a greeting request's response to a (success, message) pair for the caller's lambda. Code
 * 0 reports true with an empty message. A non-zero code reports false with the server message.
 * Transport errors and parse exceptions report false with the exception message.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.base.BaseRequest
import com.im.happyandroid.callback.CommonRxStringCallback
import com.tamic.novate.Throwable

class SendGreetingCallback(private val callback: (success: Boolean, message: String?) -> Unit) :
    CommonRxStringCallback() {
    override fun onError(tag: Any?, e: Throwable?) {
          callback.invoke(false, e?.message)
          e?.message
    }

    override fun onNext(tag: Any?, s: String?) {
        try {
            val baseRequest = Gson().fromJson(s, BaseRequest::class.java)
            if (baseRequest.code == 0) {
                callback.invoke(true, "")
            } else {
                callback.invoke(false, baseRequest.message)

                baseRequest.message
                baseRequest.code
            }
        } catch (ex: Exception) {
            // Because the callback calls are inside the try, an exception thrown from
            // callback(true, "") leads to a second call with false.
            callback.invoke(false, ex.message)
            ex.message
        }
    }
}
