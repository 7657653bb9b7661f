package com.im.happyandroid.ui.login

import app.login.bind.BindMobileClickListener
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.model.BindMobileModel
import om.im.happayandroid.databinding.ActivityBindMobileBinding

/**
 * Binds a mobile number with an SMS code. Started with the extra fromRegister = true after
 * registration, it opens MainActivity once bound.
 */
class BindMobileActivity : BaseActivity() {
    lateinit var binding: ActivityBindMobileBinding
    val model = BindMobileModel()
    val fromRegister: Boolean get() = intent.getBooleanExtra("fromRegister", false)

    override fun setupViews() {
        binding = ActivityBindMobileBinding.inflate(layoutInflater).also { setContentView(it.root) }
        binding.ivBack.setOnClickListener(BindMobileClickListener(this, 0))
        binding.tvGetCode.setOnClickListener(BindMobileClickListener(this, 1))
        binding.tvSubmit.setOnClickListener(BindMobileClickListener(this, 2))
    }

    companion object {
        const val defaultValue = 0
    }
}
