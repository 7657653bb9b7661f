/*
 * Reports an unblock request as data.status when the response has code 0, and as false for a
 * transport error, a null parse, a nonzero code or an exception.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.BlackDataBean
import com.im.happyandroid.callback.CommonRxStringCallback
import com.tamic.novate.Throwable

class UnblockUserCallback(private val callback: (Boolean?) -> Any?) : CommonRxStringCallback() {

    override fun onError(tag: Any?, e: Throwable?) {
        callback.invoke(false)
        e?.message
    }

    override fun onNext(tag: Any?, json: String?) {
        try {
            var bean = Gson().fromJson(json, BlackDataBean::class.java)
            if (bean == null) {
                callback.invoke(false)
            } else if (bean.code != 0) {
                callback.invoke(false)
                bean.code
                bean.message
            } else {
                // On code 0 the result comes from the server's status, and callback cannot tell a
                // false status apart from a failure reporting false.
                val data = bean.data.status
                callback.invoke(data)
            }
        } catch (e: Exception) {
            callback.invoke(false)
            e.message
        }
    }
}
