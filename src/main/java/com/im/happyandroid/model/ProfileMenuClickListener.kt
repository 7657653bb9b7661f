/*
 * Routes taps on the profile page's menu entries to the screen or dialog each one opens. Every
 * entry has its own listener, and its action number picks the target. The data each target needs
 * is read at tap time from the stored user info or the MMKV-cached profile options. Apart from the
 * context and the action, the listener holds no state.
 */
package com.im.happyandroid.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.gift.ActionCallback
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.Config
import com.im.happyandroid.pay.DiamondRechargeDialog
import com.im.happyandroid.ui.settings.AgreementActivity
import com.im.happyandroid.ui.settings.BeautyFilterSettingActivity
import com.im.happyandroid.ui.settings.SettingActivity
import com.im.happyandroid.ui.settings.TeenagerModeActivity
import com.im.happyandroid.ui.task.ScoreTaskActivity
import com.im.happyandroid.ui.user.ActiveManagerActivity
import com.im.happyandroid.ui.user.CertificationActivity
import com.im.happyandroid.ui.user.EditorInfoActivity
import com.im.happyandroid.ui.user.NewUserInfoActivity
import com.im.happyandroid.utils.MMKVUtils
import com.im.happyandroid.utils.SharepreferencesUtils
import com.im.happyandroid.utils.ToastUtil
import om.im.happayandroid.R

/**
 * The context must be a BaseActivity. All branches except the verified-identity toast cast it that
 * way, so any other context throws ClassCastException on tap.
 */
class ProfileMenuClickListener (
    private val context: Context,
    private val action: Int
): View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            // The current teen-mode flag goes along as an extra, so the target screen opens with
            // the stored setting.
            0 -> {
                (context as BaseActivity).startActivity(
                    Intent(context, TeenagerModeActivity::class.java)
                        .putExtra("EXTRA_TEEN_MODE", SharepreferencesUtils.getUserInfo().teenMode)
                )
            }
            1 -> {
                val intent = Intent(context as BaseActivity, AgreementActivity::class.java)
                // Each of the two extras decodes the cached profileOptions entry on its own. If
                // MMKV, that entry or its servicePage is missing, WEB_LINK becomes null, while the
                // title falls back to the service_setting string.
                intent.putExtra("WEB_LINK", MMKVUtils.mmkv?.decodeParcelable("profileOptions", Config::class.java)?.servicePage?.url)
                intent.putExtra("HEADER_TITLE", MMKVUtils.mmkv?.decodeParcelable("profileOptions", Config::class.java)?.servicePage?.title ?: context.getString(R.string.service_setting))
                context.startActivity(
                    intent
                )
            }
            2 -> {
                val dialog = DiamondRechargeDialog(context as BaseActivity, ActionCallback(
                    7))
                dialog.show()
            }
            3 -> {
                (context as BaseActivity).startActivity(
                    Intent(context, SettingActivity::class.java)
                )
            }
            4 -> {
                val userInfo = SharepreferencesUtils.getUserInfo()
                // Only identify == 1 counts as verified. A null verify object, or any other value,
                // opens the certification screen instead of showing the toast.
                if (userInfo.verify?.identify == 1) {
                    ToastUtil.showResToastOnUi((context as Activity), R.string.certification_identity_already)
                } else {
                    (context as BaseActivity).startActivity(
                        Intent(context, CertificationActivity::class.java)
                    )
                }
            }
            // Actions 5 to 8 hand a target class to BaseActivity.launch instead of building an
            // Intent here.
            5 -> {
                (context as BaseActivity).launch(
                    context,
                    ScoreTaskActivity()::class.java
                )
            }
            6 -> {
                (context as BaseActivity).launch(
                    context,
                    ActiveManagerActivity()::class.java
                )
            }
            7 -> {
                (context as BaseActivity).launch(
                    context,
                    BeautyFilterSettingActivity()::class.java
                )
            }
            8 -> {
                (context as BaseActivity).launch(
                    context,
                    EditorInfoActivity()::class.java
                )
            }
            else -> {
                // Any action below 0 or above 8 opens the user's own profile, passing the stored
                // user id under CHAT_OBJ_ID.
                val bundle = Bundle()
                bundle.putString("CHAT_OBJ_ID", SharepreferencesUtils.getUserInfo().userId)

                (context as BaseActivity).launchWithExtras(
                    context,
                    NewUserInfoActivity()::class.java,
                    bundle
                )
            }
        }
    }
}
