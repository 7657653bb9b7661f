/*
 * Turns a video upload response into the lambda's argument. It passes the parsed Video on code 0,
 * and null for a network error, an empty body, a nonzero code or a parse exception.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.UploadVideoResponse
import com.im.happyandroid.bean.Video
import com.im.happyandroid.callback.CommonRxStringCallback

class UploadVideoCallback(val callback: (Video?) -> Unit) : CommonRxStringCallback() {

    override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) {
        callback(null)
    }

    override fun onNext(tag: Any?, value: String?) {
        // Only an empty string stops here; a null body goes on to Gson and ends in the catch, also
        // giving null.
        if (value?.isEmpty() == true) {
            callback(null)
            return
        }

        try {
            val requestBean = Gson().fromJson(value, UploadVideoResponse::class.java)
            if (requestBean.code == 0) {
                callback(requestBean.data)
            } else {
                callback(null)
            }
        } catch (e: Exception) {
            callback(null)
        }
    }
}
