/*
 * Runs one gate for three permission sets and reports the outcome through PermissionCallBack. Each
 * method first calls XXPermissions.a with the activity and its set. When that returns true,
 * onGranted is called at once. Otherwise TipsDialog is shown, a fresh XXPermissions is given each
 * permission through b in the same order, and c receives a callback that dismisses the dialog
 * before forwarding the outcome.
 */
package om.im.happayandroid.permission

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.callback.PermissionCallBack
import om.im.happayandroid.privacy.TipsDialog

object PermissionUtil {
    //申请摄像头权限
    fun cameraPermission(activity: BaseActivity, callback: PermissionCallBack) {
        // The camera set has three entries: READ_MEDIA_IMAGES, WRITE_EXTERNAL_STORAGE and CAMERA.
        // The b calls below repeat the same three, so a change here needs the same change there.
        val checkSelfPermission = XXPermissions.a(activity, Permission.READ_MEDIA_IMAGES, Permission.WRITE_EXTERNAL_STORAGE, Permission.CAMERA)
        if (!checkSelfPermission) {
            // The dialog is shown before c. Both overrides below dismiss it first, so neither
            // outcome leaves it open.
            TipsDialog.show(activity)
            val permissions: XXPermissions = XXPermissions(activity)
            permissions.b(Permission.READ_MEDIA_IMAGES)
            permissions.b(Permission.WRITE_EXTERNAL_STORAGE)
            permissions.b(Permission.CAMERA)
            permissions
                .c(object : OnPermissionCallback {
                    // allGranted alone picks the outcome: true gives onGranted and false gives
                    // onDenied. The permissions list is not read.
                    override fun a(permissions: ArrayList<*>, allGranted: Boolean) {
                        TipsDialog.dismiss()
                        if (!allGranted) {
                            callback.onDenied()
                        } else {
                            callback.onGranted()
                        }
                    }

                    // This override also dismisses the dialog first. It always reports onDenied,
                    // whatever the list holds.
                    override fun b(permissions: ArrayList<*>) {
                        TipsDialog.dismiss()
                        callback.onDenied()
                    }
                })
        } else {
            // With no dialog and no XXPermissions object built, onGranted runs synchronously
            // before the method returns.
            callback.onGranted()
        }
    }

    //申请相册权限
    fun openAlbumPermission(activity: BaseActivity, callback: PermissionCallBack) {
        // The album set has four entries, including the audio and video media permissions that the
        // camera set leaves out. The b calls below mirror this list in order.
        val checkSelfPermission = XXPermissions.a(
            activity, Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_AUDIO,
            Permission.READ_MEDIA_VIDEO, Permission.WRITE_EXTERNAL_STORAGE
        )
        if (!checkSelfPermission) {
            TipsDialog.show(activity)
            val permissions: XXPermissions = XXPermissions(activity)
            permissions.b(Permission.READ_MEDIA_IMAGES)
            permissions.b(Permission.READ_MEDIA_AUDIO)
            permissions.b(Permission.READ_MEDIA_VIDEO)
            permissions.b(Permission.WRITE_EXTERNAL_STORAGE)
            permissions
                .c(object : OnPermissionCallback {
                    // Same handling as in cameraPermission: dismiss first, then forward allGranted
                    // as onGranted or onDenied.
                    override fun a(permissions: ArrayList<*>, allGranted: Boolean) {
                        TipsDialog.dismiss()
                        if (!allGranted) {
                            callback.onDenied()
                        } else {
                            callback.onGranted()
                        }
                    }

                    override fun b(permissions: ArrayList<*>) {
                        TipsDialog.dismiss()
                        callback.onDenied()
                    }
                })
        } else {
            callback.onGranted()
        }
    }

    //申请麦克风权限
    fun recordAudioPermission(activity: BaseActivity, callback: PermissionCallBack) {
        // Single-permission case: only RECORD_AUDIO goes to a and to b. Otherwise the flow matches
        // the other two methods.
        val checkSelfPermission = XXPermissions.a(activity, Permission.RECORD_AUDIO)
        if (!checkSelfPermission) {
            TipsDialog.show(activity)
            val permissions: XXPermissions = XXPermissions(activity)
            permissions.b(Permission.RECORD_AUDIO)
            permissions
                .c(object : OnPermissionCallback {
                    override fun a(permissions: ArrayList<*>, allGranted: Boolean) {
                        TipsDialog.dismiss()
                        if (!allGranted) {
                            callback.onDenied()
                        } else {
                            callback.onGranted()
                        }
                    }

                    override fun b(permissions: ArrayList<*>) {
                        TipsDialog.dismiss()
                        callback.onDenied()
                    }
                })
        } else {
            callback.onGranted()
        }
    }
}
