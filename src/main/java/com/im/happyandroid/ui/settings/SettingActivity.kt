/*
 * Builds the settings screen from a view binding: setupViews inflates the layout, sets each row's
 * title and gives each row a click listener built from this activity and an integer. Several rows
 * share a listener class and differ only in that integer. A footer shows version and channel
 * details, and the push switch starts from an int read from shared preferences.
 */
package com.im.happyandroid.ui.settings

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import app.callbacks.CheckedChangeDispatcher
import app.chatclick.ViewActionClickListener
import com.im.happyandroid.application.HappyApplication
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.model.SettingActivityModel
import com.im.happyandroid.model.SettingClickListener
import com.im.happyandroid.model.ViewActionListener
import com.im.happyandroid.utils.AppInfo
import com.im.happyandroid.utils.Constant
import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivitySettingBinding

class SettingActivity : BaseActivity(), View.OnClickListener {
 /**
  * Assigned in setupViews, and reading it before then throws because it is lateinit.
  */
 lateinit var settingBinding: ActivitySettingBinding
  val model = SettingActivityModel()

  companion object{
    // Fallback for the push_switch preference when the key is absent. Because 0 maps to a checked
    // switch, a fresh install shows the switch checked.
    private const val defaultFlag=0
  }

  override fun setupViews() {
    settingBinding=ActivitySettingBinding.inflate(layoutInflater)
    setContentView(settingBinding.root)

    settingBinding.layoutSettingTitle.backIconView.setOnClickListener(this)

    settingBinding.layoutSettingTitle.titleView.setText(
      R.string.setting)

    settingBinding.layoutUserAgreement.titleView.setText(
      R.string.user_agreement)
    // The user agreement and privacy policy rows both pass 15, so this listener gets the same
    // value for either row.
    settingBinding.layoutUserAgreement.rootLayout.setOnClickListener(ViewActionClickListener(15))
    settingBinding.layoutPrivacyPolicy.titleView.setText(
      R.string.privacy_policy)
    settingBinding.layoutPrivacyPolicy.rootLayout.setOnClickListener(ViewActionClickListener(15))

    settingBinding.layoutAdolescentModel.titleView.setText(
      R.string.teenager_model)
    // SettingClickListener indices run from 0 to 5 across these rows and the logout text, and each
    // index names its row to that listener.
    settingBinding.layoutAdolescentModel.rootLayout.setOnClickListener(SettingClickListener(this, 0) )
    settingBinding.layoutShareList.titleView.setText(
      R.string.third_sdk_list)
    settingBinding.layoutShareList.rootLayout.setOnClickListener(SettingClickListener(this, 1))
    settingBinding.layoutUseList.titleView.setText(
      R.string.userinfo_privacy_list)
    settingBinding.layoutUseList.rootLayout.setOnClickListener(SettingClickListener(this, 2))
    settingBinding.layoutPlatformSpecifications.titleView.setText(
      R.string.platform_specifications)
    settingBinding.layoutPlatformSpecifications.rootLayout.setOnClickListener(SettingClickListener(this,3))

    settingBinding.layoutVersionUpdate.titleView.setText(
      R.string.version_update)
    settingBinding.layoutVersionUpdate.detailInfoView.text =
      getString(R.string.current_version,AppInfo.getVersionName(this))
    settingBinding.layoutVersionUpdate.rootLayout.setOnClickListener(
      ViewActionListener(this, model, 3))

    settingBinding.layoutDestroyAccount.titleView.setText(
      R.string.cancel_account)
    settingBinding.layoutDestroyAccount.rootLayout.setOnClickListener(SettingClickListener(this, 4))

    // Stays 0 if the package lookup fails, so the footer then reads VersionCode：0 and setup
    // carries on.
    var versionCode = 0
    try {
      val packageManager = packageManager
      val packageInfo = packageManager.getPackageInfo(packageName, 0)
      versionCode = packageInfo.versionCode
    } catch (e: PackageManager.NameNotFoundException) {
      e.printStackTrace()
    }
    settingBinding.tvAppVersion.text = getString(
      R.string.appname_version_now,
      getString(R.string.app_name),
      AppInfo.getVersionName(this) +
              "\nVersionCode：" +
              versionCode +
              "\nChannelId：" +
              AppInfo.getChannelId() +
              "\nSubChannelId：" +
              AppInfo.getSubChannelId(),
    )

    settingBinding.tvLogout.setOnClickListener(SettingClickListener(this, 5))

    val shareprefs =
      HappyApplication.appContext.getSharedPreferences("happyAndroid", 0)
    // A missing key gives defaultFlag 0, which checks the switch. Any stored value other than 0,
    // such as 1, leaves it unchecked.
    val pushFlag = shareprefs.getInt("push_switch", defaultFlag)
    settingBinding.switchPush.isChecked = (pushFlag == 0)
    // The listener is attached after isChecked is set, so restoring the saved state does not fire
    // it.
    settingBinding.switchPush.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 1))
  }

  override fun onClick(v: View?) {
    // Only the back icon has this activity as its listener, and the id check finishes the screen
    // only for iv_back.
    if (v?.id == R.id.iv_back) {
      finish()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Removes this instance from the shared Constant.activities collection once it is destroyed.
    Constant.activities.remove(this)
  }

  init {
    Bundle()
  }
}
