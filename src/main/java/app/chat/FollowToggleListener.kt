package app.chat

import com.im.happyandroid.im.event.FollowListRefresh
import com.im.happyandroid.im.model.NewChatModel
import org.greenrobot.eventbus.EventBus

class FollowToggleListener(
    private val model: NewChatModel,
    private val b: om.im.happayandroid.databinding.ActivityChatNewBinding,
    private val mode: Int
) : Function1<Boolean, Unit> {
        override fun invoke(isFollowed: Boolean) {
            // Mode 0 passes false, any other mode passes true; the argument itself is not used
            NewChatModel.toggleInputMode(mode != 0, b)
            // Posted on every toggle so follow lists refresh whichever way the state changed.
            EventBus.getDefault().post(FollowListRefresh())
        }
    }
