/*
 * Handles the response to setting online time. Code 0 passes that code, 0, to successCallback. A
 * null parse result passes a fixed text to errorCallback and is logged, and exceptions pass their
 * message. A non-zero code only shows the server message as a toast and invokes neither callback.
 */
package com.im.happyandroid.http

import android.app.Activity
import android.content.Context
import android.util.Log
import app.callback.CallbackDispatcher
import com.google.gson.Gson
import com.im.happyandroid.base.BaseRequest
import com.im.happyandroid.callback.CommonRxStringCallback
import com.im.happyandroid.utils.ToastUtil
import com.tamic.novate.Throwable

/**
 * 设置在线状态的回调接口
 */
class SetOnlineTimeCallback(private val errorCallback: CallbackDispatcher, private val context: Context, private val successCallback: CallbackDispatcher) : CommonRxStringCallback() {
    override fun onError(tag: Any?, e: Throwable?) {
        val errorMsg = e?.message.toString()
        errorCallback.invoke(errorMsg)
    }

    /**
     * 成功操作
     */
    override fun onNext(tag: Any?, responseString: String?) {
        try {
            val baseRequest = Gson().fromJson(
                responseString,
                BaseRequest::class.java
            )
            if (baseRequest == null) {
                errorCallback.invoke("setOnlineTime baseRequest is null")
                Log.e(TAG, "setOnlineTime baseRequest is null")
                return
            }
            if (baseRequest.code != 0) {
                // 后端返回错误，提示错误
                ToastUtil.showTextToastOnUi(context as Activity, baseRequest.message.toString());
                return
            }
            successCallback.invoke(baseRequest.code)
        } catch (ex: Exception) {
            val errorMsg = ex.message.toString()
            errorCallback.invoke(errorMsg)
        }
    }

}
