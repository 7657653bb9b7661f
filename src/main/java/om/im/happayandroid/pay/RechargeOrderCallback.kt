/*
 * Turns a recharge-order reply string into an OderInfo for the caller's lambda. onError and any
 * parse failure only show a toast and never call the lambda; a null reply also ends there, because
 * Gson returns null for null input and reading code then throws.
 */
package om.im.happayandroid.pay

import com.google.gson.Gson
import com.tamic.novate.Throwable
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.callback.CommonRxStringCallback
import om.im.happayandroid.utils.ToastUtil

class RechargeOrderCallback(val activity: BaseActivity, val callback: (OderInfo?) -> Unit) : CommonRxStringCallback() {
    override fun onError(t: Any?, e: Throwable?) {
        ToastUtil.show(activity, "下单充值请求失败")
    }

    override fun onNext(t: Any?, s: String?) {
        try {
            val response = Gson().fromJson(s, OderInfoResponseBean::class.java)
            val code = response.code
            try {
                // A nonzero code calls the lambda with null. Code 0 passes data.payInfo. If data
                // is null, or the lambda itself throws, the inner catch shows the toast instead.
                if (code != 0) {
                    callback(null)
                    return
                }
                callback(response.data.payInfo)
            } catch (e: Exception) {
                ToastUtil.show(activity, "下单充值请求失败")
            }
        } catch (e: Exception) {
            ToastUtil.show(activity, "下单充值请求失败")
            return
        }
    }
}
