package com.im.happyandroid.pay

import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.bean.event.UserInfoRefresh
import com.im.happyandroid.callback.UserInfoResultCallBack
import com.im.happyandroid.utils.SharepreferencesUtils
import org.greenrobot.eventbus.EventBus

/**
 * Receives the balance request result started by RefreshBalanceUtil.refreshBalance: the signed-in
 * user with the server's balances is stored and UserInfoRefresh posted (sticky) for the Mine tab.
 */
class RefreshMoneyCallback : UserInfoResultCallBack {
    override fun onSuccess(userInfo: UserInfo) {
        SharepreferencesUtils.saveUserInfo(userInfo)
        EventBus.getDefault().postSticky(UserInfoRefresh())
    }

    override fun onFailure() {

    }
}
