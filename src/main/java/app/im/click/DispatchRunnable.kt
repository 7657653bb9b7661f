/*
 * Bundles several deferred actions into one Runnable type. Depending on kind, it fires a pending
 * long press, retries a socket connection, routes the splash screen by saved token, loads a user
 * profile, opens the keyboard for the password dialog, or, by default, resets the audio-record
 * overlay. Every branch reads or changes state on the target object at the moment it runs, not at
 * the moment it was posted.
 */
package app.im.click

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.component.RecordAudioView
import com.im.happyandroid.im.widget.CustomFrameLayout
import com.im.happyandroid.library.ws.AdvancedWebSocketManager
import com.im.happyandroid.model.UserInfoModel
import com.im.happyandroid.ui.MainActivity
import com.im.happyandroid.ui.SplashActivity
import com.im.happyandroid.ui.login.LoginActivity
import com.im.happyandroid.ui.user.NewUserInfoActivity
import com.im.happyandroid.utils.SharepreferencesUtils
import com.im.happyandroid.views.PasswordInputDialog
import app.ui.listener.UserInfoLoadHandler
import om.im.happayandroid.R

/**
 * One Runnable type for many posted actions. kind selects the branch, and target must be the type
 * that branch casts to, or run throws ClassCastException.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {

    // 按 kind 分发到对应的回调
    override fun run() {
        when (kind) {
            0 -> {
                // The flag makes the long press fire only once. If it is already true, the run
                // does nothing, and the earlier cast lets target be used as CustomFrameLayout
                // directly.
                if (!(target as CustomFrameLayout).longPressTriggered) {
                    // 触发长按事件（无触摸事件）
                    target.longPressTriggered = true
                    target.performLongClick()
                }
            }
            1 -> {
                // A retry is skipped after a manual stop or while a connection attempt is already
                // under way.
                if (!(target as AdvancedWebSocketManager).manuallyStopped && !target.connecting) {
                    target.connect()
                }
            }
            2 -> {
                val activity = target as SplashActivity
                val token: String = SharepreferencesUtils.getString("TOKEN")
                // Any non-empty saved token leads to MainActivity and an empty one to
                // LoginActivity. The token is not checked any further here.
                if (token.length > 0) {
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                } else {
                    activity.startActivity(Intent(activity, LoginActivity::class.java))
                }
                activity.finish()
                // Passing 0 for both animations suppresses the transition when the splash activity
                // finishes.
                activity.overridePendingTransition(0, 0)
            }
            3 -> {
                val activity = target as NewUserInfoActivity
                // Loading is shown first. Without chatObjId no request is made and the loading
                // indicator is hidden again.
                BaseActivity.showLoading(activity)
                val chatObjId: String? = activity.chatObjId
                if (chatObjId != null) {
                    // The result goes to a UserInfoLoadHandler of kind 0 for this activity.
                    UserInfoModel.getUserInfo(activity, chatObjId, UserInfoLoadHandler(activity, 0))
                } else {
                    activity.hideLoading()
                }
            }
            19 -> {
                val dialog = target as PasswordInputDialog
                val binding = dialog.binding
                val editText = binding.passwordInput
                // Focus is requested first because the keyboard attaches to the focused view.
                // SHOW_IMPLICIT is only a request, and the system may decline it.
                editText.requestFocus()
                val imm = dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(dialog.binding.passwordInput, InputMethodManager.SHOW_IMPLICIT)
            }
            else -> {
                // 重置录音状态
                val view = target as RecordAudioView
                // The tip text and the icons go back to their starting state: trash hidden, close
                // shown, and the "too short" notice hidden.
                view.tv_tip.text = "松开发送，上滑取消"
                view.ivTrash.visibility = View.GONE
                view.ivClose.visibility = View.VISIBLE
                view.tv_short.visibility = View.GONE

                view.audioWave.setImageResource(R.drawable.voice01) // 设置默认图像
                // The whole overlay is hidden last, after its children have been reset.
                view.visibility = View.GONE
            }
        }
    }
}
