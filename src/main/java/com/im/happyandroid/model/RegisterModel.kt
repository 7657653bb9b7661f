package com.im.happyandroid.model

import android.provider.MediaStore
import app.chatclick.DispatchClickListener
import com.im.happyandroid.base.BaseModel
import com.im.happyandroid.permission.cameraCallback
import com.im.happyandroid.permission.pickCallback
import com.im.happyandroid.ui.login.RegisterUserInfoActivity

/**
 * Shared by the registration screen's listeners.
 */
class RegisterModel : BaseModel()

/**
 * Takes the avatar photo into DispatchClickListener.imageFile; the screen reads it for request 2.
 */
fun registerCameraCallback(model: RegisterModel, activity: RegisterUserInfoActivity) =
    cameraCallback(activity, "avatar") { DispatchClickListener.imageFile = it }

/**
 * Picks the avatar from the album; the screen reads it for request 0.
 */
fun registerAlbumCallback(activity: RegisterUserInfoActivity) =
    pickCallback(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0)
