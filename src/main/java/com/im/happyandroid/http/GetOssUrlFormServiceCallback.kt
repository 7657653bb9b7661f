package com.im.happyandroid.http

import app.callbacks.ResultDispatcher1
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.UploadFileBean
import com.im.happyandroid.callback.CommonRxStringCallback
import com.im.happyandroid.callback.PublicInterfaceUploadResultCallBack

/**
 * Takes the presigned upload answer and uploads the file there.
 */
class GetOssUrlFormServiceCallback(
    private val activity: BaseActivity,
    private val callback: PublicInterfaceUploadResultCallBack,
    private val filePath: String,
    private val progressCallback: (Int) -> Any?
) : CommonRxStringCallback() {
    private val result = GetOssUrlFormServiceOnNextCallback(callback)

    override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) {
        result.onFailure()
    }

    override fun onNext(tag: Any?, response: String?) {
        val json = JsonParser.parseString(response).asJsonObject
        if (json["code"].asInt != 0) {
            result.onFailure()
            return
        }
        val bean = Gson().fromJson(json["data"], UploadFileBean::class.java)
        PublicInterface.ossUploadFileWithProgress(filePath, bean.fileUrl, bean, activity, result, ResultDispatcher1(activity, progressCallback, 3))
    }
}
