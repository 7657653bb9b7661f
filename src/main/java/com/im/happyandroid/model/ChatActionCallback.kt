/*
 * Routes one of several asynchronous results to UI or messaging work, choosing the handler by
 * branch and casting the untyped first, second and third values to what that branch expects.
 * Branches 0 and 1 react to a verification-code request on two screens. Branch 2 rebuilds the
 * message tab's conversation list. Branches 3 to 5 turn a sent video, image or custom payload into
 * a ChatMessage, dispatch it and then post a list-refresh event. Any other branch fills the chat
 * screen from a loaded UserInfo. Callers must pass values that match the branch, or the casts
 * throw.
 */
package com.im.happyandroid.model

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.GiftChatCallback
import cn.weldalia.www.shapeview.ShapeTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.flexbox.FlexboxLayout
import com.im.happyandroid.adapter.GiftWallAdapter
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.MediaResource
import com.im.happyandroid.bean.TIMCustomMsgBean
import com.im.happyandroid.bean.TIMMessageBean
import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.im.MessageType
import com.im.happyandroid.im.bean.ChatConversation
import com.im.happyandroid.im.bean.ChatMessage
import com.im.happyandroid.im.bean.SendMessage
import com.im.happyandroid.im.event.ChatListRefresh
import com.im.happyandroid.im.helper.IMChatManager
import com.im.happyandroid.im.model.NewChatModel
import com.im.happyandroid.ui.login.CodeLoginActivity
import com.im.happyandroid.utils.LoadingUtils
import com.im.happyandroid.utils.SharepreferencesUtils
import com.im.happyandroid.utils.ToastUtil
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivityChatNewBinding
import om.im.happayandroid.databinding.FragmentMessageTabBinding
import org.greenrobot.eventbus.EventBus

/**
 * The callback keeps no state of its own. The values first, second and third are fixed at
 * construction and reinterpreted on every invoke, so one instance always runs the same branch.
 */
