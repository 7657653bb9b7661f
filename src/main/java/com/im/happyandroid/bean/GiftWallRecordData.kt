/*
 * Parcelable list of gift-wall records; total is its own field, not taken from list.
 */
package com.im.happyandroid.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GiftWallRecordData(
    val list: List<GiftWallRecord>,
    val total: Int
) : Parcelable
