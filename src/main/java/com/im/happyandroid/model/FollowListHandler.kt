package com.im.happyandroid.model

/** What the follow list request (GetFollowListCallback) fills, and what a failed load does. */
abstract class FollowListHandler(val model: MessageTabModel) {
    abstract fun onLoadFailed()
}
