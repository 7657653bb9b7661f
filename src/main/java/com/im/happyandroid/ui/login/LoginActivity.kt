/*
 * Runs the main login screen. setupViews inflates the layout, binds three views to LoginModel
 * clicks, sets up the agreement label and checkbox, and then initialises the auth helper. A WeChat
 * login result arrives as an EventBus event on the main thread, and its code is sent to
 * PublicInterface.registerUser. The callback then opens MainActivity, clearing the activities
 * above it, or opens RegisterUserInfoActivity. onNewIntent stores the new intent before
 * re-initialising the helper.
 */
package com.im.happyandroid.ui.login

import app.callbacks.CheckedChangeDispatcher

import android.content.Intent

import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.event.WechatLoginEvent
import com.im.happyandroid.callback.RegisterResultCallBack
import om.im.happayandroid.databinding.ActivityLoginBinding
import com.im.happyandroid.http.PublicInterface
import com.im.happyandroid.model.LoginModel
import com.im.happyandroid.ui.MainActivity
import com.im.happyandroid.utils.MMKVUtils
import com.im.happyandroid.utils.NavigationBarUtils
import com.im.happyandroid.version.AppUpdateUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity() {
    lateinit var loginBinding: ActivityLoginBinding

    /**
     * 初始化LoginModel
     */
    val loginModel = LoginModel()
    var appUpdateUtil: AppUpdateUtil? = null

    /**
     * Returns true only when MMKV exists and holds a non-empty string under "aliyunDypnsKey". If
     * mmkv is null, the safe call yields null, isNullOrEmpty is true, and the result is false.
     */
    fun hasAliyunKey() = !MMKVUtils.mmkv?.decodeString("aliyunDypnsKey", "").isNullOrEmpty()

    /**
     * 微信登录结果
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WechatLoginEvent) {
        // An event with a null code is ignored, and no registration call is made.
        event.code?.let {
            // Only the WeChat code is supplied; the other two nullable arguments are null, along
            // with the value 1 and this activity.
            PublicInterface.registerUser(
                null,
                it,
                null,
                1,
                this,
                object : RegisterResultCallBack {
                    override fun onSuccess() {

                    }

                    // This branch opens MainActivity with SINGLE_TOP and CLEAR_TOP, so an existing
                    // instance is reused and activities above it are dropped. finish() then
                    // removes this login screen.
                    override fun onFailure() {
                        startActivity(Intent(this@LoginActivity, MainActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                    Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                        })
                        finish()
                    }

                    // This branch opens the user-info form and leaves this activity on the back
                    // stack.
                    override fun onError() {
                        startActivity(Intent(this@LoginActivity,RegisterUserInfoActivity::class.java))
                    }
                }
            )
        }
    }
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Calling setIntent makes getIntent() return the new intent rather than the one that first
        // started the activity, before the helper is initialised again.
        setIntent(intent);
        loginModel.initAuthHelper(this)
    }

    override fun setupViews() {
        loginBinding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(loginBinding.root)
        NavigationBarUtils.setupWindowInsets(loginBinding.tvLoginWithCode)
        loginModel.bindLoginClick(this@LoginActivity,loginBinding.tvLayoutPhoneLogin)
        loginModel.bindLoginClick(this@LoginActivity,loginBinding.llLayoutWechatLogin)
        loginModel.bindLoginClick(this@LoginActivity,loginBinding.tvLoginWithCode)
        loginModel.setupAgreementLabel(this,loginBinding.tvAgreementPrivacyPolicyLabel)
        loginBinding.cbPolicy.setOnCheckedChangeListener(CheckedChangeDispatcher(loginModel, 4))
        // Runs after all views and listeners are set up; onNewIntent repeats this call.
        loginModel.initAuthHelper(this)
    }
}
