/*
 * Reports the result of following a chat user. On success it shows a toast and reloads the model's
 * follow list; on failure it only shows a toast. The context must be an Activity.
 */
package com.im.happyandroid.model

import android.app.Activity
import android.content.Context
import com.im.happyandroid.callback.PublicInterfaceResultCallBack
import com.im.happyandroid.utils.ToastUtil
import om.im.happayandroid.R

class FollowChatCallback(private val context: Context, private val model: MessageTabModel) : PublicInterfaceResultCallBack {
    override fun onSuccess() {
        ToastUtil.showResToastOnUi(context as Activity, R.string.follow_succ)
        model.getFollowList(context)
    }
    fun onFollowFailed() {
        ToastUtil.showResToastOnUi(context as Activity, R.string.follow_faIl)
    }


}
