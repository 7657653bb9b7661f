/*
 * Turns a bind-mobile reply into one Boolean for a MultiCaseCallback. The result is true only when
 * the body parses as a TeenModeBean with code 0 and its data.success is true. Network errors,
 * other codes and parse failures all report false.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.TeenModeBean
import com.im.happyandroid.callback.CommonRxStringCallback
import com.im.happyandroid.model.MultiCaseCallback

class BindMobileCallback(val callback: MultiCaseCallback) : CommonRxStringCallback() {
    override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) {
        val message = e?.message

        callback(false)
    }

    override fun onNext(tag: Any?, s: String?) {
        try {
            val teenModeStringBean = Gson().fromJson(s, TeenModeBean::class.java)
            // The null check covers an empty body, for which Gson returns null instead of
            // throwing.
            if (teenModeStringBean != null && teenModeStringBean.code == 0) {
                callback(teenModeStringBean.data.success)
            } else {
                val code = teenModeStringBean?.code
                val message = teenModeStringBean?.message
                callback(false)
            }
        } catch (e: Exception) {
            e.message

            callback(false)
        }

    }
}
