/*
 * Builds the settings screen in initData by giving each row of the view binding a title string and
 * a click listener. That listener is either a SettingItemClickListener built with the model or a
 * SettingRowClickListener built with a fixed index, so the rows are told apart only by the
 * listener and index they receive. The screen also shows the installed version and sets the push
 * switch from a flag saved in shared preferences. onClick handles the back icon, and onDestroy
 * takes the instance out of Constant.itemList.
 */
package om.im.happayandroid.ui.settings

import callbacks.CheckChangeListener
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import om.im.happayandroid.AppResources
import om.im.happayandroid.application.HappyApplication
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.databinding.ActivitySettingBinding
import om.im.happayandroid.model.SettingActivityModel
import om.im.happayandroid.model.SettingItemClickListener
import om.im.happayandroid.model.SettingRowClickListener
import om.im.happayandroid.utils.Constant

class SettingActivity : BaseActivity(), View.OnClickListener {
    lateinit var settingBinding: ActivitySettingBinding // 使用 ViewBinding
    private val model = SettingActivityModel()
    private val bundle = Bundle()

    override fun onDestroy() {
        super.onDestroy()
        Constant.itemList.remove(this)// 从列表中移除当前活动的实例
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            AppResources.id.iv_back -> finish()
            else -> {}
        }
    }

    companion object {
        const val defaultMode = 0
    }

    override fun initData() {
        // 使用 ViewBinding 来初始化视图
        settingBinding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(settingBinding.root)

        settingBinding.layoutSettingTitle.ivBack.setOnClickListener(this)
        settingBinding.layoutSettingTitle.tvTitle.setText(AppResources.string.setting)
        settingBinding.layoutUserAgreement.tvTitle.setText(AppResources.string.user_agreement) // 使用 ViewBinding 直接访问
        // Indexes 0 and 1 are all that separate the user agreement and privacy policy rows, which
        // share SettingItemClickListener and the model.
        settingBinding.layoutUserAgreement.root.setOnClickListener(SettingItemClickListener(model, this, 0))
        settingBinding.layoutPrivacyPolicy.tvTitle.setText(AppResources.string.privacy_policy)
        settingBinding.layoutPrivacyPolicy.root.setOnClickListener(SettingItemClickListener(model, this, 1))
        settingBinding.layoutAdolescentModel.tvTitle.setText(AppResources.string.teenager_model)
        // SettingRowClickListener gets indexes 0 to 5, one per row: teenager mode, SDK list, info
        // collection list, platform rules, account cancellation and logout. The index is the
        // listener's only way to tell these rows apart.
        settingBinding.layoutAdolescentModel.root.setOnClickListener(SettingRowClickListener(this, 0))
        //第三方SDK共享清单
        settingBinding.layoutShareList.tvTitle.setText(AppResources.string.third_sdk_list)
        settingBinding.layoutShareList.root.setOnClickListener(SettingRowClickListener(this, 1))
        //个人信息收集清单
        settingBinding.layoutUseList.tvTitle.setText(AppResources.string.userinfo_privacy_list)
        settingBinding.layoutUseList.root.setOnClickListener(SettingRowClickListener(this, 2))
        //平台规范
        settingBinding.layoutPlatformSpecifications.tvTitle.setText(AppResources.string.platform_specifications)
        settingBinding.layoutPlatformSpecifications.root.setOnClickListener(SettingRowClickListener(this, 3))

        settingBinding.layoutVersionUpdate.tvTitle.setText(AppResources.string.version_update)
        // If the package lookup fails, the version name falls back to an empty string, so the row
        // shows the current_version text with a blank value instead of throwing.
        val currentVersion = getString(AppResources.string.current_version, try {
            getPackageManager().getPackageInfo(getPackageName(), 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        })
        settingBinding.layoutVersionUpdate.tvValue.text = currentVersion
        // This row uses the two-argument SettingItemClickListener form, with the activity first
        // and no index.
        settingBinding.layoutVersionUpdate.root.setOnClickListener(SettingItemClickListener(this, model))

        //注销账号
        settingBinding.layoutDestoryAccount.tvTitle.setText(AppResources.string.cancel_account)
        settingBinding.layoutDestoryAccount.root.setOnClickListener(SettingRowClickListener(this, 4))

        // The footer joins the app name with a multi-line block: version name (empty on lookup
        // failure), version code (0 on failure) and the fixed channel numbers 2 and 5. Each
        // package lookup is repeated on its own.
        val versionName = getString(AppResources.string.appname_version_now, getString(AppResources.string.app_name),
            "${try { packageManager.getPackageInfo(packageName, 0).versionName } catch (e: PackageManager.NameNotFoundException){
                e.printStackTrace()
                ""
            }}\nVersionCode：${try { packageManager.getPackageInfo(packageName, 0).versionCode } catch (e: PackageManager.NameNotFoundException){
                e.printStackTrace()
                0
            }}\nChannelId：${"2".toInt()}\nSubChannelId：${"5".toInt()}")
        settingBinding.tvAppVersion.setText(versionName)
        settingBinding.tvLogout.setOnClickListener(SettingRowClickListener(this, 5))

        // 从 SharedPreferences 中获取推送开关的状态，并设置到 switchPush 开关上
        val sharedPreferences = HappyApplication.getAppContext()
            .getSharedPreferences("happyAndroid", MODE_PRIVATE)
        val pushSwitch = sharedPreferences.getInt("push_switch", 0) // 默认状态为开启推送
        // Any stored value other than 0, such as 1, leaves the switch unchecked.
        settingBinding.switchPush.setChecked(pushSwitch == 0) // 根据保存的状态设置开关
        // The listener, built with index 2, is attached after setChecked, so setting the initial
        // state does not trigger it.
        settingBinding.switchPush.setOnCheckedChangeListener( CheckChangeListener(this, 2))

    }
}
