package com.im.happyandroid.utils

/**
 * Description: 悬浮窗权限工具类
 */
object OverlayPermissionUtil
