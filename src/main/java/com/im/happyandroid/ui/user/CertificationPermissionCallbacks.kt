package com.im.happyandroid.ui.user

import android.provider.MediaStore
import com.im.happyandroid.callback.PermissionCallBack
import com.im.happyandroid.permission.cameraCallback
import com.im.happyandroid.permission.pickCallback

/** Takes the ID card photo into activity.imageFile; the screen reads it for request 2. */
class CameraPermissionCallback(private val activity: CertificationActivity) :
    PermissionCallBack by cameraCallback(activity, "id_card", { activity.imageFile = it })

/** Picks the ID card photo (request 0) from the album. */
class AlbumPermissionCallback(private val activity: CertificationActivity) :
    PermissionCallBack by pickCallback(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0)
