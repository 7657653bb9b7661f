/*
 * Continues a video send once its first upload returns: both outcomes hide loading, a failure
 * shows a toast, and a success passes the returned path to PublicInterface.uploadVideo with a
 * VideoActionCallback.
 */
package com.im.happyandroid.im.model

import com.im.happyandroid.callback.PublicInterfaceUploadResultCallBack
import com.im.happyandroid.http.PublicInterface
import com.im.happyandroid.model.VideoActionCallback
import com.im.happyandroid.utils.ToastUtil

class VideoUploadCallback(val model: NewChatModel, val filePath: String, val duration: Long, val senderId: Int) : PublicInterfaceUploadResultCallBack {
    override fun onFailure() {
        model.getActivity().hideLoading()
        ToastUtil.show(model.getActivity(), "上传视频失败")
    }

    override fun onSuccess(path: String) {
        model.getActivity().hideLoading()
        // Integer division truncates the duration, so 15500 becomes 15.
        PublicInterface.uploadVideo(path, (duration / 1000).toInt(), model.getActivity(),
            VideoActionCallback( filePath, senderId,model))
    }
}
