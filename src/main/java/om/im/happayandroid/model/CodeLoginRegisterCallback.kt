/*
 * Maps the three register-check results of code login to screen changes on the login activity.
 * Each result is handled in a different way. One shows a failure toast, one clears back to the
 * main screen and closes login, and one opens the profile registration screen.
 */
package om.im.happayandroid.model

import android.content.Intent
import om.im.happayandroid.AppResources
import om.im.happayandroid.callback.RegisterResultCallBack
import om.im.happayandroid.ui.MainActivity
import om.im.happayandroid.ui.login.CodeLoginActivity
import om.im.happayandroid.ui.login.RegisterUserInfoActivity
import om.im.happayandroid.utils.ToastUtil

/**
 * 验证码登录回调的实现，处理三种回调情况
 */
class CodeLoginRegisterCallback (
    /**
     * 要进行注册的 Activity
     */
    val activity: CodeLoginActivity
): RegisterResultCallBack {
    /**
     * 注册失败，提示用户
     * @callback
     */
    override fun onSuccess() {
        // onSuccess shows the register_fail string as a toast and does not navigate.
        ToastUtil.showResToast(
            activity,
            AppResources.string.register_fail
        )
    }

    /**
     * 请求成功 => 之前注册过 => 直接跳首页并销毁模块
     * @callback
     */
    override fun onFailure() {
        // 已注册直接跳首页
        val intent = Intent(activity, MainActivity::class.java)
        // CLEAR_TOP removes any activities above an existing MainActivity, and NEW_TASK starts it
        // as the root of a task.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
        //finish as well
        activity.finish()
    }

    /**
     * 请求成功 => 未注册过 => 引导用户进行注册
     * @callback
     */
    override fun onError() {
        // Login is not finished here, so back returns from registration to the code screen.
        activity.startActivity(Intent(activity, RegisterUserInfoActivity::class.java))
    }
}
