/*
 * Accepts XXPermissions request results and ignores them, since onGranted and onDenied both have
 * empty bodies.
 */
package com.im.happyandroid.permission

import com.hjq.permissions.OnPermissionCallback

class NotificationPermissionCallback : OnPermissionCallback {
    override fun onGranted(permissions: ArrayList<String>, all: Boolean) {

    }

    override fun onDenied(permissions: ArrayList<String>) {

    }
}
