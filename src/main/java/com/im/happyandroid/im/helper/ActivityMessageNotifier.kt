/*
 * Shows an in-app banner for incoming chat messages over the current BaseActivity and also posts a
 * system notification through NotificationUtil. onMessage filters each message, drops a repeat of
 * the one on screen, stores it in pendingMessage and then either refreshes a banner that is
 * already up or posts showMessage to the main thread. The banner View for each activity is looked
 * up in viewsByActivity, which this object only reads; createMessageView builds such a View but
 * does not store it. fillMessageView copies pendingMessage into the view. startAutoHideTimer, an
 * upward swipe, or a tap outside the reply button all end in hideMessage, and the shared visible
 * flag is set or cleared on every path.
 */
package com.im.happyandroid.im.helper

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.callback.DeferredCleanupTask
import callback.ReplyTouchListener
import app.im.click.DispatchClickListener
import com.im.happyandroid.application.HappyApplication
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.im.bean.ChatMessage
import com.im.happyandroid.im.chat.NewChatActivity
import com.im.happyandroid.im.listener.MessageListener
import com.im.happyandroid.utils.ActivityLifecycleManager
import com.im.happyandroid.utils.GlideHelper
import com.im.happyandroid.utils.SharepreferencesUtils
import com.tencent.imsdk.v2.V2TIMManager
import om.im.happayandroid.R

@SuppressLint("StaticFieldLeak")
object ActivityMessageNotifier: MessageListener {
    // 主线程Handler（确保UI操作安全）
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set only by init. onMessage dereferences it with !! and fillMessageView hands it to
     * getMessageSummary, so init has to run before the first message gets past the filters.
     */
    private var context: Context? = null
    var visible = false // 标记是否正在显示消息（避免重复操作）

    // 缓存显示消息的View（用activity为key缓存）
    val viewsByActivity = mutableMapOf<AppCompatActivity, View>()
    // 自动隐藏倒计时（3秒）
    var autoHideTimer: CountDownTimer? = null

    // 待显示的消息
    var pendingMessage: ChatMessage? = null
    /**
     * Id of the last accepted message. Together with visible it drops a repeat of the same message
     * while the banner is up, but the same id arriving after the banner has hidden is shown again.
     */
    var lastMessageId: String? = null

    /**
     * 消息接收处理（核心逻辑）
     */
    override fun onMessage(msg: ChatMessage) {
        // 以 test_ 开头的测试消息跳过以下过滤
        if (!msg.id.startsWith("test_")) {
            /**
             * 过滤自己的消息
             */
            val myID = V2TIMManager.getInstance().loginUser
            if (msg.sender == myID) return

            /**
             * 推送
             */
            val pushSwitch = HappyApplication.appContext.getSharedPreferences("happyAndroid", Context.MODE_PRIVATE)
                .getInt("push_switch", 0)
            // A stored push_switch of 1 suppresses both the banner and the system notification;
            // the default 0 lets them through.
            if (pushSwitch == 1) return

            // 如果当前 Activity 栈为空，表示应用处于完全退出的状态（或者刚启动还没获取到生命周期数据），不显示通知
            if (!ActivityLifecycleManager.foregroundStarted) return
            /**
             * 如果用户正在当前会话中，禁止推送消息
             */
            /**
             * 策略：
             * 1. 当用户确实在聊天界面，聊的是 B
             * 2. 收到 B 的新消息 - 不弹窗
             * 3. 收到 C 的新消息 - 弹窗
             *
             */
            if (ActivityLifecycleManager.currentActivity?.javaClass?.simpleName?.let {
                    // The match is on the class simple name, so any current activity whose name
                    // contains Chat takes this branch, and the cast below treats it as a
                    // NewChatActivity.
                    it.contains("Chat")
                }==true){
                val activity = (ActivityLifecycleManager.currentActivity?:return) as NewChatActivity
                val model = activity.model
                val conversationID = model.conversationID
                if (conversationID==msg.conversationID || msg.sender == V2TIMManager.getInstance().loginUser){
                    return
                }
            }else {
                // Outside chat screens, an empty stored TOKEN means neither a banner nor a
                // notification is shown.
                val token = SharepreferencesUtils.getString("TOKEN")
                if (token!!.isEmpty()){
                    return
                }
            }
        }

        // 去重逻辑：同一条消息且正在显示，直接返回
        val currentMsgId = msg.id
        if (lastMessageId == currentMsgId && visible) {
            return
        }
        // 发送系统通知
        NotificationUtil.showMessageNotification(context!!, msg)
        // 更新当前消息信息
        lastMessageId = currentMsgId
        // fillMessageView reads pendingMessage rather than taking the message as an argument, so
        // it must be set before either branch below fills a view.
        pendingMessage = msg

        when {
            visible -> {
                // 已显示：更新内容并重置倒计时
                val activity = ActivityLifecycleManager.currentActivity as? AppCompatActivity
                // If currentActivity is not an AppCompatActivity the key is null and nothing is
                // found, so only the timer is restarted.
                viewsByActivity[activity]?.let(::fillMessageView)
                startAutoHideTimer()
            }
            // visible is set here, before the posted block runs, so a second message that arrives
            // before showMessage executes takes the update branch instead of posting another show.
            !visible -> {
                // 首次显示：切换到主线程执行UI操作
                visible = true
                // View changes must happen on the main thread.
                mainHandler.post{ showMessage() }
            }
        }
    }

