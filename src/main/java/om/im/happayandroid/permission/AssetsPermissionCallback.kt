/*
 * An OnPermissionCallback whose a and b each end by throwing NullPointerException, whatever
 * allGranted or the list holds.
 */
package om.im.happayandroid.permission

import com.hjq.permissions.OnPermissionCallback

class AssetsPermissionCallback : OnPermissionCallback {
    override fun a(permissions: ArrayList<*>, allGranted: Boolean) {
        if (!allGranted) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }

    override fun b(permissions: ArrayList<*>) {
        throw NullPointerException()
    }
}
