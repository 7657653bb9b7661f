package com.im.happyandroid.http

import android.app.Activity
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.im.happyandroid.bean.BalanceBean
import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.callback.CommonRxStringCallback
import com.im.happyandroid.callback.UserInfoResultCallBack

/**
 * Copies the balances into userInfo and hands it on.
 */
class GetUserBalanceCallback(
    activity: Activity,
    private val userInfo: UserInfo,
    private val callback: UserInfoResultCallBack
) : CommonRxStringCallback() {
    override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) {
        callback.onFailure()
    }

    override fun onNext(tag: Any?, response: String?) {
        val json = JsonParser.parseString(response).asJsonObject
        if (json["code"].asInt != 0) {
            callback.onFailure()
            return
        }
        val balance = Gson().fromJson(json["data"], BalanceBean::class.java)
        userInfo.coinBalance = balance.coinBalance
        userInfo.diamondBalance = balance.diamondBalance
        userInfo.pointsBalance = balance.pointsBalance
        callback.onSuccess(userInfo)
    }
}
