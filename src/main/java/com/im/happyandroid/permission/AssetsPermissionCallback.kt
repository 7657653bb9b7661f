/*
 * Implements OnPermissionCallback from XXPermissions; onGranted, whether all or only some
 * permissions were granted, and onDenied each throw NullPointerException.
 */
package com.im.happyandroid.permission

import com.hjq.permissions.OnPermissionCallback

class AssetsPermissionCallback : OnPermissionCallback {
    override fun onGranted(permissions: ArrayList<String>, all: Boolean) {
        if (!all) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }

    override fun onDenied(permissions: ArrayList<String>) {
        throw NullPointerException()
    }
}
