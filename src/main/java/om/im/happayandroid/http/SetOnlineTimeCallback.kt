/*
 * Parses a set-online-time response as a BaseRequest and notifies two ChainedCallback functions.
 * Code 0 passes that code to successCallback. A null parse is logged and sent to errorCallback,
 * and exceptions or network errors send their message there too. A nonzero code only shows a toast
 * and notifies neither callback.
 */
package om.im.happayandroid.http

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.tamic.novate.Throwable

import callbacks.ChainedCallback

import om.im.happayandroid.base.BaseRequest
import om.im.happayandroid.callback.CommonRxStringCallback
import om.im.happayandroid.utils.ToastUtil

class SetOnlineTimeCallback(
    private val errorCallback: ChainedCallback,
    private val context: Context,
    private val successCallback: ChainedCallback
) : CommonRxStringCallback() {
    override fun onNext(tag: Any?, string: String?) {
        try {
            val baseRequest = Gson().fromJson(string, BaseRequest::class.java)
            if (baseRequest == null) {
                errorCallback("setOnlineTime baseRequest is null")
                Log.e(TAG, "setOnlineTime baseRequest is null")
                return
            }
            if (baseRequest.code != 0) {
                // The toast needs context to be an Activity. Any other Context makes the cast
                // throw, and the catch then forwards the exception message to errorCallback.
                ToastUtil.d(context as Activity, baseRequest.message.toString())
                return
            }
            successCallback(baseRequest.code)
        } catch (e: Exception) {
            errorCallback(e.message.toString())
        }
    }

    override fun onError(tag: Any?, e: Throwable?) {
        val message = e?.message.toString()
        errorCallback(message)
    }
}
