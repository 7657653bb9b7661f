/*
 * Gift-wall response. Parcelize writes only the data property, which holds a Parcelable
 * GiftWallRecordData.
 */
package com.im.happyandroid.bean

import android.os.Parcelable

import com.im.happyandroid.base.BaseRequest

import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftWallRecordResponse(
    val data: GiftWallRecordData
) : BaseRequest(),Parcelable
