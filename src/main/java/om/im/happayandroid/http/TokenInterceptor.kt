/*
 * An OkHttp interceptor that watches responses for a 401 signal and posts a ReLoginEvent on the
 * default EventBus. An HTTP 401 status is only logged. The event fires only when a successful
 * response's JSON body has a code field of 401, and the response is returned unchanged either way.
 */
package om.im.happayandroid.http

import android.util.Log
import om.im.happayandroid.bean.event.ReLoginEvent
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        Log.d("HAPPY_ANDROID", "TokenInterceptor: response code: ${response.code()}")
        if(response.code()==401){
            Log.d("HAPPY_ANDROID", "--->TokenInterceptor: 401")
        }
        if (response.isSuccessful()) try {
            // peekBody reads a copy of the body, so the original stream stays unread for whoever
            // consumes the response after this interceptor.
            var body = response.peekBody(Long.MAX_VALUE)
                var json = body.string()
            var jsonObject = JSONObject(json)
            var code = jsonObject.getInt("code")
            if (code == 401) {
                Log.d("HAPPY_ANDROID", "--->TokenInterceptor: 401")
                EventBus.getDefault().post(ReLoginEvent(401))
            }
        } catch (e: JSONException) {
            // A body that is not a JSON object with an integer code is passed on unchecked.
        }
        return response
    }
}
