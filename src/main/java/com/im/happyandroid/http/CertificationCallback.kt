/*
 * Passes the code and message of a certification reply to a MultiActionCallback as they arrive,
 * leaving the meaning of each code to the caller. Network errors and bodies that fail to parse
 * report -1 with the activity's certification_fail string. An empty body also does, because Gson
 * yields null and the first read then throws.
 */
package com.im.happyandroid.http

import app.callbacks.MultiActionCallback
import com.google.gson.Gson
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.TeenModeBean
import com.im.happyandroid.callback.CommonRxStringCallback
import om.im.happayandroid.R

class CertificationCallback(val callback: MultiActionCallback,
    val activity: BaseActivity) : CommonRxStringCallback() {
    override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) {
        callback(-1, activity.getString(R.string.certification_fail))
        e?.message
    }

    override fun onNext(tag: Any?, s: String?) {
        try {
            val baseBean = Gson().fromJson(s, TeenModeBean::class.java)
            baseBean.message
            baseBean.code

            callback(baseBean.code, baseBean.message)

            } catch (e: Exception) {
                e.message
                callback(-1, activity.getString(R.string.certification_fail))
            }
    }
}
