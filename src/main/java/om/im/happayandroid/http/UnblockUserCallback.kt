/*
 * Turns the reply to an unblock request into a Boolean for the caller's lambda. A BlackDataBean
 * with code 0 passes its status flag through. A transport error, a null parse, any other code or a
 * parse exception passes false.
 */
package om.im.happayandroid.http

import com.google.gson.Gson
import com.tamic.novate.Throwable
import om.im.happayandroid.bean.BlackDataBean
import om.im.happayandroid.callback.CommonRxStringCallback

class UnblockUserCallback(val callback: (Boolean) -> Unit) : CommonRxStringCallback() {
    override fun onError(tag: Any?, e: Throwable?) {
        callback.invoke(false)
    }

    override fun onNext(tag: Any?, response: String?) {
        try {
            var result = Gson().fromJson(response, BlackDataBean::class.java)
            if (result == null) {
                callback.invoke(false)
            } else {
                if (result.code == 0) {
                    // For example, code 0 with status false still gives false.
                    callback.invoke(result.data.status)
                } else {
                    callback.invoke(false)
                }
            }
        } catch (e: Exception) {
            callback.invoke(false)
        }
    }
}
