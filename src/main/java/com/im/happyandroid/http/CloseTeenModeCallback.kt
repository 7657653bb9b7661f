/*
 * Calls onSuccess only when the reply parses as a TeenModeBean with code 0. Network errors, other
 * codes and bad bodies call onFailure, including an empty body, whose null bean throws on the code
 * read.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.TeenModeBean
import com.im.happyandroid.callback.CommonRxStringCallback

class CloseTeenModeCallback(
    val onSuccess: () -> Unit,
    val onFailure: () -> Unit
) : CommonRxStringCallback() {
    override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) {
        onFailure()
    }

    override fun onNext(tag: Any?, s: String?) {
        try {
            val baseBean = Gson().fromJson(s, TeenModeBean::class.java)
            if (baseBean.code == 0) {
                onSuccess()
            } else {
                onFailure()
            }
        } catch (e: Exception) {
            onFailure()
        }
    }
}
