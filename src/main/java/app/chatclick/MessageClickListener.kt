package app.chatclick

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.im.bean.SendMessage
import com.im.happyandroid.ui.media.VideoActivity
import com.im.happyandroid.ui.settings.AgreementActivity

/**
 * The two constructors take the same types in opposite order, and the order alone sets the type.
 */
class MessageClickListener : View.OnClickListener {
    // 0 opens the message link, 1 plays the message video
    val mType: Int
    val mMessage: SendMessage
    val mActivity: BaseActivity

    constructor(activity: BaseActivity, message: SendMessage) {
        mType = 0
        mMessage = message
        mActivity = activity
    }

    /**
     * The message comes first here, which selects type 1.
     */
    constructor(message: SendMessage, activity: BaseActivity) {
        mType = 1
        mMessage = message
        mActivity = activity
    }

    override fun onClick(v: View) {
        val activity = mActivity
        val msg = mMessage
        when (mType) {
            0 -> {
                val i = Intent(activity, AgreementActivity::class.java)
                i.putExtra("WEB_LINK", msg.url)
                activity.startActivity(i)
            }

            else -> {
                val url = msg.videoUrl
                // With an empty or null video URL the click does nothing.
                if (!TextUtils.isEmpty(url)) {
                    val intent = Intent(activity, VideoActivity::class.java)
                    intent.putExtra("VIDEO_URL", msg.videoUrl)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
