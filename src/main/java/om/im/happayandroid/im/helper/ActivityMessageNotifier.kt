/*
 * Filters each incoming chat message, then shows it both as a system notification and as an in-app
 * banner over the current activity. A message is dropped if the logged-in user sent it, if
 * push_switch is 1, if the app is in the background, if the open chat screen already shows that
 * conversation, or if the stored token is empty; ids starting with "test_" skip all of these
 * checks. The first message to pass adds a new banner view. Later ones refresh the banner while it
 * is visible. Each message restarts a 3-second timer that calls dismiss. State is shared through
 * isShowing, currentMessage, lastMessageId and viewCache, and view changes are posted to the main
 * looper.
 */
package om.im.happayandroid.im.helper

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tencent.imsdk.v2.V2TIMManager
import java.util.Objects
import om.im.happayandroid.AppResources
import om.im.happayandroid.application.HappyApplication
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.im.bean.ChatMessage
import om.im.happayandroid.im.chat.NewChatActivity
import om.im.happayandroid.im.listener.MessageListener
import om.im.happayandroid.utils.ActivityLifecycleManager
import om.im.happayandroid.utils.GlideHelper
import om.im.happayandroid.utils.SharepreferencesUtils

/**
 * Process-wide singleton holding a Context and per-activity views. viewCache entries leave only
 * through dismiss(), which removes every cached view.
 */
@SuppressLint("StaticFieldLeak")
object ActivityMessageNotifier : MessageListener {


