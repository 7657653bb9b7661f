/*
 * Parses a delete-activity response as a BaseRequest and reports the result through two
 * ChainedCallback functions. Code zero passes that code, which is then always 0, to
 * successCallback. A null parse is logged and reported to errorCallback. A parse exception or a
 * network error is reported there with its message, and cancellation does nothing.
 */
package om.im.happayandroid.http

import android.app.Activity
import android.util.Log

import com.google.gson.Gson
import com.tamic.novate.Throwable
import com.tamic.novate.callback.RxStringCallback

import callbacks.ChainedCallback

import om.im.happayandroid.base.BaseRequest
import om.im.happayandroid.utils.ToastUtil

class DeleteActiveCallback internal constructor(
    private val errorCallback: ChainedCallback,
    private val activity: Activity,
    private val successCallback: ChainedCallback
) : RxStringCallback() {
    override fun onNext(tag: Any?, string: String?) {
        try {
            // Gson returns null for a null or empty body, which the null check below catches.
            val baseRequest = Gson().fromJson(string, BaseRequest::class.java)
            if (baseRequest == null) {
                errorCallback("deleteActive baseRequest is null")
                Log.e(TAG, "deleteActive baseRequest is null")
                return
            }
            // A nonzero code shows a toast and is reported to errorCallback.
            if (baseRequest.code != 0) {
                ToastUtil.d(activity, baseRequest.message.toString())
                errorCallback("deleteActive code:" + baseRequest.code + " " + baseRequest.message.toString())
                return
            }
            successCallback(baseRequest.code)
        } catch (e: Exception) {
            errorCallback("deleteActive parse Exception:" + e.message)
        }
    }

    override fun onError(tag: Any?, e: Throwable?) {
        // e?.message.toString() turns a missing throwable or a missing message into the text
        // "null".
        val message = e?.message.toString()
        errorCallback(message)
    }

    override fun onCancel(tag: Any?, e: Throwable?) {}
}
