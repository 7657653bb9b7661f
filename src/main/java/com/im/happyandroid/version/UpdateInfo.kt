package com.im.happyandroid.version

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Android版本更新有关信息
 */
@Parcelize
data class UpdateInfo(
    val version: String,//内部依赖判断版本(比如：1.0.0)
    val content: String,//更新文案
    val url: String,//文件下载地址
    val isForce: Int = 0,//是否强制更新 0否 1是
    val fileSize: Long = 0,//文件的大小
    val md5: String = "",
    val needUpdate: Boolean = false,//是否需要更新
) : Parcelable
