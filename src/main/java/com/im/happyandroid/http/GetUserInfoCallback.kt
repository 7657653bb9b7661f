package com.im.happyandroid.http

import android.app.Activity
import com.google.gson.Gson
import com.im.happyandroid.bean.UserInfoResultBean
import com.im.happyandroid.callback.CommonRxStringCallback
import com.im.happyandroid.callback.UserInfoResultCallBack

class GetUserInfoCallback(activity: Activity, private val callback: UserInfoResultCallBack) : CommonRxStringCallback() {
    override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) {
        callback.onFailure()
    }

    override fun onNext(tag: Any?, response: String?) {
        val bean = Gson().fromJson(response, UserInfoResultBean::class.java)
        if (bean?.code == 0) callback.onSuccess(bean.data) else callback.onFailure()
    }
}
