/*
 * Holds the login screen's agreement flag and two helpers. RegisterCallback maps three outcomes to
 * screen actions: onSuccess shows the register_fail toast, onFailure opens MainActivity in a
 * cleared task, and onError opens RegisterUserInfoActivity. CodeTimer runs a 60-second countdown
 * on a TextView and restores the get-code label at the end.
 */
package com.im.happyandroid.model

import android.content.Intent
import android.os.CountDownTimer
import android.widget.TextView
import com.im.happyandroid.base.BaseModel
import com.im.happyandroid.callback.RegisterResultCallBack
import com.im.happyandroid.ui.MainActivity
import com.im.happyandroid.ui.login.CodeLoginActivity
import com.im.happyandroid.ui.login.RegisterUserInfoActivity
import com.im.happyandroid.utils.ToastUtil
import om.im.happayandroid.AppResources

class CodeLoginModel : BaseModel() {
    var agreementChecked = false

    class RegisterCallback(val activity: CodeLoginActivity) : RegisterResultCallBack {
        override fun onSuccess() {
            ToastUtil.showResToastOnUi(activity, AppResources.string.register_fail)
        }

        override fun onFailure() {
            val intent = Intent(activity, MainActivity::class.java)
            // CLEAR_TOP removes any activities above an existing MainActivity in its task, so it
            // comes to the top instead of a duplicate.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
            // Finishing the login screen keeps Back from returning to it.
            activity.finish()
        }

        override fun onError() {
            val intent = Intent(activity, RegisterUserInfoActivity::class.java)
            // The login activity is not finished here, so Back returns to it.
            activity.startActivity(intent)
        }

    }

    class CodeTimer(val codeView: TextView, val loginActivity: CodeLoginActivity) : CountDownTimer(60000, 500) {
        override fun onFinish() {
            val codeText = loginActivity.resources.getString(AppResources.string.get_code)
            codeView.text = codeText
            codeView.isEnabled = true
            this.cancel()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds only, for example 1,400 ms left shows "1s".
            val str = "${millisUntilFinished / 1000}s"
            codeView.text = str
        }
    }
}
