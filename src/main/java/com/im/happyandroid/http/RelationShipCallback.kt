/*
 * Delivers the relationship data of a code-0 response to callback, and null for a transport error,
 * a null parse, a nonzero code or an exception, so null marks every failure path.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.RelationShipBean
import com.im.happyandroid.callback.CommonRxStringCallback
import com.tamic.novate.Throwable

class RelationShipCallback(private val callback: (Any?) -> Any?) : CommonRxStringCallback() {

    override fun onError(tag: Any?, e: Throwable?) {
        callback.invoke(null)
        e?.message
    }

    override fun onNext(tag: Any?, json: String?) {
        try {
            var bean = Gson().fromJson(json, RelationShipBean::class.java)
            if (bean == null) {
                callback.invoke(null)
            } else if (bean.code != 0) {
                callback.invoke(null)
                bean.code
                bean.message
            } else {
                val data = bean.data
                callback.invoke(data)
            }
        } catch (e: Exception) {
            // Catches parse errors and anything callback throws on the success path; callback then
            // runs again with null.
            callback.invoke(null)
            e.message
        }
    }
}
