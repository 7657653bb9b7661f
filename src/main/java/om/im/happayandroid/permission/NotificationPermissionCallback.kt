/*
 * An OnPermissionCallback with both overrides empty, so every result it receives is ignored.
 */
package om.im.happayandroid.permission

import com.hjq.permissions.OnPermissionCallback

class NotificationPermissionCallback() : OnPermissionCallback {

    override fun a(permissions: ArrayList<*>, allGranted: Boolean) {
    }

    override fun b(permissions: ArrayList<*>) {
    }

}
