/*
 * Runs the logout sequence once the user confirms the dialog on the settings screen. It resets the
 * message notifier state and the chat cache, asks the IM SDK to log out, opens the login page and
 * wipes stored user data. It then finishes the settings activity and the tracked activities.
 */
package om.im.happayandroid.model

import android.content.Intent
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import om.im.happayandroid.bean.UserInfo
import om.im.happayandroid.im.helper.ActivityMessageNotifier
import om.im.happayandroid.im.helper.IMChatManager
import om.im.happayandroid.ui.login.LoginActivity
import om.im.happayandroid.ui.settings.SettingActivity
import om.im.happayandroid.utils.Constant
import om.im.happayandroid.utils.SharepreferencesUtils
import om.im.happayandroid.views.CommonDialogFragment

class ConfirmLogoutListener(
    private val activity: SettingActivity,
) : CommonDialogFragment.OnItemClickListener {
    override fun onConfirmClick() {
        // 停止消息通知器
        ActivityMessageNotifier.dismiss()
        ActivityMessageNotifier.currentMessage = null
        ActivityMessageNotifier.lastMessageId = null
        ActivityMessageNotifier.isShowing = false
        ActivityMessageNotifier.viewCache.clear()

        IMChatManager.cacheList.clear()
        // 移除会话监听器
        V2TIMManager.getConversationManager().removeConversationListener(null)

        // 登出 IM
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
            }

            override fun onError(code: Int, desc: String) {
            }
        })

        // 跳转到登录页
        val intent = Intent(activity, LoginActivity::class.java)
        // If a LoginActivity is already in the task, CLEAR_TOP together with SINGLE_TOP clears
        // everything above it and hands the intent to that instance instead of creating another.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        activity.startActivity(intent)

        // 清理本地数据
        SharepreferencesUtils.saveUserInfo(UserInfo())
        SharepreferencesUtils.clearAll()

        // 关闭除登录页外的所有 Activity
        activity.finish()
        // Any LoginActivity in the list is skipped, so this loop does not close the login page.
        for (act in Constant.itemList) {
            if (act is LoginActivity) continue
            act.finish()
        }
    }
}
