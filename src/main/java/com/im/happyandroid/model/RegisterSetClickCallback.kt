package com.im.happyandroid.model

import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.callback.PublicInterfaceUploadResultCallBack
import com.im.happyandroid.http.PublicInterface
import com.im.happyandroid.ui.login.RegisterUserInfoActivity
import com.im.happyandroid.utils.LoadingUtils
import com.im.happyandroid.utils.ToastUtil
import om.im.happayandroid.R

/**
 * The avatar upload's end: onSuccess(path) brings the uploaded URL, which then goes with the
 * profile update.
 */
class RegisterSetClickCallback(
    private val info: UserInfo,
    private val model: RegisterModel,
    private val activity: RegisterUserInfoActivity
) : PublicInterfaceUploadResultCallBack {
    override fun onFailure() {
        LoadingUtils.dismissLoading(activity)
        ToastUtil.showResToastOnUi(activity, R.string.request_exception)
    }

    override fun onSuccess(path: String) {
        info.avatar = path
        PublicInterface.updateUserInfo(info, activity, UpdateOtherInfoCallback(model, activity))
    }
}
