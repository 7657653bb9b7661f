/*
 * Parses the list-style channel answer and calls onSuccess with the channel list, or onFailure
 * with a message taken from the network error, the server, a parse exception or a fixed text.
 */
package com.im.happyandroid.pay

import app.callbacks.RechargeDialogCallback
import com.google.gson.Gson
import com.im.happyandroid.callback.CommonRxStringCallback
import com.tamic.novate.Throwable

//支付渠道回调
class RechargePaymentsV2Callback(
    val onFailure: RechargeDialogCallback,
    val onSuccess: RechargeDialogCallback
) :
    CommonRxStringCallback() {
    override fun onError(tag: Any?, e: Throwable?) {
        e?.message?.let { }
        onFailure.invoke(e?.message)
    }

    override fun onNext(tag: Any?, response: String?) {
        try {
            val result = Gson().fromJson(
                response,
                RechargePaymentsResponseBeanV2::class.java
            )
            // Gson returns null for a null or empty body; a fixed retry message is reported in
            // that case.
            if (result == null) {
                onFailure.invoke("数据请求失败，请稍后重试")
                return
            }
            if (result.code != 0) {
                result.message?.let { }
                onFailure.invoke(result.message)
                return
            }
            onSuccess.invoke(result.data)

        } catch (e: Exception) {
            e.message?.let { }
            onFailure.invoke(e.message)
        }
    }
}
