/*
 * Parses the payments reply with Gson and hands data to the lambda only when code is 0. Errors,
 * nonzero codes and parse exceptions all return silently without calling it.
 */
package om.im.happayandroid.pay

import com.google.gson.Gson
import com.tamic.novate.Throwable
import om.im.happayandroid.callback.CommonRxStringCallback

class RechargePaymentsCallback(val callback: (RechargePaymentsBean) -> Unit) : CommonRxStringCallback() {
    override fun onError(t: Any?, e: Throwable?) {
    }

    override fun onNext(t: Any?, s: String?) {
        try {
            val response = Gson().fromJson(s, RechargePaymentsResponseBean::class.java)
            if (response.code != 0) {
                return
            }
            callback(response.data)
        } catch (e: Exception) {
            return
        }
    }
}
