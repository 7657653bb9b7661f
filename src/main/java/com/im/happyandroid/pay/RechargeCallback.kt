/*
 * Turns the preOrder answer into a call to onSuccess or onFailure.
 */
package com.im.happyandroid.pay

import app.callbacks.RechargeDialogCallback
import app.callbacks.ResultDispatcher1
import com.google.gson.Gson
import com.im.happyandroid.callback.CommonRxStringCallback
import com.tamic.novate.Throwable

//充值回调
class RechargeCallback(
    val onFailure: RechargeDialogCallback,
    val onSuccess: ResultDispatcher1
) : CommonRxStringCallback() {
    override fun onError(tag: Any?, e: Throwable?) {
        onFailure.invoke(e?.message)
    }

    override fun onNext(tag: Any?, response: String?) {
        try {
            // Gson yields null for a null body, so result.code then throws and the catch below
            // reports that exception's message.
            val result = Gson().fromJson(response,OderInfoResponseBean::class.java)
            // Zero is success; onSuccess gets payInfo, which may be null.
            if(result.code == 0) {
                onSuccess.invoke(result.data.payInfo)
            } else {
                onFailure.invoke(result.message)
            }
        } catch (e : Exception) {
            e.toString()
            onFailure.invoke(e.message)
        }
    }
}
