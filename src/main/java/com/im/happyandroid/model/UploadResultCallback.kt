/*
 * Forms the second step of saving a voice signature: once the audio file upload reports its server
 * path, it submits that path with the recorded duration, and a SaveSignatureResultCallback handles
 * the reply. A failed upload hides loading and toasts failure.
 */
package com.im.happyandroid.model

import android.util.Log
import com.im.happyandroid.callback.PublicInterfaceUploadResultCallBack
import com.im.happyandroid.http.PublicInterface
import com.im.happyandroid.ui.user.VoiceSignatureActivity
import com.im.happyandroid.utils.ToastUtil
import om.im.happayandroid.R

class UploadResultCallback(
    private val model: VoiceSignatureModel,
    private val activity: VoiceSignatureActivity
) : PublicInterfaceUploadResultCallBack {
    override fun onFailure() {
        activity.hideLoading()
        ToastUtil.showResToastOnUi(activity, R.string.save_fail)
    }

    override fun onSuccess(path: String) {
        Log.v("TAG_VOICE_URL_HTTP", "告诉服务器上传成功，服务器保存路径" + model.savedPath)
        Log.v(
            "TAG_VOICE_URL_HTTP",
            "开始更新个人签名" + path + "它的时长为:" + model.durationSeconds
        )
        // This is the last whole-second value that VolumeUpdateListener wrote while recording.
        val voiceInfoDuration = model.durationSeconds
        val callback = SaveSignatureResultCallback(activity)
        PublicInterface.uploadVoiceSignature(path, voiceInfoDuration, "1", activity, callback)
    }
}
