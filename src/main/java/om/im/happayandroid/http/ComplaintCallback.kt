/*
 * Reports the outcome of a complaint request to the caller as a Boolean. The reply is read as a
 * BlackDataBean, and the server's status flag is passed on only when the code is 0. Transport
 * errors, a null parse, other codes and exceptions all give false.
 */
package om.im.happayandroid.http

import com.google.gson.Gson
import com.tamic.novate.Throwable
import om.im.happayandroid.bean.BlackDataBean
import om.im.happayandroid.callback.CommonRxStringCallback

class ComplaintCallback(val callback: (Boolean) -> Unit) : CommonRxStringCallback() {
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
                    // A reply with code 0 but status false also yields false, so false alone does
                    // not tell failure from refusal.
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
