package com.im.happyandroid.ui.login

import com.im.happyandroid.base.BaseActivity

/**
 * The bind-mobile screen as far as its built callers read it; nothing opens it yet.
 */
class BindMobileActivity : BaseActivity() {
    var fromRegister = false

    override fun setupViews() {}
}
