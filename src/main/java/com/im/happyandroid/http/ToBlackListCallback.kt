/*
 * Reports the outcome of a block request as data.status from a code-0 response, or as false on a
 * transport error, a null parse, a nonzero code or an exception.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.BlackDataBean
import com.im.happyandroid.callback.CommonRxStringCallback
import com.tamic.novate.Throwable

class ToBlackListCallback(private val onResult: (Any?) -> Any?) : CommonRxStringCallback() {

    override fun onError(tag: Any?, e: Throwable?) {
        onResult.invoke(false)
        e?.message
    }

    override fun onNext(tag: Any?, json: String?) {
        try {
            var bean = Gson().fromJson(json, BlackDataBean::class.java)
            if (bean == null) {
                onResult.invoke(false)
            } else if (bean.code != 0) {
                onResult.invoke(false)
                bean.code
                bean.message
            } else {
                // The status is passed as is, so to onResult a server-side false looks the same as
                // a failed request.
                val status = bean.data.status
                onResult.invoke(status)
            }
        } catch (e: Exception) {
            onResult.invoke(false)
            e.message
        }
    }
}
