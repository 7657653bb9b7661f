/*
 * Handles three kinds of two-argument callbacks, picked by mode, each casting its untyped
 * arguments to the types it expects. Mode 0 reports a failed result, mode 1 opens a user's
 * profile, and any other mode opens a page in AgreementActivity. An argument of the wrong type, or
 * a context of the wrong activity type, throws ClassCastException.
 */
package app.ui.actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.NearUserBean
import com.im.happyandroid.bean.Page
import com.im.happyandroid.ui.recommend.RecommendPartnerPopup
import com.im.happyandroid.ui.settings.AgreementActivity
import com.im.happyandroid.ui.user.NewUserInfoActivity
import com.im.happyandroid.utils.ToastUtil

class ActionHandler(
    private val context: Context,
    private val mode: Int
) : Function2<Any, Any?, Unit> {
    override fun invoke(first: Any, second: Any?) {
        when (mode) {
            0 -> {
                val ok = first as Boolean
                val msg = second as String?
                RecommendPartnerPopup.defaultValue
                // A toast appears only when the result is false and a message came with it; a
                // success or a null message shows nothing.
                if (!ok && msg != null) {
                    ToastUtil.showTextToastOnUi(context as Activity, msg)
                }
            }
            1 -> {
                val chatType = first as Int
                val user = second as NearUserBean
                val bundle = Bundle()
                // The profile screen receives the user's id under the key "CHAT_OBJ_ID".
                bundle.putString("CHAT_OBJ_ID", user.userId)
                val activity = context as BaseActivity
                NewUserInfoActivity()
                activity.launchWithExtras(context, NewUserInfoActivity::class.java, bundle)
            }
            else -> {
                val type = first as Int
                val page = second as Page
                context as BaseActivity
                val openIntent = Intent(context, AgreementActivity::class.java)
                // The page's url and title go into the "WEB_LINK" and "HEADER_TITLE" extras.
                openIntent.putExtra("WEB_LINK", page.url)
                openIntent.putExtra("HEADER_TITLE", page.title)
                context.startActivity(openIntent)
            }
        }
    }
}
