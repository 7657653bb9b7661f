package com.im.happyandroid.model

import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.callback.UserInfoResultCallBack
import com.im.happyandroid.ui.user.VoiceSignatureActivity

class SaveSuccessUserInfoCallback(private val activity: VoiceSignatureActivity) : UserInfoResultCallBack {
    override fun onSuccess(userInfo: UserInfo) {
        // The screen closes only once refreshed info arrives; failure leaves it open.
        activity.finish()
    }

    override fun onFailure() {
    }
}
