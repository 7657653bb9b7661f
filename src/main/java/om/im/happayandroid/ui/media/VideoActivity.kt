/*
 * Plays one video whose address comes from the "VIDEO_URL" intent extra, using the Exo2 playback
 * manager. initData does all the setup: it prepares the player, uses the first frame of the same
 * address as a cover, wires the back and fullscreen buttons, starts playback and shows black
 * system bars over an edge-to-edge window. The lifecycle overrides pause and resume the player
 * along with the activity. onDestroy releases the shared player manager and the orientation
 * helper. player is lateinit and is assigned only in initData, so the back, pause and resume
 * handlers depend on initData having run first.
 */
package om.im.happayandroid.ui.media

import android.graphics.Color
import android.view.View
import android.widget.ImageView

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.databinding.ActivityVideoBinding

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class VideoActivity:BaseActivity() {
    private lateinit var binding:ActivityVideoBinding
    private lateinit var player:StandardGSYVideoPlayer
    //横竖屏切换工具
    private var orientationUtils: OrientationUtils? = null

    override fun onBackPressed() {
        // Detaches the player's event callbacks before the default back handling closes the
        // activity.
        player.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The manager is a process-wide singleton, so its current listener is told playback
        // completed before the underlying media player is released.
        if (GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onCompletion();
        }
        GSYVideoManager.instance().releaseMediaPlayer();
        if (orientationUtils != null) {
            orientationUtils!!.releaseListener();
        }
    }

    override fun onPause() {
        super.onPause()
        player.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        player.onVideoResume()
    }

    override fun initData() {
        binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This is a global factory setting, and it must be set before setUp and startPlayLogic so
        // this player uses Exo2; players created later are affected too.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        player = binding.videoPlayer
        player.setBackgroundColor(Color.BLACK)
        val videoUrl = intent.getStringExtra("VIDEO_URL") ?: ""
        // In this call, true turns on caching while playing, and the empty string is the title.
        player.setUp(videoUrl, true, "")
        //增加封面
        val imageView = ImageView(this)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Glide decodes the frame at time zero of the video address itself as the cover,
        // center-cropped with corners rounded by 8 pixels.
        val options = RequestOptions().transform(CenterCrop(), RoundedCorners(8))
        Glide.with(this)
            .setDefaultRequestOptions(RequestOptions().centerCrop().frame(0))
            .load(videoUrl)
            .apply(options)
            .into(imageView)
        player.setThumbImageView(imageView)
        // 设置返回键.置顶标题
        player.titleTextView.visibility = View.VISIBLE
        // The title bar is visible but empty, so it carries only the back button.
        player.titleTextView.text = ""
        player.backButton.visibility = View.VISIBLE


        // 横竖屏切换相关
        orientationUtils = OrientationUtils(this, player)

        // 设置全屏按键功能,这是使用的是旋转屏幕，而不是全屏
        player.fullscreenButton.setOnClickListener {
            // orientationUtils is assigned just above, before this listener can run, so the
            // non-null assertion holds.
            orientationUtils!!.resolveByClick()
        }
        // 是否可以滑动调整
        player.setIsTouchWiget(true)
        // 返回按键功能
        player.backButton.setOnClickListener {
            // Goes through onBackPressed so callbacks are detached the same way as for the system
            // back key.
            onBackPressed()
        }
        // 设置为是否需要横竖屏切换功能
        player.isNeedOrientationUtils = false //false时,旋转屏幕不会横屏

        // 开始播放
        player.startPlayLogic()

        // Lets the content draw behind the system bars, which the block below then styles.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.run {
            // The bar colors are set to transparent here and then to black further down; only the
            // black values remain in effect.
            statusBarColor = Color.TRANSPARENT
            navigationBarColor=Color.TRANSPARENT
            // 系统栏控制器
            val controller =WindowInsetsControllerCompat(this, findViewById<View>(android.R.id.content))
            // 显示状态栏
            controller.show(WindowInsetsCompat.Type.statusBars())
            // 显示导航栏
            controller.show(WindowInsetsCompat.Type.navigationBars())
            navigationBarColor = Color.parseColor("#000000")
            statusBarColor = Color.parseColor("#000000")
            // With light appearance off, bar icons are drawn light so they stay visible on black.
            controller.isAppearanceLightStatusBars = false
            controller.isAppearanceLightNavigationBars = false
        }

    }

    companion object
}
