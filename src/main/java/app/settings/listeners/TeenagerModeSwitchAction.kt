/*
 * Applies the result of a teenager-mode request to the screen, picked by mode. Modes 0 and 4 toast
 * a failure to enable or to disable, mode 3 records the mode as off, and any value above 4 records
 * it as on. Recording sets teenageModeEnabled, stores teen mode 0 or 1 in the saved user info,
 * then calls updateButtons with the same boolean, in that order.
 */
package app.settings.listeners

import com.im.happyandroid.ui.settings.TeenagerModeActivity
import com.im.happyandroid.utils.SharepreferencesUtils
import com.im.happyandroid.utils.ToastUtil

class TeenagerModeSwitchAction(private val activity: TeenagerModeActivity, private val mode: Int) : Function0<Unit> {

    override fun invoke() {
        when (mode) {
            0 -> { TeenagerModeActivity.defaultFlag; ToastUtil.showTextToastOnUi(activity, "开启青少年模式失败") }
            1 -> { TeenagerModeActivity.defaultFlag; activity.javaClass }
            2 -> { TeenagerModeActivity.defaultFlag; activity.javaClass }
            3 -> {
                TeenagerModeActivity.defaultFlag; ToastUtil.showTextToastOnUi(activity, "关闭青少年模式成功")
                activity.teenageModeEnabled = false
                SharepreferencesUtils.getUserInfo().setTeenMode(0)
                SharepreferencesUtils.saveUserInfo(SharepreferencesUtils.getUserInfo())
                activity.updateButtons(false)
            }
            4 -> { TeenagerModeActivity.defaultFlag; ToastUtil.showTextToastOnUi(activity, "关闭青少年模式失败") }
            else -> {
                TeenagerModeActivity.defaultFlag; ToastUtil.showTextToastOnUi(activity, "开启青少年模式成功")
                activity.teenageModeEnabled = true
                SharepreferencesUtils.getUserInfo().setTeenMode(1)
                SharepreferencesUtils.saveUserInfo(SharepreferencesUtils.getUserInfo())
                activity.updateButtons(true)
            }
        }
    }
}
