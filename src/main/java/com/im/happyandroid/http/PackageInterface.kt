package com.im.happyandroid.http

/**
 * 渠道包配置接口
 */
class PackageInterface {
}
