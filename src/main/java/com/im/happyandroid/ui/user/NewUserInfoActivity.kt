/*
 * Builds a user profile screen. setupViews inflates the binding, makes the window draw behind
 * transparent system bars, and shows the follow/chat bottom bar only when the viewed id differs
 * from the logged-in user's id. Two horizontal lists show videos and the gift wall. A ViewPager2
 * callback, registered after first layout, marks the video at the selected page as selected and
 * refreshes videoAdapter. Click listeners and a posted runnable receive this activity so they can
 * reach its public fields and updateFollowButton, and audio is stopped in onStop and released in
 * onDestroy.
 */
package com.im.happyandroid.ui.user

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.im.click.DispatchRunnable
import app.ui.listener.UserInfoClickListener
import app.ui.listener.VideoItemHandler
import com.im.happyandroid.adapter.GiftWallAdapter
import com.im.happyandroid.adapter.VideoAdapter
import com.im.happyandroid.adapter.VideoThumbPagerAdapter
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.model.UserInfoModel
import com.im.happyandroid.utils.NavigationBarUtils
import com.im.happyandroid.utils.SharepreferencesUtils
import com.im.happyandroid.utils.audio.AudioPlayerManager
import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivityUserinfoNewBinding

class NewUserInfoActivity : BaseActivity() {

    /**
     * lateinit: any access before setupViews runs throws UninitializedPropertyAccessException, and
     * binding below is only a read-only alias for it.
     */
    lateinit var userinfoBinding: ActivityUserinfoNewBinding
    val binding get() = userinfoBinding


    val userInfoModel = UserInfoModel()

      var videoAdapter: VideoAdapter? = null
    var videoThumbPagerAdapter: VideoThumbPagerAdapter? = null
    var giftWallAdapter: GiftWallAdapter? = null

    var isFollowed = false
    var cachedText: String? = null
    var chatObjId: String? = null

    override fun setupViews() {
        userinfoBinding = ActivityUserinfoNewBinding.inflate(layoutInflater)
        setContentView(userinfoBinding.root)
        statusLocation(userinfoBinding.viewTitle.root)

        val toolbarColor = getColor(R.color.color_f6f7f8)

        // With decor fitting off, content draws behind the system bars, so inset padding is
        // applied later by NavigationBarUtils to whichever view sits at the bottom.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.statusBarColor = Color.TRANSPARENT

        window.navigationBarColor = Color.TRANSPARENT

        val windowInsetsController =
            WindowInsetsControllerCompat(window, findViewById(android.R.id.content))

        windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())
        // This later assignment wins, so the navigation bar ends up color_f6f7f8 while the status
        // bar stays transparent.
        window.navigationBarColor = toolbarColor
        window.statusBarColor = Color.TRANSPARENT

        // Light appearance gives dark bar icons, so they stay readable over the light backgrounds
        // behind both bars.
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true
        userinfoBinding.viewTitle.ivBack.setOnClickListener {
            finish()
        }
        // A missing extra gives null, which matches only when the stored user id is null as well.
        chatObjId = intent.getStringExtra("CHAT_OBJ_ID")

        // On one's own profile the follow and chat bar is hidden together with its spacer and
        // divider line.
        if (chatObjId == SharepreferencesUtils.getUserInfo().userId) {
            userinfoBinding.llBottomBar.visibility = View.GONE
            userinfoBinding.placeholderView.visibility = View.GONE
            userinfoBinding.line.visibility = View.GONE

        } else {
            userinfoBinding.llBottomBar.visibility = View.VISIBLE
            userinfoBinding.placeholderView.visibility = View.VISIBLE
            userinfoBinding.line.visibility = View.VISIBLE


        }


        // 2. 配置 View
        videoAdapter = VideoAdapter(VideoItemHandler(this, 0))
        // The video list scrolls horizontally, and its items' selected flags are set by the pager
        // callback registered below.
        userinfoBinding.rvVideo.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        userinfoBinding.rvVideo.adapter = videoAdapter

        giftWallAdapter = GiftWallAdapter(){ _, _ ->

        }
        userinfoBinding.rvGiftWall.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        userinfoBinding.rvGiftWall.adapter = giftWallAdapter
        userinfoBinding.btnFollowLayout.setOnClickListener(UserInfoClickListener(this, 1))
        userinfoBinding.btnChatLayout.setOnClickListener(UserInfoClickListener(this, 2))
        userinfoBinding.root.post(DispatchRunnable(this, 3))
        // Keeps the video list selection in sync with the pager once the layout is ready
        userinfoBinding.root.post{
            userinfoBinding.viewPager.registerOnPageChangeCallback(VideoPageChangeCallback(this))
        }

        // The scroll view gets the bottom inset when the bar is hidden; otherwise the bar gets it
        // so it clears the navigation bar.
        if (chatObjId == SharepreferencesUtils.getUserInfo().userId) {
            NavigationBarUtils.setupWindowInsets(userinfoBinding.scrollView)

        }else{
            NavigationBarUtils.setupWindowInsets(userinfoBinding.llBottomBar)

        }

    }
    override fun onDestroy() {
        super.onDestroy()
        // 释放音频播放器
        AudioPlayerManager.release()
    }

    /**
     * Audio stops whenever the screen leaves view, and onDestroy then releases the player
     * entirely.
     */
    override fun onStop() {
        super.onStop()
        AudioPlayerManager.stop()
    }

    /**
     * Both branches set the background, text, left icon and text color, so the button never mixes
     * styles from the two states.
     */
    fun updateFollowButton(isFollowed: Boolean) {
        // 1. 更新文字
        userinfoBinding.btnFollow.setText(if (isFollowed) R.string.followed else R.string.follow)

        // Each of these is assigned exactly once per branch. textColorResId holds a hex string
        // rather than a resource id, and Color.parseColor turns "#222222" into an opaque color
        // with alpha 0xFF.
        val imageResId: Int
        val textColorResId: String

        if (isFollowed) {
            userinfoBinding.btnFollowLayout.setBackgroundResource(R.drawable.bg_light_radius)

            imageResId = R.drawable.ic_followed_black
            textColorResId = "#222222"
            val drawable = ContextCompat.getDrawable(this, imageResId)
            val parsedColor = Color.parseColor(textColorResId)

            // setCompoundDrawables draws with the drawable's existing bounds, so they are first
            // set to its minimum size. A null drawable skips this step and leaves the left slot
            // empty.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

            // 3. 将图片应用到左侧位置
            userinfoBinding.btnFollow.setCompoundDrawables(drawable, null, null, null)

            // 4. 设置文字颜色
            userinfoBinding.btnFollow.setTextColor(parsedColor)
        } else {
            userinfoBinding.btnFollowLayout.setBackgroundResource(R.drawable.bg_black_radius)

            // --- “未关注”状态 ---
            imageResId = R.drawable.personal_page_guanzhu
            textColorResId = "#FFFFFF"    // 白色文字

            val drawable = ContextCompat.getDrawable(this, imageResId)
            val parsedColor = Color.parseColor(textColorResId)

            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

            // 3. 将图片应用到左侧位置
            userinfoBinding.btnFollow.setCompoundDrawables(drawable, null, null, null)

            // 4. 设置文字颜色
            userinfoBinding.btnFollow.setTextColor(parsedColor)
        }
    }



}