class ChatActionCallback(
    val first: Any?,
    val second: Any?,
    val branch: Int,
    val third: Any?
) : Function1<Any?, Unit> {

    /**
     * p1 is the result handed to the callback: a Boolean for branches 0 and 1, a conversation list
     * for 2, a nullable TIMMessageBean for 3 to 5, and a nullable UserInfo otherwise.
     */
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val success = p1 as Boolean
                val activity = first as BaseActivity
                val sendCodeTv = third as ShapeTextView
                ToastUtil.showResToastOnUi(activity, if (success) R.string.toast_get_code_success else R.string.toast_get_code_fail)
                // On success a CodeTimer is started with the send-code view. On failure the view,
                // which was disabled before the request, is enabled again so the user can retry.
                if (success) BindMobileModel.CodeTimer(sendCodeTv, activity).start() else sendCodeTv.setEnabled(true)
            }
            1 -> {
                val success = p1 as Boolean
                val activity = first as CodeLoginActivity
                val sendCodeTv = third as TextView
                ToastUtil.showResToastOnUi(activity, if (success) R.string.toast_get_code_success else R.string.toast_get_code_fail)
                // Same as branch 0, but for the code-login screen, which passes a plain TextView
                // and uses CodeLoginModel's timer.
                if (success) CodeLoginModel.CodeTimer(sendCodeTv, activity).start() else sendCodeTv.setEnabled(true)
            }
            2 -> {
                val data = p1 as List<V2TIMConversation>
                val binding = first as FragmentMessageTabBinding
                val messageTabModel = second as MessageTabModel
                val context = third as Context
                // The pull-to-refresh indicator is finished first, so it stops even when the early
                // return below is taken.
                binding.refreshLayout.finishRefresh()
                // Only an empty result on the chat tab (selectedTab 0) returns early. An empty
                // result on the follow tab still goes on to clear the adapter and hide the list.
                if (data.isEmpty() && messageTabModel.selectedTab == 0) {
                    MessageTabModel.updateEmptyView(binding.ivEmpty, messageTabModel.conversations)
                    return
                }
                // The adapter data is cleared before rebuilding, and setList below supplies the
                // new list.
                messageTabModel.chatListAdapter.data.clear()
                val conversationIds = data.map({ it.conversationID })
                conversationIds.toString()
                val v2ConversationList = data.toMutableList<V2TIMConversation>()
                // Pin the campaign secretary conversation to the top
                var index = 0
                // The search runs over the original data while removing from the copy. The indices
                // match because the copy is untouched until the match, and the loop then breaks.
                // Example: [A, B, S, C] with the secretary S at index 2 becomes [S, A, B, C]. Only
                // the first match moves.
                while (index < data.size) {
                    val conversation = data[index]
                    conversation.conversationID
                    conversation.userID
                    if (conversation.userID == "@TOA#_campaign_secretary") {
                        v2ConversationList.removeAt(index)
                        v2ConversationList.add(0, conversation)
                        break
                    }
                    index++
                }
                // A fresh list replaces the previous conversations, so entries from an earlier
                // load never carry over.
                messageTabModel.conversations = arrayListOf<ChatConversation>()
                for (conversation in v2ConversationList) {
                    val userId = conversation.userID
                    if (userId.isNullOrEmpty()) {
                        // Conversations without a user are deleted instead of listed
                        val v2ConversationID = conversation.conversationID
                        // A conversation with no user and no conversation ID is not deleted; it
                        // falls through and is listed like any other.
                        if (v2ConversationID != null && v2ConversationID.isNotEmpty()) {
                            V2TIMManager.getConversationManager().deleteConversation(
                                conversation.conversationID,
                                ChatListRefreshCallback()
                            )
                            continue
                        }
                    }
                    // The last argument, false, is passed for every conversation built here.
                    val chatConversation = ChatConversation(
                        conversation.conversationID,
                        conversation.userID,
                        conversation.lastMessage,
                        conversation.faceUrl,
                        conversation.showName,
                        conversation.unreadCount,
                        false
                    )
                    messageTabModel.conversations.add(chatConversation)
                }
                val adapter = messageTabModel.chatListAdapter
                adapter.setList(messageTabModel.conversations)
                // Item animations are turned off before the new adapter and list are shown.
                binding.rvConversation.setItemAnimator(null)
                binding.rvConversation.setAdapter(adapter)
                // Scrolls to the last conversation; with an empty list the position passed is -1.
                binding.rvConversation.scrollToPosition(messageTabModel.conversations.size - 1)
                // The list is hidden when nothing is left, for example when every conversation was
                // deleted above for lacking a user.
                if (messageTabModel.conversations.isNotEmpty()) {
                    binding.refreshLayout.setVisibility(View.VISIBLE)
                } else {
                    binding.refreshLayout.setVisibility(View.GONE)
                }
                // The empty view is only updated on the chat tab, matching the early return above.
                if (messageTabModel.selectedTab == 0) {
                    MessageTabModel.updateEmptyView(binding.ivEmpty, messageTabModel.conversations)
                }
                // Both listeners are set again on each load, each holding the current context and
                // model.
                adapter.setOnItemClickListener(ChatItemClickListener(context, messageTabModel))
                adapter.setOnItemLongClickListener(ChatItemLongClickListener(context, messageTabModel))
                // Online status is requested only after the list is in place.
                messageTabModel.loadOnlineStatus()
            }
            3 -> {
                val timResult = p1 as TIMMessageBean?
                val toUser = first as String
                val sender = second as String?
                val msgBean = third as SendMessage
                // The local ID joins the send time in milliseconds and the sender, e.g.
                // send_1234_u42. The conversation ID prefixes the peer, e.g. toUser u7 gives
                // c2c_u7. The time comes from the result, or is 0 when the result is null.
                // sender!! throws if no sender was passed. Avatar and nickname come from the
                // stored user info.
                val chatMessage = ChatMessage("send_${System.currentTimeMillis()}_${sender}", MessageType.VIDEO, msgBean, sender!!, timResult?.msgTime ?: 0L, SharepreferencesUtils.getUserInfo().avatar, "c2c_$toUser", SharepreferencesUtils.getUserInfo().nickname)
                // The message is dispatched first, then a ChatListRefresh event is posted so
                // subscribers can update the conversation list.
                IMChatManager.dispatchMessage(chatMessage)
                EventBus.getDefault().post(ChatListRefresh())
            }
            4 -> {
                val timResult = p1 as TIMMessageBean?
                val toUser = first as String
                val sender = second as String?
                val imageResource = third as MediaResource
                // Same as branch 3, but the payload is the image path, which must not be null.
                val chatMessage = ChatMessage("send_${System.currentTimeMillis()}_${sender}", MessageType.IMAGE, imageResource.path!!, sender!!, timResult?.msgTime ?: 0L, SharepreferencesUtils.getUserInfo().avatar, "c2c_$toUser", SharepreferencesUtils.getUserInfo().nickname)
                chatMessage.sender
                chatMessage.conversationID
                chatMessage.id
                IMChatManager.dispatchMessage(chatMessage)
                EventBus.getDefault().post(ChatListRefresh())
            }
            5 -> {
                val timResult = p1 as TIMMessageBean?
                val toUser = first as String
                val sender = second as String?
                val customData = third as TIMCustomMsgBean
                // Unlike branches 3 and 4, the time ignores the result and uses the current time
                // in seconds, e.g. 1234567 ms gives 1234.
                val chatMessage = ChatMessage("send_${System.currentTimeMillis()}_${sender}", MessageType.CUSTOM, customData, sender!!, System.currentTimeMillis() / 1000, SharepreferencesUtils.getUserInfo().avatar, "c2c_$toUser", SharepreferencesUtils.getUserInfo().nickname)
                chatMessage.sender
                chatMessage.conversationID
                chatMessage.id
                IMChatManager.dispatchMessage(chatMessage)
                EventBus.getDefault().post(ChatListRefresh())
            }
            else -> {
                val r = p1 as UserInfo?
                val ctx2 = first as BaseActivity
                val newChatModel = second as NewChatModel
                val binding2 = third as ActivityChatNewBinding
                // Loading is dismissed before the result is checked, so a null UserInfo ends with
                // the dialog gone and nothing else changed.
                LoadingUtils.dismissLoading(ctx2)
                if (r != null) {
                    newChatModel.messageCount = r.gender
                    newChatModel.extraText = r.avatar
                    // The input mode follows whether the user is being followed.
                    NewChatModel.toggleInputMode(r.isFollowing, binding2)
                    // For both kinds of secretary, the programs, gift wall and energy sections are
                    // left untouched.
                    if (!newChatModel.isCampaignSecretary && !newChatModel.isSecretary) {
                        val programs = r.programs
                        if (programs != null) {
                            // Show at most three programs
                            val subList = if (programs.size > 3) programs.subList(0, 3) else programs
                            val text = r.onlineTimeText
                            // An empty program list hides the container but still clears old chips
                            // and sets the online time. The bracketed text is blank when no online
                            // time is given.
                            newChatModel.binding?.programsContainer?.setVisibility(if (subList.isEmpty()) View.GONE else View.VISIBLE)
                            newChatModel.binding?.flexPrograms?.removeAllViews()
                            newChatModel.binding?.tvOnlineTime?.text = if (text.isNullOrEmpty()) "" else "【${text}】"
                            // Each program becomes one chip: a rounded row holding the title, the
                            // gift icon and the quantity.
                            for (program in subList) {
                                val linearLayout = LinearLayout(newChatModel.activity)
                                // The title, gift icon and quantity sit in one row.
                                linearLayout.setOrientation(LinearLayout.HORIZONTAL)
                                linearLayout.setBackgroundResource(R.drawable.bg_white_radius)
                                linearLayout.setGravity(Gravity.CENTER_VERTICAL)
                                // The height is 40dp in pixels, e.g. 120 px at density 3.0. The
                                // margins of 12 are raw pixels, not dp.
                                val layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (40 * newChatModel.activity.getResources().getDisplayMetrics().density).toInt())
                                layoutParams.setMargins(0, 0, 12, 12)
                                linearLayout.setLayoutParams(layoutParams)
                                val textView = TextView(newChatModel.activity)
                                textView.setText(program.title)
                                textView.setTextSize(12f)
                                textView.setTextColor(Color.parseColor("#222222"))
                                textView.setGravity(Gravity.CENTER_VERTICAL)
                                // Density scaling turns the 6dp side paddings into pixels, e.g. 18
                                // px at density 3.0.
                                textView.setPadding((6f * newChatModel.activity.getResources().getDisplayMetrics().density).toInt(), 0, (6f * newChatModel.activity.getResources().getDisplayMetrics().density).toInt(), 0)
                                linearLayout.addView(textView)
                                val imageView = ImageView(newChatModel.activity)
                                // The gift icon is a 12dp square, centered vertically, with 1dp of
                                // right padding.
                                val layoutParams2 = LinearLayout.LayoutParams((12f * newChatModel.activity.getResources().getDisplayMetrics().density).toInt(), (12f * newChatModel.activity.getResources().getDisplayMetrics().density).toInt())
                                imageView.setPadding(0, 0, (1 * newChatModel.activity.getResources().getDisplayMetrics().density).toInt(), 0)
                                layoutParams2.gravity = Gravity.CENTER_VERTICAL
                                imageView.setLayoutParams(layoutParams2)
                                // Glide loads the icon asynchronously and caches it on disk.
                                Glide.with(newChatModel.activity).load(program.giftIcon).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView)
                                linearLayout.addView(imageView)
                                val textView2 = TextView(newChatModel.activity)
                                // The quantity follows the icon, e.g. a quantity of 5 shows " x
                                // 5".
                                textView2.setText(" x " + program.giftQuantity)
                                textView2.setTextSize(12f)
                                textView2.setTextColor(Color.parseColor("#222222"))
                                textView2.setGravity(Gravity.CENTER_VERTICAL)
                                textView2.setPadding((0 * newChatModel.activity.getResources().getDisplayMetrics().density).toInt(), 0, (6f * newChatModel.activity.getResources().getDisplayMetrics().density).toInt(), 0)
                                linearLayout.addView(textView2)
                                newChatModel.binding?.flexPrograms?.addView(linearLayout)
                            }
                        } else {
                            // With no program list, the container is hidden through binding2
                            // rather than through the model's binding.
                            binding2.programsContainer.setVisibility(View.GONE)
                        }
                        // loadGiftWall is called before the gift wall from this UserInfo is shown
                        // below.
                        newChatModel.loadGiftWall()
                        val giftWall = r.giftWall
                        val actives = giftWall?.actives
                        if (actives != null) {
                            if (actives.isEmpty()) {
                                newChatModel.binding?.giftWallContainer?.setVisibility(View.GONE)
                            } else {
                                newChatModel.binding?.giftWallContainer?.setVisibility(View.VISIBLE)
                                // A new adapter is built on each call and stored on the model
                                // before its list is set.
                                val adapter2 = GiftWallAdapter(GiftChatCallback(newChatModel, 4))
                                newChatModel.giftWallAdapter = adapter2
                                newChatModel.binding?.rvGiftWall?.setAdapter(adapter2)
                                newChatModel.giftWallAdapter?.setList(actives)
                                // The count formats how many actives are lit against the total,
                                // e.g. 3 actives out of a total of 10. giftWall is non-null here
                                // because actives came from it.
                                newChatModel.binding?.tvGiftWallCount?.text = String.format(newChatModel.activity.getString(R.string.gift_wall_light_count_already), actives.size, r.giftWall!!.total)
                            }
                        } else {
                            newChatModel.binding?.giftWallContainer?.setVisibility(View.GONE)
                        }
                        // An energy below 1, e.g. 0, shows the tired text and view. An energy of 1
                        // or more shows the happy text and hides the view.
                        if (r.energy < 1) {
                            newChatModel.binding?.tvEnergy?.text = newChatModel.activity.getString(R.string.energy_tired)
                            newChatModel.binding?.energyTiredView?.setVisibility(View.VISIBLE)
                        } else {
                            newChatModel.binding?.tvEnergy?.text = newChatModel.activity.getString(R.string.energy_happy)
                            newChatModel.binding?.energyTiredView?.setVisibility(View.GONE)
                        }
                    }
                }
            }
        }
    }
}
