/*
 * Receives a finished recording from RecordAudioView and, when it carries a url, shows loading and
 * requests an upload from PublicInterface with type 1.
 */
package com.im.happyandroid.im.model

import app.ui.gift.ActionCallback
import com.im.happyandroid.component.RecordAudioView
import com.im.happyandroid.http.PublicInterface
import com.im.happyandroid.im.bean.SendMessage
import com.im.happyandroid.im.chat.NewChatActivity
import com.im.happyandroid.utils.LoadingUtils

class VoiceSoundCallback(
    val model: NewChatModel,
    val activity: NewChatActivity
) : RecordAudioView.SoundCallback {
    override fun onMessageReady(message: SendMessage) {
        message?.apply {
            url?.apply {
                LoadingUtils.showLoading(activity)
                // A missing second value becomes 0, and the same url is passed on as the local
                // file path.
                PublicInterface.getOssUrlFormService(1, activity, this, SoundUploadCallback(activity, second ?: 0, model, this), ActionCallback(14))
            }
        }
    }
}
