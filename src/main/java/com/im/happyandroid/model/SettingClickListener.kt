/*
 * Dispatches taps on the rows of the settings screen, with one listener per row told apart by
 * action. Actions 0 to 4 each open a screen; three of them open AgreementActivity with a header
 * title and a page link as extras. Any other action asks the user to confirm logout through a
 * CommonDialogFragment, whose listener acts on the answer.
 */
package com.im.happyandroid.model

import android.content.Intent
import android.view.View
import com.im.happyandroid.ui.settings.AccountDeleteActivity
import com.im.happyandroid.ui.settings.AgreementActivity
import com.im.happyandroid.ui.settings.SettingActivity
import com.im.happyandroid.ui.settings.TeenagerModeActivity
import com.im.happyandroid.utils.SharepreferencesUtils
import com.im.happyandroid.views.CommonDialogFragment
import om.im.happayandroid.R

/**
 * The listener takes a SettingActivity rather than a plain Context, so startActivity, resources
 * and supportFragmentManager can be reached without casts.
 */
class SettingClickListener
    (
    private val activity: SettingActivity,
    private val action: Int
    ) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // 未成年人模式
                activity.startActivity(Intent(activity, TeenagerModeActivity::class.java)
                    .putExtra("EXTRA_TEEN_MODE", SharepreferencesUtils.getUserInfo().teenMode))
            }
            1 -> {
                // 第三方 SDK 列表
                val intentUrl = Intent(activity, AgreementActivity::class.java)
                // Titles come from string resources, so they follow the app's locale; the links
                // are fixed strings.
                intentUrl.putExtra("HEADER_TITLE", activity.resources.getString(R.string.third_sdk_list))
                intentUrl.putExtra("WEB_LINK", "https://partner.example/page/copyright/thirdSdk.html")
                activity.startActivity(intentUrl)
            }
            2 -> {
                // 隐私权限列表
                val intentUrl = Intent(activity, AgreementActivity::class.java)
                intentUrl.putExtra("HEADER_TITLE", activity.resources.getString(R.string.userinfo_privacy_list))
                intentUrl.putExtra("WEB_LINK", "https://partner.example/page/copyright/thirdSdk.html")
                activity.startActivity(intentUrl)
            }
            3 -> {
                // 用户规范和管理平台
                val intentUrl = Intent(activity, AgreementActivity::class.java)
                intentUrl.putExtra("HEADER_TITLE", activity.resources.getString(R.string.platform_specifications))
                intentUrl.putExtra("WEB_LINK", "https://partner.example/page/copyright/rule.html")
                activity.startActivity(intentUrl)
            }
            4 -> {
                activity.startActivity(Intent(activity, AccountDeleteActivity::class.java))
            }
            else -> {
                // Title, message and both button texts are set on the builder before build() is
                // called.
                val builder = CommonDialogFragment.DialogBuilder()
                builder.title = activity.getString(R.string.tip_title)
                builder.message = activity.getString(R.string.logout_message)
                builder.confirmText = activity.getString(R.string.cancel)
                builder.cancelText = activity.getString(R.string.sure)

                // LogoutDialogListener gets the activity so it can act on it once the user
                // answers.
                builder.listener = LogoutDialogListener(activity)

                // The dialog is registered with the activity's fragment manager under the tag
                // logoutDialog.
                builder.build().show(activity.supportFragmentManager, "logoutDialog")
            }
        }

    }

}
