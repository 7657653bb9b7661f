package com.im.happyandroid.model

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.chatclick.DispatchClickListener
import com.im.happyandroid.base.BaseModel
import com.im.happyandroid.bean.Config
import com.im.happyandroid.ui.login.LoginActivity
import com.im.happyandroid.ui.settings.AgreementActivity
import com.im.happyandroid.utils.MMKVUtils
import com.im.happyandroid.views.CommonDialogFragment
import com.im.happyandroid.views.SpanIndex
import om.im.happayandroid.R

/**
 * The login screen's state: agreement consent and the sign-in buttons.
 */
class LoginModel : BaseModel() {
    var agreed = false
    var activity: LoginActivity? = null

    /**
     * One-key phone login needs the number-auth SDK, which this build does not have, so no helper
     * is made and that button does nothing.
     */
    var authHelper: AuthHelper? = null

    interface AuthHelper {
        fun getLoginToken(activity: Activity, timeout: Int)
    }

    val protocolUrl: String?
        get() = pages()?.protocolRule?.url

    val privacyUrl: String?
        get() = pages()?.privacyRule?.url

    private fun pages() = MMKVUtils.mmkv?.decodeParcelable("privacyPages", Config::class.java)

    fun initAuthHelper(activity: LoginActivity) {
        this.activity = activity
    }

    fun initOneKeyLogin(activity: LoginActivity) = initAuthHelper(activity)

    fun bindLoginClick(activity: LoginActivity, view: View) {
        view.setOnClickListener(DispatchClickListener(view, this, 9, activity))
    }

    /**
     * The label's two links open the user agreement and the privacy policy.
     */
    fun setupAgreementLabel(activity: Activity, label: TextView) {
        val agreement = activity.getString(R.string.user_agreement)
        val text = SpannableString(agreement + " & " + activity.getString(R.string.privacy_policy))
        text.setSpan(link { openUserAgreement(activity, protocolUrl) }, 0, agreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(link { openPrivacyPolicy(activity, privacyUrl) }, agreement.length + 3, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        label.text = text
        label.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun link(open: () -> Unit) = object : ClickableSpan() {
        override fun onClick(widget: View) = open()
    }

    /**
     * true when the agreement is accepted; otherwise asks for consent and runs action once given.
     */
    fun checkAgreedOrShowDialog(activity: LoginActivity, action: () -> Any?): Boolean {
        if (agreed) return true
        val agreement = activity.getString(R.string.user_agreement)
        val builder = CommonDialogFragment.DialogBuilder()
        val message = agreement + " & " + activity.getString(R.string.privacy_policy)
        builder.message = message
        builder.spanEnabled = true
        builder.spanIndex = SpanIndex(0, agreement.length, agreement.length + 3, message.length)
        builder.callback = MultiCaseCallback(this, activity, 3)
        builder.listener = object : CommonDialogFragment.OnItemClickListener {
            // With no texts set, the dialog's "OK" is cancelView, which calls onConfirm
            // (CommonDialogClickListener: 0 cancels, and confirmView passes 0).
            override fun onConfirm() {
                activity.loginBinding.cbPolicy.isChecked = true
                action()
            }

            override fun onCancel() {}
        }
        builder.build().show(activity.supportFragmentManager, "agreement")
        return false
    }

    companion object {
        fun openUserAgreement(activity: Activity, url: String?) = open(activity, url, R.string.user_agreement)

        fun openPrivacyPolicy(activity: Activity, url: String?) = open(activity, url, R.string.privacy_policy)

        private fun open(activity: Activity, url: String?, title: Int) {
            val intent = Intent(activity, AgreementActivity::class.java)
            intent.putExtra("WEB_LINK", url)
            intent.putExtra("HEADER_TITLE", activity.getString(title))
            activity.startActivity(intent)
        }
    }
}
