package com.im.happyandroid.im.model

import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.http.NovateUtils
import com.im.happyandroid.http.TIMInterfaceGetRelationShip1
import com.im.happyandroid.http.TIMInterfaceUnblockUser1

object SocialModel {

    /**
     * Reads the relation to userId with GET; the callback may receive null.
     */
    fun getRelationShip(activity: BaseActivity, userId: String, callback: (TIMBaseHttpData?) -> Unit) {
        val map = mutableMapOf<String, Any>(
            "userId" to userId
        )
        NovateUtils.getInstanceAddHeader(activity).rxGet(
            "happy/v1/social/relation",
            map,
            TIMInterfaceGetRelationShip1(callback)
        )
    }



    /**
     * Unblocking changes state, so it is sent as POST; the callback may receive null.
     */
    fun unblockUser(activity: BaseActivity, userId: String, callback: (TIMBaseHttpData?) -> Unit) {
        val map = mutableMapOf<String, Any>(
            "userId" to userId
        )
        NovateUtils.getInstanceAddHeader(activity).rxPost(
            "happy/v1/social/unblock",
            map,
            TIMInterfaceUnblockUser1(callback)
        )
    }



}
