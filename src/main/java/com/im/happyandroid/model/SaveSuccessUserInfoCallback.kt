package com.im.happyandroid.model

import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.callback.UserInfoResultCallBack
import com.im.happyandroid.ui.user.VoiceSignatureActivity
import com.im.happyandroid.utils.SharepreferencesUtils

class SaveSuccessUserInfoCallback(private val activity: VoiceSignatureActivity) : UserInfoResultCallBack {
    override fun onSuccess(userInfo: UserInfo) {
        // The refreshed profile is kept; the screen closes only once it arrives, failure leaves it open.
        SharepreferencesUtils.saveUserInfo(userInfo)
        activity.finish()
    }

    override fun onFailure() {
    }
}
