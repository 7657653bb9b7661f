/*
 * Central singleton for the IM SDK: it runs the sign fetch and logins, forwards conversation
 * events, and turns SDK messages into ChatMessage objects that it fans out to registered
 * MessageListeners. Incoming messages flow from the SDK listener through a conversion per element
 * type into dispatchMessage. Sound and video go through downloadVoiceAsync and downloadVideoAsync.
 * These return a message at once only when the file is already on disk; otherwise they download it
 * and report through a MediaMessageCallback. History, lookup by id and custom sends are thin
 * wrappers that hand SDK results to the callback classes in this package.
 */
package com.im.happyandroid.im.helper

import app.callbacks.ResultDispatcher1
import app.ui.gift.ActionCallback
import android.content.Context
import com.google.gson.Gson
import com.im.happyandroid.application.HappyApplication
import com.im.happyandroid.bean.IMSignBean
import com.im.happyandroid.bean.TIMCustomMsgBean
import com.im.happyandroid.callback.StringResultCallBack
import com.im.happyandroid.http.PublicInterface
import com.im.happyandroid.im.MessageType
import com.im.happyandroid.im.bean.ChatMessage
import com.im.happyandroid.im.bean.SendMessage
import com.im.happyandroid.im.event.ChatListRefresh
import com.im.happyandroid.im.listener.MessageListener
import com.im.happyandroid.ui.MainActivity
import com.im.happyandroid.utils.SharepreferencesUtils
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMVideoElem
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit
import java.io.File
import chat.callback.MediaMessageCallback
import org.greenrobot.eventbus.EventBus
import om.im.happayandroid.R

/**
 * Holds process-wide state: the message and conversation listener lists, the flag for the one SDK
 * message listener, and the conversation listener from the latest initIM.
 */
