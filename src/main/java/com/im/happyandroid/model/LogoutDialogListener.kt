/*
 * Logs the user out when the settings dialog is confirmed. It clears the message notifier's state
 * and the conversation listeners, starts IM logout and opens LoginActivity. It then wipes stored
 * user data and finishes the settings screen and every tracked activity except LoginActivity.
 * Cancel does nothing.
 */
package com.im.happyandroid.model

import android.app.Activity
import android.content.Intent
import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.im.helper.ActivityMessageNotifier
import com.im.happyandroid.im.helper.IMChatManager
import com.im.happyandroid.ui.login.LoginActivity
import com.im.happyandroid.ui.settings.SettingActivity
import com.im.happyandroid.utils.Constant
import com.im.happyandroid.utils.SharepreferencesUtils
import com.im.happyandroid.views.CommonDialogFragment
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

class LogoutDialogListener(private val activity: SettingActivity) : CommonDialogFragment.OnItemClickListener {
    override fun onConfirm() {
        ActivityMessageNotifier.hideMessage()
        ActivityMessageNotifier.pendingMessage = null
        ActivityMessageNotifier.lastMessageId = null
        ActivityMessageNotifier.visible = false
        ActivityMessageNotifier.viewsByActivity.clear()
        IMChatManager.conversationListeners.clear()
        V2TIMManager.getConversationManager().removeConversationListener(null)
        // Logout runs asynchronously and its result is ignored; the navigation below does not wait
        // for it.
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {

            }

            override fun onError(errorCode: Int, errorMsg: String) {
            }

        })
        val intent = Intent(activity, LoginActivity::class.java)
        // These flags reuse a running LoginActivity and clear whatever sits above it in its task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
        SharepreferencesUtils.saveUserInfo(UserInfo())
        SharepreferencesUtils.clear()
        activity.finish()
        // LoginActivity instances are skipped so the screen just launched survives; every other
        // entry is cast to Activity and finished.
        for (act in Constant.activities) {
            if (act is LoginActivity) {
                continue
            }
            (act as Activity).finish()
        }
    }

    override fun onCancel() {

    }

}
