/*
 * Drives an AccountDeleteConfirmListener from an account-destroy reply. It calls onSuccess only
 * for a TeenModeBean with code 0, and showDestroyFailure for network errors, any other code and
 * bodies that fail to parse.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.TeenModeBean
import com.im.happyandroid.callback.CommonRxStringCallback
import com.im.happyandroid.ui.settings.AccountDeleteConfirmListener

class DestroyAccountCallback(val listener: AccountDeleteConfirmListener) : CommonRxStringCallback() {
    override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) {
        listener.showDestroyFailure()
    }

    override fun onNext(tag: Any?, s: String?) {
        try {
            // An empty body yields null here, and the code read then throws into the catch.
            val baseBean = Gson().fromJson(s, TeenModeBean::class.java)

            if (baseBean.code == 0) {
                listener.onSuccess()
            } else {
                listener.showDestroyFailure()
            }
        } catch (e: Exception) {
            listener.showDestroyFailure()
        }
    }
}
