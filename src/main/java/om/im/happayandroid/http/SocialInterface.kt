/*
 * Sends a greeting for a user by posting userId to happy/v1/user/greeting through the Novate
 * client from NovateUtils.getInstanceAddHeader. SendGreetingCallback turns the response into the
 * caller's (Boolean, String?) result.
 */
package om.im.happayandroid.http

import android.app.Activity

class SocialInterface {
    companion object {
        //私聊打招呼
        fun sendGreeting(
            activity: Activity,
            userId: String,
            callback: (Boolean, String?) -> Unit
        ) {
            val params = HashMap<String, Any>()
            params["userId"] = userId

            NovateUtils.getInstanceAddHeader(activity)
                .rxPost<Any>(
                    "happy/v1/user/greeting",
                    params,
                    SendGreetingCallback(callback)
                )
        }
    }
}
