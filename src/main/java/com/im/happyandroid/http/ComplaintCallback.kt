/*
 * Reduces a complaint response to one Boolean for the dispatcher: data.status on code 0, and false
 * on a transport error, a null parse, a nonzero code or an exception.
 */
package com.im.happyandroid.http

import app.callback.CallbackDispatcher
import com.google.gson.Gson
import com.im.happyandroid.bean.BlackDataBean
import com.im.happyandroid.callback.CommonRxStringCallback
import com.tamic.novate.Throwable

class ComplaintCallback(private val dispatcher: CallbackDispatcher) : CommonRxStringCallback() {
    override fun onError(tag: Any?, e: Throwable?) {
        dispatcher.invoke(false)
        e?.message
    }

    override fun onNext(tag: Any?, json: String?) {
        try {
            var bean = Gson().fromJson(json, BlackDataBean::class.java)
            if (bean == null) {
                dispatcher.invoke(false)
            } else if (bean.code != 0) {
                dispatcher.invoke(false)
                bean.code
                bean.message
            } else {
                dispatcher.invoke(bean.data.status)
            }
        } catch (e: Exception) {
            // Also entered if dispatcher.invoke throws inside the try, which gives a second invoke
            // with false.
            dispatcher.invoke(false)
            e.message
        }
    }
}
