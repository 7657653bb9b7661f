/*
 * Per-package app settings, each a nullable string defaulting to null; @Parcelize generates the
 * Parcelable code so instances can go into Intents or Bundles.
 */
package com.im.happyandroid.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PackageConfigData(
    val appName: String? = null,         //应用名称
    val appConfig: String? = null,       //应用配置
    val packageName: String? = null,    //包名
    val wechatAppId: String? = null,    //微信appId配置
    val aliyunDypnsKey: String? = null,   //阿里云秘钥，
) : Parcelable {

}
