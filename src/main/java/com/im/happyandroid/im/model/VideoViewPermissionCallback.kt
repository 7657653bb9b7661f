/*
 * Handles the video-library permission result: denial shows a toast, and a grant closes the emoji
 * panel and, unless the relation is blocked, opens the system video picker.
 */
package com.im.happyandroid.im.model

import android.content.Intent
import android.provider.MediaStore
import com.im.happyandroid.callback.PermissionCallBack
import com.im.happyandroid.utils.AnimationUtil
import com.im.happyandroid.utils.ToastUtil

class VideoViewPermissionCallback(
    val model: NewChatModel
) : PermissionCallBack {
    override fun onDenied() {
        ToastUtil.show(model.getActivity(), "请先同意获取相册权限")
    }

    override fun onGranted() {
        AnimationUtil().hideView(model.getActivity(), model.binding?.rvFace)
        if (!model.checkNotBlocked()) return
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI).apply {
            type = "video/*"
        }
        // Request code 10 keeps video picks apart from the image picks that use 0.
        model.getActivity().startActivityForResult(intent, 10)
    }
}
