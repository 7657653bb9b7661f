/*
 * Runs one of several no-argument actions, chosen by an integer kind: opening the recharge rules
 * page, starting one-key login, sending a WeChat authorization request, forwarding to another
 * Function0, or hiding a view. The target is cast to the type the chosen kind needs when invoke
 * runs. Every path returns Unit.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import com.im.happyandroid.bean.Config
import com.im.happyandroid.bean.Page
import com.im.happyandroid.pay.DiamondRechargeDialog
import com.im.happyandroid.ui.login.LoginActivity
import com.im.happyandroid.ui.settings.AgreementActivity
import com.im.happyandroid.utils.MMKVUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mmkv.MMKV

/**
 * Shared no-argument callback; [kind] selects which action runs on [target].
 */
class DispatchingFunction0(
    val target: Any?,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Opens the recharge rules page configured in the cached privacy pages
                val dialog = target as DiamondRechargeDialog
                val activity = dialog.activity
                val intent = Intent(activity, AgreementActivity::class.java)
                val mmkv: MMKV? = MMKVUtils.mmkv
                // The cached "privacyPages" Config is read from MMKV; if MMKV or the entry is
                // missing, both extras are null and the page still opens.
                val config: Config? = mmkv?.decodeParcelable("privacyPages", Config::class.java)
                val chargeRule: Page? = config?.chargeRule
                val value: String? = chargeRule?.url
                intent.putExtra("WEB_LINK", value)
                // The same key is decoded a second time to get the title, so both reads see the
                // same stored Config.
                val config2: Config? = mmkv?.decodeParcelable("privacyPages", Config::class.java)
                val value4: String? = config2?.chargeRule?.title
                intent.putExtra("HEADER_TITLE", value4)
                activity.startActivity(intent)
            }

            1 -> {
                val activity = target as LoginActivity
                activity.loginModel.initOneKeyLogin(activity)
                // Runs right after one-key login is set up, on the same activity.
                activity.hasAliyunKey()
            }

            2 -> {
                val req = SendAuth.Req()
                // The state value is returned unchanged in the WeChat auth response along with the
                // code.
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_demo_test"
                (target as IWXAPI).sendReq(req)
            }

            // Forwards to the wrapped function and drops its result.
            3 -> {
                (target as Function0<*>).invoke()
            }

            else -> {
                (target as View).visibility = View.GONE
            }
        }

        return Unit
    }
}
