/*
 * Maps a registration response onto RegisterResultCallBack. With code 0 the token and user data
 * are saved first, then isRegister 0 calls onFailure and any other value calls onError. A nonzero
 * code, a parse exception or a network error all call onSuccess.
 */
package com.im.happyandroid.http

import com.google.gson.Gson
import com.im.happyandroid.bean.UserInfoResultBean
import com.im.happyandroid.callback.CommonRxStringCallback
import com.im.happyandroid.callback.RegisterResultCallBack
import com.im.happyandroid.utils.SharepreferencesUtils

class RegisterUserCallback(private val callBack: RegisterResultCallBack) : CommonRxStringCallback() {
    override fun onError(tag: Any?, e: com.tamic.novate.Throwable?) {
        callBack.onSuccess()
    }

    override fun onNext(tag: Any?, value: String?) {
        val listener = callBack
        try {
            val requestBean = Gson().fromJson(value, UserInfoResultBean::class.java)
            if (requestBean.code == 0) {
                // Saving precedes the listener call, so whichever branch runs can read the stored
                // token and user info.
                SharepreferencesUtils.putString("TOKEN", requestBean.data.token)
                SharepreferencesUtils.saveUserInfo(requestBean.data)
                if (requestBean.data.isRegister == 0) {
                    listener.onFailure()
                } else {
                    listener.onError()
                }
            } else {
                listener.onSuccess()
            }
        } catch (e: Exception) {
            listener.onSuccess()
        }
    }
}
