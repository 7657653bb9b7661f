/*
 * Starts recording through the model's recorder once permission is granted, while a denial does
 * nothing.
 */
package com.im.happyandroid.model

import com.im.happyandroid.callback.PermissionCallBack

class RecordPermissionCallback(private val model: VoiceSignatureModel) : PermissionCallBack {
    override fun onGranted() {
        model.audioRecoderUtils.startRecording()
    }

    override fun onDenied() {
    }
}
