/*
 * Reports the result of saving a voice signature. Code 0 calls onSuccess, and a nonzero code, a
 * parse exception or a network error call onSaveFailed. The raw body and any error message are
 * logged under TAG_VOICE_URL_HTTP.
 */
package com.im.happyandroid.http

import android.util.Log
import com.google.gson.Gson
import com.im.happyandroid.bean.UserInfoResultBean
import com.im.happyandroid.model.SaveSignatureResultCallback
import com.tamic.novate.callback.RxStringCallback

class UploadVoiceSignatureCallback(private val listener: SaveSignatureResultCallback) : RxStringCallback() {

    override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) {
        Log.v("TAG_VOICE_URL_HTTP", e?.message.toString())
        listener.onSaveFailed()
    }

    override fun onNext(tag: Any?, value: String?) {
        Log.v("TAG_VOICE_URL_HTTP", value.toString())
        try {
            // Only code is read from the parsed UserInfoResultBean; its data is not used.
            val requestBean = Gson().fromJson(value, UserInfoResultBean::class.java)
            if (requestBean.code == 0) {
                listener.onSuccess()
            } else {
                listener.onSaveFailed()
            }
        } catch (e: Exception) {
            listener.onSaveFailed()
        }
    }

    /**
     * Cancellation calls neither onSuccess nor onSaveFailed.
     */
    override fun onCancel(tag: Any?, e: com.tamic.novate.Throwable?) {}
}
