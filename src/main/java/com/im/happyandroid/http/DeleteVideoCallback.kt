/*
 * Reports a delete-video result to a VideoActionCallback as one Boolean, with false on network
 * errors. A failed parse becomes a null code, so one comparison with 0 handles success, other
 * codes and bad bodies alike.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.base.BaseRequest
import com.im.happyandroid.callback.CommonRxStringCallback
import com.im.happyandroid.model.VideoActionCallback

class DeleteVideoCallback(val callback: VideoActionCallback) : CommonRxStringCallback() {
    override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) {
        callback(false)
    }

    override fun onNext(tag: Any?, s: String?) {
        // Only code 0 reports true. An empty or unparseable body reports false.
        val code = try {
            Gson().fromJson(s, BaseRequest::class.java)?.code
        } catch (e: Exception) {
            null
        }
        if (code != 0) {
            callback(false)
        } else {
            callback(true)
        }
    }
}
