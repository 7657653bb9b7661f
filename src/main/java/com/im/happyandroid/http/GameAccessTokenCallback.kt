package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.GameResponse
import com.im.happyandroid.callback.CommonRxStringCallback
import com.tamic.novate.Throwable

/**
 * Every path, including success, ends by throwing NullPointerException. The access token is read
 * but never handed to a caller.
 */
class GameAccessTokenCallback : CommonRxStringCallback() {

    override fun onError(tag: Any?, e: Throwable?) {
        e?.let {
            it.message
        }
        throw NullPointerException()
    }

    override fun onNext(tag: Any?, json: String?) {
        try {
            var bean = Gson().fromJson(json, GameResponse::class.java)
            if (bean == null) {
                throw NullPointerException()
            } else if (bean.code == 0) {
                bean.data.accessToken
                throw NullPointerException()
            } else {
                bean.message
                bean.code
                "getGame accessToken failed,${bean.message}"
                throw NullPointerException()
            }
        } catch (e: Exception) {
            // Exceptions thrown in the try, including those above, are caught here and replaced by
            // a new NullPointerException.
            e.message
            "Exception:${e.message}"
            throw NullPointerException()
        }
    }
}
