/*
 * Checks and requests groups of runtime permissions through XXPermissions for camera capture,
 * album access and audio recording, and reports to a PermissionCallBack. Each method first asks
 * isGranted for the whole group and calls onGranted at once if that passes. Otherwise it shows the
 * TipsDialog banner and then requests the same permissions. Both result callbacks dismiss the
 * banner before reporting, so it stays up only while the request is pending. A partial grant is
 * reported as onDenied, so callers see only all-or-nothing outcomes.
 */
package com.im.happyandroid.permission

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.callback.PermissionCallBack
import com.im.happyandroid.privacy.TipsDialog

object PermissionUtil {

    fun cameraPermission(activity: BaseActivity, callback: PermissionCallBack) {
        // 拍照权限
        val granted = XXPermissions.isGranted(
            activity,
            Permission.READ_MEDIA_IMAGES,
            Permission.WRITE_EXTERNAL_STORAGE,
            Permission.CAMERA
        )
        if (granted)
            callback.onGranted()
        else {

            // 显示权限提示弹窗
            TipsDialog.showTips(activity)

            XXPermissions.with(activity)
                .permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .permission(Permission.CAMERA)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: ArrayList<String>, all: Boolean) {

                        TipsDialog.dismissTips()

                        // all is false when only some of the three were granted, for example
                        // CAMERA granted but READ_MEDIA_IMAGES not, and that case is reported as
                        // onDenied.
                        if (all)
                            callback.onGranted()
                        else
                            callback.onDenied()
                    }

                    // Dismissing the banner before reporting keeps it from outliving the request
                    // when the grant is refused.
                    override fun onDenied(permissions: ArrayList<String>) {

                        TipsDialog.dismissTips()

                        callback.onDenied()
                    }
                })
        }
    }

    /**
     * Same flow as cameraPermission, applied to four media and storage permissions; onGranted is
     * reported only when all four come back granted.
     */
    fun openAlbumPermission(activity: BaseActivity, callback: PermissionCallBack) {
        // 相册权限
        val granted = XXPermissions.isGranted(
            activity,
            Permission.READ_MEDIA_IMAGES,
            Permission.READ_MEDIA_AUDIO,
            Permission.READ_MEDIA_VIDEO,
            Permission.WRITE_EXTERNAL_STORAGE
        )
        if (granted)
            callback.onGranted()
        else {

            // 显示权限提示弹窗
            TipsDialog.showTips(activity)

            XXPermissions.with(activity)
                .permission(Permission.READ_MEDIA_IMAGES)
                .permission(Permission.READ_MEDIA_AUDIO)
                .permission(Permission.READ_MEDIA_VIDEO)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: ArrayList<String>, all: Boolean) {

                        TipsDialog.dismissTips()

                        if (all)
                            callback.onGranted()
                        else
                            callback.onDenied()
                    }

                    override fun onDenied(permissions: ArrayList<String>) {

                        TipsDialog.dismissTips()

                        callback.onDenied()
                    }
                })
        }
    }

    /**
     * Same check, banner, request and dismiss flow as cameraPermission, applied to RECORD_AUDIO
     * alone.
     */
    fun recordAudioPermission(activity: BaseActivity, callback: PermissionCallBack) {
        val granted = XXPermissions.isGranted(
            activity,
            Permission.RECORD_AUDIO
        )
        if (granted)
            callback.onGranted()
        else {

            // 显示权限提示弹窗
            TipsDialog.showTips(activity)

            XXPermissions.with(activity)
                .permission(Permission.RECORD_AUDIO)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: ArrayList<String>, all: Boolean) {

                        TipsDialog.dismissTips()

                        if (all)
                            callback.onGranted()
                        else
                            callback.onDenied()
                    }

                    override fun onDenied(permissions: ArrayList<String>) {

                        TipsDialog.dismissTips()

                        callback.onDenied()
                    }
                })
        }
    }
}
