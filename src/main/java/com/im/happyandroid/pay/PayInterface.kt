/*
 * Makes the two recharge HTTP calls through the Novate client from
 * NovateUtils.getInstanceAddHeader. The channel request hands the raw body to the caller's
 * lambdas. The preOrder request hands its answer to RechargeCallback, which parses it and calls
 * onSuccess with payInfo or onFail with a message.
 */
package com.im.happyandroid.pay

import android.app.Activity
import android.os.Build
import app.callbacks.RechargeDialogCallback
import app.callbacks.ResultDispatcher1
import com.im.happyandroid.callback.CommonRxStringCallback
import com.im.happyandroid.http.NovateUtils
import com.tamic.novate.Throwable

//充值接口
class PayInterface {
    companion object {
        /**
         * The pay channels; callback gets the raw answer.
         */
        fun getRechargePaymentsV2(activity: Activity, callback: (String) -> Unit, error: (String?, String?) -> Unit) {
            NovateUtils.getInstanceAddHeader(activity).rxGet("happy/v1/recharge/payments", HashMap<String, Any>(), object : CommonRxStringCallback() {
                // Network errors reach error with a null first argument and the exception's
                // message, which may itself be null.
                override fun onError(tag: Any?, e: Throwable?) = error(null, e?.message)
                // A null body is passed on as an empty string, so callback never receives null.
                override fun onNext(tag: Any?, response: String?) = callback(response ?: "")
            })
        }

        /**
         * Creates an order for the product; onSuccess gets its payInfo for the channel.
         */
        fun recharge(activity: Activity, productId: Int, paymentType: String, onFail: RechargeDialogCallback, onSuccess: ResultDispatcher1) {
            val params = HashMap<String, Any>()
            // orderFrom carries the device API level as text, for example "33" on Android 13.
            params["orderFrom"] = Build.VERSION.SDK_INT.toString()
            params["paymentType"] = paymentType
            params["productId"] = productId
            NovateUtils.getInstanceAddHeader(activity).rxPost("happy/v1/recharge/preOrder", params, RechargeCallback(onFail, onSuccess))
        }
    }
}