    /**
     * 显示消息通知
     */
    private fun showMessage() {
        // Runs on the main thread. Each early exit clears visible so that a later message can try
        // to show again.
        val activity = ActivityLifecycleManager.currentActivity
        if (activity !is BaseActivity) {
            visible = false // 重置状态
            return
        }

        // 获取通知View（BaseActivity 创建时为该Activity注册的那一个，显示、更新、隐藏都用它）
        val view = viewsByActivity[activity] ?: run {
            visible = false
            return
        }
        // 确保Window有效
        val window = activity.window ?: run {
            visible = false
            return
        }

        // The measure step uses the display width and height as AT_MOST limits, so the view can
        // come out smaller than the screen but never larger.
        try {
            // 填充消息内容
            fillMessageView(view)

            // 测量View大小
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    activity.windowManager.defaultDisplay.width,
                    View.MeasureSpec.AT_MOST
                ),
                View.MeasureSpec.makeMeasureSpec(
                    activity.windowManager.defaultDisplay.height,
                    View.MeasureSpec.AT_MOST
                )
            )

            // 显示View并启动自动隐藏（3秒后自动隐藏）
            DeferredCleanupTask(7).run()
            // The hide countdown starts only after fill and measure succeed; an exception earlier
            // in the block leaves no timer running.
            startAutoHideTimer()

        } catch (e: Exception) {
            e.message
            // Any failure while filling, measuring or showing clears visible so the next message
            // can retry.
            visible = false
        }
    }

    /**
     * 隐藏消息通知
     */
    fun hideMessage() {
        // 确保在主线程执行UI隐藏
        mainHandler.post{
            // currentActivity is read when the posted block runs, not when hideMessage was called.
            val activity = ActivityLifecycleManager.currentActivity
            if (activity !is BaseActivity) {
                visible = false
                return@post
            }

            val window = activity.window ?: run {
                visible = false
                return@post
            }

            try {
                // 清理倒计时（释放资源）
                autoHideTimer?.cancel()
                autoHideTimer = null

                // 隐藏注册的View（留在布局中，下次显示时复用）
                DeferredCleanupTask(6).run()
            } catch (e: Exception) {
                e.message
            } finally {
                // 无论是否隐藏成功，都重置状态（避免卡死）
                visible = false
                // 注意：这里保留viewsByActivity缓存（不清空），避免下次频繁创建
            }
        }
    }

    /**
     * 重置自动隐藏倒计时（刷新时调用）
     */
    private fun startAutoHideTimer() {
        // Cancelling first means only the newest timer can fire, so each refresh moves the hide to
        // three seconds after the latest message. Exceptions while creating or starting the timer
        // are swallowed.
        try {
            autoHideTimer?.cancel() // 先取消旧倒计时

            // 创建新倒计时（3秒，间隔1秒）
            autoHideTimer = object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // 可选：更新剩余时间（如果需要显示）
                }

                override fun onFinish() {
                    hideMessage() // 确保调用唯一的隐藏方法
                }
            }.also { it.start() }
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * 填充消息数据到View
     */
    fun fillMessageView(view: View) {
        try {
            val msg = pendingMessage ?: return

            // Missing child views are skipped through ?. calls. A null senderName shows "-", a
            // null summary shows 新消息, and a null avatar leaves whatever image the view already
            // had.
            val tvNickname = view.findViewById<TextView>(R.id.tv_nickname)
            val tvMsg = view.findViewById<TextView>(R.id.tv_msg)
            val avatarView = view.findViewById<ImageView>(R.id.iv_user_icon)
            val onlineView = view.findViewById<ImageView>(R.id.iv_user_online)
            // 填充名称
            tvNickname?.text = msg.senderName?:"-"
            // 填充内容
            tvMsg?.text = IMChatManager.getMessageSummary(context,msg)?:"新消息"
            //填充头像
            msg.avatar?.let { avatar -> avatarView?.let { GlideHelper.loadCircleImage(it, avatar) } } // 加载本地用户头像
            // 填充在线状态 - 展示的时候统一设置为上线状态
            onlineView?.setImageResource(R.drawable.view_online)
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * 创建消息通知View
     */
    fun createMessageView(activity: BaseActivity): View? {
        // Returns null if inflating or wiring the layout throws. The layout is inflated with no
        // parent, so the layout_ attributes on its root are not applied at this point.
        return try {
            // 加载布局并处理点击事件
            val view = LayoutInflater.from(activity).inflate(R.layout.global_message_notify_layout, null)

            // 整体滑动关闭
            val gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener(){
                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    if (e1 == null) return false

                    val distanceY = e1.y - e2.y // 向上滑动为正
                    val distanceX = e1.x - e2.x // 水平滑动距离（用于判断主要方向）
                    // Only an upward fling dismisses the banner: the start Y minus the end Y must
                    // exceed 50 px, that movement must be larger than the horizontal one, and the
                    // vertical speed must exceed 200 px/s. For example, y 300→220 with x 100→110
                    // gives distanceY 80 against a distanceX of 10, so with enough speed the
                    // banner hides.
                    if (distanceY > 50 &&
                        Math.abs(distanceY) > Math.abs(distanceX)&&
                        Math.abs(velocityY)> 200
                    ) {
                        hideMessage()
                        return true // 消费事件
                    }
                    return false
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    val btnReply = view.findViewById<TextView?>(R.id.tv_reply)
                    btnReply?.let {b->
                        val location = IntArray(2)
                        b.getLocationOnScreen(location) // 获取屏幕坐标

                        val btnLeft = location[0] // 按钮左边缘X
                        val btnRight = b.width+btnLeft // 按钮右边缘X
                        val btnTop = location[1] // 按钮顶部Y
                        val btnBottom = b.height+btnTop // 按钮底部Y

                        // A tap inside the reply button's on-screen bounds returns false and
                        // leaves the banner up; any other confirmed tap hides it.
                        if (e.rawX>=btnLeft&&e.rawX<=btnRight&&e.rawY>=btnTop&&e.rawY<=btnBottom){
                            return false
                        }
                    }
                    hideMessage()
                    return true
                }
            })
            // 触摸事件交给手势识别处理
            view.setOnTouchListener { _, event ->
                gestureDetector.onTouchEvent(event)
                // Returning true consumes every touch on the banner root, so the gesture detector
                // alone decides whether a swipe or a tap there takes effect.
                true
            }

            // 回复按钮
            val btnReply = view.findViewById<TextView?>(R.id.tv_reply)
            btnReply?.setOnClickListener(DispatchClickListener(activity))
            btnReply?.setOnTouchListener(ReplyTouchListener())
            return view
        } catch (e: Exception) {
            e.message
            e.printStackTrace()
            null
        }
    }

    fun init(ctx: Context) {
        this.context = ctx
    }
}
