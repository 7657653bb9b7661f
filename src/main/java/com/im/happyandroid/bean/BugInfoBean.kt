package com.im.happyandroid.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BugInfoBean(
    var DeviceInfo: String? = null,
    var AppVersion: String? = null,
    var LogContent: String? = null,
    var StackTrace: String? = null,
    var UserId:Int=0,
    var Timestamp: Long = 0,
    var ExtraInfo: String? = null
) : Parcelable