    /**
     * Passed to the notification and preview helpers. It must be assigned before any message
     * passes the filters, because onMessageReceived dereferences it with !!.
     */
    var context: Context? = null
    /**
     * Bound to the main looper, so adding and removing banner views always runs on the UI thread,
     * whatever thread delivers the message or the timer callback.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set true before the banner is actually added, so a message arriving in between takes the
     * update path instead of adding a second view.
     */
    private var isShowing = false
    /**
     * The message that updateMessageView renders; dismiss clears it, after which updateMessageView
     * does nothing.
     */
    private var currentMessage: ChatMessage? = null
    /**
     * Paired with isShowing to ignore a repeated message id while a banner is up.
     */
    private var lastMessageId: String? = null
    private val viewCache = mutableMapOf<AppCompatActivity, View>()
    /**
     * Only one timer is kept; startAutoHideTimer cancels the previous one before creating the
     * next.
     */
    private var autoHideTimer: CountDownTimer? = null
    /**
     * Inflates the banner with a null root, so its layout params come later from addContentView,
     * then wires swipe, tap and reply handling; any exception yields null.
     */
    private fun createMessageView(activity: BaseActivity): View? {
        return try {
            val layoutId = AppResources.layout.global_message_notify_layout
            val view = LayoutInflater.from(activity).inflate(layoutId, null)

            // 创建手势检测器
            val gestureDetector =
                GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
                    // Thresholds are in pixels, and the velocity threshold is in pixels per
                    // second, the units GestureDetector reports.
                    private val SWIPE_THRESHOLD = 50
                    private val SWIPE_VELOCITY_THRESHOLD = 200

                    override fun onFling(
                        e1: MotionEvent?,
                        e2: MotionEvent,
                        velocityX: Float,
                        velocityY: Float
                    ): Boolean {
                        // A null starting event means no fling is handled.
                        return e1?.let {
                            // Screen y grows downward, so a positive diffY is an upward swipe: a
                            // drag from y=300 to y=220 gives 80, which is over 50, and it
                            // dismisses if the swipe is more vertical than horizontal and faster
                            // than 200 px/s.
                            val diffY = it.y - e2.y
                            val diffX = it.x - e2.x
                            if (diffY > SWIPE_THRESHOLD && Math.abs(diffY) > Math.abs(diffX) && Math.abs(
                                    velocityY
                                ) > SWIPE_VELOCITY_THRESHOLD
                            ) {
                                dismiss()
                                true
                            } else false
                        } ?: false
                    }

                    // Fires only once a double tap is ruled out; a tap on the reply text is left
                    // unhandled so the reply's own click listener acts, and any other tap closes
                    // the banner.
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        // 检查点击位置是否在 tv_reply 上
                        val replyView = view.findViewById<TextView>(AppResources.id.tv_reply)
                        if (replyView != null) {
                            // getLocationOnScreen gives screen coordinates, the same space as rawX
                            // and rawY, so the bounds test compares like with like.
                            val location = IntArray(2)
                            replyView.getLocationOnScreen(location)
                            val left = location[0]
                            val top = location[1]
                            val right = left + replyView.width
                            val bottom = top + replyView.height

                            // 如果点击在 tv_reply 上，不处理
                            if (e.rawX >= left && e.rawX <= right && e.rawY >= top && e.rawY <= bottom) {
                                return false
                            }
                        }

                        // 否则关闭提示
                        dismiss()
                        return true
                    }
                })

            // 设置触摸监听
            view.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
                // Returning true consumes every touch, so the whole gesture reaches the detector
                // and nothing passes through to the activity content beneath.
                true
            }

            // 设置点击监听
            val replyView = view.findViewById<TextView>(AppResources.id.tv_reply)
            if (replyView != null) {
                // Dismisses first, then opens NewChatActivity with an intent that carries no
                // extras.
                replyView.setOnClickListener {
                    dismiss()
                    activity.startActivity(Intent(activity, NewChatActivity::class.java))
                }
            }

            // 设置触摸监听
            if (replyView != null) {
                // Gives press feedback by scaling to 95% on down and back on up or cancel, and
                // stops parents from intercepting during the press; it returns false so the click
                // listener still fires.
                replyView.setOnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            v.scaleX = 0.95f
                            v.scaleY = 0.95f
                            v.parent.requestDisallowInterceptTouchEvent(true)
                            false
                        }

                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            v.scaleX = 1.0f
                            v.scaleY = 1.0f
                            v.parent.requestDisallowInterceptTouchEvent(false)
                            false
                        }

                        else -> false
                    }
                }
            }

            view

        } catch (e: Exception) {
            e?.message
            e.printStackTrace()
            // A null result makes onMessageReceived reset isShowing, so the next message tries
            // again.
            null
        }
    }

    /**
     * Posted to the main thread; it removes the cached views of every activity, not just the
     * current one, and resets the shown state. Exceptions are swallowed.
     */
    fun dismiss() {
        mainHandler.post {
            try {
                // 移除现有的消息通知视图
                viewCache.values.forEach { existingView ->
                    (existingView.parent as? ViewGroup)?.removeView(existingView)
                }
                viewCache.clear()
                currentMessage = null
                isShowing = false
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Runs 3000 ms with 1000 ms ticks, so each new message extends the banner's life: messages at
     * 0 s and 2 s hide it at 5 s.
     */
    private fun startAutoHideTimer() {
        try {
            autoHideTimer?.cancel()
            autoHideTimer = object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // 不需要实现
                }

                override fun onFinish() {
                    dismiss()
                }
            }.start()
        } catch (e: Exception) {
            e?.message
        }
    }

    /**
     * Renders currentMessage into the given view, so callers set currentMessage first. Missing
     * child views are skipped.
     */
    private fun updateMessageView(view: View) {
        try {
            currentMessage?.let { message ->
                val tvName = view.findViewById<TextView>(AppResources.id.tv_nickname)
                val tvMsg = view.findViewById<TextView>(AppResources.id.tv_msg)
                val ivIcon = view.findViewById<ImageView>(AppResources.id.iv_user_icon)
                val ivOnline = view.findViewById<ImageView>(AppResources.id.iv_user_online)

                // Falls back to "-" for a null nickname and to "新消息" for a null preview; the
                // avatar loads only when faceUrl is non-null.
                tvName?.text = message.nickName ?: "-"
                tvMsg?.text = IMChatManager.getMessagePreview(context, message) ?: "新消息"

                message.faceUrl?.let { iconUrl ->
                    ivIcon?.let { icon ->
                        GlideHelper.loadUserIcon(icon, iconUrl)

                    }
                }
                // 设置在线状态
                ivOnline?.let { statusView ->
                    statusView.setImageResource(AppResources.drawable.view_online)
                }
                Objects.toString(message.msgType)
            }
        } catch (e: Exception) {
            e?.message
        }
    }

    override fun onMessageReceived(msg: ChatMessage) {
        // 获取消息会话ID
        val sessionId = msg.conversationId
        Objects.toString(msg.msgType)

        // 获取消息ID
        val messageId = msg.msgId
        // Messages whose id starts with "test_" bypass every filter below and go straight to
        // display.
        if (!messageId.startsWith("test_")) {
            // 检查是否是自己发送的消息
            val myId = V2TIMManager.getInstance().getLoginUser()
            if (msg.sender == myId) {
                return
            }

            val appContext = HappyApplication.getAppContext()
            // A missing push_switch key reads as 0, which lets the message through; only the value
            // 1 suppresses it.
            val sharedPreferences = appContext.getSharedPreferences("happyAndroid", Context.MODE_PRIVATE)
            val is_push =  sharedPreferences.getInt("push_switch",0)
            if(is_push==1){
                return
            }

            // 检查应用是否在前台

            if (!ActivityLifecycleManager.isAppForeground()) {
                return
            }

            // 获取当前Activity
            val currentActivity = ActivityLifecycleManager.currentActivity

            // 检查是否在聊天页面
            if (currentActivity?.javaClass?.simpleName?.contains("Chat") == true) {
                // 在聊天页面时，检查是否是当前会话的消息
                val baseActivity = ActivityLifecycleManager.currentActivity ?: return

                val chatModel = (baseActivity as? NewChatActivity)?.chatModel
                // Outside NewChatActivity chatModel is null, so the conversation test holds only
                // if msg.conversationId is also null.
                if (chatModel?.conversationID == msg.conversationId || msg.sender == V2TIMManager.getInstance().getLoginUser()) {
                    return // 如果是当前会话或自己发送的消息，不显示通知
                }
                // 不是当前会话的消息，显示通知
                val conversationID = chatModel?.conversationID
                conversationID
            } else {

                // 不在聊天页面，未登录时不显示通知
                val token = SharepreferencesUtils.getString2("TOKEN")
                // On non-chat screens an empty TOKEN stops the message here.
                if (token!!.isEmpty()) {
                    return
                }
            }
        }
        // A repeated id while the banner is up is ignored. After dismiss, the same id shows again
        // because isShowing is false.
        if (lastMessageId != messageId || !isShowing) {
            // 直接显示系统通知
            NotificationUtil.showNotification(context!!, msg)
            currentMessage = msg
            lastMessageId = messageId
            if (isShowing) {
                // The view is looked up for the activity in front now; if the user has moved to an
                // activity with no cached banner, only the timer is restarted.
                val activity = ActivityLifecycleManager.currentActivity as? AppCompatActivity
                val view = activity?.let { viewCache[it] }
                view?.let {
                    updateMessageView(it)
                }
                startAutoHideTimer()
            } else {
                // Flipped before posting, so messages that arrive before the post runs take the
                // update branch.
                isShowing = true
                mainHandler.post {
                    // 在当前页面添加消息通知视图
                    val activity = ActivityLifecycleManager.currentActivity as? BaseActivity
                    val view = activity?.let { createMessageView(it) }
                    if (activity != null && view != null) {
                        viewCache[activity] = view
                        updateMessageView(view)
                        // addContentView layers the banner over the existing content at full width
                        // and wrap-content height.
                        activity.addContentView(
                            view,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                        startAutoHideTimer()
                    } else {
                        // Reset when there is no BaseActivity or inflation failed, so a later
                        // message can try again.
                        isShowing = false
                    }
                }
            }
        }
    }
}
