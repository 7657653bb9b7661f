/*
 * Handles the play and upload buttons of the voice-signature screen. It shares a
 * VoiceSignatureModel with the recording listener: savedPath holds the recorded file, and
 * recordState is 1 while recording runs. Play hands the path to AudioPlayerManager. Upload puts
 * the path on the user info and passes it to PublicInterface, which reports back through
 * UploadResultCallback.
 */
package com.im.happyandroid.model

import android.util.Log
import android.view.View
import com.im.happyandroid.http.PublicInterface
import com.im.happyandroid.ui.user.VoiceSignatureActivity
import com.im.happyandroid.utils.LoadingUtils
import com.im.happyandroid.utils.SharepreferencesUtils
import com.im.happyandroid.utils.ToastUtil
import com.im.happyandroid.utils.audio.AudioPlayerManager
import app.ui.gift.ActionCallback
import om.im.happayandroid.R

class VoicePlayClickListener(
    private val model: VoiceSignatureModel,
    private val activity: VoiceSignatureActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // 播放当前路径下的音频
                if (model.savedPath.isNullOrEmpty()) {
                    ToastUtil.showResToastOnUi(activity, R.string.toast_start_record)
                    return
                }

                model.savedPath?.let {
                    AudioPlayerManager.playUrl(it)

                    // On every play, the shared player's listener is replaced with one bound to
                    // this model.
                    AudioPlayerManager.listener = (
                        PlaybackCallback(
                            model
                        )
                    )
                }
            }
            else -> {
                // 上传语音签名
                if (model.recordState == 1) {
                    // Upload is refused while recordState is 1, that is, while a recording is
                    // still running.
                    ToastUtil.showResToastOnUi(activity, R.string.toast_stop_record)
                } else {
                    if (model.savedPath.isNotEmpty()) {

                        LoadingUtils.showLoading(activity)

                        // 保存本地语音签名地址
                        val userInfo = SharepreferencesUtils.getUserInfo()
                        userInfo.voiceSign_local_url = model.savedPath
                        Log.v(
                            "TAG_VOICE_URL_HTTP", "开始上传${model.savedPath}"
                        )
                        // Upload type 1 and the local path go to the upload call. The model and
                        // the activity travel inside UploadResultCallback, so the result handler
                        // has both at hand.
                        PublicInterface.getOssUrlFormService(
                            1,
                            activity,
                            userInfo.voiceSign_local_url,
                            UploadResultCallback(
                                model,
                                activity
                            ),
                            ActionCallback(14)
                        )
                    } else {
                        ToastUtil.showResToastOnUi(
                            activity,
                            R.string.record_voice
                        )
                    }
                }
            }
        }
    }

}
