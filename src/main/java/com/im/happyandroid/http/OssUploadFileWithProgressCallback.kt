package com.im.happyandroid.http

import app.callbacks.ResultDispatcher1
import com.im.happyandroid.base.BaseActivity
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Reports the upload's end on the UI thread: the file URL on a 2xx answer, else a failure.
 */
class OssUploadFileWithProgressCallback(
    private val activity: BaseActivity,
    private val callback: GetOssUrlFormServiceOnNextCallback,
    progressCallback: ResultDispatcher1,
    private val httpPath: String
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        activity.runOnUiThread { callback.onFailure() }
    }

    override fun onResponse(call: Call, response: Response) {
        val ok = response.use { it.isSuccessful }
        activity.runOnUiThread { if (ok) callback.onSuccess(httpPath) else callback.onFailure() }
    }
}
