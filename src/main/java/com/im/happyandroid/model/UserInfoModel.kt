/*
 * Wraps the follow, unfollow, profile and gift-wall requests, turning each network callback into a
 * plain Kotlin block. Follow and unfollow report true on success and false on failure. The
 * instance unfollowUser and getUserInfo only delegate to the companion versions, which can be
 * called without an instance. Profile lookups go through UserInfoModelGetUserInfoCallback, which
 * hides the loading view.
 */
package com.im.happyandroid.model

import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.GiftBean
import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.http.GetGiftWallCallback
import com.im.happyandroid.http.NovateUtils
import com.im.happyandroid.http.PublicInterface
import com.im.happyandroid.http.SocialInterface

class UserInfoModel {
    /**
     * Follow a user
     */
    fun followUser(
        activity: BaseActivity,
        userId: String,
        block: (Boolean) -> Unit
    ) {
        SocialInterface.onFollowUser(
            userId = userId,
            activity = activity,
            success = { block(true) },
            fail = { block(false) }
        )
    }

    fun unfollowUser(activity: BaseActivity, userId: String, block: (Boolean) -> Unit) = Companion.unfollowUser(activity, userId, block)

    /**
     * The block's return value is dropped; wrapping it fits a (UserInfo?) -> Any? to the
     * companion's Unit-returning parameter.
     */
    fun getUserInfo(activity: BaseActivity, userId: String, block: (UserInfo?) -> Any?) = Companion.getUserInfo(activity, userId) { block(it) }

    companion object {
        /**
         * Get user info by user id
         */
        fun getUserInfo(
            activity: BaseActivity,
            userId:
            String,
            block: (UserInfo?) -> Unit
        ) {
            // Loading is hidden whether the lookup succeeds or fails, but on failure block is
            // never called.
            PublicInterface.getUserInfo(
                userId,
                activity,
                UserInfoModelGetUserInfoCallback(activity, block)
            )
        }

        /**
         * Unfollow a user
         */
        fun unfollowUser(
            activity: BaseActivity,
            userId: String, 
            block: (Boolean) -> Unit
        ) {
            // Mirrors followUser, so both report through the same true/false convention.
            SocialInterface.onUnFollowUser(
                userId = userId,
                activity = activity,
                success = { block(true) },
                fail = { block(false) }
            )
        }
    }

    /** The user's gift wall (GET gift/wall): its gifts and their total go to block; failures are silent. */
    fun getGiftWall(activity: BaseActivity, userId: String, block: (List<GiftBean>?, Int) -> Any?) {
        NovateUtils.getInstanceAddHeader(activity).rxGet("happy/v1/gift/wall", hashMapOf<String, Any>("userId" to userId),
            GetGiftWallCallback({ }, block))
    }
}
