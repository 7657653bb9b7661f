/*
 * Sends greeting, follow and unfollow POST requests through the header-adding Novate instance,
 * each carrying the target userId. Result handling is left to the matching callback class. For
 * follow and unfollow, the caller's no-argument lambdas are wrapped in CallbackForwarder, which
 * drops the boolean the callback classes pass. Only which lambda runs carries the outcome.
 */
package com.im.happyandroid.http

import android.app.Activity
import com.im.happyandroid.model.CallbackForwarder
import java.util.HashMap

object SocialInterface {
    /**
     * 发送打招呼
     *
     * @param activity 上下文
     * @param userId 目标用户ID
     * @param callback 结果回调
     */
    fun sendGreeting(
        activity: Activity,
        userId: String,
        callback: (success: Boolean, message: String?) -> Unit
    ) {
        // 创建请求参数
        val params = HashMap<String, Any>()
        params["userId"] = userId


        // 使用addHeader版本的NovateUtils
        val novate = NovateUtils.getInstanceAddHeader(activity)

        // 发起请求
        novate.rxPost(
            "happy/v1/user/greeting",
            params,
            SendGreetingCallback(callback)
        )
    }

    /**
     * success runs when the user is followed, fail otherwise.
     */
    fun onFollowUser(userId: String, activity: Activity, success: () -> Unit, fail: () -> Unit) {
        val params = HashMap<String, Any>()
        params["userId"] = userId
        // Follow also sends specialFlag set to false; unfollow sends only userId.
        params["specialFlag"] = false
        NovateUtils.getInstanceAddHeader(activity).rxPost("happy/v1/social/follow", params,
            FollowUserCallback(CallbackForwarder({ fail() }, 1), CallbackForwarder({ success() }, 1)))
    }

    /**
     * Mirrors onFollowUser against the unfollow endpoint: success runs on a confirmed status and
     * fail runs in every other case.
     */
    fun onUnFollowUser(userId: String, activity: Activity, success: () -> Unit, fail: () -> Unit) {
        val params = HashMap<String, Any>()
        params["userId"] = userId
        NovateUtils.getInstanceAddHeader(activity).rxPost("happy/v1/social/unfollow", params,
            UnFollowUserCallback(CallbackForwarder({ fail() }, 1), CallbackForwarder({ success() }, 1)))
    }
}
