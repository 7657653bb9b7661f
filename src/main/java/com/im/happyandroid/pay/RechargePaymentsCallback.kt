/*
 * Parses a pay channel answer into RechargePaymentsResponseBean, turning a non-zero code into an
 * exception that the same method catches.
 */
package com.im.happyandroid.pay

import com.google.gson.Gson
import com.im.happyandroid.callback.CommonRxStringCallback
import com.tamic.novate.Throwable

//支付渠道回调
class RechargePaymentsCallback : CommonRxStringCallback() {
    override fun onError(tag: Any?, e: Throwable?) {
        e?.message?.let { }
    }

    override fun onNext(tag: Any?, response: String?) {
        try {
            val result = Gson().fromJson(response,RechargePaymentsResponseBean::class.java)
            // Zero is the success code, as in the other callbacks here.
            if(result.code != 0){
                throw (Exception(result.message))
            }
            result.data

        } catch (e : Exception) {
            e.message
        }
    }
}
