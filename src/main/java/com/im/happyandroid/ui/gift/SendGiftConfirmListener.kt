/*
 * Handles the one-key send confirmation. onConfirm posts a SendGiftEvent built from the owner
 * fragment's userId and gift fields plus quantity, and onCancel does nothing.
 */
package com.im.happyandroid.ui.gift

import com.im.happyandroid.bean.event.SendGiftEvent
import com.im.happyandroid.views.CommonDialogFragment
import org.greenrobot.eventbus.EventBus

internal class SendGiftConfirmListener(private val owner: GiftSuperDetailDialogFragment, val quantity: Int) : CommonDialogFragment.OnItemClickListener {
    override fun onConfirm() {
        EventBus.getDefault().post(SendGiftEvent(owner.userId,owner.gift.giftId,owner.gift.name,quantity,owner.gift.imageUrl,owner.gift.animationUrl))
    }

    override fun onCancel() {

    }
}
