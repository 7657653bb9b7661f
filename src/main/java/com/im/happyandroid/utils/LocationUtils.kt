package com.im.happyandroid.utils

/**
 * 描述: 定位工具类
 */
class LocationUtils
