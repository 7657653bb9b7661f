/*
 * Delivers a Config to the caller's lambda. It delivers null instead when the request fails, when
 * the body is missing or unparsable, or when the BaseConfigResponse code is not 0.
 */
package om.im.happayandroid.http

import com.google.gson.Gson
import com.tamic.novate.Throwable
import om.im.happayandroid.bean.BaseConfigResponse
import om.im.happayandroid.bean.Config
import om.im.happayandroid.callback.CommonRxStringCallback

class GetConfigCallback(val callback: (Config?) -> Unit) :
        CommonRxStringCallback() {
    override fun onError(tag: Any?, e: Throwable?) {
        e?.message?.let {
        }
        callback.invoke(null)
    }

    override fun onNext(tag: Any?, response: String?) {
        val result = callback

        // A null, empty or unparsable body gives null.
        if (response == null) result.invoke(null)
        // let runs only for a non-null body, so a null body gets just the single null call above.
        response?.let {
            val gson = Gson()
            val bean = try {
                gson.fromJson(response, BaseConfigResponse::class.java)
            } catch (e: Exception) {
                null
            }

            if (bean == null || bean.code != 0) {
                bean?.code
                bean?.message

                result.invoke(null)
            } else {
                // Code 0 with no data or no config inside also gives null, which is the same value
                // as a failure.
                val config = bean.data?.config
                result.invoke(config)
            }
        }

    }


}
