package com.im.happyandroid.bean

import com.im.happyandroid.base.BaseRequest

/**
 * Answer of register and token refresh: the user with its token.
 */
data class UserInfoResultBean(
    val data: UserInfo
) : BaseRequest()
