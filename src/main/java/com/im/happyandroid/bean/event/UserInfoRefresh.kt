package com.im.happyandroid.bean.event

/**
 * @description: 用户信息刷新
 */
class UserInfoRefresh
