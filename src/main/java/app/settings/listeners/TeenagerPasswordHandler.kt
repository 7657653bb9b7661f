/*
 * Sends the password typed in the teenager-mode dialog to the server: mode 0 posts it to the
 * enable endpoint and any other mode to the disable endpoint. Each branch hands a success and a
 * failure TeenagerModeSwitchAction to the response callback. Enabling uses actions 5 and 0, and
 * disabling uses 3 and 4.
 */
package app.settings.listeners

import com.im.happyandroid.http.CloseTeenModeCallback
import com.im.happyandroid.http.NovateUtils
import com.im.happyandroid.http.CloseTeenModeCallback as OpenTeenModeCallback
import com.im.happyandroid.ui.settings.TeenagerModeActivity

class TeenagerPasswordHandler(private val activity: TeenagerModeActivity, private val mode: Int) : Function1<String, Unit> {

    override fun invoke(password: String) {
        when (mode) {
            0 -> {
                TeenagerModeActivity.defaultFlag
                val teenModel = activity.model
                val success = TeenagerModeSwitchAction(activity, 5)
                val fail = TeenagerModeSwitchAction(activity, 0)
                teenModel.javaClass
                val params = HashMap<String, Any>().also { it["teenPwd"] = password }
                // The enable path uses the same CloseTeenModeCallback class under an import alias;
                // only the actions given to it differ.
                NovateUtils.getInstanceAddHeader(activity).rxPost("happy/v1/user/teen-mode/enable", params, OpenTeenModeCallback(success, fail))
            }
            else -> {
                TeenagerModeActivity.defaultFlag
                val teenModel = activity.model
                val success = TeenagerModeSwitchAction(activity, 3)
                val fail = TeenagerModeSwitchAction(activity, 4)
                teenModel.javaClass
                val params = HashMap<String, Any>().also { it["teenPwd"] = password }
                NovateUtils.getInstanceAddHeader(activity).rxPost("happy/v1/user/teen-mode/disable", params, CloseTeenModeCallback(success, fail))
            }
        }
    }
}
