/*
 * Drives a one-to-one chat screen. initChat reads the peer from the launching intent, checks the
 * IM login, wires views and listeners and starts the first history load, after which the model
 * serves as the IM message listener and the call listener. Messages live in one list shared with
 * NewChatAdapter; paging, incoming messages and deletions all change that list and then notify the
 * adapter. Call events set callType and pendingCallId, which are read when a call ends to choose
 * the custom call-record message, and every send goes through checkNotBlocked first.
 */
package com.im.happyandroid.im.model

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ResultDispatcher1
import com.im.happyandroid.model.ChatActionCallback
import app.chat.ChatActionClickListener
import app.chat.ChatModelCallback
import app.chat.ChatToolbarClickListener
import app.chat.GiftChatCallback
import app.chat.GiftSendCallback
import app.chat.HideKeyboardTouchListener
import app.chat.UserInfoClickListener
import chat.click.ChatSendListener
import app.im.click.ActionClickListener
import app.ui.gift.ActionCallback
import com.google.gson.Gson
import com.im.happyandroid.adapter.GiftWallAdapter
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.GiftBean
import com.im.happyandroid.bean.IMMessage
import com.im.happyandroid.bean.SocialUserItem
import com.im.happyandroid.bean.TIMCustomMsgBean
import com.im.happyandroid.http.TIMInterface
import com.im.happyandroid.im.MessageType
import com.im.happyandroid.im.adapter.FaceAdapter
import com.im.happyandroid.im.adapter.NewChatAdapter
import com.im.happyandroid.im.bean.ChatMessage
import com.im.happyandroid.im.chat.NewChatActivity
import com.im.happyandroid.im.event.ChatListRefresh
import com.im.happyandroid.im.helper.CallListenerManager
import com.im.happyandroid.im.helper.IMChatManager
import com.im.happyandroid.im.helper.NotificationUtil
import com.im.happyandroid.im.listener.MessageListener
import com.im.happyandroid.model.ActiveManagerModel
import com.im.happyandroid.model.UserInfoModel
import com.im.happyandroid.ui.gift.GiftSelectDialog
import com.im.happyandroid.utils.AnimationUtil
import com.im.happyandroid.utils.LoadingUtils
import com.im.happyandroid.utils.SharepreferencesUtils
import com.im.happyandroid.utils.ToastUtil
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuicallkit.manager.CallManager
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.CallVideoLayout
import java.util.ArrayList
import java.util.LinkedHashSet
import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivityChatNewBinding
import org.greenrobot.eventbus.EventBus

/**
 * Every lateinit property is assigned in initChat, so initChat must run before any listener
 * callback, getChatAdapter or scroll handling reads them.
 */
class NewChatModel : MessageListener, CallListenerManager.CallListener {

    companion object {
        @JvmStatic
        fun toggleInputMode(edit: Boolean, binding: ActivityChatNewBinding) = setToolbarVisibility(edit, binding)

        @JvmStatic
        fun setToolbarVisibility(edit: Boolean, binding: ActivityChatNewBinding) {
            // Exactly one of tvFollow and tvFollowed ends up visible: true shows tvFollowed, false
            // shows tvFollow.
            if (edit) {
                binding.tvFollow.visibility = View.GONE
                binding.tvFollowed.visibility = View.VISIBLE
            } else {
                binding.tvFollow.visibility = View.VISIBLE
                binding.tvFollowed.visibility = View.GONE
            }
        }
    }

    /**
     * Holds the caller id from onCallReceived and is cleared when a call ends or fails to connect;
     * onCallEnd only tests it for null to tell whether an invitation arrived.
     */
    var pendingCallId: String? = null
    /**
     * Holds 3 for audio and 2 for any other media type, and 0 between calls; it becomes the custom
     * message type of call records.
     */
    var callType = 0

    lateinit var context: NewChatActivity
    lateinit var chatRecyclerView: RecyclerView
    lateinit var adapter: NewChatAdapter
    lateinit var faceAdapter: FaceAdapter

    lateinit var receiverId: String
    lateinit var receiverName: String
    var extraText: String? = null

    lateinit var conversationID: String
    /**
     * This list backs NewChatAdapter, so every add, replace or remove here must be followed by the
     * matching notify call on the adapter.
     */
    val messages = ArrayList<ChatMessage>()
    /**
     * Paging cursor: older history is requested only while this is non-null.
     */
    var oldestMessage: V2TIMMessage? = null
    var giftList: ArrayList<GiftBean>? = null
    lateinit var svgaImageView: SVGAImageView

