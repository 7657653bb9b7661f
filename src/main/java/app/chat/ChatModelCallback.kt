/*
 * Routes one untyped result into NewChatModel according to the type code fixed at construction. It
 * either stores the peer's social relation and locks or unlocks the input box, stores the gift
 * list, opens a confirmation dialog for deleting a message, or sends a gift. Because the callback
 * is a plain (Any?) -> Unit, the type code alone decides how bean is cast, so each caller must
 * pair a code with the matching payload.
 */
package app.chat

import com.im.happyandroid.bean.GiftBean
import com.im.happyandroid.bean.SocialUserItem
import com.im.happyandroid.im.bean.ChatMessage
import com.im.happyandroid.im.model.DeleteMessageClickListener
import com.im.happyandroid.im.model.NewChatModel
import com.im.happyandroid.views.CommonDialogFragment
import om.im.happayandroid.R

class ChatModelCallback(
    private val model: NewChatModel,
    private val type: Int
) : (Any?) -> Unit {
    companion object {
        private const val SOCIAL_USER = 0
        private const val GIFT_LIST = 1
        private const val DELETE_MESSAGE = 2
    }

    override fun invoke(bean: Any?) {
        // Any code other than 0, 1 or 2 falls through to the gift-sending branch; for example,
        // type 3 with a GiftBean sends that gift.
        when (type) {
            SOCIAL_USER -> {
                // The nullable cast lets a null bean clear socialUser, and the let below then
                // leaves the input box as it was.
                model.socialUser = bean as SocialUserItem?
                bean?.let {
                    // Blocked is checked before blocking, so a user flagged both ways gets the
                    // blocked hint, and only the normal case makes the input focusable again.
                    if (it.isBlocked) {
                        model.binding?.etInput?.hint = model.getActivity().getString(R.string.im_relation_blocked)
                        model.binding?.etInput?.isFocusable = false
                    } else if (it.isBlocking) {
                        model.binding?.etInput?.hint = model.getActivity().getString(R.string.im_relation_blocking)
                        model.binding?.etInput?.isFocusable = false
                    } else {
                        model.binding?.etInput?.hint = model.getActivity().getString(R.string.im_relation_normal)
                        model.binding?.etInput?.isFocusable = true
                    }
                }
            }
            GIFT_LIST -> {
                model.giftList = bean as ArrayList<GiftBean>?
            }
            DELETE_MESSAGE -> {
                // This is a non-null cast, so a null bean throws here instead of opening the
                // dialog.
                val chatBean: ChatMessage = bean as ChatMessage

                val dialog = CommonDialogFragment.DialogBuilder().apply {
                    title = model.getActivity().getString(R.string.tip_title)
                    message = model.getActivity().getString(R.string.im_delete_msg_title)
                    confirmText = model.getActivity().getString(R.string.cancel)
                    cancelText = model.getActivity().getString(R.string.im_delete_msg_confirm)
                    listener = DeleteMessageClickListener(chatBean, model)
                }.build()
                dialog.show(model.getActivity().supportFragmentManager, "logoutDialog")
            }
            else -> {
                val giftBean: GiftBean = bean as GiftBean

                // The gift goes out with a fixed count of 1, and only when checkNotBlocked passes;
                // otherwise nothing happens.
                if (model.checkNotBlocked()) {
                    model.sendGift(model.receiverId, giftBean.giftId, giftBean.name,
                        1, giftBean.imageUrl, giftBean.animationUrl)
                }

            }
        }
    }
}
