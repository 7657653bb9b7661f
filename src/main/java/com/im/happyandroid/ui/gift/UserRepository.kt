package com.im.happyandroid.ui.gift

import com.im.happyandroid.utils.SharepreferencesUtils

/**
 * The signed-in user as the one-key lighting reads it: currency is the diamond balance.
 */
object UserRepository {
    fun getUserInfo(): User? = User(SharepreferencesUtils.getUserInfo().diamondBalance)

    class User(val currency: Long)
}
