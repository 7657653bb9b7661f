/*
 * Completes a voice message after its audio upload. Either outcome dismisses the loading
 * indicator; a failure shows a toast, and a success sends a sound element whose JSON holds the
 * recorded duration and the uploaded path.
 */
package com.im.happyandroid.im.model

import com.google.gson.Gson
import com.im.happyandroid.callback.PublicInterfaceUploadResultCallBack
import com.im.happyandroid.http.TIMInterface
import com.im.happyandroid.im.bean.SendMessage
import com.im.happyandroid.im.chat.NewChatActivity
import com.im.happyandroid.utils.LoadingUtils
import com.im.happyandroid.utils.ToastUtil
import com.tencent.imsdk.v2.V2TIMManager
import chat.callback.SoundMessageCallback

class SoundUploadCallback(
    val activity: NewChatActivity,
    val duration: Int,
    val model: NewChatModel,
    val filePath: String
) : PublicInterfaceUploadResultCallBack {
    override fun onFailure() {
        LoadingUtils.dismissLoading(activity)
        ToastUtil.show(activity, "上传失败")
    }

    override fun onSuccess(path: String) {
        // Loading is dismissed before the send starts, so the send runs without an indicator.
        LoadingUtils.dismissLoading(activity)
        val receiverId = model.receiverId
        val message = Gson().toJson(
            SendMessage(second = duration, url = path)
        )
        // SoundMessageCallback receives the local filePath rather than the uploaded path, together
        // with the duration, the receiver and the current login user.
        TIMInterface.sendMessage(model.getActivity(),
            receiverId,
            "TIMSoundElem",
            message, SoundMessageCallback(
                duration,
                receiverId,
                filePath,
                V2TIMManager.getInstance().loginUser
            ))
    }

}
