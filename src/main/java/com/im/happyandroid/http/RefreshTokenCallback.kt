/*
 * Handles a token refresh response. A body whose code is 0 stores the new token and websocket URI
 * in shared preferences and reports true. Any other code, a parse exception or a network error
 * reports false.
 */
package com.im.happyandroid.http

import app.callback.MainActivityCallback
import com.google.gson.Gson
import com.im.happyandroid.bean.UserInfoResultBean
import com.im.happyandroid.callback.CommonRxStringCallback
import com.im.happyandroid.utils.SharepreferencesUtils

class RefreshTokenCallback(private val callback: MainActivityCallback) : CommonRxStringCallback() {

    override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) {
        e?.message
        callback.invoke(false)
    }

    override fun onNext(tag: Any?, value: String?) {
        // A null body invokes nothing, so the callback gets no answer in that case.
        if (value != null) {
            val listener = callback
            try {
                val requestBean = Gson().fromJson(value, UserInfoResultBean::class.java)
                if (requestBean.code == 0) {
                    // Both values are stored before the callback hears true, so its handler can
                    // read them back.
                    SharepreferencesUtils.putString("TOKEN", requestBean.data.token)
                    SharepreferencesUtils.putString("HEART_BEAT_WS", requestBean.data.wsUri)
                    listener.invoke(true)
                } else {
                    requestBean.code
                    requestBean.message
                    listener.invoke(false)
                }
            } catch (e: Exception) {
                e.message
                listener.invoke(false)
            }
        }
    }
}
