/*
 * Receives results for LocationLatLon. On a fix with error code 0, it logs the latitude and
 * longitude, saves them as one "lat,lon" string under "LOCATION", and stops the shared client
 * through its b field. On a nonzero code, it logs the error text instead.
 */
package om.im.happayandroid.map;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.loc.d_2;
import com.loc.fp;

import om.im.happayandroid.permission.PermissionUtil$getLocationPermission$1$onGranted$1;
import om.im.happayandroid.utils.SharepreferencesUtils;

class LocationListener implements AMapLocationListener {
    public final LocationLatLon locationLatLon;
    public LocationListener(LocationLatLon locationLatLon, PermissionUtil$getLocationPermission$1$onGranted$1 activity){
            this.locationLatLon = locationLatLon;
    }
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is ignored without logging.
        if(aMapLocation!=null){
            if(aMapLocation.getErrorCode()==0){
                /*接下来的流程
                 * 1.保存定位地点
                 * 2.停止定位*/
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                // For example, latitude 39.9 and longitude 116.4 are saved as "39.9,116.4",
                // overwriting any earlier value.
                Log.v("HAPPY_TAG","lat:"+latitude+",lon"+longitude);
                //保存经纬度
                SharepreferencesUtils.putString("LOCATION",latitude+","+longitude);

                //停止定位
                AMapLocationClient client = locationLatLon.locationClient;
                // locationLatLon.locationClient is read at callback time. If startLocating has
                // replaced the client since, the newer one is the one stopped.
                try {
                    d_2 manager = client.b;
                    if (manager != null) {
                        try {
                            manager.b(1004, 0L, null);
                        } catch (Throwable th) {
                            fp.g("ALManager", "stopLocation", th);
                        }
                    }
                } catch (Throwable th) {
                    fp.g("AMClt", "stl", th);
                }
            }else {
                // Only a non-null getErrorInfo is logged. Nothing is saved, so an earlier
                // "LOCATION" value stays.
                aMapLocation.getErrorCode();
                String errorMsg = aMapLocation.getErrorInfo();
                if(errorMsg!=null){
                    Log.v("HAPPY_TAG",errorMsg);
                }

            }
        }

    }
}
