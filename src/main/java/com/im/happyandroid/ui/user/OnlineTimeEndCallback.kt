/*
 * Writes a received time string into the activity's end-time view through its binding accessor.
 */
package com.im.happyandroid.ui.user

import com.im.happyandroid.callback.ResultStrCallBack

class OnlineTimeEndCallback(private val activity: ActiveManagerActivity) : ResultStrCallBack {

    override fun onResult(time: String) {
        activity.getActiveManagerBinding().tvOnlineTimeEnd.text = time
    }
}
