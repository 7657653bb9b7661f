/*
 * Handles the reply to saving a voice signature. On success it requests a fresh profile, whose
 * callback stores it and closes the screen, then toasts and hides loading. onSaveFailed hides
 * loading and toasts failure.
 */
package com.im.happyandroid.model

import com.im.happyandroid.callback.PublicInterfaceResultCallBack
import com.im.happyandroid.http.PublicInterface
import com.im.happyandroid.ui.user.VoiceSignatureActivity
import com.im.happyandroid.utils.ToastUtil
import om.im.happayandroid.R

class SaveSignatureResultCallback(
    private val activity: VoiceSignatureActivity
) : PublicInterfaceResultCallBack {
    override fun onSuccess() {
        PublicInterface.refreshUserInfo(activity, SaveSuccessUserInfoCallback(activity))
        ToastUtil.showResToastOnUi(activity, R.string.save_succ)
        activity.hideLoading()
    }

    fun onSaveFailed() {
        activity.hideLoading()
        ToastUtil.showResToastOnUi(activity, R.string.save_fail)
    }
}
