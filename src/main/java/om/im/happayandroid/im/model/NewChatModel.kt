/*
 * Runs a one-to-one chat screen. initChatView reads the peer and conversation ids from the
 * activity intent, checks the IM login, wires views and listeners, loads the first history page
 * and picks one of three layouts by receiver id. Incoming IM messages reach onNewMessage, which
 * appends to or replaces entries in the shared messages list and then notifies the adapter. Call
 * events keep callId and callType across callbacks and post a custom call record message when a
 * call ends. Custom messages and gifts both pass the block check built on socialUser, and
 * initChatView must run first because it assigns the lateinit fields every other method reads.
 */
package om.im.happayandroid.im.model

import actions.ChatMenuListener
import callbacks.CallbackAction
import callbacks.UserInfoCallback
import chatmodel.ChatActionClickListener
import chatmodel.ChatCallback
import chatmodel.ChatClickListener
import chatmodel.ChatHolderListener
import chatmodel.ChatTouchListener
import chatmodel.ListCallback
import chatmodel.RecommendCallback
import chatmodel.SocialRelationCallback
import listeners.ReportSubmitListener
import helpers.BlackListHelper

import android.app.NotificationManager
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.opensource.svgaplayer.SVGAImageView
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuicallkit.manager.CallManager
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.CallVideoLayout

import om.im.happayandroid.R
import om.im.happayandroid.adapter.GiftWallAdapter
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.bean.IMMessage
import om.im.happayandroid.bean.SocialUserItem
import om.im.happayandroid.bean.TIMCustomMsgBean
import om.im.happayandroid.databinding.ActivityChatNewBinding
import om.im.happayandroid.http.GiftWallCallback
import om.im.happayandroid.http.NovateUtils
import om.im.happayandroid.http.SendGiftCallback
import om.im.happayandroid.im.MessageType
import om.im.happayandroid.im.adapter.FaceAdapter
import om.im.happayandroid.im.adapter.NewChatAdapter
import om.im.happayandroid.im.bean.ChatMessage
import om.im.happayandroid.im.chat.NewChatActivity
import om.im.happayandroid.im.helper.CallListenerManager
import om.im.happayandroid.im.helper.HistoryMessageCallback
import om.im.happayandroid.im.helper.NotificationUtil
import om.im.happayandroid.im.helper.SendCustomBySdkCallback
import om.im.happayandroid.im.listener.MessageListener
import om.im.happayandroid.model.ActiveManagerModel
import om.im.happayandroid.model.UserInfoModel
import om.im.happayandroid.ui.gift.GiftSelectDialog
import om.im.happayandroid.utils.AnimationUtil
import om.im.happayandroid.utils.LoadingUtils
import om.im.happayandroid.utils.SharepreferencesUtils
import om.im.happayandroid.utils.ToastUtil

/**
 * Serves as both the IM message listener and the call listener for the open conversation, so both
 * kinds of event act on the same state.
 */
class NewChatModel : MessageListener, CallListenerManager.CallListener {

    lateinit var context: NewChatActivity
    lateinit var chatRecyclerView: RecyclerView
    lateinit var adapter: NewChatAdapter
    private lateinit var faceAdapter: FaceAdapter
    lateinit var receiverId: String
    lateinit var receiverName: String
    private lateinit var draftText: String
    lateinit var conversationID: String

    /**
     * Backing list for the chat adapter; onNewMessage changes it and then notifies the adapter by
     * index, so list order must match adapter positions.
     */
    val messages: MutableList<ChatMessage> = mutableListOf()

    private val messageIds = mutableSetOf<String>()
    private var isInitialized = false
    private var autoScroll = true
    /**
     * Size of one history page, also reused as the RecyclerView item cache size and the recycled
     * pool size.
     */
    private val pageSize = 20

    private val userInfoModel = UserInfoModel()
    private val giftWallUserInfoModel = UserInfoModel()
    private var giftWallAdapter: GiftWallAdapter? = null
    /**
     * Peer relation state; while it is null, checkSocialRelation reports not blocked.
     */
    var socialUser: SocialUserItem? = null
    private var unReadMessageCount = 0
    var giftList: ArrayList<Any>? = null

    private lateinit var svgaImageView: SVGAImageView
    private var binding: ActivityChatNewBinding? = null
    private var isCampaignSecretary = false
    private var isSecretary = false

    private var pendingItems = ArrayList<Any>()
    private var pendingGifts = ArrayList<Any>()

    private val socialModel = SocialModel()

