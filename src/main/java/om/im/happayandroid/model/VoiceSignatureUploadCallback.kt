/*
 * Second step of saving. Once the audio upload reports its server path, this posts that path to
 * the voice-sign endpoint together with the duration in seconds and a text id. The result goes to
 * VoiceSignatureSaveCallback. onSuccess here only calls showLoading and shows a toast.
 */
package om.im.happayandroid.model

import android.util.Log
import om.im.happayandroid.R
import om.im.happayandroid.callback.PublicInterfaceUploadResultCallBack
import om.im.happayandroid.http.NovateUtils
import om.im.happayandroid.http.UploadVoiceSignatureCallback
import om.im.happayandroid.ui.user.VoiceSignatureActivity
import om.im.happayandroid.utils.ToastUtil

class VoiceSignatureUploadCallback(val model: VoiceSignatureModel, val activity: VoiceSignatureActivity) : PublicInterfaceUploadResultCallBack {
    override fun onSuccess() {
        activity.showLoading()
        ToastUtil.show(activity, R.string.save_fail)
    }

    override fun onUploaded(path: String) {
        // model.savedPath is the local recording path that the status listener stored.
        Log.v("TAG_VOICE_URL_HTTP", "告诉服务器上传成功，服务器保存路径" + model.savedPath)
        Log.v("TAG_VOICE_URL_HTTP", "开始更新个人签名" + path + "它的时长为:" + model.duration)
        // Reads the duration at upload time, so it reflects the last status update before
        // recording stopped.
        var duration = model.duration
        val callbackSave = VoiceSignatureSaveCallback(activity)
        var params = HashMap<String, Any>()
        params.put("fileUrl", path)
        params.put("duration", duration)
        // The text id is always the string 1, whichever text randomText returned.
        params.put("textId", "1")
        NovateUtils.getInstanceAddHeader(activity).rxPost("happy/v1/user/voice-sign", params, UploadVoiceSignatureCallback(callbackSave))
    }
}
