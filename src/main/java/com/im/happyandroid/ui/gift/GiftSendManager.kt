package com.im.happyandroid.ui.gift

import com.im.happyandroid.bean.GiftBean
import com.im.happyandroid.bean.event.SendGiftEvent
import org.greenrobot.eventbus.EventBus

/**
 * Sends one of a gift through the chat screen's SendGiftEvent.
 */
object GiftSendManager {
    fun sendGift(receiverId: String, gift: GiftBean) =
        EventBus.getDefault().post(SendGiftEvent(receiverId, gift.giftId, gift.name, 1, gift.imageUrl, gift.animationUrl))
}
