/*
 * Runs once the voice signature has been saved. It asks for the user profile again with a callback
 * that closes the screen, then shows a success toast and calls showLoading. onSaveFail calls
 * showLoading and shows a failure toast.
 */
package om.im.happayandroid.model

import om.im.happayandroid.R
import om.im.happayandroid.callback.PublicInterfaceResultCallBack
import om.im.happayandroid.http.PublicInterface
import om.im.happayandroid.ui.user.VoiceSignatureActivity
import om.im.happayandroid.utils.ToastUtil

class VoiceSignatureSaveCallback(private val activity: VoiceSignatureActivity) : PublicInterfaceResultCallBack {
    override fun onSuccess() {
        //读取个人信息
        PublicInterface.getUserInfo(activity, VoiceSignatureSaveUserInfoCallback(activity))
        ToastUtil.show(activity, R.string.save_succ)
        activity.showLoading()
    }

    fun onSaveFail() {
        activity.showLoading()
        ToastUtil.show(activity, R.string.save_fail)
    }
}
