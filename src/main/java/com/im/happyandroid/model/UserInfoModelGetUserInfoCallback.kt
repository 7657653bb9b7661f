/*
 * Bridges a profile lookup to a block: success hides the activity's loading view and passes on the
 * profile, which may be null. Failure toasts and hides loading without calling the block, so
 * callers hear nothing.
 */
package com.im.happyandroid.model

import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.callback.UserInfoResultCallBack
import com.im.happyandroid.utils.ToastUtil
import om.im.happayandroid.R

class UserInfoModelGetUserInfoCallback(
    private val context: BaseActivity,
    private val block: (UserInfo?) -> Unit
) : UserInfoResultCallBack {
    override fun onSuccess(userInfo: UserInfo?) {
        context.hideLoading()
        block(userInfo)
    }

    override fun onFailure() {
        ToastUtil.showResToastOnUi(context, R.string.get_userinfo_fail)
        context.hideLoading()
    }
}
