/*
 * Runs a single high-accuracy location request through an AMapLocationClient. It first stops and
 * destroys any earlier client, then creates a new one and registers a LocationListener. It then
 * sets the option for one fix with address lookup and starts the request. Registering and starting
 * both go through the object in locationClient.b, with each step wrapped so a failure is passed to
 * fp.g instead of propagating. LocationListener reads the same locationClient field to stop after
 * a fix.
 */
package om.im.happayandroid.map;

import android.content.Context;
import android.os.Handler;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.loc.d_2;
import com.loc.fp;

import om.im.happayandroid.permission.PermissionUtil$getLocationPermission$1$onGranted$1;

/**
 *<p>
 *封装用于获取经纬度的类
 **/
public class LocationLatLon {

    /**
     * Replaced on each startLocating call. LocationListener reads it when a result arrives.
     */
    public AMapLocationClient locationClient;
    public AMapLocationClientOption clientOption;

    /**
     * 调用地图定位客户端
     * @param context
     */
    public final void startLocating(Context context, PermissionUtil$getLocationPermission$1$onGranted$1 activity) {
        //初始化定位
        if (locationClient != null) {
            // Tearing down the previous client first keeps only one client from this object active
            // across repeated calls.
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        try {
            locationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            // A failure to create the client is rethrown unchecked, so nothing after it runs and
            // the old client has already been destroyed.
            throw new RuntimeException(e);
        }
        //设置定位回调监听
        LocationListener listener = new LocationListener(this, activity);
        try {
            d_2 manager = locationClient.b;
            // With a null manager no listener is registered. The start step below then returns
            // early as well.
            if (manager != null) {
                try {
                    manager.b(1002, 0L, listener);
                } catch (Throwable th) {
                    fp.g("ALManager", "setLocationListener", th);
                }
            }
        } catch (Throwable th) {
            fp.g("AMClt", "sLocL", th);
        }
        //设置定位参数
        clientOption = new AMapLocationClientOption();
        // 设置高精地图定位模式
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 此选项设置是否返回逆地理地址信息
        clientOption.setNeedAddress(true);
        // 此选项设置是否单次定位
        clientOption.setOnceLocation(true);
        // 设置是否开启 wifi 主动扫描
        clientOption.setWifiActiveScan(true);
        // 设置是否允许模拟位置
        clientOption.setMockEnable(false);
        // 设置定位间隔
        clientOption.setInterval(2000);
        //使用最新的option
        locationClient.setLocationOption(clientOption);
        //启动定位
        try {
            d_2 manager = locationClient.b;
            // Returns before starting when locationClient.b is null, though the option has already
            // been set on the client.
            if (manager == null) {
                return;
            }
            //开启缓存回调时，延时发送缓存的定位结果
            try {
                // The delayed message is posted only when the option's cache callback is on,
                // delayed by getCacheCallBackTime. Any failure here is ignored.
                if (manager.y.getCacheCallBack()) {
                    Handler handler = manager.d;
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(13, manager.y.getCacheCallBackTime());
                    }
                }
            } catch (Throwable ignored) {
            }
            try {
                manager.b(1003, 0, null);
            } catch (Throwable th) {
                fp.g("ALManager", "startLocation", th);
            }
        } catch (Throwable th2) {
            fp.g("AMClt", "stl", th2);
        }
    }

}
