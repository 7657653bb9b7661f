package com.im.happyandroid.http

import android.util.Log
import com.im.happyandroid.bean.event.ReLoginEvent
import okhttp3.Interceptor
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        response?.let {
            Log.d("HAPPY_ANDROID", "TokenInterceptor: response code: ${it.code}")
        }
        response?.let {
            // An HTTP 401 status is only logged. The re-login event fires only for a 401 code
            // inside a successful body.
            if (it.code == 401)
                Log.d("HAPPY_ANDROID", "--->TokenInterceptor: 401")
        }

        response?.let {
            if (it.isSuccessful) try {
                // peek so the body stays readable for the caller
                val bodyCloned = it.peekBody(Long.MAX_VALUE)
                // A successful body that is not a JSON object with an integer code is passed on
                // unchecked.
                val jsonObject = JSONObject(bodyCloned.string())
                val errorCode = jsonObject.getInt("code")
                if (errorCode == 401) {
                    Log.d("HAPPY_ANDROID", "--->TokenInterceptor: 401")
                    EventBus.getDefault().post(ReLoginEvent(401))
                }
            } catch (e: JSONException) {
            }
        }
        return response
    }

}
