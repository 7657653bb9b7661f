/*
 * Sends three social requests to the server. Each method puts its arguments into a parameter map,
 * gets a client from NovateUtils.getInstanceAddHeader for the given activity, and makes a GET or
 * POST call. The result goes to a callback object that wraps the caller's lambda. No state is kept
 * between calls.
 */
package com.im.happyandroid.im.model

import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.http.NovateUtils
import com.im.happyandroid.http.BlackListCallback
import com.im.happyandroid.http.RelationShipCallback
import com.im.happyandroid.http.UnblockUserCallback

class SocialModel {

    /**
     * The userId is sent as a GET query parameter. The callback object built around the lambda
     * decides what value the lambda receives.
     */
    fun getRelationShip(activity: BaseActivity, userId: String, callback: (Any?) -> Any?) {
        val map = mutableMapOf<String, Any>(
            "userId" to userId
        )
        NovateUtils.getInstanceAddHeader(activity).rxGet(
            "happy/v1/social/relation",
            map,
            RelationShipCallback(callback)
        )
    }



    /**
     * This is the only POST of the three. Its lambda is typed to receive a nullable Boolean from
     * UnblockUserCallback.
     */
    fun unblockUser(activity: BaseActivity, userId: String, callback: (Boolean?) -> Any?) {
        val map = mutableMapOf<String, Any>(
            "userId" to userId
        )
        NovateUtils.getInstanceAddHeader(activity).rxPost(
            "happy/v1/social/unblock",
            map,
            UnblockUserCallback(callback)
        )
    }

    /** One page of the users this user has blocked. */
    fun getBlackList(activity: BaseActivity, page: Int, size: Int, callback: (Any?) -> Any?) {
        // page and size go into the query unchecked, so any range rules are left to the server.
        NovateUtils.getInstanceAddHeader(activity).rxGet(
            "happy/v1/social/blacklist",
            mutableMapOf<String, Any>("page" to page, "size" to size),
            BlackListCallback(callback)
        )
    }
}