    val receiverInfoModel = UserInfoModel()
    val socialModel = SocialModel()
    var socialUser: SocialUserItem? = null
    var binding: ActivityChatNewBinding? = null
    val binder get() = binding

    /**
     * Ids of messages received through onMessage; the linked set drops duplicates and keeps
     * arrival order.
     */
    val messageIdSet = LinkedHashSet<String>()
    /**
     * Set to true before each history request here, so scrolling cannot start a second request
     * while one is pending.
     */
    var isLoadingHistory = false
    /**
     * Used as the history page size and also to size the RecyclerView's item cache and its
     * recycled pool for view type 0.
     */
    val pageSize = 20
    /**
     * When false, the scroll listener stops asking for older pages.
     */
    var hasMoreHistory = true

    val userInfoModel = UserInfoModel()

    /**
     * Both flags are derived from receiverId in initChat and select the reduced header layouts.
     */
    var isCampaignSecretary = false
    var isSecretary = false
    var messageCount = 0

    fun hideEmojiPanel() {
        // Acts only while the panel is visible.
        if (binding?.rvFace?.visibility == View.VISIBLE) {
            AnimationUtil().hideView(getActivity(), binding?.rvFace)
        }
    }

    fun checkNotBlocked(): Boolean {
        // A null socialUser counts as not blocked. isBlocked is checked before isBlocking, so when
        // both are true the blocked text is shown.
        val result = socialUser?.let {
            when {
                it.isBlocked -> getActivity().getString(R.string.im_relation_blocked) to true
                it.isBlocking -> getActivity().getString(R.string.im_relation_blocking) to true
                else -> "" to false
            }
        } ?: ("" to false)

        val (message, isBlocked) = result

        // For example, isBlocking true and isBlocked false shows the im_relation_blocking text and
        // returns false, so the caller abandons its action.
        if (isBlocked) {
            ToastUtil.show(getActivity(), message)
            return false
        }
        return true
    }

    fun getChatAdapter(): NewChatAdapter {
        return adapter
    }

    fun getActivity(): BaseActivity {
        return context
    }

    /** The screen's activity, as the callbacks read it. */
    internal val activity get() = getActivity()

    /**
     * Reads and writes go straight to adapter, so assigning here replaces the lateinit adapter
     * itself.
     */
    internal var chatAdapter: NewChatAdapter
        get() = adapter
        set(value) { adapter = value }

    /** Closes the emoji panel; the keyboard is closed by the caller. */
    fun closeInputPanels() = hideEmojiPanel()

    /** The stand-in SVGA player plays nothing, so the gift animation is left out. */
    fun showGiftAnimate(context: Context, animationUrl: String?, view: SVGAImageView) {}

