package com.im.happyandroid.bug;

/**
 * 设备工具类
 */


public class DeviceInfoUtil {
}
