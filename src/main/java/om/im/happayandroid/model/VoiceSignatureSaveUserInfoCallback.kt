/*
 * Closes the voice-signature activity once the refreshed profile arrives. A failed profile fetch
 * does nothing, so the screen stays open.
 */
package om.im.happayandroid.model

import om.im.happayandroid.bean.UserInfo
import om.im.happayandroid.callback.UserInfoResultCallBack
import om.im.happayandroid.ui.user.VoiceSignatureActivity

class VoiceSignatureSaveUserInfoCallback(val activity: VoiceSignatureActivity):
    UserInfoResultCallBack {
    override fun onSuccess(userInfo: UserInfo) {
        activity.finish()
    }

    override fun onFailure() {

    }
}