object IMChatManager {
    /**
     * Receivers for every ChatMessage passed to dispatchMessage, in registration order. The list
     * is public, so other code can change it directly.
     */
    val messageListeners = ArrayList<MessageListener>()
    /**
     * Set before the SDK call, so registration is attempted only once even if that call were to
     * throw.
     */
    private var sdkMsgListenerAdded = false
    fun addMessageListener(listener: MessageListener) {
        // Duplicates, judged by equals(), are skipped, so a listener receives each message once.
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener)
        }
        // The SDK listener is added once, on the first call. Nothing in this object removes the SDK
        // listener.
        if (!sdkMsgListenerAdded) {
            sdkMsgListenerAdded = true
            V2TIMManager.getMessageManager()
                .addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
                    // Real-time entry point. Each new message is converted by element type and
                    // dispatched. Its conversation id is 'c2c_' plus the sender id; for example,
                    // sender 'u7' gives 'c2c_u7'.
                    override fun onRecvNewMessage(msg: V2TIMMessage?) {
                        msg ?: return
                        val currentUserId = V2TIMManager.getInstance().loginUser
                        val senderId = msg.sender ?: ""
                        val conversationID = "c2c_$senderId"
                        val nickName = msg.nickName ?: ""
                        val avatar = msg.faceUrl ?: ""
                        val elemType = msg.elemType
                        val messageId = msg.msgID
                        // Element types outside these six branches produce nothing, whereas the
                        // history path adds a placeholder for them.
                        when (msg.elemType) {
                            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                                val sms = ChatMessage(
                                    messageId,
                                    MessageType.TEXT,
                                    msg.textElem.text,
                                    senderId,
                                    msg.timestamp,
                                    avatar,
                                    conversationID,
                                    nickName
                                )
                                dispatchMessage(sms)
                            }
                            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                                val imagePath = msg.imageElem.imageList.firstOrNull()?.url
                                val imageMessage = ChatMessage(
                                    messageId,
                                    MessageType.IMAGE,
                                    msg.imageElem.imageList.firstOrNull()?.url ?: "",
                                    senderId,
                                    msg.timestamp,
                                    avatar,
                                    conversationID,
                                    nickName
                                )
                                dispatchMessage(imageMessage)
                            }
                            // Cached audio is dispatched right away. Otherwise downloadVoiceAsync
                            // starts a download and returns null, nothing is dispatched here, and
                            // the ActionCallback is handed on for the finished download.
                            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
                                val path = msg.soundElem.path
                                val duration = msg.soundElem.duration
                                val voiceMessage = downloadVoiceAsync(
                                    msg, conversationID, currentUserId, senderId,
                                    ActionCallback(22)
                                )
                                voiceMessage?.let {
                                    dispatchMessage(it)
                                    val str = it.content.toString()
                                }
                            }
                            // Same pattern as sound: only a cached video is dispatched from here.
                            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                                val videoMessage = downloadVideoAsync(
                                    msg,
                                    conversationID,
                                    currentUserId,
                                    senderId,
                                    ActionCallback(21)
                                )
                                videoMessage?.let {
                                    dispatchMessage(it)
                                    val str = it.content.toString()
                                }
                            }
                            V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> {
                                val faceIndex = msg.faceElem.index
                                val faceText = msg.faceElem.data.decodeToString()
                                val faceMessage = ChatMessage(
                                    messageId,
                                    MessageType.EMOJI,
                                    msg.faceElem.data.decodeToString(),
                                    senderId,
                                    msg.timestamp,
                                    avatar,
                                    conversationID,
                                    nickName
                                )
                                dispatchMessage(faceMessage)
                            }
                            // Type 0 beans parse to null after clearing the unread count, so they
                            // are not dispatched.
                            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                                val customMessage = parseCustomMessage(msg, conversationID, senderId)
                                customMessage?.let {
                                    dispatchMessage(it)
                                    val str = it.content.toString()
                                }
                            }
                            else -> {

                            }
                        }

                    }
                })

        }

    }

    /**
     * Dials a one-to-one call to userId. Each call runs createInstance and enables the incoming
     * banner and float window before calling. The two trailing arguments of calls are null.
     */
    fun startCall(context: Context, userId: String, callType: TUICallDefine.MediaType) {
        val userList = ArrayList<String>()
        userList.add(userId)
        val callKit = TUICallKit.createInstance(context)
        callKit.enableIncomingBanner(true)
        callKit.enableFloatWindow(true)
        callKit.calls(
            userList,
            callType,
            null,
            null
        )
    }

    /**
     * Both methods delegate to CallListenerManager's shared listener collection and return its add
     * or remove result.
     */
    fun addCallListener(listener: CallListenerManager.CallListener) = CallListenerManager.listeners.add(listener)

    fun removeCallListener(listener: CallListenerManager.CallListener) = CallListenerManager.listeners.remove(listener)

    /** One page of the chat with userID older than lastMsg (the newest when null); see HistoryMessageCallback. */
    fun getHistoryMessage(userID: String, count: Int, lastMsg: V2TIMMessage?, callback: (List<ChatMessage>, V2TIMMessage?) -> Any?) {
        // lastMsg serves both as the SDK paging anchor and as the fallback anchor that
        // HistoryMessageCallback returns on error. The lambda adapts the caller's Any?-returning
        // callback to the Unit-returning type.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userID, count, lastMsg,
            HistoryMessageCallback(userID, { list, last -> callback(list, last) }, lastMsg))
    }

    /**
     * findMessages takes a list, so the single id is wrapped; MessageByIdCallback reports the
     * first match, or null.
     */
    fun getMessageByID(msgID: String, callback: ResultDispatcher1) {
        V2TIMManager.getMessageManager().findMessages(listOf(msgID), MessageByIdCallback(callback))
    }

    /** Sends a custom message through the SDK (the call status messages); the local copy comes from SendCustomCallback. */
    fun sendCustomBySDK(message: TIMCustomMsgBean, receiverId: String) {
        // The bean is sent as Gson JSON bytes, the same form parseCustomMessage decodes on
        // receipt.
        val msg = V2TIMManager.getMessageManager().createCustomMessage(Gson().toJson(message).toByteArray())
        // receiverId is the C2C target, with no group id, priority 0, not online-only and no
        // offline push info.
        V2TIMManager.getMessageManager().sendMessage(msg, receiverId, null, 0, false, null, SendCustomCallback(receiverId, message))
    }


    /**
     * Calls each listener synchronously on the caller's thread, in registration order. With no
     * listeners, the message goes nowhere.
     */
    fun dispatchMessage(message: ChatMessage) {
        for (l in messageListeners) {
            l.onMessage(message)
        }
    }

    /**
     * Returns a VIDEO ChatMessage at once when the video file is already cached, with a snapshot
     * path only if the snapshot file is also cached. Otherwise it starts the download and returns
     * null. The filled SendMessage later reaches a MediaMessageCallback built with mode argument 0
     * and the caller's callback. Callers must handle both outcomes.
     */
    fun downloadVideoAsync(
        message: V2TIMMessage,
        conversationID: String,
        currentUserId: String,
        senderId: String,
        callback: ((ChatMessage) -> Any?)?
    ): ChatMessage? {
        val videoElem = message.videoElem
        val snapshotUUID = videoElem?.snapshotUUID
        val videoUUID = videoElem?.videoUUID
        val videoPath = videoElem?.videoPath
        val snapshotPath = videoElem?.snapshotPath
        // Cache paths are built as external files path + currentUserId + '/' + uuid, here and in
        // every other download method. The existence check only finds a file while writer and
        // reader use this same formula.
        val videoFile = File(
            HappyApplication.appContext.getExternalFilesDir(null)!!.path + currentUserId + "/" + videoUUID
        )
        if (videoFile.exists()) {
            val videoBean = SendMessage().apply {
                this.videoUrl = videoFile.path
                this.second = videoElem?.duration
                this.size = videoElem?.videoSize
                val imageFile = File(
                    HappyApplication.appContext.getExternalFilesDir(null)!!.path + currentUserId + "/" + videoElem?.snapshotUUID
                )
                if (imageFile.exists()) {
                    this.videoSnapshotUrl = imageFile.path
                }
            }

            val videoMessage = ChatMessage(
                message.msgID,
                MessageType.VIDEO,
                videoBean, senderId, message.timestamp, message.faceUrl, conversationID, message.nickName
            )
            return videoMessage

        } else {
            // Created before branching, so the success path and the error path report to the same
            // object.
            val onVideoReady = MediaMessageCallback(message, senderId, conversationID, callback, 0)
            val localFile = File(
                HappyApplication.appContext.getExternalFilesDir(null)!!.path + currentUserId + "/" + videoElem?.videoUUID
            )
            val videoMessageBean = SendMessage()
            if (localFile.exists()) {
                videoMessageBean.videoUrl = localFile.path
                videoMessageBean.second = videoElem?.duration
                videoMessageBean.size = videoElem?.videoSize
                downloadSnapshotAsync(currentUserId, videoElem, videoMessageBean, onVideoReady)
            } else {
                // videoElem must be non-null here; the !! throws for a message without a video
                // element.
                videoElem!!.downloadVideo(localFile.path, object : V2TIMDownloadCallback {
                    override fun onSuccess() {
                        // On success, the bean gets the local path, duration and size. The
                        // snapshot step then completes it and invokes onVideoReady.
                        videoMessageBean.videoUrl = localFile.path
                        videoMessageBean.second = videoElem.duration
                        videoMessageBean.size = videoElem.videoSize
                        downloadSnapshotAsync(currentUserId, videoElem, videoMessageBean, onVideoReady)
                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        // A failed download still invokes onVideoReady, with a bean whose fields
                        // are unset, so the receiver hears back either way.
                        onVideoReady.invoke(videoMessageBean)
                    }

                    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {
                        // 进度回调
                        val index = progressInfo?.currentSize
                        val total = progressInfo?.totalSize
                        val progress = progressInfo?.totalSize


                    }
                })
            }
            // null here means the download has started, not that it failed.
            return null
        }
    }

    /**
     * Same contract as downloadVideoAsync, for audio. A cached file yields a SOUND ChatMessage
     * immediately. Otherwise the sound is downloaded to the cache path and null is returned. A
     * MediaMessageCallback built with mode argument 1 receives the filled bean on success, or the
     * empty bean on error.
     */
    fun downloadVoiceAsync(
        message: V2TIMMessage,
        conversationID: String,
        currentUserId: String,
        senderId: String,
        callback: ((ChatMessage) -> Any?)?
    ): ChatMessage? {
        // A message without a sound element throws here.
        val soundElem = message.soundElem!!
        val soundUUID = soundElem.uuid
        val localFile = File(
            HappyApplication.appContext.getExternalFilesDir(null)!!.path + currentUserId + "/" + soundUUID
        )
        if (localFile.exists()) {
            val voiceMessageBean = SendMessage().apply {
                this.url = localFile.path  // 设置文件路径
                this.second = soundElem.duration  // 设置音频时长
                this.size = soundElem.dataSize  // 设置文件大小
            }
            return ChatMessage(
                message.msgID,
                MessageType.SOUND,
                voiceMessageBean, senderId, message.timestamp, message.faceUrl, conversationID, message.nickName
            )
        } else {
            val onVoiceReady = MediaMessageCallback(message, senderId, conversationID, callback, 1)
            val voiceMessageBean = SendMessage()
            // The target is the same path as localFile, so later calls find the downloaded file in
            // the cache.
            message.soundElem.downloadSound(
                File(
                    HappyApplication.appContext.getExternalFilesDir(null)!!.path + currentUserId + "/" + soundUUID
                ).path, object : V2TIMDownloadCallback {
                    override fun onSuccess() {
                        voiceMessageBean.apply {
                            this.url = localFile.path  // 设置文件路径
                            this.second = soundElem.duration  // 设置音频时长
                            this.size = soundElem.dataSize  // 设置文件大小
                        }
                        onVoiceReady.invoke(voiceMessageBean)
                    }

                    override fun onError(i: Int, s: String?) {
                        onVoiceReady.invoke(voiceMessageBean)
                    }

                    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {
                        val index = progressInfo?.currentSize
                        val total = progressInfo?.totalSize
                        val progress = progressInfo?.totalSize
                    }
                })
        }
        return null
    }

    /**
     * Sets videoSnapshotUrl when the snapshot is cached or downloads successfully, then invokes
     * callback. On a download error, callback still receives the bean without a snapshot. In the
     * cached case the call happens synchronously on the caller's thread.
     */
    fun downloadSnapshotAsync(
        currentUserId: String,
        videoElem: V2TIMVideoElem?,
        videoMessageBean: SendMessage,
        callback: MediaMessageCallback,
    ) {
        val imageFile = File(
            HappyApplication.appContext.getExternalFilesDir(null)!!.path + currentUserId + "/" + videoElem?.snapshotUUID
        )
        if (imageFile.exists()) {
            videoMessageBean.videoSnapshotUrl = imageFile.path
            callback.invoke(videoMessageBean)
        } else {
            // videoElem must be non-null to download.
            videoElem!!.downloadSnapshot(
                imageFile.path, object : V2TIMDownloadCallback {
                    override fun onSuccess() {
                        videoMessageBean.videoSnapshotUrl = imageFile.path
                        callback.invoke(videoMessageBean)
                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        callback.invoke(videoMessageBean)
                    }

                    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {
                        // 进度回调
                        val index = progressInfo?.currentSize
                        val total = progressInfo?.totalSize
                        val progress = progressInfo?.totalSize

                    }
                }
            )
        }
    }

    /**
     * Null custom data gives null. The JSON must map to TIMCustomMsgBean; malformed JSON or JSON
     * null also gives null. The third argument becomes the message sender; both callers pass the sender id.
     */
    fun parseCustomMessage(
        message: V2TIMMessage,
        conversationID: String,
        currentUserId: String
    ): ChatMessage? {
        message.customElem.data?.let {
            val str = it.decodeToString()
            val gson = Gson()
            val customMessage = runCatching { gson.fromJson(str, TIMCustomMsgBean::class.java) }.getOrNull() ?: return null
            // Only type 0 is handled specially. Every other type value, including unknown ones,
            // becomes a CUSTOM ChatMessage carrying the parsed bean.
            when (customMessage.type) {
                0 -> {
                    // type为0时清除该会话未读数，不返回消息
                    val callback = object : V2TIMCallback {
                        override fun onSuccess() {
                        }

                        override fun onError(errorCode: Int, errorMsg: String?) {
                        }
                    }

                    // The SDK outcome goes to the empty callback above and is ignored.
                    V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(
                        conversationID, 0, 0, callback
                    )

                    return null
                }
            }
            return ChatMessage(
                message.msgID,
                MessageType.CUSTOM, customMessage, currentUserId, message.timestamp, message.faceUrl, conversationID, message.nickName
            )
        }
        return null
    }


    /**
     * The conversation listener registered by the latest initIM run, kept so the next run can
     * remove it first.
     */
    private var imConversationListener: V2TIMConversationListener? = null

    /**
     * Fetches the app id and sign first. The SDK init, conversation listener and both logins run
     * only when a non-null bean comes back. IMSDKListener calls this again after a kick or logout,
     * and each run replaces the previously registered conversation listener.
     */
    fun initIM(context: MainActivity) {
        val listener = object : StringResultCallBack {
            override fun handleSign(bean: IMSignBean?) {
                bean?.let {
                    val config = V2TIMSDKConfig().apply {
                        // 设置日志级别
                        logLevel = 4
                    }
                    // appId is a string converted with toInt(); a non-numeric value throws
                    // NumberFormatException and stops the rest of the setup.
                    val isInit = V2TIMManager.getInstance().initSDK(context, it.appId.toInt(), config)
                    // Removing the previous listener before adding the new one keeps repeated
                    // initIM runs from delivering each conversation change twice.
                    imConversationListener?.let { old -> V2TIMManager.getConversationManager().removeConversationListener(old) }
                    imConversationListener = object :
                        V2TIMConversationListener() {
                        // Changes go to every registered ConversationListener. onNewConversation
                        // below forwards nothing.
                        override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>) {
                            conversationList.size
                            for (c in conversationListeners) {
                                c.onConversationChanged(conversationList)
                            }

                        }

                        override fun onNewConversation(conversationList: MutableList<V2TIMConversation>) {
                            conversationList.size
                        }

                        // Listeners are only told that the unread total changed; the count itself
                        // is not passed on.
                        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
                            for (c in conversationListeners) {
                                c.onUnreadCountChanged()
                            }
                        }
                    }
                    V2TIMManager.getConversationManager().addConversationListener(imConversationListener)
                    // The IM login and TUILogin are started one after the other without waiting on
                    // each other, and errors from both are ignored.
                    V2TIMManager.getInstance()
                        .login(SharepreferencesUtils.getUserInfo().userId, it.sgi, object : V2TIMCallback {
                            // A successful IM login posts ChatListRefresh on the default EventBus.
                            override fun onSuccess() {
                                EventBus.getDefault().post(ChatListRefresh())
                            }

                            override fun onError(p0: Int, p1: String?) {

                            }

                        })
                    TUILogin.login(context, it.appId.toInt(), SharepreferencesUtils.getUserInfo().userId, it.sgi, object : TUICallback() {
                        override fun onSuccess() {
                            // The call observer is set up only after TUILogin succeeds.
                            CallListenerManager.initCallObserver(context)
                        }

                        override fun onError(errorCode: Int, errorMessage: String) {

                        }

                    })



                }

            }

        }
        // Starts the fetch; the setup above runs later, inside handleSign.
        PublicInterface.getImInfo(context, listener)

    }


    /**
     * Receives the conversation events forwarded by the listener that initIM registers.
     */
    interface ConversationListener {
        fun onConversationChanged(newConversation: List<V2TIMConversation?>)
        fun onUnreadCountChanged()
    }

    // 注册监听器
    val conversationListeners = ArrayList<ConversationListener>()
    /**
     * Returns the live list, not a copy, so adding to it registers a listener.
     */
    fun getCustomConversationListener() = conversationListeners

    fun unRegisterIMSDKListener() {
        V2TIMManager.getInstance().removeIMSDKListener(UnRegisterIMSDKListener())
    }
    /**
     * Builds a one-line preview: text content as it is, localized labels for media, and for custom
     * messages a label chosen by the bean's type. A null context gives null for every type except
     * TEXT. The when has no else, so a new MessageType value needs its own branch here.
     */
    fun getMessageSummary(context: Context?, msg: ChatMessage): String? {
        return when (msg.type) {
            MessageType.TEXT -> msg.content.toString()
            MessageType.IMAGE -> context?.getString(R.string.image)
            MessageType.VIDEO -> context?.getString(R.string.video)
            MessageType.EMOJI -> context?.getString(R.string.emoji)
            MessageType.SOUND -> context?.getString(R.string.sound)
            MessageType.CUSTOM -> {
                val content = msg.content
                if (content != null) {
                    // CUSTOM content must be a TIMCustomMsgBean, as parseCustomMessage and
                    // SendCustomCallback store it. Type 1 maps to gift, 5 to union, 2 to
                    // call_video, 3 to call_voice, and anything else to new_msg.
                    when ((content as TIMCustomMsgBean).type) {
                        1 -> context?.getString(R.string.gift)
                        5 -> context?.getString(R.string.union)
                        2 -> context?.getString(R.string.call_video)
                        3 -> context?.getString(R.string.call_voice)
                        else -> context?.getString(R.string.new_msg)
                    }
                } else {
                    null
                }
            }
        }
    }
}
