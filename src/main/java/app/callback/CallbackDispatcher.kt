/*
 * Routes one callback value to one receiver, with the branch chosen by the integer given at
 * construction. Each branch casts the incoming value and the held target to the types it expects.
 * It then updates a view or adapter, writes to MMKV storage, or forwards the value to another
 * callback. An instance always takes the same branch, and if the argument or target type does not
 * match the code, the cast throws ClassCastException.
 */
package app.callback

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.callbacks.DispatchingFunction0
import app.callbacks.ResultDispatcher1
import app.im.click.DispatchRunnable
import app.ui.listener.ActiveManagerCallback
import com.im.happyandroid.bean.ActiveList
import com.im.happyandroid.bean.Config
import com.im.happyandroid.bean.GameDataBean
import com.im.happyandroid.bean.GiftWallRecord
import com.im.happyandroid.bean.PackageConfigData
import com.im.happyandroid.bean.TextBean
import com.im.happyandroid.im.ReportActivity
import com.im.happyandroid.model.CallbackForwarder
import com.im.happyandroid.model.MainModel
import com.im.happyandroid.model.VideoListCallback
import com.im.happyandroid.model.VoiceSignatureModel
import com.im.happyandroid.privacy.PrivacyDialogFragment
import com.im.happyandroid.ui.MainActivity
import com.im.happyandroid.ui.SplashActivity
import com.im.happyandroid.ui.SplashActivityShowPrivacyDialog1
import com.im.happyandroid.ui.gift.GiftListDialog
import com.im.happyandroid.ui.gift.GiftSelectDialog
import com.im.happyandroid.ui.gift.GiftSuperDetailDialogFragment
import com.im.happyandroid.ui.login.BindMobileActivity
import com.im.happyandroid.ui.login.LoginActivity
import com.im.happyandroid.ui.settings.SettingActivity
import com.im.happyandroid.utils.MMKVUtils
import com.im.happyandroid.utils.ToastUtil
import com.im.happyandroid.version.AppUpdateUtil
import com.im.happyandroid.version.UpdateInfo
import com.im.happyandroid.views.GameDataRecyclerView
import om.im.happayandroid.R

/**
 * Both the receiver (outputParam) and the branch selector (appResources) are fixed for the
 * lifetime of the instance.
 */
