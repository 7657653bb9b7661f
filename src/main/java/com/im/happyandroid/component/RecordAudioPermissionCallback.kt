/*
 * Permission result handler for RecordAudioView: on grant it starts that view's recorder, on
 * denial it shows a toast.
 */
package com.im.happyandroid.component

import android.app.Activity
import com.im.happyandroid.callback.PermissionCallBack
import com.im.happyandroid.utils.ToastUtil

class RecordAudioPermissionCallback(private val view: RecordAudioView) : PermissionCallBack {

    override fun onGranted() {

        view.audioRecorder?.startRecording()
    }

    override fun onDenied() {

        ToastUtil.showTextToastOnUi(
            (view.context as? Activity)!!,
            "请先打开录音权限"
        )
    }
}
