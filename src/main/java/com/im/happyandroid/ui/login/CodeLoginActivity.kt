/*
 * Builds the code-login screen: it inflates the layout, attaches the back button, sets up the
 * agreement label and checkbox, and wires the get-code and login buttons to listener objects. One
 * CodeLoginModel instance is passed to the get-code, login and checkbox listeners. The binding
 * must be inflated before any of these listeners is attached.
 */
package com.im.happyandroid.ui.login

import app.callbacks.CheckedChangeDispatcher
import app.im.click.DispatchClickListener

import android.widget.EditText
import android.widget.TextView

import kotlin.jvm.internal.Ref

import com.im.happyandroid.base.BaseActivity
import om.im.happayandroid.databinding.ActivityLoginCodeBinding
import com.im.happyandroid.model.CodeLoginModel
import com.im.happyandroid.model.LoginClickListener
import com.im.happyandroid.model.LoginModel

class CodeLoginActivity : BaseActivity() {
    /**
     * One instance is handed to the get-code, login and checkbox listeners, so whatever it keeps
     * is seen by all three for the life of the activity.
     */
    val loginModel = CodeLoginModel()

    lateinit var loginBinding: ActivityLoginCodeBinding

    override fun setupViews() {
        loginBinding = ActivityLoginCodeBinding.inflate(layoutInflater)
        setContentView(loginBinding.root)
        statusLocation(loginBinding.ivBack)
        loginBinding.ivBack.setOnClickListener(DispatchClickListener(this, 15))
        // The click listeners read these views through shared references
        val tvGetCode = Ref.ObjectRef<TextView>()
        tvGetCode.element = loginBinding.tvGetCode
        val etPhone = Ref.ObjectRef<EditText>()
        etPhone.element = loginBinding.editPhone
        val etCode = Ref.ObjectRef<EditText>()
        etCode.element = loginBinding.editCode
        // The get-code listener receives the phone field and the get-code label itself, while the
        // login listener on the next line receives both input fields.
        tvGetCode.element.setOnClickListener(LoginClickListener(etPhone, this, tvGetCode, loginModel))
        loginBinding.tvLayoutPhoneLogin.setOnClickListener(LoginClickListener(loginModel, this, etPhone, etCode))
        // A separate LoginModel is created here only to set up the agreement label, and it is not
        // kept.
        LoginModel().setupAgreementLabel(this, loginBinding.tvAgreementPrivacyPolicyLabel)
        loginBinding.cbGreeterPrivacyPolicy.setOnCheckedChangeListener(CheckedChangeDispatcher(loginModel, 3))
    }
}
