package com.im.happyandroid.model

import android.content.Intent
import com.im.happyandroid.callback.PublicInterfaceResultCallBack
import com.im.happyandroid.ui.MainActivity
import com.im.happyandroid.ui.login.RegisterUserInfoActivity
import com.im.happyandroid.utils.LoadingUtils
import com.im.happyandroid.utils.SharepreferencesUtils

/**
 * The profile is saved: keep it and go on to the main screen.
 */
class UpdateOtherInfoCallback(
    private val model: RegisterModel,
    private val activity: RegisterUserInfoActivity
) : PublicInterfaceResultCallBack {
    override fun onSuccess() {
        LoadingUtils.dismissLoading(activity)
        SharepreferencesUtils.saveUserInfo(activity.userInfo)
        val intent = Intent(activity, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
    }
}
