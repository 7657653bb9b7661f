/*
 * Serves as one click listener for many screens, with kind choosing the branch and the type target
 * is cast to. The branches dismiss dialogs, start exit animations on popup windows, cancel an
 * app-update download, report crash info, finish activities, and refresh or play a voice
 * signature. Any kind with no branch of its own, such as 10–13, 19, 20, 24 or above, or a negative
 * value, falls to the else branch. That branch needs target to be a BaseActivity and opens a
 * one-to-one chat with the sender of the pending notified message.
 */
package app.im.click

import android.content.Intent
import android.view.View
import app.callback.LazyActionInvoker
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bug.ShowCrashActivity
import com.im.happyandroid.component.VoicePlaybackListener
import com.im.happyandroid.component.VoiceView
import com.im.happyandroid.http.PublicInterface
import com.im.happyandroid.im.BlackListActivity
import com.im.happyandroid.im.ReportActivity
import com.im.happyandroid.im.chat.NewChatActivity
import com.im.happyandroid.im.helper.ActivityMessageNotifier
import com.im.happyandroid.im.widget.MoreMenuPopWindow
import com.im.happyandroid.model.VoiceSignatureModel
import com.im.happyandroid.ui.gift.GiftSendGuideDialogFragment
import com.im.happyandroid.ui.gift.GiftSuperDetailDialogFragment
import com.im.happyandroid.ui.gift.GiftWallDialogFragment
import com.im.happyandroid.ui.login.CodeLoginActivity
import com.im.happyandroid.ui.recommend.RecommendPartnerPopup
import com.im.happyandroid.ui.user.VoiceSignatureActivity
import com.im.happyandroid.ui.user.popwindow.CityPopWindow
import com.im.happyandroid.ui.user.popwindow.DatePopWindow
import com.im.happyandroid.ui.user.popwindow.HeightWindow
import com.im.happyandroid.ui.user.popwindow.PicturePopupWindow
import com.im.happyandroid.utils.audio.AudioPlayerManager
import com.im.happyandroid.version.AppUpdateUtil
import com.im.happyandroid.views.PasswordInputDialog

/**
 * Same scheme as the runnable: kind chooses how target is cast, and a mismatch throws
 * ClassCastException.
 */
class DispatchClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * The message banner's reply button: kind 24 has no branch of its own, so it runs the else
     * branch.
     */
    constructor(activity: BaseActivity) : this(activity, 24)

    override fun onClick(v: View) {
        when (kind) {
            // Only the dismiss animation is started here, and a null anchorView makes the click do
            // nothing.
            0 -> {
                (target as MoreMenuPopWindow).anchorView?.startAnimation((target as MoreMenuPopWindow).dismissAnimation)
            }
            1 -> {
                (target as GiftSendGuideDialogFragment).dismiss()
            }
            2 -> {
                (target as GiftSuperDetailDialogFragment).dismiss()
            }
            3 -> {
                (target as GiftWallDialogFragment).dismiss()
            }
            4 -> {
                (target as RecommendPartnerPopup).dismiss()
            }
            // Both animations start at the same moment, one on each view.
            5 -> {
                (target as CityPopWindow).rootView.startAnimation((target as CityPopWindow).outAnimation)
                (target as CityPopWindow).bottomView.startAnimation((target as CityPopWindow).alphaOutAnimation)
            }
            6 -> {
                (target as DatePopWindow).bottomView.startAnimation((target as DatePopWindow).outAnimation)
                (target as DatePopWindow).rootView.startAnimation((target as DatePopWindow).alphaOutAnimation)
            }
            7 -> {
                (target as HeightWindow).dateView.startAnimation((target as HeightWindow).popupOutAnimation)
                (target as HeightWindow).rootView.startAnimation((target as HeightWindow).alphaOutAnimation)
            }
            8 -> {
                (target as PicturePopupWindow).pictureView.startAnimation((target as PicturePopupWindow).popupOutAnimation)
                (target as PicturePopupWindow).rootView.startAnimation((target as PicturePopupWindow).alphaOutAnimation)
            }
            // The flag is cleared first. The call is then cancelled and the dialog dismissed, and
            // each of these steps is skipped when its field is null.
            9 -> {
                (target as AppUpdateUtil).isDownloading = false
                if ((target as AppUpdateUtil).call != null) {
                    (target as AppUpdateUtil).call!!.cancel()
                }
                if ((target as AppUpdateUtil).dialog != null) {
                    (target as AppUpdateUtil).dialog!!.dismiss()
                }
            }
            14 -> {
                val bugInfo = (target as ShowCrashActivity).bugInfo
                // Without bugInfo, nothing is reported. The activity itself is passed as the first
                // argument, together with a LazyActionInvoker of kind 3.
                if (bugInfo != null) {
                    PublicInterface.reportBug(
                        target, bugInfo,
                        LazyActionInvoker(3)
                    )
                }
            }
            15 -> {
                (target as CodeLoginActivity).finish()
            }
            16 -> {
                (target as VoiceSignatureActivity).finish()
            }
            17 -> {
                // When binding is null the click does nothing. Otherwise tvSignature gets a new
                // random text drawn from textBeans.
                if ((target as VoiceSignatureModel).binding != null) {
                    (target as VoiceSignatureModel).binding!!.tvSignature.text =
                        VoiceSignatureModel.randomText((target as VoiceSignatureModel).textBeans)
                }
            }
            // onForgot runs while the dialog is still showing, and the dismiss comes after it.
            18 -> {
                (target as PasswordInputDialog).onForgot()
                (target as PasswordInputDialog).dismiss()
            }
            21 -> {
                val voiceBean = (target as VoiceView).voiceBean
                // Playback starts only when both voiceBean and its voiceSignUrl are non-null.
                // Otherwise the click does nothing.
                if (voiceBean != null) {
                    val voiceSignUrl = voiceBean.voiceSignUrl
                    if (voiceSignUrl != null) {
                        AudioPlayerManager.playUrl(voiceSignUrl)
                        // The manager's listener is replaced after playUrl, so later playback
                        // events go to this VoiceView and bean instead of any earlier listener.
                        AudioPlayerManager.listener = VoicePlaybackListener(target as VoiceView, voiceBean)
                    }
                }
            }
            22 -> {
                (target as BlackListActivity).finish()
            }
            23 -> {
                (target as ReportActivity).finish()
            }
            else -> {
                // 打开待显示消息发送者的单聊页面，并隐藏消息提示
                val ctx = target as BaseActivity
                // With no pending message, the method returns before starting an activity, and the
                // notification is left showing.
                val msg = ActivityMessageNotifier.pendingMessage ?: return

                val sendId = msg.sender
                // A sender with no name is shown as "-".
                val nickname = if (msg.senderName != null) msg.senderName else "-"

                val intent = Intent(ctx, NewChatActivity::class.java)
                intent.putExtra("CHAT_OBJ_ID", sendId)
                intent.putExtra("CHAT_USERNAME", nickname)
                // The conversation id is the sender id with "c2c_" in front, so sender "1001"
                // gives "c2c_1001".
                intent.putExtra("CHAT_CONVERSATION_ID", "c2c_" + sendId)
                ctx.startActivity(intent)

                // The notification is hidden only after the chat activity has been started.
                ActivityMessageNotifier.hideMessage()
            }
        }
    }
}
