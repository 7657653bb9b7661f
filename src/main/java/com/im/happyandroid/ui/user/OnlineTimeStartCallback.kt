/*
 * Writes a received time string into the activity's start-time view through its binding accessor.
 */
package com.im.happyandroid.ui.user

import com.im.happyandroid.callback.ResultStrCallBack

class OnlineTimeStartCallback(private val activity: ActiveManagerActivity) : ResultStrCallBack {

    override fun onResult(time: String) {
        activity.getActiveManagerBinding().tvOnlineTimeStart.text = time
    }
}
