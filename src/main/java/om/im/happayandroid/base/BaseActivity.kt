/*
 * Supplies common behaviour for the app's activities. onCreate draws edge to edge, replaces the
 * StrictMode VM policy, calls the subclass initData and registers with EventBus. It then inserts
 * one hidden in-app message banner into the content root and caches it per activity in
 * ActivityMessageNotifier.viewCache; onDestroy unregisters and removes that banner. A ReLoginEvent
 * with code 401 resets the notifier, clears stored preferences, opens LoginActivity and finishes
 * the other tracked activities. The companion and helpers cover loading dialogs, navigation and
 * system bar styling.
 */
package om.im.happayandroid.base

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
import om.im.happayandroid.R
import om.im.happayandroid.bean.event.ReLoginEvent
import om.im.happayandroid.im.helper.ActivityMessageNotifier
import om.im.happayandroid.ui.login.LoginActivity
import om.im.happayandroid.utils.Constant
import om.im.happayandroid.utils.LoadingUtils
import om.im.happayandroid.utils.Screen
import om.im.happayandroid.utils.SharepreferencesUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : AppCompatActivity() {

    /*隐藏loading*/
    fun dismissLoading() {
        LoadingUtils.dismissLoading(this)
    }

    /**
     * Sticky delivery means a ReLoginEvent posted before this activity registered still arrives
     * when it registers; MAIN runs the handler on the UI thread, and priority 1 puts it ahead of
     * default-priority subscribers. Any code other than 401 leaves the session untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1, sticky = true)
    fun onEvent(event: ReLoginEvent) {
        if (event.code == 401) {
            dismissLoading()

            // Notifier state and every cached banner reference are reset so nothing from the old
            // session carries over.
            ActivityMessageNotifier.dismiss()
            ActivityMessageNotifier.currentMessage = null
            ActivityMessageNotifier.lastMessageId = null
            ActivityMessageNotifier.isShowing = false
            ActivityMessageNotifier.viewCache.clear()

            SharepreferencesUtils.clear2()
            val intent = Intent(this, LoginActivity::class.java)
            // CLEAR_TOP removes activities above an existing LoginActivity, and SINGLE_TOP hands
            // the intent to that instance instead of creating another one on top.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            // Every activity in Constant.itemList is finished except a LoginActivity, so the login
            // screen just started survives.
            for (activity in Constant.itemList) {
                if (activity !is LoginActivity) {
                    activity.finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // A color of 0 is fully transparent, so content shows behind both bars.
        window.statusBarColor = 0
        window.navigationBarColor = 0
        // Replaces the process-wide VM policy with one that only detects file URI exposure.
        val builder: StrictMode.VmPolicy.Builder = StrictMode.VmPolicy.Builder()
        builder.detectFileUriExposure()
        StrictMode.setVmPolicy(builder.build())

        // initData runs before EventBus registration, so a pending sticky ReLoginEvent is handled
        // only after the subclass has set up its data.
        initData()
        EventBus.getDefault().register(this)
        val viewCache = ActivityMessageNotifier.viewCache
        try {
            // The containsKey check prevents a second banner from being added for the same
            // activity instance.
            if (!viewCache.containsKey(this)) {
                val rootView = findViewById<ViewGroup>(android.R.id.content)
                if (rootView != null) {
                    val messageView = ActivityMessageNotifier.createMessageView(this)
                    if (messageView != null) {
                        var statusBarHeight: Int = 0
                        val layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // Horizontal margins are 16dp; the top margin becomes the status bar
                        // height plus dp_38.
                        layoutParams.leftMargin = resources.getDimensionPixelSize(R.dimen.dp_16)
                        layoutParams.rightMargin = resources.getDimensionPixelSize(R.dimen.dp_16)
                        try {
                            // Root insets are null while the decor view is not attached. In that
                            // case statusBarHeight stays 0 until the insets listener below sets
                            // topMargin once insets are dispatched. Example:
                            // with a 24px status bar, topMargin = 24 + dp_38 px.
                            val rootInsets = ViewCompat.getRootWindowInsets(getWindow().decorView)
                            if (rootInsets != null) {
                                val insets =
                                    rootInsets.getInsets(WindowInsetsCompat.Type.statusBars())
                                if (insets != null) {
                                    statusBarHeight = insets.top
                                }
                            }
                        } catch (e: Exception) {
                            e.message
                        }
                        layoutParams.topMargin =
                            statusBarHeight + resources.getDimensionPixelSize(R.dimen.dp_38)
                        // Index 0 makes the banner the first child of the content root; the
                        // elevation and translationZ below raise it so it still draws above later
                        // siblings.
                        rootView.addView(messageView, 0, layoutParams)
                        // Recomputes the top margin each time insets are dispatched, replacing the
                        // value set above, and returns the insets unchanged.
                        ViewCompat.setOnApplyWindowInsetsListener(messageView) { v, insets ->
                            val params = v.layoutParams as ViewGroup.MarginLayoutParams
                            params.topMargin =
                                insets.getInsets(WindowInsetsCompat.Type.statusBars()).top +
                                    resources.getDimensionPixelSize(R.dimen.dp_38)
                            v.layoutParams = params
                            insets
                        }
                        messageView.setElevation(1000f)
                        messageView.setTranslationZ(1000f)
                        // The banner starts hidden and is cached under this activity so onDestroy
                        // can find and remove it.
                        messageView.setVisibility(View.GONE)
                        viewCache.put(this, messageView)
                        viewCache.size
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
        try {
            // Removing the entry keeps the cache from holding a destroyed activity as a key.
            val viewCache = ActivityMessageNotifier.viewCache
            val messageView = viewCache.get(this)
            if (messageView != null) {
                val rootView = findViewById<ViewGroup>(android.R.id.content)
                rootView?.removeView(messageView)
                viewCache.remove(this)
            }
        } catch (e: Exception) {
            e.message
        }
    }


    /**
     * 初始数据
     */
    abstract fun initData()

    /*
    *
    * 页面跳转
    * */
    fun navigateTo(ctx: Context, clazz: Class<*>) {
        val intent = Intent(ctx, clazz)
        startActivity(intent)
    }

    /*
    *
    * 页面传参
    * */
    fun navigateToWithData(ctx: Context, clazz: Class<*>, data: Bundle) {
        val intent = Intent()
        intent.putExtras(data)
        intent.setClass(ctx, clazz)
        startActivity(intent)
    }

    /**
     * 当前标题栏位置
     */
    fun statusLocation(view: View) {

        // Top padding equal to the status bar height pushes the view's content below the bar when
        // the window draws edge to edge.
        val statusHeight = Screen.getStatusBarHeight(this)
        view.setPadding(0, statusHeight, 0, 0)
    }

    companion object {

        /*显示loading*/
        @JvmStatic
        fun showLoading(activity: BaseActivity) {
            LoadingUtils.showLoading(activity)
        }

        @JvmStatic
        fun setupSystemBars(activity: BaseActivity) {
            // Content is laid behind both bars, which are shown; the transparent navigation color
            // set first is then replaced with white. The light-appearance flags ask for dark bar
            // icons on light backgrounds.
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)
            activity.window.statusBarColor = Color.TRANSPARENT
            activity.window.navigationBarColor = Color.TRANSPARENT

            val windowInsetsController =
                WindowInsetsControllerCompat(
                    activity.window,
                    activity.findViewById(android.R.id.content)
                )
            windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
            windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
            activity.window.navigationBarColor = Color.parseColor("#FFFFFF")
            activity.window.statusBarColor = Color.TRANSPARENT
            windowInsetsController.isAppearanceLightStatusBars = true
            windowInsetsController.isAppearanceLightNavigationBars = true
        }


    }


}
