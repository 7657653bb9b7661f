/*
 * Handles the photo-library permission result for the chat screen: denial shows a toast, and a
 * grant closes the emoji panel and, unless either side has blocked the other, opens the system
 * image picker.
 */
package com.im.happyandroid.im.model

import android.content.Intent
import android.provider.MediaStore
import com.im.happyandroid.callback.PermissionCallBack
import com.im.happyandroid.im.chat.NewChatActivity
import com.im.happyandroid.utils.AnimationUtil
import com.im.happyandroid.utils.ToastUtil
import om.im.happayandroid.databinding.ActivityChatNewBinding

class ImageViewPermissionCallback(
    val activity: NewChatActivity,
    val model: NewChatModel,
    val binding: ActivityChatNewBinding
) : PermissionCallBack {
    override fun onDenied() {
        ToastUtil.show(activity, "请先同意获取相册权限")
    }

    override fun onGranted() {
        AnimationUtil().hideView(activity, binding.rvFace)
        // The panel is closed before the block check, so it stays closed even when the picker does
        // not open.
        if (!model.checkNotBlocked()) return

        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            type = "image/*"
        }
        // Request code 0 differs from the 10 used for video picks, so the two results can be told
        // apart.
        activity.startActivityForResult(intent, 0)
    }
}
