/*
 * Receives fixes from the AMap client started by LocationLatLon. On error code 0, it saves
 * "lat,lon" under the LOCATION preference and stops whichever client outer.locationClient
 * currently holds. Any other code only logs the error text, and a null location is ignored.
 */
package com.im.happyandroid.map;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.im.happyandroid.callback.MapLocationCallBack;
import com.im.happyandroid.utils.SharepreferencesUtils;

class LocationChangeListener implements AMapLocationListener {

    //持有外部对象，用于定位成功后停止定位
    public final LocationLatLon outer;

    public LocationChangeListener(LocationLatLon outer, final MapLocationCallBack resultCallBack) {
        this.outer = outer;
    }

    @Override
    public final void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                double lat = amapLocation.getLatitude();//获取纬度
                double log = amapLocation.getLongitude();//获取经度

                Log.v("HAPPY_TAG", "lat:" + lat + ",lon" + log);

                // Latitude comes first, joined by a comma in Java's default double formatting,
                // e.g. "30.5,114.3".
                final String str = lat + "," + log;
                SharepreferencesUtils.putString("LOCATION", str);

                //定位只执行一次
                outer.locationClient.stopLocation();
            } else {
                //定位失败
                int errorCode = amapLocation.getErrorCode();
                String errorInfo = amapLocation.getErrorInfo();
                if (errorInfo != null) {
                    Log.v("HAPPY_TAG", errorInfo);
                }
            }
        }
    }
}
