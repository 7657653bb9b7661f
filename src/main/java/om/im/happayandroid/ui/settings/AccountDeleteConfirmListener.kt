/*
 * Handles the confirm button of the account deletion dialog. It posts an empty parameter map to
 * the deactivate endpoint through a NovateUtils instance with headers added, and
 * DestroyAccountListener passes the result to an inline callback. On success the callback removes
 * in-app message notifications, shows a toast and launches LoginActivity. It then overwrites the
 * saved user with a blank UserInfo, calls clear2, and finishes this activity and every tracked
 * activity that is not a LoginActivity.
 */
package om.im.happayandroid.ui.settings

import android.content.Intent

import com.tencent.imsdk.v2.V2TIMManager

import java.util.HashMap

import om.im.happayandroid.AppResources
import om.im.happayandroid.bean.UserInfo
import om.im.happayandroid.callback.PublicInterfaceResultCallBack
import om.im.happayandroid.http.DestroyAccountListener
import om.im.happayandroid.http.NovateUtils
import om.im.happayandroid.im.helper.ActivityMessageNotifier
import om.im.happayandroid.im.helper.IMChatManager
import om.im.happayandroid.ui.login.LoginActivity
import om.im.happayandroid.utils.Constant
import om.im.happayandroid.utils.SharepreferencesUtils
import om.im.happayandroid.utils.ToastUtil
import om.im.happayandroid.views.CommonDialogFragment

class AccountDeleteConfirmListener(private val activity:AccountDeleteActivity): CommonDialogFragment.OnItemClickListener {
    override fun onConfirmClick() {
        val call = object: PublicInterfaceResultCallBack {
            override fun onSuccess() {
                //移除界面
                ActivityMessageNotifier.dismiss()
                //移除监听
                val messageListeners = IMChatManager.messageListeners
                // Only this notifier is taken off the shared list; removal at SDK level is
                // attempted only once the list is empty, so other chat listeners keep receiving
                // messages.
                messageListeners.remove(ActivityMessageNotifier)
                if (messageListeners.isEmpty()) {
                    V2TIMManager.getMessageManager()
                        .removeAdvancedMsgListener(null)
                }
                // Dropping the context and cached views leaves the notifier holding no references
                // into the closing screens.
                ActivityMessageNotifier.context = null
                ActivityMessageNotifier.viewCache.clear()
                ToastUtil.show(activity, AppResources.string.destroy_success)
                val intent = Intent(activity, LoginActivity::class.java)
                // CLEAR_TOP with NEW_TASK brings an existing LoginActivity forward and clears the
                // screens above it, and SINGLE_TOP reuses an instance already on top.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                activity.startActivity(intent)
                // Login is started before the user data is wiped and the screens are finished, so
                // the login screen is in place when the others close.
                SharepreferencesUtils.saveUserInfo(UserInfo())
                SharepreferencesUtils.clear2()
                activity.finish()
                // LoginActivity entries are skipped so the login screen just launched survives,
                // and every other entry in Constant.itemList is finished.
                var iterator = Constant.itemList.iterator()
                while (iterator.hasNext()){
                    val next = iterator.next()
                    if (next is LoginActivity){
                        continue
                    }
                    next.finish()
                }
            }

            fun onDestroyFail() {
                ToastUtil.show(activity,AppResources.string.destroy_fail)
            }
        }
        // The deactivate request carries no body fields; only the added headers identify the user.
        val params = HashMap<String,Any>()
        val getService = NovateUtils.getInstanceAddHeader(activity)
        getService.rxPost("happy/v1/user/deactivate", params, DestroyAccountListener(call))
    }

}
