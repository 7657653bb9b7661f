/*
 * Turns taps on the teenager-mode screen into back navigation or a password dialog. In the dialog
 * modes the entered password goes to a TeenagerPasswordHandler, whose mode picks the enable or
 * disable endpoint. That handler builds its own success and failure TeenagerModeSwitchAction
 * objects. The action passed here as the dialog's last argument is a separate object from those.
 */
package app.settings.listeners

import android.view.View
import com.im.happyandroid.ui.settings.TeenagerModeActivity
import com.im.happyandroid.views.PasswordDialogMode
import com.im.happyandroid.views.PasswordInputDialog

/**
 *   mode 0  -> activity.onBackPressed()
 *   mode 1  -> PasswordInputDialog(SET_PASSWORD) → TeenagerPasswordHandler(0) → TeenagerModeSwitchAction(1)
 *   mode 2  -> PasswordInputDialog(CLOSE_MODE)   → TeenagerPasswordHandler(1) → TeenagerModeSwitchAction(2)
 */
class TeenagerModeClickListener(
    private val activity: TeenagerModeActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> { TeenagerModeActivity.defaultFlag; activity.onBackPressed() }
            1 -> {
                TeenagerModeActivity.defaultFlag
                // The prompt text asks the user to set a separate password to turn the mode on.
                PasswordInputDialog(activity, PasswordDialogMode.SET_PASSWORD,
                    "设置独立密码开启模式",
                    TeenagerPasswordHandler(activity, 0),
                    TeenagerModeSwitchAction(activity, 1)).show()
            }
            else -> {
                TeenagerModeActivity.defaultFlag
                PasswordInputDialog(activity, PasswordDialogMode.CLOSE_MODE,
                    "请输入密码确认关闭模式",
                    TeenagerPasswordHandler(activity, 1),
                    TeenagerModeSwitchAction(activity, 2)).show()
            }
        }
    }
}
