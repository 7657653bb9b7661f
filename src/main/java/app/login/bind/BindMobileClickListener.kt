/*
 * Handles the three buttons of the mobile-binding screen, picked by the mode given at
 * construction. Mode 0 closes the screen, mode 1 requests a verification code for the typed
 * number, and any other mode sends the number and code to the bind-mobile endpoint. Fields are
 * read from the activity's binding at click time, so an empty or wrongly sized field only produces
 * a toast.
 */
package app.login.bind

import android.view.View
import app.callback.CallbackDispatcher
import com.im.happyandroid.http.BindMobileCallback
import com.im.happyandroid.http.NovateUtils
import com.im.happyandroid.http.PublicInterface
import com.im.happyandroid.model.ChatActionCallback
import com.im.happyandroid.model.MultiCaseCallback
import com.im.happyandroid.ui.login.BindMobileActivity
import com.im.happyandroid.utils.LoadingUtils
import com.im.happyandroid.utils.ToastUtil
import om.im.happayandroid.R

class BindMobileClickListener(
    private val activity: BindMobileActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // Mode 0 ends the activity without reading the form.
            0 -> { BindMobileActivity.defaultValue; activity.finish() }
            1 -> {
                BindMobileActivity.defaultValue
                // The text is trimmed first, so input of only spaces counts as empty and shows the
                // input_phone toast.
                if (activity.binding.etMobile.text.toString().trim().isEmpty()) {
                    ToastUtil.showResToastOnUi(activity, R.string.input_phone)
                } else if (activity.binding.etMobile.text.trim().toString().length == 11) {
                    // The code button is disabled before the request and handed to
                    // ChatActionCallback, so taps on it are ignored while the request is pending.
                    activity.binding.tvGetCode.isEnabled = false
                    val phoneNumber = activity.binding.etMobile.text.toString().trim()
                    PublicInterface.getVerifyCode(activity, phoneNumber, ChatActionCallback(activity, activity.model, 0, activity.binding.tvGetCode))
                } else {
                    ToastUtil.showResToastOnUi(activity, R.string.phone_error)
                }
            }
            else -> {
                BindMobileActivity.defaultValue
                if (activity.binding.etMobile.text.toString().trim().isEmpty()) {
                    ToastUtil.showResToastOnUi(activity, R.string.input_phone)
                } else if (activity.binding.etVerifyCode.text.toString().trim().isEmpty()) {
                    ToastUtil.showResToastOnUi(activity, R.string.input_code)
                } else {
                    val phoneNumber = activity.binding.etMobile.text.toString().trim()
                    val code = activity.binding.etVerifyCode.text.toString().trim()
                    val callback = CallbackDispatcher(activity, 4)
                    // The loading indicator is shown before the post, and nothing in this listener
                    // hides it again.
                    LoadingUtils.showLoading(activity)
                    val multiCallback = MultiCaseCallback(activity, callback, 2)
                    val paramMap = HashMap<String, Any>().apply {
                        put("mobile", phoneNumber)
                        put("verifyCode", code)
                    }
                    NovateUtils.getInstance(activity).rxPost("happy/v1/user/bind-mobile", paramMap, BindMobileCallback(multiCallback))
                }
            }
        }
    }
}
