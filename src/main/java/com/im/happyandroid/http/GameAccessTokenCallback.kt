package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.GameResponse
import com.im.happyandroid.callback.CommonRxStringCallback
import com.tamic.novate.Throwable

/**
 * Every path ends in one callback.onResult: the access token on success, otherwise the error
 * text.
 */
class GameAccessTokenCallback(val callback: UnityInterface.Callback) : CommonRxStringCallback() {

    override fun onError(tag: Any?, e: Throwable?) {
        e?.let {
            it.message
        }
        callback.onResult(e?.message.toString())
    }

    override fun onNext(tag: Any?, json: String?) {
        try {
            var bean = Gson().fromJson(json, GameResponse::class.java)
            if (bean == null) {
                callback.onResult("getGame accessToken failed,response is null")
            } else if (bean.code == 0) {
                callback.onResult(bean.data.accessToken)
            } else {
                bean.message
                bean.code
                callback.onResult("getGame accessToken failed,${bean.message}")
            }
        } catch (e: Exception) {
            // Exceptions thrown in the try, including one from the callback, are reported here.
            e.message
            callback.onResult("Exception:${e.message}")
        }
    }
}
