/*
 * Starts a new LocationLatLon run when a gets allGranted true, using the application context and a
 * MapLocationCallBack with no overrides. A false flag and any call to b do nothing.
 */
package om.im.happayandroid.permission

import com.hjq.permissions.OnPermissionCallback
import om.im.happayandroid.application.HappyApplication
import om.im.happayandroid.callback.MapLocationCallBack
import om.im.happayandroid.map.LocationLatLon

class LocationPermissionCallback : OnPermissionCallback {
    override fun a(permissions: ArrayList<*>, allGranted: Boolean) {
        if (!allGranted) {
            return
        }
        val locationLatLon = LocationLatLon()
        locationLatLon.startLocating(HappyApplication.appContext, object : MapLocationCallBack {})
    }

    override fun b(permissions: ArrayList<*>) {
    }
}
