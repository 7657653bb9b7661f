/*
 * Hosts four bottom tabs as fragments in one container and switches between them by showing one
 * fragment and hiding the rest. setupViews builds the tab bar, routes taps to onClick, and starts
 * token refresh and a version check, handing MainActivityCallback objects to PublicInterface and
 * MainModel. A new intent, lifecycle hooks and a sticky ChatListRefresh event each post a
 * MainActivityRunnable to a main-thread Handler after 100 ms. onDestroy drops those pending posts
 * and shuts down the IM listeners, the update download and the WebSocket. The tab indices double
 * as positions in the fragments list, so selectTab and showFragment depend on that list's order.
 */
package com.im.happyandroid.ui

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import app.callback.MainActivityCallback
import app.callback.MainActivityRunnable

import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.http.PublicInterface
import com.im.happyandroid.im.event.ChatListRefresh
import com.im.happyandroid.im.helper.IMChatManager
import com.im.happyandroid.library.ws.WebSocketManager
import com.im.happyandroid.model.MainModel
import com.im.happyandroid.ui.fragment.AllianceTabFragment
import com.im.happyandroid.ui.fragment.HomePageTabFragment
import com.im.happyandroid.ui.fragment.MessageTabFragment
import com.im.happyandroid.ui.fragment.MineTabFragment
import com.im.happyandroid.utils.Constant
import com.im.happyandroid.utils.NavigationBarUtils
import com.im.happyandroid.utils.SharepreferencesUtils
import com.im.happyandroid.version.AppUpdateUtil
import com.tencent.imsdk.v2.V2TIMManager

