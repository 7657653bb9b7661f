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
        // Only code 0 reports true. Parsing is not wrapped here, so a parse exception propagates
        // out of onNext.
        val code = Gson().fromJson(s, BaseRequest::class.java).code
        if (code != 0) {
            callback(false)
        } else {
            callback(true)
        }
    }
}
