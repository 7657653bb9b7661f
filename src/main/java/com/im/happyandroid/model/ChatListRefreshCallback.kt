/*
 * When an IM SDK call succeeds, this posts ChatListRefresh to the default EventBus; errors are
 * silently dropped.
 */
package com.im.happyandroid.model

import com.im.happyandroid.im.event.ChatListRefresh
import com.tencent.imsdk.v2.V2TIMCallback
import org.greenrobot.eventbus.EventBus

class ChatListRefreshCallback() : V2TIMCallback {

    override fun onError(code: Int, desc: String?) {
    }

    override fun onSuccess() {
        EventBus.getDefault().post(ChatListRefresh())
    }

}
