package com.im.happyandroid.permission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.im.happyandroid.callback.PermissionCallBack
import java.io.File

/**
 * Once granted, takes a photo into a new file <prefix>_<time>.jpg, handed to keep first; the photo comes
 * back as request 2.
 */
fun cameraCallback(activity: Activity, prefix: String, keep: (File) -> Unit) = object : PermissionCallBack {
    override fun onGranted() {
        val file = File(activity.filesDir, "${prefix}_${System.currentTimeMillis()}.jpg")
        keep(file)
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, 2)
    }

    override fun onDenied() {}
}

/** Once granted, picks an item of the media collection; it comes back as requestCode. */
fun pickCallback(activity: Activity, collection: Uri, requestCode: Int) = object : PermissionCallBack {
    override fun onGranted() {
        activity.startActivityForResult(Intent(Intent.ACTION_PICK, collection), requestCode)
    }

    override fun onDenied() {}
}