import om.im.happayandroid.R
import om.im.happayandroid.databinding.MainBinding

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity(), View.OnClickListener {
    private val TAB_MESSAGE = 1
    private val TAB_ALLIANCE = 2
    private val TAB_MINE = 3
    /**
     * Evaluated once, on first use; false when Build.MANUFACTURER lowercases to "amazon", which
     * hides the alliance tab in setupViews and makes selectTab skip its icon, label and fragment.
     */
    private val allianceEnabled by lazy {
        Build.MANUFACTURER.lowercase() != "amazon"
    }
    lateinit var binder: MainBinding
    var appUpdateUtil: AppUpdateUtil? = null
    val mainModel = MainModel()

    val homePageTabFragment = HomePageTabFragment()
    private val messageTabFragment = MessageTabFragment()
    private val allianceTabFragment = AllianceTabFragment()
    private val mineTabFragment = MineTabFragment()
    private val fragmentManager = supportFragmentManager
    private var fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
    /**
     * Filled in setupViews in the order home, message, alliance, mine, so each TAB_ constant is
     * also the index showFragment uses; reordering these adds would show the wrong fragment for a
     * tab.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf()
    /**
     * Main-looper handler for every delayed MainActivityRunnable post; onDestroy removes all
     * pending ones so none runs after the activity is destroyed.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun setupViews() {
        binder = MainBinding.inflate(layoutInflater)
        setContentView(binder.root)
        NavigationBarUtils.setupWindowInsets(binder.llBottomTabLayout)
        BaseActivity.makeImmersive(this@MainActivity)

        selectTab(TAB_HOME)
        fragments.add(homePageTabFragment)
        fragments.add(messageTabFragment)
        fragments.add(allianceTabFragment)
        fragments.add(mineTabFragment)

        fragmentTransaction.add(R.id.fragment_view, homePageTabFragment)
        fragmentTransaction.add(R.id.fragment_view, messageTabFragment)
        fragmentTransaction.add(R.id.fragment_view, allianceTabFragment)
        fragmentTransaction.add(R.id.fragment_view, mineTabFragment)

        binder.tvHomepage.root.setOnClickListener(this@MainActivity);
        binder.tvMessage.root.setOnClickListener(this@MainActivity)
        binder.tvAlliance.root.setOnClickListener(this@MainActivity)
        binder.tvMine.root.setOnClickListener(this@MainActivity)

        if (!allianceEnabled) {
            binder.tvAlliance.root.visibility = View.GONE
        }

        mainModel.initView(this@MainActivity, binder)

        val onRefreshedListener = MainActivityCallback(this@MainActivity, 0)

        // Token refresh runs only when a stored user id exists; a null or empty id skips it.
        if (!SharepreferencesUtils.getUserInfo().userId.isNullOrEmpty()) {
            PublicInterface.refreshToken(this@MainActivity, onRefreshedListener)
        }
        selectTab(TAB_HOME)

        Constant.activities.add(this);
        appUpdateUtil = AppUpdateUtil(this@MainActivity)
        // The installed versionName, read from the package manager, is what the version check
        // compares against.
        MainModel.checkVersion(
            this,
            packageManager.getPackageInfo(packageName, 0).versionName.toString(),
            MainActivityCallback(this, 1)
        );
    }

    override fun onDestroy() {
        super.onDestroy()
        IMChatManager.getCustomConversationListener().clear()
        V2TIMManager.getConversationManager().removeConversationListener(null)
        IMChatManager.unRegisterIMSDKListener()

        // Stops any update download in progress by clearing its flag, cancelling the request,
        // dropping its queued handler work and closing its dialog before the activity goes away.
        appUpdateUtil?.let {
            it.isDownloading = false
            it.call?.cancel()
            it.handler.removeCallbacksAndMessages(null)
            it.dialog?.dismiss()
        }
        WebSocketManager.close()
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Sticky, so a ChatListRefresh posted before this subscriber registers is still delivered once
     * it does; it arrives on the main thread and the actual work is deferred 100 ms through the
     * handler.
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN,
        sticky = true
    )
    fun onEvent(event: ChatListRefresh) {
        handler.postDelayed(MainActivityRunnable(this@MainActivity, 4), 100)
    }

    /**
     * Any key, not only back, first closes an open home-page search and restores the top bar,
     * consuming the event. Otherwise back opens the home screen instead of finishing, so this
     * activity stays alive in its task; other keys fall through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (homePageTabFragment.binding.llLayoutSearch.visibility == View.VISIBLE) {
            homePageTabFragment.binding.llLayoutSearch.visibility = View.GONE
            homePageTabFragment.binding.llLayoutTop.visibility = View.VISIBLE
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so later getIntent calls return it rather than the one that first
        // created the activity.
        setIntent(intent)
        selectTab(TAB_HOME)
        mainModel.initView(this@MainActivity, binder)
        homePageTabFragment.homeModel.initViews(homePageTabFragment.requireContextSafe(), homePageTabFragment.binding)
        homePageTabFragment.binding.etSearch.clearFocus()
        // requireContext throws IllegalStateException if the message fragment is not attached at
        // this point.
        messageTabFragment.messageModel.initViews(messageTabFragment.requireContext(), messageTabFragment.binding)
        // Both runnables share the 100 ms delay, so they run back to back on the main looper in
        // the order posted.
        handler.postDelayed(MainActivityRunnable(this@MainActivity, 0), 100)
        handler.postDelayed(MainActivityRunnable(this@MainActivity, 1), 100)
    }

    override fun onRestart() {
        super.onRestart()
        handler.postDelayed(MainActivityRunnable(this@MainActivity, 3), 100)
    }

    override fun onResume() {
        super.onResume()
        handler.postDelayed(MainActivityRunnable(this@MainActivity, 2), 100)
    }

    override fun onClick(v: View?) {
        val vid = v?.id
        if (vid == R.id.tv_homepage) {
            selectTab(TAB_HOME)
        } else if (vid == R.id.tv_message) {
            selectTab(TAB_MESSAGE)
            // The refresh runs only for an attached fragment; a tap before that just switches the
            // tab.
            if (messageTabFragment.isAdded) {
                messageTabFragment.messageModel.refresh()
            }
        } else if (vid == R.id.tv_alliance) {
            // selectTab checks the flag before showing the alliance tab
            selectTab(TAB_ALLIANCE)
        } else if (vid == R.id.tv_mine) {
            selectTab(TAB_MINE)
        }
    }

    private fun showFragment(index: Int) {
        // A fresh transaction is started on every call because a FragmentTransaction can be
        // committed only once.
        fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE)
        // Exactly the fragment at index is shown and every other one hidden; index 2 shows
        // allianceTabFragment and hides indices 0, 1 and 3, while an index outside the list hides
        // them all.
        for (i in fragments.indices) {
            if (i == index) {
                fragmentTransaction.show(fragments[i])
            } else {
                fragmentTransaction.hide(fragments[i])
            }
        }
        fragmentTransaction.commit()
    }

    /**
     * Each tab's block sets its pressed icon and shows its fragment when it matches index,
     * otherwise its normal icon, so showFragment runs at most once per call. For selectTab(3),
     * home, message and alliance get their _n icons, mine gets icon_mine_p and fragment 3 is
     * shown; with alliance disabled, selecting it changes no fragment.
     */
    private fun selectTab(index: Int) {
        if (index == TAB_HOME) {
            binder.tvHomepage.ivIcon.setImageResource(R.drawable.icon_home_p)
            showFragment(TAB_HOME)
        } else {
            binder.tvHomepage.ivIcon.setImageResource(R.drawable.icon_home_n)
        }

        if (index == TAB_MESSAGE) {
            binder.tvMessage.ivIcon.setImageResource(R.drawable.icon_message_p)
            showFragment(TAB_MESSAGE)
        } else {
            binder.tvMessage.ivIcon.setImageResource(R.drawable.icon_message_n)
        }

        if (index == TAB_ALLIANCE) {
            if (allianceEnabled) {
                binder.tvAlliance.ivIcon.setImageResource(R.drawable.icon_lm_p)
                showFragment(TAB_ALLIANCE)
            }
        } else {
            if (allianceEnabled) binder.tvAlliance.ivIcon.setImageResource(R.drawable.icon_lm_n)
        }

        if (index == TAB_MINE) {
            binder.tvMine.ivIcon.setImageResource(R.drawable.icon_mine_p)
            showFragment(TAB_MINE)
        } else {
            binder.tvMine.ivIcon.setImageResource(R.drawable.icon_mine_n)
        }

        // Labels are reset on every call whichever tab was chosen; the alliance label is skipped
        // while that tab is hidden.
        binder.tvHomepage.tvText.setText(R.string.tab_homepage)
        binder.tvMessage.tvText.setText(R.string.tab_message)
        if (allianceEnabled) binder.tvAlliance.tvText.setText(R.string.tab_alliance)
        binder.tvMine.tvText.setText(R.string.tab_mine)
    }

    companion object {
        /**
         * Public through the companion object, unlike the private indices above, so other classes
         * can refer to MainActivity.TAB_HOME.
         */
        const val TAB_HOME = 0
    }

}
