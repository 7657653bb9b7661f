/*
 * Shows the account deletion screen and, once the user confirms in a dialog, asks the server to
 * deactivate the account and logs out locally. setupViews inflates the layout by hand, checks that
 * each required child exists, builds the binding and wires the back button, delete button,
 * nickname and thanks texts. The confirm listener posts the deactivate request; on success the
 * callback clears message notifier state, wipes stored user data, opens the login screen and
 * finishes the other tracked activities.
 */
package com.im.happyandroid.ui.settings

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import cn.weldalia.www.shapeview.ShapeLinearLayout
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.callback.PublicInterfaceResultCallBack
import com.im.happyandroid.http.DestroyAccountCallback as DestroyAccountRequest
import com.im.happyandroid.http.NovateUtils
import com.im.happyandroid.im.helper.ActivityMessageNotifier
import com.im.happyandroid.im.helper.IMChatManager
import com.im.happyandroid.ui.login.LoginActivity
import com.im.happyandroid.utils.Constant
import com.im.happyandroid.utils.SharepreferencesUtils
import com.im.happyandroid.utils.ToastUtil
import com.im.happyandroid.views.CommonDialogFragment
import com.tencent.imsdk.v2.V2TIMManager
import om.im.happayandroid.AppResources
import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivityAccountDeleteBinding
import om.im.happayandroid.databinding.ViewTitleBinding

class AccountDeleteActivity : BaseActivity() {

    private lateinit var binding: ActivityAccountDeleteBinding

    companion object {
        const val defaultValue = 0
    }
    override fun setupViews() {
        val view = layoutInflater.inflate(AppResources.layout.activity_account_delete, null, false)
        // 布局中缺少必需的控件时抛出异常
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val deleteBtn = ViewBindings.findChildViewById<ShapeLinearLayout>(view, AppResources.id.deleteBtn)
            ?: missingView(AppResources.id.deleteBtn)
        val titleView = ViewBindings.findChildViewById<View>(view, AppResources.id.layout_title)
            ?: missingView(AppResources.id.layout_title)
        val layoutTitle = ViewTitleBinding.bind(titleView)
        // The result is discarded. This lookup, like the tv_nickname_title, tv_warn and
        // tv_warn_detail ones, only fails fast when the view is absent, since the binding
        // constructor takes none of them.
        ViewBindings.findChildViewById<TextView>(view, AppResources.id.tv_delete)
            ?: missingView(AppResources.id.tv_delete)
        val tvNickname = ViewBindings.findChildViewById<TextView>(view, AppResources.id.tv_nickname)
            ?: missingView(AppResources.id.tv_nickname)
        ViewBindings.findChildViewById<TextView>(view, AppResources.id.tv_nickname_title)
            ?: missingView(AppResources.id.tv_nickname_title)
        val tvThanks = ViewBindings.findChildViewById<TextView>(view, AppResources.id.tv_thanks)
            ?: missingView(AppResources.id.tv_thanks)
        ViewBindings.findChildViewById<TextView>(view, AppResources.id.tv_warn)
            ?: missingView(AppResources.id.tv_warn)
        ViewBindings.findChildViewById<TextView>(view, AppResources.id.tv_warn_detail)
            ?: missingView(AppResources.id.tv_warn_detail)
        // The root must be a LinearLayout or the cast throws. The binding receives only the five
        // views the screen uses later.
        binding = ActivityAccountDeleteBinding(view as LinearLayout, deleteBtn, layoutTitle, tvNickname, tvThanks)
        setContentView(binding.rootView)
        statusLocation(binding.rootView)

        binding.layoutTitle.backIconView.setOnClickListener {
            finish()
        }

        binding.layoutTitle.titleView.setText(AppResources.string.cancel_account)
        binding.deleteBtn.setOnClickListener {
            // The listener is a named nested class that keeps a reference to this activity, so the
            // network callback can show toasts and navigate from it.
            val dlg = CommonDialogFragment.newInstance(
                getString(R.string.cancel_delete_title),
                getString(R.string.cancel_delete_content), getString(R.string.cancel_bt),
                getString(R.string.confirm_bt), listener = DeleteConfirmListener(this)
            )
            dlg.show(supportFragmentManager, "AccountDelete")
        }
        binding.tvThanks.text = String.format(
            getString(AppResources.string.delete_account_thanks),
            getString(AppResources.string.app_name)
        )
        // For a nickname of 5 characters the span covers indices 0 to 5, underlining all of it.
        var nickname = SharepreferencesUtils.getUserInfo().nickname
        val content = SpannableString(nickname)
        content.setSpan(UnderlineSpan(), 0, nickname.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvNickname.text = content

    }

    class DeleteConfirmListener(private val activity: AccountDeleteActivity) :
        CommonDialogFragment.OnItemClickListener {
        override fun onCancel() {

        }

        override fun onConfirm() {
            // The nested DestroyAccountCallback is wrapped in the imported http callback, aliased
            // as DestroyAccountRequest so the two same-named types do not clash. The request sends
            // an empty parameter map.
            val callback = DestroyAccountCallback(activity)
            val paramsMap = HashMap<String, Any>()
            NovateUtils.getInstanceAddHeader(activity).rxPost(
                "happy/v1/user/deactivate",
                paramsMap, DestroyAccountRequest(callback)
            )
        }

        private class DestroyAccountCallback(private val activity: AccountDeleteActivity) :
            AccountDeleteConfirmListener {
            /**
             * Cleanup runs before the toast and navigation. The notifier is detached from the chat
             * manager, the SDK listener is removed once no listeners remain, and the pending
             * message and per-activity views are dropped.
             */
            override fun onSuccess() {
                //退出相关处理
                ActivityMessageNotifier.hideMessage()
                IMChatManager.messageListeners.remove(ActivityMessageNotifier)
                if (IMChatManager.messageListeners.isEmpty()) {
                    V2TIMManager.getMessageManager().removeAdvancedMsgListener(null)
                }
                ActivityMessageNotifier.pendingMessage = null
                ActivityMessageNotifier.viewsByActivity.clear()
                showDestroySuccess()
            }
            fun showDestroySuccess() {
                // 退出登录
                ToastUtil.showResToastOnUi(activity, AppResources.string.destroy_success)
                // SINGLE_TOP with CLEAR_TOP reuses a login screen already on the stack and removes
                // what sits above it. The login screen is started before this activity finishes.
                val logoutIntent = Intent(activity, LoginActivity::class.java)
                logoutIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(logoutIntent)
                SharepreferencesUtils.saveUserInfo(UserInfo())
                SharepreferencesUtils.clear()
                activity.finish()
                // 关闭除登录页外的所有Activity
                for (baseActivity in Constant.activities) {
                    if (baseActivity !is LoginActivity) {
                        baseActivity.finish()
                    }
                }
            }

           /**
            * On failure only a toast is shown, and the user stays on this screen with stored data
            * untouched.
            */
           override fun showDestroyFailure() {
               ToastUtil.showResToastOnUi(activity, AppResources.string.destroy_fail)
           }
        }
    }

}
