/*
 * Mutable bug-report record; @Parcelize generates its Parcel code, and every field has a default,
 * so a no-argument instance leaves userId and timestamp at zero.
 */
package com.im.happyandroid.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BugInfoBean(
    var deviceInfo: String? = null,
    var appVersion: String? = null,
    var logContent: String? = null,
    var stackTrace: String? = null,
    var userId:Int=0,
    var timestamp: Long = 0,
    var extraInfo: String? = null
) : Parcelable
