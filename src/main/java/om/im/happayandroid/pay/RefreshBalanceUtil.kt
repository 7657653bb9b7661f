/*
 * Passes the user from SharepreferencesUtils.getUser to PublicInterface.getUserBalance. The
 * callback's onFailure and onSuccess are both empty, so this method uses no result.
 */
package om.im.happayandroid.pay

import android.app.Activity
import om.im.happayandroid.bean.UserInfo
import om.im.happayandroid.callback.UserInfoResultCallBack
import om.im.happayandroid.http.PublicInterface
import om.im.happayandroid.utils.SharepreferencesUtils

object RefreshBalanceUtil {

    fun refreshMoney(activity: Activity) {
        val info = SharepreferencesUtils.getUser()
        PublicInterface.getUserBalance(activity, info, object : UserInfoResultCallBack {
            override fun onFailure() {
            }

            override fun onSuccess(info: UserInfo?) {
            }
        })
    }
}
