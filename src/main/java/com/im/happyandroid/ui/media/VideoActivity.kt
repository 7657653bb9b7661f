/*
 * Plays the video whose address arrives in the VIDEO_URL extra, using a GSY player backed by the
 * Exo2 manager, with a thumbnail taken from the video's first frame. setupViews builds the view
 * binding by hand, configures the player and system bars, then starts playback; the lifecycle
 * overrides pause, resume and release that same player. Rotation is driven by an OrientationUtils
 * created in setupViews and released in onDestroy. The pause, resume and back handlers dereference
 * player with !!, so they rely on setupViews having assigned it.
 */
package com.im.happyandroid.ui.media

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.im.happyandroid.base.BaseActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivityVideoBinding

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class VideoActivity : BaseActivity() {
    var binding: ActivityVideoBinding? = null
    var player: StandardGSYVideoPlayer? = null
    var orientationUtils: OrientationUtils? = null

    companion object {
        const val showIndex = 0
    }

    override fun onBackPressed() {
        // Detaches the player's video callbacks before the default back handling runs.
        player!!.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Signals completion to the current manager listener, if one exists, before the shared
        // media player is released.
        if (GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onCompletion()
        }
        GSYVideoManager.instance().releaseMediaPlayer()
        if (orientationUtils != null) {
            orientationUtils!!.releaseListener()
        }
    }

    override fun onPause() {
        super.onPause()
        player!!.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        player!!.onVideoResume()
    }


    override fun setupViews() {
        // The binding is assembled manually, so a missing video_player view throws at once with
        // its resource name instead of failing later on a null player.
        val rootView = getLayoutInflater().inflate(R.layout.activity_video, null as ViewGroup?, false)
        val videoPlayerId = R.id.video_player
        val videoPlayer = ViewBindings.findChildViewById<StandardGSYVideoPlayer>(rootView, videoPlayerId)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(videoPlayerId))
        binding = ActivityVideoBinding(rootView as RelativeLayout,videoPlayer)
        setContentView(binding!!.root)
        // Selects the Exo2 backend before setUp and startPlayLogic run below, so playback uses it.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        this.binding?.let {
            player = it.videoPlayer
        }
        player?.setBackgroundColor(Color.BLACK)

        // A missing extra becomes an empty string, which is then passed to both the player and
        // Glide.
        val source1 = intent.getStringExtra("VIDEO_URL") ?: ""
        player!!.setUp(source1, true, "")
        //设置封面
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Glide's frame(0) asks for the frame at time 0 microseconds, and the applied options add
        // a center crop plus 8-pixel rounded corners.
        val requestOptions = RequestOptions().transform(CenterCrop(), RoundedCorners(8))
        Glide.with(this as Context).setDefaultRequestOptions(RequestOptions().centerCrop()
            .frame(0)).load(source1).apply(requestOptions).into(imageView)
        player!!.setThumbImageView(imageView)
        //增加title
        player!!.titleTextView.visibility = View.VISIBLE
        player!!.titleTextView.text = ""
        player!!.backButton.visibility = View.VISIBLE
        //设置旋转
        orientationUtils = OrientationUtils(this, player)
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        player!!.fullscreenButton.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                orientationUtils!!.resolveByClick()
            }
        })
        //是否可以滑动调整
        player!!.setIsTouchWiget(true)
        //设置返回按键功能
        player!!.backButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        // The player's own orientation handling is switched off; the fullscreen button above
        // rotates the screen through this activity's orientationUtils instead.
        player!!.setNeedOrientationUtils(false)
        player!!.startPlayLogic()


        // Content draws behind the system bars. The transparent colours set next are overwritten
        // with black further down, so black is what finally shows.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT


        // 设置导航栏和状态栏颜色
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView.findViewById(android.R.id.content))
        // Both bars stay visible even though the layout extends under them.
        windowInsetsController.show(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.show(WindowInsetsCompat.Type.navigationBars())

        // 设置导航栏为深色模式，让文字变为白色
        window.navigationBarColor = Color.parseColor("#000000") // 或者你想要的深色
        window.statusBarColor = Color.parseColor("#000000") // 状态栏也设为深色
        windowInsetsController.isAppearanceLightStatusBars = false // 状态栏文字变为白色
        windowInsetsController.isAppearanceLightNavigationBars = false // 导航栏文字变为白色
    }
}
