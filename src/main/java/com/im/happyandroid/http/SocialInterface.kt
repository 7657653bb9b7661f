package com.im.happyandroid.http

import android.app.Activity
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
        // userId is the only request parameter.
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



}
