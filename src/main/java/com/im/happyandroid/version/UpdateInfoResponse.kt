package com.im.happyandroid.version

import android.os.Parcelable
import com.im.happyandroid.base.BaseRequest
import kotlinx.parcelize.Parcelize

/**
 *  【检查更新】接口返回
 */
@Parcelize
data class UpdateInfoResponse(
    val data: UpdateInfo?
) : BaseRequest(), Parcelable
