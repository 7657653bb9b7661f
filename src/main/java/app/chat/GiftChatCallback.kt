/*
 * Receives chat results through a single Function2, where the phase fixed at construction decides
 * how the two untyped arguments are cast and used. Phase 0 reports a failed gift send, 1 splits a
 * gift list into two model lists, and 2 opens the gift wall with those lists. Phase 3 replaces the
 * messages with a first page of history and builds the adapter, 4 clicks the gift button, and any
 * other value prepends an older page. Arguments of the wrong type throw on the casts. The prepend
 * phase notifies model.chatAdapter, which phase 3 creates.
 */
package app.chat

import app.ui.gift.ActionCallback
import com.im.happyandroid.bean.GiftBean
import com.im.happyandroid.bean.event.CloseGiftWallEvent
import com.im.happyandroid.im.adapter.NewChatAdapter
import com.im.happyandroid.im.bean.ChatMessage
import com.im.happyandroid.im.model.NewChatModel
import com.im.happyandroid.pay.DiamondRechargeDialog
import com.im.happyandroid.ui.gift.GiftWallDialogFragment
import com.im.happyandroid.utils.ToastUtil
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import org.greenrobot.eventbus.EventBus

class GiftChatCallback(
    private val model: NewChatModel,
    private val phase: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any {
        when (phase) {
            0 -> {
                val msg      = p1 as String?
                val giftType = p2 as Int
                when (giftType) {
                    // 500: the balance is too low for the gift
                    500 -> {
                        // A null message falls back to a default low-balance text.
                        val text = msg ?: "余额不足"
                        ToastUtil.showTextToastOnUi(model.activity, text)

                        // open recharge dialog
                        DiamondRechargeDialog(model.activity, ActionCallback(26)).show()
                        // After the recharge dialog opens, a CloseGiftWallEvent is posted on the
                        // default EventBus, so a subscribed gift wall can close.
                        EventBus.getDefault().post(CloseGiftWallEvent())
                    }
                    else -> {
                        // Every code other than 500 gets the same fixed failure toast, and msg is
                        // ignored.
                        ToastUtil.showTextToastOnUi(model.activity, "发送礼物失败")
                    }
                }
            }

            1 -> {
                val it = p1 as List<GiftBean>?
                (p2 as Int)
                if (it != null) {
                    // Gifts with giftType 3 go to cachedItems and those with type 2 go to
                    // tempList, each in a new ArrayList; other types are dropped. For example,
                    // types [3, 2, 1, 3] give two items in cachedItems and one in tempList. A null
                    // list leaves both lists as they were.
                    model.cachedItems = it.filterTo(ArrayList()) { it.giftType == 3 }
                    model.tempList = it.filterTo(ArrayList()) { it.giftType == 2 }
                }
            }

            2 -> {
                val id = p1 as Int
                val name = p2 as GiftBean
                // The wall uses the lists last stored by phase 1 on the model.
                GiftWallDialogFragment(
                    model.receiverId,
                    model.receiverName,
                    model.cachedItems,
                    model.tempList
                ).show(model.activity.getSupportFragmentManager(), GiftWallDialogFragment::class.java.getName())
            }

            3 -> {
                val composeMessages = p1 as MutableList<ChatMessage>
                val lastMessage = p2 as V2TIMMessage?
                
                model.oldestMessage = lastMessage
                
                lastMessage?.msgID
                lastMessage?.elemType
                
                composeMessages.size
                composeMessages.map { it.id + ":" + it.sender + ":" + it.conversationID }.toString()

                // A first page replaces what was loaded before. The list and the id set are both
                // cleared, so ids from an earlier load do not stay behind.
                model.messages.clear()
                model.messageIdSet.clear()
                model.messages.addAll(composeMessages)
                // remember the ids so duplicates can be skipped later
                composeMessages.forEach { message ->
                    val messageId = message.id
                    // Messages with an empty id stay in the list but are not added to the id set.
                    if (messageId.isNotEmpty()) {
                        model.messageIdSet.add(messageId)
                    }
                }
                model.messageIdSet.size

                // create the adapter
                val currentUser = V2TIMManager.getInstance().loginUser
                // Without a logged-in user no adapter is built, but the messages are still filled
                // and the flags are reset.
                if (currentUser != null) {
                    model.chatAdapter = NewChatAdapter(
                        model.activity,
                        model.messages,
                        currentUser,
                        ChatModelCallback(model, 2)
                    )
                    model.chatRecyclerView.adapter = model.chatAdapter
                }

                // scroll to the bottom
                if (!composeMessages.isEmpty()) {

                    // The list scrolls to the last index; for example, 20 messages go to position
                    // 19.
                    model.chatRecyclerView.scrollToPosition(model.messages.size - 1)
                }
                // After a first page, more history is always assumed. Only the prepend phase can
                // set hasMoreHistory to false.
                model.hasMoreHistory = true
                model.isLoadingHistory = false
            }

            4 -> {
                p1 as GiftBean
                p2 as Int


                // This runs the gift button's own click listener as if the user tapped it. A null
                // binding or ivGift makes the call do nothing.
                model.binding?.ivGift?.performClick()
            }
            else -> {
                val composeMessages = p1 as MutableList<ChatMessage>
                val lastMessage = p2 as V2TIMMessage?

                model.oldestMessage = lastMessage
                
                if (composeMessages.isNotEmpty()) {
                    // 1. insert the older messages at the top of the list
                    model.messages.addAll(0, composeMessages)


                    // 2. remember their ids for later de-duplication
                    composeMessages.forEach { message ->
                        val messageId = message.id
                        if (messageId.isNotEmpty()) {
                            model.messageIdSet.add(messageId)
                        }
                    }

                    // 3. only notify the inserted range so the list keeps its position
                    model.chatAdapter.notifyItemRangeInserted(0, composeMessages.size)


                }

                // 4. no oldest message means the top was reached, stop loading more
                model.hasMoreHistory = model.oldestMessage != null
                model.isLoadingHistory = false
            }
        }
        return Unit
    }


}