    private var message: V2TIMMessage? = null
    private var callType = 0
    /**
     * Set only by onCallReceived and cleared when a call ends, so a non-null value marks a call
     * that this side received.
     */
    private var callId: String? = null

    /**
     * Posts a call record for a call that never connected; the status depends on the end reason
     * and on this user's role, and callId and callType are reset afterwards whatever the reason.
     */
    override fun onCallNotConnected(
        userId: String?,
        mediaType: TUICallDefine.MediaType?,
        reason: TUICallDefine.CallEndReason?
    ) {
        val callEndReasonText = CallListenerManager.getCallEndReasonText(reason)
        // Audio maps to 3 and any other media type, null included, maps to 2; for example a voice
        // call gives callType 3 and a video call gives 2.
        callType = if (mediaType == TUICallDefine.MediaType.Audio) 3 else 2
        var currentUserId = CallManager.instance.userState.selfUser.get().id
        val role = CallManager.instance.userState.selfUser.get().callRole

        when (reason) {
            TUICallDefine.CallEndReason.CANCELED ->                 // 取消通话
                if (role == TUICallDefine.Role.Caller) {
                    val message = IMMessage(
                        status = 6,
                        receiverIds = listOf(receiverId),
                        initiatorId = currentUserId,
                    )
                    sendCustomMessage(receiverId, TIMCustomMsgBean(type = callType, data = message))
                }

            TUICallDefine.CallEndReason.REJECT ->                 // 被叫方拒绝通话 The user on the called side rejects the call
                if (role === TUICallDefine.Role.None) {
                    // REJECT posts status 2 and NO_RESPONSE posts status 3, each only when the
                    // self role reads None at this point; CANCELED posts status 6 only for the
                    // caller, and LINE_BUSY or any other reason posts nothing.
                    val message = IMMessage(
                        status = 2,
                        receiverIds = listOf(receiverId),
                        initiatorId = currentUserId,
                    )
                    sendCustomMessage(receiverId, TIMCustomMsgBean(type = callType, data = message))
                }

            TUICallDefine.CallEndReason.NO_RESPONSE ->                 // 主动呼叫时，对方无应答
                if (role === TUICallDefine.Role.None) {
                    val message = IMMessage(
                        status = 3,
                        receiverIds = listOf(receiverId),
                        initiatorId = currentUserId,
                    )
                    sendCustomMessage(receiverId, TIMCustomMsgBean(type = callType, data = message))
                }

            TUICallDefine.CallEndReason.LINE_BUSY -> {}
            else -> {}
        }
        // Reset so the next call starts with no received call id and no media type.
        callId = null
        callType = 0
    }

    /**
     * Returns at once when no single-call video layout exists; otherwise it fetches the receiver's
     * user info and hands it to that layout through ListCallback.
     */
    override fun onCallBegin(userId: String?, mediaType: TUICallDefine.MediaType?) {
        val singleCallVideoLayoutInstance = CallVideoLayout.singleCallVideoLayoutInstance ?: return
        userInfoModel.getUserInfo(context, receiverId, ListCallback(singleCallVideoLayoutInstance, this, 0))
    }

    override fun onCallEnd(
        userId: String?,
        mediaType: TUICallDefine.MediaType?,
        reason: TUICallDefine.CallEndReason?,
        totalTime: Long
    ) {
        callType = if (mediaType == TUICallDefine.MediaType.Audio) 3 else 2

        userId.let { receiverId }
        val role = CallManager.instance.userState.selfUser.get().callRole
        val currentUserId = CallManager.instance.userState.selfUser.get().id
        // A caller always posts the finished record, with status 1 and totalTime as callDuration;
        // a callee posts it only when onCallReceived stored no call id, so after a received call
        // this side sends no record.
        if (role === TUICallDefine.Role.Caller || callId == null) {
            val message = IMMessage(
                status = 1,
                receiverIds = listOf(receiverId),
                initiatorId = currentUserId,
                callDuration = totalTime,
            )
            sendCustomMessage(receiverId, TIMCustomMsgBean(type = callType, data = message))
        }
        callId = null
        callType = 0
    }

    override fun onUserReject(userId: String?) {
    }

    override fun onUserNoResponse(userId: String?) {
    }

    override fun onUserLineBusy(userId: String?) {
    }

    override fun onError(code: Int, errMsg: String) {
    }

    override fun onUserJoin(userId: String?) {
    }

    override fun onUserLeave(userId: String?) {
    }

