/*
 * Reports the outcome of deleting an activity entry through two CallbackDispatcher targets. onNext
 * parses a BaseRequest; only code 0 reaches successCallback, while other codes, a null parse
 * result and exceptions go to errorCallback. Cancellation is ignored.
 */
package com.im.happyandroid.http

import android.app.Activity
import android.util.Log
import app.callback.CallbackDispatcher
import com.google.gson.Gson
import com.im.happyandroid.base.BaseRequest
import com.im.happyandroid.utils.ToastUtil
import com.tamic.novate.Throwable
import com.tamic.novate.callback.RxStringCallback

/**
 * 删除用户活跃状态的回调接口
 */
class DeleteActiveCallback(private val errorCallback: CallbackDispatcher, private val activity: Activity, private val successCallback: CallbackDispatcher) : RxStringCallback() {

    override fun onError(tag: Any?, e: Throwable?) {
        // When the throwable or its message is null, toString yields the text "null", and that is
        // what errorCallback receives.
        val errorMsg = e?.message.toString()
        errorCallback.invoke(errorMsg)
    }

    override fun onCancel(tag: Any?, e: Throwable?) {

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
                errorCallback.invoke("deleteActive baseRequest is null")
                Log.e(TAG, "deleteActive baseRequest is null")
                return
            }
            // A backend error shows a toast and is passed to errorCallback.
            if (baseRequest.code != 0) {
                // 后端返回错误，提示错误
                ToastUtil.showTextToastOnUi(activity, baseRequest.message.toString());
                // The toast is shown before errorCallback runs, and both use the same message
                // text.
                errorCallback.invoke(baseRequest.message.toString())
                return
            }
            // code is always 0 at this point, so successCallback receives 0.
            successCallback.invoke(baseRequest.code)
        } catch (ex: Exception) {
            // Because successCallback.invoke sits inside the try, an exception it throws is also
            // reported here as a parse exception.
            val errorMsg = "deleteActive parse Exception:${ex.message}"
            errorCallback.invoke(errorMsg)
        }
    }
}
