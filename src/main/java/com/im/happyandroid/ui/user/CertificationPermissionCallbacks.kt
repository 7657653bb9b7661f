package com.im.happyandroid.ui.user

import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.im.happyandroid.callback.PermissionCallBack
import java.io.File

/** Takes the ID card photo into activity.imageFile; the screen reads it for request 2. */
class CameraPermissionCallback(private val activity: CertificationActivity) : PermissionCallBack {
    override fun onGranted() {
        activity.imageFile = File(activity.filesDir, "id_card_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", activity.imageFile)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, 2)
    }

    override fun onDenied() {}
}

/** Picks the ID card photo (request 0) from the album. */
class AlbumPermissionCallback(private val activity: CertificationActivity) : PermissionCallBack {
    override fun onGranted() {
        activity.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0)
    }

    override fun onDenied() {}
}