    /**
     * Stores the incoming call id and media kind so that onCallEnd can recognise the receiving
     * side.
     */
    override fun onCallReceived(
        userId: String?,
        callId: String?,
        callerId: List<String>?,
        mediaType: TUICallDefine.MediaType?,
        userInfo: TUICallDefine.CallObserverExtraInfo?
    ) {
        val currentUserId = callerId?.let { callerId[0] }
        mediaType.toString()
        userInfo.toString()
        this.callId = callId
        callType = if (mediaType == TUICallDefine.MediaType.Audio) 3 else 2
    }


    /**
     * Inserts or refreshes one message of the open conversation; initChatView must already have
     * assigned adapter and chatRecyclerView.
     */
    override fun onNewMessage(msg: ChatMessage) {
        // 只处理当前会话的消息
        if (msg.conversationId != conversationID) {

            return
        }

        // Linear scan by msgId, so a message whose msgId is already listed is replaced in place
        // rather than added twice.
        var position = -1
        for (i in messages.indices) {
            if (messages[i].msgId == msg.msgId) {
                position = i
                break
            }
        }
        if (position == -1) {
            // 是新消息，插入
            messages.add(msg)
            // Notifies the new index before scrolling so the RecyclerView already knows the row;
            // with five messages listed, the new one lands at index 5.
            adapter.notifyItemInserted(messages.size - 1)
            chatRecyclerView.scrollToPosition(messages.size - 1)
            messageIds.add(msg.msgId)

            // 清未读标记
            if (conversationID.isNotEmpty()) {
                // Runs for every appended message, so the unread count is cleared again each time
                // a message arrives while this screen is open.
                V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationID, 0, 0, CleanUnReadCallback())
            }

            val myId: String = V2TIMManager.getInstance().loginUser

            // Custom messages carry a TIMCustomMsgBean; only type 1 sent by someone other than the
            // logged-in user is decoded further.
            if (msg.messageType == MessageType.CUSTOM) {
                val tim = msg.content as TIMCustomMsgBean
                // 判断是否为定制消息类型
                if (tim.type == 1 && msg.sender != myId) {
                    // The round trip through JSON turns the loosely typed data into an IMMessage.
                    val json = Gson().toJson(tim.data)
                    val imMsg = Gson().fromJson(json, IMMessage::class.java)
                    val svgaImageView = svgaImageView
                    val animation = imMsg.animation
                }
            }
        } else {
            // 已有该消息，更新
            messages[position] = msg
            adapter.notifyItemChanged(position)
        }
    }

    override fun onKickedOffline() {
    }

    override fun onUserSigExpired() {
    }


    companion object {
        @JvmStatic
        fun setCallViewsVisibility(isCall: Boolean, bind: ActivityChatNewBinding) {
            if (isCall) {
                bind.btnFollow.visibility = View.GONE
                bind.btnUnfollow.visibility = View.VISIBLE
            } else {
                bind.btnFollow.visibility = View.VISIBLE
                bind.btnUnfollow.visibility = View.GONE
            }
        }
    }


    /**
     * Builds the whole screen from the activity intent. If the IM user is not logged in, it shows
     * a toast, finishes the activity and returns before any view, adapter or history setup.
     */
    fun initChatView(activity: NewChatActivity, binder: ActivityChatNewBinding) {
        this.context = activity
        binding = binder

        // getStringExtra gives null for a missing key, and toString turns that into the text null,
        // so these fields are always assigned.
        receiverId = activity.intent.getStringExtra("CHAT_OBJ_ID").toString()
        receiverName = activity.intent.getStringExtra("CHAT_USERNAME").toString()
        conversationID = activity.intent.getStringExtra("CHAT_CONVERSATION_ID").toString()

        // 清除系统通知栏
        val notificationManager: NotificationManager? = NotificationUtil.notificationManager
        // Dismisses this app's shown notifications, but only when the shared manager exists.
        if (notificationManager != null) {
            notificationManager.cancelAll()
        }
        if (V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED) {
            ToastUtil.showToast(activity, activity.getString(R.string.toast_login_im_message))
            activity.finish()
            return
        }


        // The receiver id alone picks the layout below: two fixed ids select the secretary and
        // campaign layouts, and any other id selects the normal chat layout.
        isCampaignSecretary = receiverId == "@TOA#_campaign_secretary"
        isSecretary = receiverId == "10001"
        svgaImageView = binder.svgaImageView

        val onBackListener = ChatMenuListener(activity, 1)

        binder.ivBack.setOnClickListener(onBackListener)

        binder.tvName.text = receiverName
        initUserInfo(activity, binder)
        // Loads the relation asynchronously; while socialUser is still null, checkNotBlocked lets
        // sends through.
        socialModel.loadSocialRelation(context, receiverId, SocialRelationCallback(this, 2))

        binder.ivMore.setOnClickListener(ChatHolderListener(activity, binder, this, 0))

        chatRecyclerView = binder.rvChat

        chatRecyclerView.layoutManager = LinearLayoutManager(activity)
        // Fixed size, plus a cache and a pool sized to pageSize, keep up to 20 rows of view type 0
        // around while scrolling.
        chatRecyclerView.setHasFixedSize(true)
        chatRecyclerView.setItemViewCacheSize(pageSize)
        chatRecyclerView.recycledViewPool.setMaxRecycledViews(0, pageSize)
        chatRecyclerView.setOnTouchListener(ChatTouchListener(binder, activity, this))

        val myId = V2TIMManager.getInstance().loginUser
        // The adapter needs the logged-in user id, so it is built only when one is available.
        if (myId != null) {
            adapter = NewChatAdapter(activity, messages, myId, CallbackAction(8))
            chatRecyclerView.adapter = adapter
        }
        chatRecyclerView.addOnScrollListener(ChatScrollListener(this))
        receiverId
        // 初始化完成标志
        isInitialized = true

        // 加载历史消息
        V2TIMManager.getMessageManager()
            .getC2CHistoryMessageList(
                receiverId, pageSize, null,
                HistoryMessageCallback(receiverId, ChatCallback(this, 3), null)
            )

        // 清除未读消息数
        if (conversationID.isNotEmpty()) {
            val cleanUnReadCallback = CleanUnReadCallback()
            V2TIMManager.getConversationManager()
                .cleanConversationUnreadMessageCount(conversationID, 0, 0, cleanUnReadCallback)
        }

        // The secretary layout hides the profile, gift wall, function bar, more button and call
        // button but keeps the input; the campaign layout below is the same except that it also
        // hides the input.
        if (isSecretary) {
            binding?.let { binding ->
                binding.layoutProfile.visibility = View.GONE
                binding.layoutGiftWallHeader.visibility = View.GONE
                binding.llGiftWall.visibility = View.GONE
                binding.layoutFunction.visibility = View.GONE
                binding.ivMore.visibility = View.GONE
                binding.ivCall.visibility = View.GONE
                binding.tvSystemTitle.visibility = View.VISIBLE
                binding.layoutInput.visibility = View.VISIBLE
                binding.tvSystemTitle.setText("欢乐小秘书")


            }
        } else if (isCampaignSecretary) {
            binding?.let { binding ->
                binding.layoutProfile.visibility = View.GONE
                binding.layoutGiftWallHeader.visibility = View.GONE
                binding.llGiftWall.visibility = View.GONE
                binding.layoutFunction.visibility = View.GONE
                binding.ivMore.visibility = View.GONE
                binding.ivCall.visibility = View.GONE
                binding.tvSystemTitle.visibility = View.VISIBLE
                binding.layoutInput.visibility = View.GONE
                binding.tvSystemTitle.setText("活动通知")


            }
        } else {
            // Normal chat shows the function bar, more, call and input and hides the system title;
            // the report, gift list, gift wall and gift button are wired only in this branch.
            binding?.let { binding ->
                binding.layoutFunction.visibility = View.VISIBLE
                binding.ivMore.visibility = View.VISIBLE
                binding.ivCall.visibility = View.VISIBLE
                binding.tvSystemTitle.visibility = View.GONE
                binding.layoutInput.visibility = View.VISIBLE

            }


            // binding was assigned from binder at the start of this method, so the non-null
            // assertion holds here.
            binding!!.ivReport.setOnClickListener(
                ReportSubmitListener(this, context, 5)
            )

            // The gift list arrives asynchronously; while giftList is still null, showGiftDialog
            // shows a toast instead of the dialog.
            ActiveManagerModel().getGiftList(context, SocialRelationCallback(this, 3))
            loadGiftWall()
            binding?.ivGift?.setOnClickListener(ChatClickListener(this, 3))
        }
    }

    /**
     * Requests the receiver's gift wall with a single userId query parameter, then attaches the
     * gift wall click listener again on every call.
     */
    fun loadGiftWall() {
        val map = HashMap<String, Any>()
        map["userId"] = receiverId
        NovateUtils.getInstanceAddHeader(context)
            .rxGet(
                "happy/v1/gift/wall", map,
                GiftWallCallback(CallbackAction(20), BlackListHelper(ChatCallback(this, 0), 4))
            )
        binding?.llGiftWall?.setOnClickListener(ChatClickListener(this, 0))
    }


    /**
     * Shows the loading indicator before the asynchronous user info request, then binds follow and
     * unfollow clicks for the same receiver, with 0 and 1 as the last argument.
     */
    fun initUserInfo(activity: BaseActivity, bind: ActivityChatNewBinding) {
        // 异步获取用户信息
        LoadingUtils.showLoading(activity)
        userInfoModel.getUserInfo(activity, receiverId, UserInfoCallback(activity, this, 3, bind))
        val userId = receiverId
        bind.btnFollow.setOnClickListener(ChatActionClickListener(this, activity, userId, bind, 0))
        bind.btnUnfollow.setOnClickListener(ChatActionClickListener(this, activity, userId, bind, 1))


    }

    /**
     * Animates the panel away only when the binding exists and the panel is currently visible.
     */
    fun hidePanel() {
        val binding = binding
        if (binding != null && binding.layoutPanel.visibility == View.VISIBLE) {
            AnimationUtil().hideView(context, this.binding?.layoutPanel)
        }
    }

    /**
     * Serialises the bean with Gson, stores the JSON as UTF-8 bytes in a custom IM message and
     * sends it one-to-one to toUser with no group id; nothing is sent when checkNotBlocked fails.
     */
    fun sendCustomMessage(
        toUser: String,
        timCustomMsgBean: TIMCustomMsgBean
    ) {
        // ✅ 检查是否被拉黑
        if (!checkNotBlocked()) return

        val messageManager = V2TIMManager.getMessageManager()
        val json = Gson().toJson(timCustomMsgBean)
        val message = messageManager.createCustomMessage(json.toByteArray(Charsets.UTF_8))
        V2TIMManager.getMessageManager().sendMessage(
            message, toUser, null, 2, false, null,
            SendCustomBySdkCallback(
                toUser, timCustomMsgBean
            )
        )
    }


    /**
     * The request body holds only receiverId, giftId and quantity, in that order; giftName,
     * imageUrl and animationUrl are handed to RecommendCallback instead of the request.
     */
    fun sendGift(
        receiverId: String, giftId: Int, giftName: String, quantity: Int, imageUrl: String, animationUrl: String
    ) {
        // ✅ 送礼物前检查是否被拉黑
        if (!checkNotBlocked()) return
        val map = linkedMapOf<String, Any>(
            "receiverId" to receiverId,
            "giftId" to giftId,
            "quantity".to(quantity)
        )
        // Any loading indicator on context is dismissed before the request starts.
        BaseActivity.dismissLoading(context)

        NovateUtils.getInstanceAddHeader(context).rxPost(
            "happy/v1/gift/send", map, SendGiftCallback(
                context,
                ChatCallback(this, 4),
                RecommendCallback(this, receiverId, giftId, giftName, quantity, imageUrl, animationUrl)
            )
        )
    }

    /**
     * With a null giftList it shows a toast and returns, which requires activity to be a
     * BaseActivity; otherwise it opens the dialog with the stored diamondBalance converted by
     * toInt.
     */
    fun showGiftDialog(activity: Context) {
        val giftList = giftList ?: run {
            ToastUtil.showToast(activity as BaseActivity, "礼物列表为空")
            return
        }
        val balance = SharepreferencesUtils.getUserInfo().diamondBalance.toInt()
        val giftDialog = GiftSelectDialog(
            activity,
            giftList,
            balance,
            SocialRelationCallback(this, 1)
        )
        giftDialog.show()
    }

    /**
     * 统一的拉黑/被拉黑检查方法
     */
    fun checkNotBlocked(): Boolean {
        val (blockedReason, isBlocked) = checkSocialRelation()
        if (isBlocked) {
            ToastUtil.showToast(context, blockedReason)
            return false
        }
        return true
    }

    /**
     * Blocked is tested before blocking, so a user who is both gets the blocked message; a null
     * socialUser or null flags fall through to an empty reason and false.
     */
    private fun checkSocialRelation(): Pair<String, Boolean> = when {
        socialUser?.isBlocked == true -> Pair(context.getString(R.string.im_relation_blocked), true)
        socialUser?.isBlocking == true -> Pair(context.getString(R.string.im_relation_blocking), true)
        else -> Pair("", false)
    }

}
