/*
 * Forwards the result of a game access token request as one string to a UnityInterface.Callback.
 * On success the string is the token. On any failure it is an error text, so the receiver must
 * tell the two apart by content.
 */
package om.im.happayandroid.http

import com.google.gson.Gson
import com.tamic.novate.Throwable
import om.im.happayandroid.bean.GameResponse
import om.im.happayandroid.callback.CommonRxStringCallback

class GetGameAccessTokenCallback(val callback: UnityInterface.Callback) : CommonRxStringCallback() {
    override fun onError(tag: Any?, e: Throwable?) {
        // When e or its message is null, this passes the text "null", since toString is called on
        // a nullable value.
        callback.onResult(e?.message.toString())
    }

    override fun onNext(tag: Any?, response: String?) {
        try {
            var result = Gson().fromJson(response, GameResponse::class.java)
            if (result == null) {
                callback.onResult("getGame accessToken failed,response is null")
            } else {
                if (result.code == 0) {
                    callback.onResult(result.data.accessToken)
                } else {
                    callback.onResult("getGame accessToken failed," + result.message)
                }
            }
        } catch (e: Exception) {
            callback.onResult("Exception:" + e.message)
        }
    }
}
