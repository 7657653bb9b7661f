/*
 * Passes the online-status list from a code-0 response to onResult and otherwise does nothing: a
 * transport error, a null parse, a nonzero code and an exception all end without calling onResult,
 * so callers get no signal on failure.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.OnlineDataBean
import com.im.happyandroid.callback.CommonRxStringCallback
import com.im.happyandroid.model.MultiCaseCallback
import com.tamic.novate.Throwable
import app.ui.gift.ActionCallback

class OnlineStatusCallback(
    activity: ActionCallback,
    private val onResult: MultiCaseCallback
) : CommonRxStringCallback() {

    override fun onError(tag: Any?, e: Throwable?) {
        e?.let {
            it.message
        }
        e?.message
    }

    override fun onNext(tag: Any?, json: String?) {
        try {
            var bean = Gson().fromJson(json, OnlineDataBean::class.java)
            if (bean == null) {
            } else if (bean.code != 0) {
                bean.message
                bean.code
                bean.message
            } else {
                val dataList = bean.data.list
                // If onResult throws, the catch below swallows it.
                onResult.invoke(dataList)
            }
        } catch (e: Exception) {
            e.message
            e.message
        }
    }
}
