/*
 * Starts a location fix through LocationLatLon with the application context once XXPermissions
 * reports every requested permission granted; a partial grant or a denial does nothing.
 */
package com.im.happyandroid.permission

import com.hjq.permissions.OnPermissionCallback
import com.im.happyandroid.application.HappyApplication
import com.im.happyandroid.callback.MapLocationCallBack
import com.im.happyandroid.map.LocationLatLon

class LocationPermissionCallback : OnPermissionCallback {
    override fun onGranted(permissions: ArrayList<String>, all: Boolean) {
        if (!all) {
            return
        }
        LocationLatLon().startLocation(HappyApplication.appContext, object : MapLocationCallBack {})
    }

    override fun onDenied(permissions: ArrayList<String>) {

    }
}
