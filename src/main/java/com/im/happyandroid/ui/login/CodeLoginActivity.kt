package com.im.happyandroid.ui.login

import clickhandlers.IndexedClickListener
import checkhandlers.CheckChangeListener

import android.widget.EditText
import android.widget.TextView

import kotlin.jvm.internal.Ref

import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.databinding.ActivityLoginCodeBinding
import om.im.happayandroid.model.CodeLoginModel
import om.im.happayandroid.model.LoginModel
import om.im.happayandroid.model.PhoneCodeClickListener

/**
 * Binds the code-login screen. loginModel is shared by the get-code, login and agreement-checkbox
 * listeners.
 */
class CodeLoginActivity : BaseActivity() {
    val loginModel = CodeLoginModel()

    lateinit var loginBinding: ActivityLoginCodeBinding

    override fun initData() {
        loginBinding = ActivityLoginCodeBinding.inflate(layoutInflater)
        setContentView(loginBinding.root)
        statusLocation(loginBinding.ivBack)
        loginBinding.ivBack.setOnClickListener(IndexedClickListener(this, 19))
        // The click listeners read these views through shared references
        val tvGetCode = Ref.ObjectRef<TextView>()
        tvGetCode.element = loginBinding.tvGetCode
        val etPhone = Ref.ObjectRef<EditText>()
        etPhone.element = loginBinding.editPhone
        val etCode = Ref.ObjectRef<EditText>()
        etCode.element = loginBinding.editCode
        // The phone-field reference is shared with the login listener on the next line, so both
        // read the same EditText.
        tvGetCode.element.setOnClickListener(PhoneCodeClickListener(etPhone, this, tvGetCode, loginModel))
        loginBinding.tvLayoutPhoneLogin.setOnClickListener(PhoneCodeClickListener(loginModel, this, etPhone, etCode))
        // A separate LoginModel instance is used only to set up the agreement label.
        LoginModel().setupAgreementLabel(this, loginBinding.tvAgreementPrivacyPolicyLabel)
        loginBinding.cbGreeterPrivacyPolicy.setOnCheckedChangeListener(CheckChangeListener(loginModel, 4))
    }
}
