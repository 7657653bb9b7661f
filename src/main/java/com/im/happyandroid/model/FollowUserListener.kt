package com.im.happyandroid.model

interface FollowUserListener {
    fun onSuccess()
    fun onFollowFailed()
}
