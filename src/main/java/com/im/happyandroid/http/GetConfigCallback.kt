/*
 * Reduces a config reply to a nullable Config for the supplied lambda. A BaseConfigResponse with
 * code 0 hands over data.config, which may itself be null, and every other outcome, network errors
 * included, hands over null.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.BaseConfigResponse
import com.im.happyandroid.bean.Config
import com.im.happyandroid.callback.CommonRxStringCallback

class GetConfigCallback(val callback: (cfg: Config?) -> Any?) : CommonRxStringCallback() {
    override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) {
        val message = e?.message

        callback(null)
    }

    override fun onNext(tag: Any?, s: String?) {

        // A null, empty or unparsable body gives callback null.
        if (s == null) callback(null)
        // The let block runs only for a non-null body, so a null body reaches the callback exactly
        // once, from the line above.
        s?.let {
            val baseBean = try {
                Gson().fromJson(s, BaseConfigResponse::class.java)
            } catch (e: Exception) {
                null
            }

            if (baseBean?.code == 0) {
                val config = baseBean.data?.config

                callback(config)
            } else {
                val code = baseBean?.code
                val message = baseBean?.message

                callback(null)
            }
        }
    }
}
