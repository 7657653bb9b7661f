package com.im.happyandroid.map;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.im.happyandroid.callback.MapLocationCallBack;

/**
 * 获取经纬度位置
 */

public class LocationLatLon {

    public AMapLocationClientOption clientOption;
    /**
     * Replaced on every startLocation call, which first stops and destroys the previous client. The
     * listener stops whichever client is current when a fix arrives.
     */
    public AMapLocationClient locationClient = null;

    //开始定位
    public final void startLocation(Context context, final MapLocationCallBack resultCallBack) {

        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        // Any constructor failure is rethrown unchecked, so the setup below runs only with a newly
        // built client.
        try {
            locationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // 设置定位监听
        locationClient.setLocationListener(new LocationChangeListener(this, resultCallBack));

        //初始化定位参数
        clientOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否需要显示地址信息
        clientOption.setNeedAddress(true);
        //设置是否只定位一次
        clientOption.setOnceLocation(true);
        //设置是否强制刷新WIFI
        clientOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        clientOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        clientOption.setInterval(2000);

        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(clientOption);

        //启动定位
        locationClient.startLocation();
    }
}
