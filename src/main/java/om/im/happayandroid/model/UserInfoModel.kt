/*
 * Sends three authenticated profile and social requests and reports each result only through the
 * lambda the caller passes in. Each method builds a String-to-Any parameter map and hands it, with
 * a callback adapter, to the client returned by NovateUtils.getInstanceAddHeader. Nothing is
 * returned, because the work is asynchronous. A profile load that fails shows a toast and never
 * calls block, so callers must not wait on it.
 */
package om.im.happayandroid.model

import om.im.happayandroid.R
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.bean.UserInfo
import om.im.happayandroid.callback.UserInfoResultCallBack
import om.im.happayandroid.http.FollowUserCallback
import om.im.happayandroid.http.GetUserInfoCallback
import om.im.happayandroid.http.NovateUtils
import om.im.happayandroid.http.UnfollowUserCallback
import om.im.happayandroid.utils.ToastUtil

class UserInfoModel {
    companion object {
        fun getUserInfo(activity: BaseActivity, userId: String, block: (UserInfo) -> Unit) {
            // Both branches call activity.showLoading(). On success it runs before info is handed
            // to block.
            val callback = object : UserInfoResultCallBack {
                override fun onSuccess(info: UserInfo) {
                    activity.showLoading()
                    block.invoke(info)
                }

                override fun onFailure() {
                    ToastUtil.show(activity, R.string.get_userinfo_fail)
                    activity.showLoading()
                }
            }
            var params = HashMap<String, Any>()
            params.put("userId", userId)
            // GET request whose only parameter is userId.
            NovateUtils.getInstanceAddHeader(activity)
                .rxGet("happy/v1/user/profile", params, GetUserInfoCallback(callback))

        }
        fun followUser(model: UserInfoModel, activity: BaseActivity, userId: String, block: (Boolean) -> Unit): Unit {
            // 参数顺序：失败回调在前，成功回调在后
            val callback = FollowUserCallback(
                { block(false) },
                { block(true) }
            )
            var params = HashMap<String, Any>()
            params.put("userId", userId)
            // specialFlag is always sent as false, so a follow made here never sets it.
            params.put("specialFlag", false)
            NovateUtils.getInstanceAddHeader(activity)
                .rxPost("happy/v1/social/follow", params, callback)
        }
        fun unfollowUser(activity: BaseActivity, userId: String, block: (Boolean) -> Unit): Unit {
            // 参数顺序：失败回调在前，成功回调在后
            val callback = UnfollowUserCallback(
                { block(false) },
                { block(true) }
            )
            var params = HashMap<String, Any>()
            params.put("userId", userId)
            NovateUtils.getInstanceAddHeader(activity)
                .rxPost("happy/v1/social/unfollow", params, callback)
        }

    }


}
