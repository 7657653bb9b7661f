/*
 * Reports the outcome of a greeting request to one (Boolean, String?) callback. Code 0 gives
 * (true, ""). A nonzero code gives false with the server message. Network errors and parse
 * exceptions give false with the exception message.
 */
package om.im.happayandroid.http

import com.google.gson.Gson
import com.tamic.novate.Throwable

import om.im.happayandroid.base.BaseRequest
import om.im.happayandroid.callback.CommonRxStringCallback

class SendGreetingCallback(private val callback: (Boolean, String?) -> Unit) : CommonRxStringCallback() {
    override fun onError(tag: Any?, e: Throwable?) {
        callback(false, e?.message)
    }

    override fun onNext(tag: Any?, string: String?) {
        val callback = callback
        try {
            val baseRequest = Gson().fromJson(string, BaseRequest::class.java)
            if (baseRequest.code == 0) {
                callback(true, "")
            } else {
                callback(false, baseRequest.message)
            }
        } catch (e: Exception) {
            callback(false, e.message)
        }
    }
}
