/*
 * After a successful IM SDK call, posts a ChatListRefresh event on the default EventBus; no event
 * is posted on error.
 */
package om.im.happayandroid.model

import com.tencent.imsdk.v2.V2TIMCallback
import om.im.happayandroid.im.event.ChatListRefresh
import org.greenrobot.eventbus.EventBus

class ChatListRefreshCallback : V2TIMCallback {
    override fun onSuccess() {
        EventBus.getDefault().post(ChatListRefresh())
    }

    override fun onError(code: Int, desc: String?) {}
}
