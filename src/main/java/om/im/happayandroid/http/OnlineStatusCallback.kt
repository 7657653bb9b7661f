/*
 * Parses an online-status reply and passes its list to the MessageCallback only when the code is
 * 0. Every other outcome, including a null parse or a parse exception, makes no call, so callers
 * get no signal on failure.
 */
package om.im.happayandroid.http

import com.google.gson.Gson
import com.tamic.novate.Throwable
import om.im.happayandroid.bean.OnlineDataBean
import om.im.happayandroid.callback.CommonRxStringCallback
import om.im.happayandroid.model.MessageCallback

class OnlineStatusCallback(callback: (String?) -> Unit, val callback1: MessageCallback) : CommonRxStringCallback() {
    override fun onError(tag: Any?, e: Throwable?) {
        // Failures are ignored here.
    }

    override fun onNext(tag: Any?, response: String?) {
        try {
            var result = Gson().fromJson(response, OnlineDataBean::class.java)
            if (result == null) {

            } else {
                if (result.code == 0) {
                    callback1.invoke(result.data.list)
                }
            }
        } catch (e: Exception) {
        }
    }
}