    var giftWallAdapter: GiftWallAdapter? = null
    var cachedItems: ArrayList<Any> = ArrayList()
    var tempList = ArrayList<Any>()
    /**
     * Requests the peer's profile behind a loading indicator through ChatActionCallback tag 6, and
     * binds both follow buttons to one listener class, told apart by 0 and 1.
     */
    fun bindClickListeners( mActivity: BaseActivity, binding: ActivityChatNewBinding) {
        LoadingUtils.showLoading(mActivity)
        userInfoModel.getUserInfo(
            mActivity,
            receiverId,
            ChatActionCallback(mActivity, this, 6, binding)
        )
        // This local copy shadows the property, so both listeners receive the id as it is at this
        // moment.
        val receiverId = receiverId
        binding.tvFollow.setOnClickListener(UserInfoClickListener(this, mActivity, receiverId, binding, 0))
        binding.tvFollowed.setOnClickListener(UserInfoClickListener(this, mActivity, receiverId, binding, 1))
    }
    fun initChat(activity: NewChatActivity, binder: ActivityChatNewBinding) {
        // context and binding must be set first, because getActivity() and the binding calls below
        // read them.
        this.context = activity
        this.binding = binder

        // toString() turns a missing extra into the text "null" rather than an empty string, so
        // conversationID is non-empty even when that extra is absent.
        receiverId = activity.intent.getStringExtra("CHAT_OBJ_ID").toString()
        receiverName = activity.intent.getStringExtra("CHAT_USERNAME").toString()
        conversationID = activity.intent.getStringExtra("CHAT_CONVERSATION_ID").toString()


        val manager = NotificationUtil.getNotificationManager()
        // Cancels every notification held by that manager, not only this chat's notifications.
        manager?.cancelAll()

        val status = V2TIMManager.getInstance().loginStatus
        // Without an IM login the screen closes before any view or lateinit field below is set up.
        if (status != V2TIMManager.V2TIM_STATUS_LOGINED) {
            ToastUtil.show(activity, activity.getString(R.string.toast_login_im_message))
            activity.finish()
            return
        }

        // These two fixed receiver ids switch the screen to the reduced layouts chosen at the end
        // of this method.
        isCampaignSecretary = (receiverId == "@TOA#_campaign_secretary")
        isSecretary = receiverId == "10001"
        svgaImageView = binder.svgaView

        // ChatSendListener tag 1 serves the back button; further down, ChatToolbarClickListener
        // tag 3 serves the emoji button.
        binder.ivBack.setOnClickListener(ChatSendListener(activity,1))
        binder.tvName.text = receiverName

        bindClickListeners(activity, binder)

        // The relationship answer arrives asynchronously through ChatModelCallback tag 0.
        socialModel.getRelationShip(
            getActivity(), receiverId, ChatModelCallback(this,0)
        )

        binder.ivEmoji.setOnClickListener(ChatToolbarClickListener( activity,binder,this,3))

        chatRecyclerView = binder.rvChat
        val layoutManager = LinearLayoutManager(activity)
        chatRecyclerView.layoutManager = layoutManager
        // A fixed size lets the RecyclerView skip relayout of itself when items change; the cache
        // and the pool each hold one page of views.
        chatRecyclerView.setHasFixedSize(true)
        chatRecyclerView.setItemViewCacheSize(pageSize)
        chatRecyclerView.recycledViewPool.setMaxRecycledViews(0, pageSize)
        chatRecyclerView.setOnTouchListener(HideKeyboardTouchListener(activity, this, binder))
        val loginUser = V2TIMManager.getInstance().loginUser
        // adapter is assigned only when a login user exists.
        if (loginUser != null) {
            adapter = NewChatAdapter(activity, messages, loginUser, ActionCallback(25))
            chatRecyclerView.adapter = adapter
        }
        chatRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                // Older messages load only when the top row is visible, no request is pending,
                // more history may exist, the list is non-empty and a cursor is known; for
                // example, with 20 rows scrolled to row 0, one request for 20 more starts.
                if (firstVisiblePosition == 0 && !isLoadingHistory && hasMoreHistory && messages.isNotEmpty() && oldestMessage != null) {
                    // 设置正在加载标志
                    isLoadingHistory = true

                    val userID = receiverId
                    val lastMessage = oldestMessage

                    // 从最早的一条消息开始加载更早的历史消息
                    IMChatManager.getHistoryMessage(userID, pageSize, lastMessage, GiftChatCallback(this@NewChatModel, 5))
                }
            }
        })

        // Marked before the first request, so the scroll listener just added cannot start a
        // parallel load.
        isLoadingHistory = true

        val userID = receiverId
        // A null cursor asks for the newest page; this first page uses GiftChatCallback tag 3,
        // while older pages use tag 5.
        IMChatManager.getHistoryMessage(userID, pageSize, null, GiftChatCallback(this, 3))
        if (conversationID.isNotEmpty()) {
            val conversationManager = V2TIMManager.getConversationManager()
            // Marks this conversation read; on success a ChatListRefresh event is posted on
            // EventBus, and failures are ignored.
            conversationManager.cleanConversationUnreadMessageCount(conversationID, 0, 0, object : V2TIMCallback {
                override fun onSuccess() {
                    EventBus.getDefault().post(ChatListRefresh())
                }

                override fun onError(code: Int, desc: String?) {
                }
            })
        }
        // The secretary layout keeps the input bar and the campaign layout hides it; only the
        // ordinary branch wires the gift, gift-wall and call actions.
        if (isSecretary) {
            binding?.apply {
                // 隐藏所有功能按钮
                layoutHeader.visibility = View.GONE
                layoutProfile.visibility = View.GONE
                layoutGiftWall.visibility = View.GONE
                ivVoice.visibility = View.GONE
                ivEmoji.visibility = View.GONE
                ivMore.visibility = View.GONE
                tvTitle.visibility = View.VISIBLE
                layoutInputBar.visibility = View.VISIBLE
                tvTitle.text = "欢乐小秘书"
            }
        } else if (isCampaignSecretary) {
            binding?.apply {
                // 隐藏所有功能按钮
                layoutHeader.visibility = View.GONE
                layoutProfile.visibility = View.GONE
                layoutGiftWall.visibility = View.GONE
                ivVoice.visibility = View.GONE
                ivEmoji.visibility = View.GONE
                ivMore.visibility = View.GONE
                tvTitle.visibility = View.VISIBLE
                layoutInputBar.visibility = View.GONE
                tvTitle.text = "活动通知"
            }
        } else {
            binding?.apply {
                ivVoice.visibility = View.VISIBLE
                ivEmoji.visibility = View.VISIBLE
                ivMore.visibility = View.VISIBLE
                tvTitle.visibility = View.GONE
                layoutInputBar.visibility = View.VISIBLE

            }
            (binding!!.ivGift.setOnClickListener(ActionClickListener(this,getActivity(),14)))

            // The gift list answer goes to ChatModelCallback tag 1; showGiftDialog refuses to open
            // while giftList is null.
            ActiveManagerModel.requestGiftList(ActiveManagerModel(), getActivity(), ChatModelCallback(this,1), 0)


            loadGiftWall()
            binding?.ivCall?.setOnClickListener(ChatActionClickListener(this,6))
        }
    }
    fun loadGiftWall(){
        // Gift wall data returns through GiftChatCallback tag 1, and tapping the wall goes to
        // ChatActionClickListener tag 5.
        receiverInfoModel.getGiftWall(getActivity(), receiverId, GiftChatCallback(this,1))
        binding?.layoutGiftWall?.setOnClickListener(
            ChatActionClickListener(this,5)
        )
    }

    /**
     * Every custom send, call records included, passes the block check first, so a blocked
     * relation drops the message after showing a toast.
     */
    fun sendCustomMessage(receiverId: String, message: TIMCustomMsgBean) {
        if (!checkNotBlocked()) return
        IMChatManager.sendCustomBySDK(message, receiverId)
    }

    fun sendGift( receiverId: String,  giftId: Int,  giftName: String,  giftPrice: Int,  imageUrl: String, animationUrl: String) {
        if (!checkNotBlocked()) return
        // After the block check, TIMInterface.sendGift gets a GiftSendCallback carrying all gift
        // details, plus a GiftChatCallback tag 0.
        TIMInterface.sendGift(getActivity(), receiverId, giftId, giftPrice, GiftSendCallback(this,receiverId,giftId,giftName,giftPrice,imageUrl,animationUrl), GiftChatCallback(this,0))
    }

    fun showGiftDialog(activity: Context) {
        // The stored balance is converted with toInt() for the dialog; with no list yet a toast is
        // shown instead, which requires activity to be a BaseActivity.
        if (giftList != null) {
            val balance = SharepreferencesUtils.getUserInfo().diamondBalance
            GiftSelectDialog(activity, giftList!!, balance.toInt(), ChatModelCallback(this,3)).show()
        } else {
            ToastUtil.show(activity as BaseActivity, "礼物列表为空")
        }
    }

    override fun onUserJoin(userId: String?) {
    }

    override fun onUserLeave(userId: String?) {
    }

    override fun onUserReject(userId: String?) {
    }

    override fun onUserNoResponse(userId: String?) {
    }

    override fun onUserLineBusy(userId: String?) {
    }

    override fun onCallBegin(
        callId: String?,
        mediaType: TUICallDefine.MediaType?
    ) {
        // The call screen's single video layout must exist; without it no profile is fetched.
        var singleCallVideoLayoutInstance = CallVideoLayout.getSingleCallVideoLayoutInstance()
        if (singleCallVideoLayoutInstance == null){
            return
        }
        // The peer's profile is delivered to a dispatcher holding that layout, with tag 4.
        userInfoModel.getUserInfo(
            getActivity(), receiverId,
            ResultDispatcher1(
                singleCallVideoLayoutInstance,this,4))
    }

    override fun onCallEnd(
        callId: String?,
        mediaType: TUICallDefine.MediaType?,
        reason: TUICallDefine.CallEndReason?,
        duration: Long
    ) {
        // 3 为语音通话，2 为视频通话
        callType = if (mediaType == TUICallDefine.MediaType.Audio) 3 else 2

        // 主叫方，或没有收到过来电邀请时，发送通话结束的自定义消息
        if (CallManager.instance.userState.selfUser.get().callRole == TUICallDefine.Role.Caller || pendingCallId == null) {
            // A record with actionType 1 and the call duration passed through unchanged; a callee
            // who got onCallReceived has pendingCallId set and is not the Caller, so it sends
            // nothing here.
            val message = IMMessage(
                actionType = 1,
                inviterId = CallManager.instance.userState.selfUser.get().id,
                inviteeList = mutableListOf(receiverId),
                totalTime = duration
            )
            sendCustomMessage(receiverId, TIMCustomMsgBean(type = callType, data = message))
        }

        // Reset after every end, so the next call starts with no invitation and type 0.
        pendingCallId = null
        callType = 0
    }

    override fun onError(code: Int, errMsg: String?) {
    }

    override fun onCallNotConnected(callId: String?, mediaType: TUICallDefine.MediaType?, reason: TUICallDefine.CallEndReason?) {
        CallListenerManager.getEndReasonText(reason)
        // 3 为语音通话，2 为视频通话
        val type = if (mediaType == TUICallDefine.MediaType.Audio) 3 else 2
        callType = type

        // 获取用户信息
        val selfId = CallManager.instance.userState.selfUser.get().id
        val selfRole = CallManager.instance.userState.selfUser.get().callRole

        // 根据原因和角色发送不同的自定义消息
        when (reason) {
            // Each reason sends at most one record, always addressed to receiverId; REJECT and
            // NO_RESPONSE test for role None, and any other reason sends nothing but still reaches
            // the reset below.
            TUICallDefine.CallEndReason.CANCELED -> {
                // 只有发起者取消时才发送自定义消息
                if (selfRole == TUICallDefine.Role.Caller) {
                    val message = IMMessage(actionType = 6, inviterId = selfId, inviteeList = mutableListOf(receiverId))
                    sendCustomMessage(receiverId, TIMCustomMsgBean(type = callType, data = message))
                }
            }
            TUICallDefine.CallEndReason.REJECT -> {
                // 只有接收者拒绝时才发送自定义消息
                if (selfRole == TUICallDefine.Role.None) {
                    val message = IMMessage(actionType = 2, inviterId = selfId, inviteeList = mutableListOf(receiverId))
                    sendCustomMessage(receiverId, TIMCustomMsgBean(type = callType, data = message))
                }
            }
            TUICallDefine.CallEndReason.NO_RESPONSE -> {
                // 只有接收者超时时才发送自定义消息
                if (selfRole == TUICallDefine.Role.None) {
                    val message = IMMessage(actionType = 3, inviterId = selfId, inviteeList = mutableListOf(receiverId))
                    sendCustomMessage(receiverId, TIMCustomMsgBean(type = callType, data = message))
                }
            }
            else -> {
            }
        }

        // 重置PendingCallId和type
        pendingCallId = null
        callType = 0
    }

    override fun onCallReceived(
        callId: String?,
        callerId: String?,
        calleeIdList: MutableList<String>?,
        mediaType: TUICallDefine.MediaType?,
        callObserverExtraInfo: TUICallDefine.CallObserverExtraInfo?
    ) {
        // 设置通话类型
        callType = if (mediaType == TUICallDefine.MediaType.Audio) 3 else 2
        // Only the caller id is stored; callId itself is not kept.
        pendingCallId = callerId
    }

    override fun onMessage(msg: ChatMessage) {
        // Messages from other conversations are ignored here.
        if (msg.conversationID == conversationID) {
            var existed = false
            // Matching is by id; a message already in the list is replaced at its index, and a new
            // one is appended.
            val idx = messages.indexOfFirst { it.id == msg.id }
            if (idx == -1) {
                existed = false
            } else {
                existed = true
            }

            if (!existed) {
                // New messages go to the end and are scrolled to, since they are the newest rows.
                messages.add(msg)
                getChatAdapter().notifyItemInserted(messages.size - 1)
                chatRecyclerView.scrollToPosition(messages.size - 1)
                // 收到新消息时，自动加入去重集合
                messageIdSet.add(msg.id)
                // 收到新消息后，清理会话未读数
                if (conversationID.isNotEmpty()) {
                    // Each new message clears the unread count again while this screen is showing
                    // it.
                    V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationID, 0, 0, object : V2TIMCallback {
                        override fun onSuccess() {
                            EventBus.getDefault().post(ChatListRefresh())
                        }
                        override fun onError(code: Int, desc: String?) {
                        }
                    })
                }

                val sender = msg.sender
                val currentUserId: String = V2TIMManager.getInstance().loginUser
                // Only custom type-1 messages from the other user are parsed into IMMessage, via a
                // Gson round trip; the cast requires custom content to be a TIMCustomMsgBean.
                if (msg.type == MessageType.CUSTOM) {
                    val content = msg.content
                    if (content != null) {
                        val customMessage = content as TIMCustomMsgBean
                        if (customMessage.type == 1 && sender != currentUserId) {
                            val data = customMessage.data
                            if (data != null) {
                                // 礼物消息只解析，不在这里播放动画
                                val giftMessage = Gson().fromJson(Gson().toJson(data), IMMessage::class.java)
                                giftMessage.animation
                            }
                        }

                    }
                }
            } else {
                // 更新本地消息的状态
                messages[idx] = msg
                // notifyItemChanged redraws only that row.
                getChatAdapter().notifyItemChanged(idx)
            }
        }
    }

    override fun onKickedOffline() {
    }

    override fun onUserSigExpired() {
    }
}
