package com.im.happyandroid.model

import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.chatclick.DispatchClickListener
import com.im.happyandroid.base.BaseModel
import com.im.happyandroid.callback.PermissionCallBack
import com.im.happyandroid.ui.login.RegisterUserInfoActivity
import java.io.File

/**
 * Shared by the registration screen's listeners.
 */
class RegisterModel : BaseModel()

/**
 * Takes the avatar photo into DispatchClickListener.imageFile; the screen reads it for request 2.
 */
fun registerCameraCallback(model: RegisterModel, activity: RegisterUserInfoActivity) = object : PermissionCallBack {
    override fun onGranted() {
        DispatchClickListener.imageFile = File(activity.filesDir, "avatar_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", DispatchClickListener.imageFile)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, 2)
    }

    override fun onDenied() {}
}

/**
 * Picks the avatar from the album; the screen reads it for request 0.
 */
fun registerAlbumCallback(activity: RegisterUserInfoActivity) = object : PermissionCallBack {
    override fun onGranted() {
        activity.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0)
    }

    override fun onDenied() {}
}
