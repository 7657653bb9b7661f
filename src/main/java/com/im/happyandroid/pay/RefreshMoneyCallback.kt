package com.im.happyandroid.pay

import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.callback.UserInfoResultCallBack

/**
 * Receives the balance request result started by RefreshBalanceUtil.refreshBalance.
 */
class RefreshMoneyCallback : UserInfoResultCallBack {
    override fun onSuccess(userInfo: UserInfo) {

    }

    override fun onFailure() {

    }
}