class CallbackDispatcher(
    private val outputParam: Any,
    private val appResources: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        // appResources picks the branch, and p1 is cast inside it, so a value of the wrong type
        // for the chosen code throws instead of being ignored.
        when(appResources){
            0 -> {
                // The nullable cast lets a null config through, and url then falls back to an
                // empty string.
                val config = p1 as Config?
                val activity = outputParam as SplashActivity
                val url = config?.guideRule?.url ?: ""
                // Privacy guide already accepted: continue after a short delay
                if (MMKVUtils.mmkv?.decodeBool("privacy_guide_agree", false) == true) {
                    // Posted to the main looper, so DispatchRunnable with code 2 runs on the UI
                    // thread 1000 ms after this call.
                    Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(activity, 2), 1000L)
                } else {
                    // Otherwise the privacy dialog is shown: the listener set on the builder is
                    // copied onto the fragment, so the fragment reports back to a
                    // SplashActivityShowPrivacyDialog1 built around this activity.
                    val builder = PrivacyDialogFragment.DialogBuilder()
                    builder.listener = SplashActivityShowPrivacyDialog1(activity)
                    val fragment = PrivacyDialogFragment()
                    val bundle = Bundle()
                    // The guide URL reaches the fragment through its arguments bundle under the
                    // key guide_url.
                    bundle.putString("guide_url", url)
                    fragment.arguments = bundle
                    fragment.listener = builder.listener
                    fragment.show(activity.supportFragmentManager, "PrivacyDialogFragment")
                }
            }
            1-> {
                // Codes 1 and 2 do the same work for two dialog types: they store the new position
                // and redraw the whole list, so both the old and the new selection refresh.
                val focusedPosition = p1 as Int
                val adapter = (outputParam as GiftListDialog).adapter
                adapter.selectedPosition=focusedPosition
                adapter.notifyDataSetChanged()
            }
            2-> {
                val focusedPosition = p1 as Int
                val adapter = (outputParam as GiftSelectDialog).adapter
                adapter.selectedPosition=focusedPosition
                adapter.notifyDataSetChanged()

            }
            3 -> {
                val supporterList = p1 as List<GiftWallRecord>
                val fragment = outputParam as GiftSuperDetailDialogFragment
                // If the fragment's supporter adapter has not been created yet, the list is
                // dropped.
                fragment.supporterAdapter?.let { adapter ->
                    adapter.items = supporterList
                    adapter.notifyDataSetChanged()
                }
            }
            4 -> {
                val result = p1 as Boolean
                val activity = outputParam as BindMobileActivity
                // A false result leaves the activity open; on true, the register flow first starts
                // MainActivity, and the activity finishes in both cases.
                if (result) {
                    if (activity.fromRegister) {
                        val intent = Intent(activity, MainActivity::class.java)
                        activity.startActivity(intent)

                    }
                    activity.finish() // 绑定成功后结束当前Activity
                }
            }
            5 -> {
                val updateInfo = p1 as UpdateInfo?
                val activity = outputParam as LoginActivity
                // Nothing is shown if the update info or appUpdateUtil is null.
                updateInfo?.let {
                    activity.appUpdateUtil?.showUpdateDialog(it)
                }
            }
            // Codes 6, 7, 9, 10 and 11 all pass p1 unchanged to an ActiveManagerCallback; they
            // differ only in the cast applied first (ActiveList, String or Int).
            6 -> {
                val result = p1 as ActiveList
                val onSuccess = outputParam as ActiveManagerCallback
                onSuccess.invoke(result)

            }
            7 -> {
                val errorCode = p1 as String
                val onError = outputParam as ActiveManagerCallback
                onError.invoke(errorCode)
            }
            8 -> {
                val result = p1 as Int
                // After this cast, outputParam is smart-cast to ResultDispatcher1 for the next
                // line.
                outputParam as ResultDispatcher1
                outputParam.invoke(result)
            }
            9 -> {
                val errorCode = p1 as String
                val onError = outputParam as ActiveManagerCallback
                onError.invoke(errorCode)
            }
            10 -> {
                val result = p1 as Int
                val onSuccess = outputParam as ActiveManagerCallback
                onSuccess.invoke(result)

            }
            11 -> {
                val errorCode = p1 as String
                val onError = outputParam as ActiveManagerCallback
                onError.invoke(errorCode)
            }
            12 -> {
                val data = p1 as Long
                val mainModel = outputParam as MainModel
                // toInt narrows the Long count, so values outside the Int range wrap; for example,
                // 2147483648 becomes -2147483648.
                mainModel.badge.setBadgeNumber(data.toInt())
            }
            13 -> {
                val updateInfo = p1 as UpdateInfo?
                outputParam as SettingActivity
                // hideLoading runs before the null check, so it is called even when updateInfo is
                // null.
                outputParam.hideLoading()
                updateInfo?.let {
                    // When needUpdate is false, the no-new-version toast is shown; when it is
                    // true, a new AppUpdateUtil is built for this activity and shows its dialog.
                    if (!it.needUpdate) {
                        ToastUtil.showTextToastOnUi(outputParam, outputParam.getString(R.string.no_new_version_toast))
                    } else {
                        AppUpdateUtil(outputParam).showUpdateDialog(it)
                    }
                }
            }
            // Codes 14 and 15 pass the list or the error string to a VideoListCallback.
            14 -> {
                val result = p1 as List<*>
                val onSuccess = outputParam as VideoListCallback
                onSuccess.invoke(result)

            }
            15 -> {
                val errorCode = p1 as String
                val onError = outputParam as VideoListCallback
                onError.invoke(errorCode)
            }
            16 -> {
                val result = p1 as List<TextBean>?
                val mainModel = outputParam as VoiceSignatureModel
                // A null list keeps the previous textBeans and signature text; otherwise the shown
                // text is chosen by VoiceSignatureModel.randomText from the new list.
                if (result != null) {
                    mainModel.textBeans=result
                    mainModel.binding?.tvSignature?.text=VoiceSignatureModel.randomText(result)
                }
            }
            17 -> {
                val bean = p1 as GameDataBean
                val s = outputParam as GameDataRecyclerView
                // If no click listener is set, the bean is discarded.
                s.itemClickListener?.invoke(bean)


            }
            19 -> {
                val packageConfigData = p1 as PackageConfigData?
                val someRange = outputParam as DispatchingFunction0
                packageConfigData?.let {
                    it.wechatAppId
                    it.aliyunDypnsKey
                }

                // A null config removes both stored keys and does not call someRange; a non-null
                // one saves both values and only then invokes it.
                if (packageConfigData == null) {
                    // 清除缓存
                    MMKVUtils.removeValue("wechat_appid")
                    MMKVUtils.removeValue("aliyunDypnsKey")
                } else {
                    // 保存到缓存
                    MMKVUtils.saveValue("wechat_appid", packageConfigData.wechatAppId)
                    MMKVUtils.saveValue("aliyunDypnsKey", packageConfigData.aliyunDypnsKey)
                    someRange.invoke()
                }


            }
            20 -> {
                val config = p1 as Config?
                val x = outputParam as  CallbackForwarder
                // Only a non-null config is stored under privacyPages, but the forwarder is called
                // in both cases and receives null as is.
                if (config != null) {
                    MMKVUtils.encode("privacyPages", config)

                }
                x.invoke(config)


            }
            else -> {
                // Every code without its own branch lands here, including 18. A false result shows
                // the failure toast and keeps the activity open; true shows the success toast and
                // finishes it.
                val result = p1 as Boolean
                val failure = outputParam as ReportActivity
                if (!result)  ToastUtil.showTextToastOnUi(failure, "举报失败")
                else{
                    ToastUtil.showTextToastOnUi(failure, "举报成功")
                    failure.finish()
                }

            }
        }
        // Every branch returns Unit.
        return Unit
    }
}
