/*
 * Base for the app's activities. onCreate makes the system bars transparent edge-to-edge, calls
 * the subclass's setupViews, and registers with EventBus. It then inserts one hidden message
 * banner at the top of the content view and records it in ActivityMessageNotifier.viewsByActivity;
 * onDestroy unregisters and removes that banner. A ReLoginEvent with code 401 resets the notifier,
 * clears stored preferences, opens LoginActivity and finishes the other tracked activities.
 */
package com.im.happyandroid.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.StrictMode
import android.view.View
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.im.happyandroid.bean.event.ReLoginEvent
import com.im.happyandroid.im.helper.ActivityMessageNotifier
import com.im.happyandroid.ui.login.LoginActivity
import com.im.happyandroid.utils.Constant
import com.im.happyandroid.utils.LoadingUtils
import com.im.happyandroid.utils.Screen
import com.im.happyandroid.utils.SharepreferencesUtils
import om.im.happayandroid.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Delegates to LoadingUtils for this activity, pairing with the companion's showLoading.
     */
    fun hideLoading() = LoadingUtils.dismissLoading(this)



    companion object {
        const val DEFAULT_VALUE = 0

        fun showLoading(activity: BaseActivity) {
            LoadingUtils.showLoading(activity)
        }

        // Draws content behind the system bars while keeping both bars shown with dark icons. The
        // navigation bar colour is set twice, so the final state is a transparent status bar over
        // a white navigation bar.
        fun makeImmersive(activity: BaseActivity) {
            // 启用 edge-to-edge
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)

            // 设置透明状态栏和导航栏
            activity.window.statusBarColor = Color.TRANSPARENT
            activity.window.navigationBarColor = Color.TRANSPARENT

            // 兼容新版本的系统栏控制
            val windowInsetsController = WindowInsetsControllerCompat(
                activity.window,
                activity.findViewById<View>(android.R.id.content)
            )

            // 显示系统栏
            windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
            windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())

            // 配置系统栏样式
            activity.window.navigationBarColor = Color.parseColor("#FFFFFF")
            activity.window.statusBarColor = Color.TRANSPARENT
            windowInsetsController.isAppearanceLightStatusBars = true
            windowInsetsController.isAppearanceLightNavigationBars = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // The VM policy is process-wide and is replaced each time any subclass is created.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().detectFileUriExposure().build())

        // setupViews runs first so the subclass content already fills android.R.id.content when
        // the banner is added. It also runs before EventBus registration, since registering can
        // deliver a sticky ReLoginEvent at once.
        setupViews()
        EventBus.getDefault().register(this)
        val existingViews = ActivityMessageNotifier.viewsByActivity

        try {
            // The map is keyed by activity instance, so each activity gets at most one banner even
            // if this block ran again.
            if (!existingViews.containsKey(this)) {
                val contentView = findViewById<ViewGroup>(android.R.id.content)
                if (contentView != null) {
                    // 创建消息通知视图
                    val messageView = ActivityMessageNotifier.createMessageView(this)
                    if (messageView != null) {
                        // 添加到内容视图顶层
                        val layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            leftMargin = resources.getDimensionPixelSize(R.dimen.dp_16)
                            rightMargin = resources.getDimensionPixelSize(R.dimen.dp_16)
                            // Root insets can be null before the decor view is attached, which
                            // gives 0 until the insets listener below sets topMargin once insets
                            // are dispatched.
                            topMargin = try {
                                val insets =
                                    ViewCompat.getRootWindowInsets(window.decorView)
                                        ?.getInsets(WindowInsetsCompat.Type.statusBars())
                                insets?.top ?: 0
                            } catch (e: Exception) {
                                e.message
                                0
                            }
                            // 状态栏高度 + 间距
                            topMargin += resources.getDimensionPixelSize(R.dimen.dp_38)
                        }

                        // 添加到内容视图的顶部
                        contentView.addView(messageView, 0, layoutParams)
                        // Recomputes the top margin whenever insets are dispatched. For example, a
                        // 24 px status bar gives topMargin = 24 + the dp_38 size in pixels.
                        ViewCompat.setOnApplyWindowInsetsListener(messageView) { v, insets ->
                            val params = v.layoutParams as ViewGroup.MarginLayoutParams
                            params.topMargin =
                                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top +
                                    resources.getDimensionPixelSize(R.dimen.dp_38)
                            v.layoutParams = params
                            insets
                        }

                        // 设置最高的 Z 轴层级，确保覆盖所有内容
                        messageView.elevation = 1000f
                        messageView.translationZ = 1000f

                        // 初始隐藏
                        messageView.visibility = View.GONE

                        // 记录到映射表中
                        existingViews[this] = messageView
                    }
                }
            }
        } catch (e: Exception) {
            e.message
            e.stackTraceToString()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        
        // 关闭当前 Activity 时，将消息视图从 contentView 中移除
        try {
            // Removal happens only while the map still holds this activity. After a 401 clears the
            // map, destroyed activities leave their banner attached to their own view tree.
            val existingViews = ActivityMessageNotifier.viewsByActivity
                val messageView = existingViews[this]
                if (messageView != null) {
                    // 从 contentView 中移除
                    val contentView = findViewById<ViewGroup>(android.R.id.content)
                    contentView?.removeView(messageView)

                    // 从映射表中移除
                    existingViews.remove(this)
                }

        } catch (e: Exception) {
            e.message
        }
    }
    
    /**
     * With sticky delivery, a ReLoginEvent posted as sticky also reaches activities that register
     * later. Priority 1 puts this handler ahead of default-priority subscribers on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = 1)
    fun onEvent(event: ReLoginEvent) {
        // Only code 401 acts; any other code is ignored.
        if (event.code == 401) {
            hideLoading()
            ActivityMessageNotifier.hideMessage()
            ActivityMessageNotifier.pendingMessage = null
            ActivityMessageNotifier.lastMessageId = null
            ActivityMessageNotifier.visible = false
            // Dropping every banner reference means later onDestroy calls find nothing to remove.
            ActivityMessageNotifier.viewsByActivity.clear()
            
            // 清除 SharedPreferences
            SharepreferencesUtils.clear()
            
            // 跳转到登录页面
            val intent = Intent(this, LoginActivity::class.java)
            // The login screen is started before the others are finished, so the task is never
            // left without an activity. The loop skips any LoginActivity already in
            // Constant.activities.
            startActivity(intent)
            
            // 关闭除登录页面外的所有页面
            for (activity in Constant.activities) {
                if (activity !is LoginActivity) {
                    (activity as Activity).finish()
                }
            }
        }
    }
    
    abstract fun setupViews()

    /**
     * ctx only names the package for the Intent; the launch always goes through this activity's
     * startActivity.
     */
    fun launch(ctx: Context, clazz: Class<*>) {
        startActivity(Intent(ctx, clazz))
    }

    /**
     * All entries of data are copied into the Intent as extras before the target class is set.
     */
    fun launchWithExtras(ctx: Context, clazz: Class<*>, data: Bundle) {
        val jumpIntent = Intent()
        jumpIntent.putExtras(data)
        jumpIntent.setClass(ctx, clazz)
        startActivity(jumpIntent)
    }

    /**
     * Sets the top padding to the status bar height and zeroes the other three sides, replacing
     * any padding the view had.
     */
    fun statusLocation(view: View) {
        val statusHeight: Int = Screen.getStatusBarHeight(this)
        view.setPadding(0, statusHeight, 0, 0)
    }

}
