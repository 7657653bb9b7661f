/*
 * Handles video thumbnail callbacks for the profile screen, reading its two arguments in an order
 * that depends on the action code.
 */
package app.ui.listener

import android.content.Intent
import com.im.happyandroid.bean.Video
import com.im.happyandroid.ui.media.VideoActivity
import com.im.happyandroid.ui.user.NewUserInfoActivity

// action 0 moves the pager to the chosen position, anything else plays the video
class VideoItemHandler(private val activity: NewUserInfoActivity, private val action: Int) : Function2<Any?, Any?, Unit> {

    override fun invoke(arg0: Any?, arg1: Any?) {
        val text = arg0
        val mediaBean = arg1
        val actionType = action
        val currentActivity = activity
        when (actionType) {
            0 -> {
                val currentItem = text as Video
                // Action 0 receives the video and then its position, and scrolls the pager to that
                // position.
                currentActivity.binding.videoPager.setCurrentItem(mediaBean as Int)
            }
            else -> {
                val currentItem2 = text as Int
                (mediaBean as Video).fileUrl
                // Any other code receives the position and then the video, and starts
                // VideoActivity with the video's file URL; UserInfoLoadHandler wires the pager
                // adapter with code 1.
                val intent = Intent(currentActivity, VideoActivity::class.java)
                intent.putExtra("VIDEO_URL", mediaBean.fileUrl)
                currentActivity.startActivity(intent)
            }
        }
    }
}
