/*
 * Receives the answer to a bug-report post and calls the no-argument callback once on every path,
 * so the caller learns only that the request ended, never whether it succeeded. The callback's
 * return value is ignored.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.base.BaseRequest
import com.im.happyandroid.callback.CommonRxStringCallback

class BugReportCallback(val callback: () -> Any?) : CommonRxStringCallback() {

    override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) {
        val message = e?.message

        callback()
    }

    override fun onNext(tag: Any?, s: String?) {
        // A null or empty body skips parsing.
        if (s.isNullOrEmpty()) {
            callback()
            return
        }

        try {
            val baseRequest = Gson().fromJson(s, BaseRequest::class.java)
            if (baseRequest.code == 0) {
                val status = callback()
            } else {
                val code = baseRequest.code
                val message = baseRequest.message

                callback()
            }
        } catch (e: Exception) {
            e.message
            val status = callback()
        }

    }
}
