package com.im.happyandroid.model

import android.text.Editable
import android.text.TextWatcher
import com.im.happyandroid.bean.UserInfo

/**
 * Keeps the registering user's nickname in step with the field.
 */
class NicknameTextWatcher(private val userInfo: UserInfo) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        userInfo.nickname = s.toString().trim()
    }
}
