/*
 * After an image upload, stores the returned path in the media resource and sends an image element
 * to the chat's receiver through TIMInterface, serialized as JSON with the resource's path,
 * dimensions and size. A null path or a failed upload sends nothing.
 */
package com.im.happyandroid.im.model

import app.ui.gift.ActionCallback
import com.google.gson.Gson
import com.im.happyandroid.bean.MediaResource
import com.im.happyandroid.callback.PublicInterfaceUploadResultCallBack
import com.im.happyandroid.http.TIMInterface
import com.im.happyandroid.im.bean.SendMessage
import com.im.happyandroid.model.ChatActionCallback
import com.tencent.imsdk.v2.V2TIMManager

class SendImageUploadCallback(
    val resource: MediaResource,
    val model: NewChatModel
) : PublicInterfaceUploadResultCallBack {
    override fun onFailure() {
    }

    override fun onSuccess(filePath: String?) {
        filePath?.apply {
            // 更新资源路径
            resource.path = this
            // 发送消息
            TIMInterface.sendMessage(model.getActivity(), model.receiverId, "TIMImageElem", Gson().toJson(
                SendMessage(
                    path = resource.path,
                    height = resource.height,
                    width = resource.width,
                    size = resource.size
                )
            ), ChatActionCallback(model.receiverId,V2TIMManager.getInstance().loginUser ,4,resource), ActionCallback(18))
        }
    }
}
