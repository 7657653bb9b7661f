package com.im.happyandroid.bean

import com.google.gson.annotations.SerializedName
import com.im.happyandroid.base.BaseRequest

/**
 * Answer to follow and unfollow: data.isStatus tells whether the change was made.
 */
data class FollowRequestBean(
    val data: FollowData
) : BaseRequest() {
    data class FollowData(@SerializedName("status") val isStatus: Boolean)
}
