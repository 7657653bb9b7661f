/*
 * Turns a blacklist response into a list for onResult: the parsed data list on code 0, otherwise
 * an empty list, so no error path ever hands onResult null.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.SocialRequestBean
import com.im.happyandroid.callback.CommonRxStringCallback
import com.tamic.novate.Throwable

class BlackListCallback(private val onResult: (List<Any?>) -> Any?) : CommonRxStringCallback() {

    override fun onError(tag: Any?, e: Throwable?) {
        onResult.invoke(emptyList())
        e?.message
    }

    override fun onNext(tag: Any?, json: String?) {
        try {
            var bean = Gson().fromJson(json, SocialRequestBean::class.java)
            if (bean == null) {
                onResult.invoke(emptyList())
            } else if (bean.code != 0) {
                onResult.invoke(emptyList())
                bean.code
                bean.message
            } else {
                val list = bean.data.list
                onResult.invoke(list)
            }
        } catch (e: Exception) {
            // Reached by bad JSON or a failure reading bean.data.list, and also if onResult
            // throws, in which case onResult runs a second time.
            onResult.invoke(emptyList())
            e.message
        }
    }
}
