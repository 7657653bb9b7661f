/*
 * Reports whether adding a user to the block list worked, as a Boolean for the caller's lambda.
 * The reply is read as a BlackDataBean. With code 0 the lambda gets the server's status flag, and
 * every other outcome, exceptions included, gets false.
 */
package om.im.happayandroid.http

import com.google.gson.Gson
import com.tamic.novate.Throwable
import om.im.happayandroid.bean.BlackDataBean
import om.im.happayandroid.callback.CommonRxStringCallback

class ToBlackListCallback(val callback: (Boolean) -> Unit) : CommonRxStringCallback() {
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
