/*
 * Reduces the channel-package config response to one callback call: the parsed data on success, or
 * null in every other case.
 */
package com.im.happyandroid.http

import app.callback.CallbackDispatcher
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.im.happyandroid.bean.PackageConfigResponse
import com.im.happyandroid.callback.CommonRxStringCallback
import com.tamic.novate.Throwable

/**
 * 获取渠道包配置的回调
 */
class ChannelPackageCallback( private val callback: CallbackDispatcher) : CommonRxStringCallback() {


    override fun onNext(tag: Any?, result: String?) {
         // A null body delivers null to the callback.
         if (result == null) {
            callback.invoke(null)
            return
        }
        // Only JsonParseException is caught here; any other exception thrown while parsing
        // propagates out of onNext.
        val baseRequest = try {
            Gson().fromJson(result, PackageConfigResponse::class.java)
        } catch (e: JsonParseException) {
            null
        }
        // A body that Gson parses to null, or any non-zero code, yields null; the code and message
        // are read but not passed on.
        if (baseRequest == null || baseRequest.code != 0) {
             baseRequest?.code
            baseRequest?.message
            callback.invoke(null)
            return
        }
         callback.invoke(baseRequest.data)
    }

    /**
     * Transport errors also deliver null, so the receiver cannot tell a failure apart from an
     * absent config.
     */
    override fun onError(tag: Any?, e: Throwable?) {
        e?.message
        callback.invoke(null)
    }

}
