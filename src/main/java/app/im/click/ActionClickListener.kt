/*
 * Handles clicks for many unrelated screens with one class, choosing the branch from an integer
 * type code fixed at construction. The two untyped parameters are cast inside each branch to
 * whatever objects that branch needs. Most branches run an action and then dismiss or animate out
 * the popup or dialog that owns the clicked view. Any code without its own branch falls to the
 * last one, which treats param1 as a NewChatModel. Callers must pair each type with parameters of
 * the matching types, or the casts throw ClassCastException.
 */
package app.im.click

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.EditText
import com.im.happyandroid.adapter.GameDataAdapter
import com.im.happyandroid.adapter.HomePageAdapter
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.GameDataBean
import com.im.happyandroid.bean.GiftBean
import com.im.happyandroid.bean.NearUserBean
import com.im.happyandroid.bean.UserInfo
import com.im.happyandroid.callback.ResultStrCallBack
import com.im.happyandroid.http.TIMInterface
import com.im.happyandroid.im.ReportActivity
import com.im.happyandroid.im.adapter.NewChatAdapter
import com.im.happyandroid.im.bean.ChatMessage
import com.im.happyandroid.im.model.NewChatModel
import com.im.happyandroid.im.widget.MoreMenuPopWindow
import com.im.happyandroid.ui.gift.GiftSelectDialog
import com.im.happyandroid.ui.user.NewUserInfoActivity
import com.im.happyandroid.ui.user.popwindow.EditorPopupWindow
import com.im.happyandroid.utils.ToastUtil
import com.im.happyandroid.version.AppUpdateUtil
import com.im.happyandroid.views.PasswordInputDialog
import om.im.happayandroid.R

class ActionClickListener : View.OnClickListener {

    /**
     * Selects the branch in onClick; what param1 and param2 must be depends entirely on this
     * value.
     */
    val type: Int
    val param1: Any?
    val param2: Any?

    constructor(param1: Any?, param2: Any?, type: Int) {
        this.param1 = param1
        this.param2 = param2
        this.type = type
    }

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (type) {
            // The callback runs first, and the menu is dismissed only after it returns.
            0 -> (param1 as () -> Unit).invoke().also { (param2 as MoreMenuPopWindow).dismiss() }
            1 -> (param1 as () -> Unit).invoke().also { (param2 as MoreMenuPopWindow).dismiss() }
            // The gift is sent through the adapter before its dialog is closed.
            2 -> (param1 as GiftSelectDialog.GiftAdapter).run { onGiftSend(param2 as GiftBean); dialog.dismiss() }
            // The typed text goes to the callback, and then the bottom panel and the root view
            // start their exit animations.
            3 -> (param1 as ResultStrCallBack).onResult((param2 as EditorPopupWindow).editInfo.text.toString()).also { (param2 as EditorPopupWindow).bottomView.startAnimation((param2 as EditorPopupWindow).outAnimation); (param2 as EditorPopupWindow).rootView.startAnimation((param2 as EditorPopupWindow).alphaOutAnimation) }
            // The download dialog opens only when updateInfo is non-null, but the alert is
            // dismissed either way.
            4 -> (param1 as AppUpdateUtil).run { updateInfo?.let { showDownloadDialog(it) } }.also { (param2 as AlertDialog).dismiss() }
            6 -> {
                val editList = param1 as List<EditText>
                val dialog = param2 as PasswordInputDialog
                // Joins the digit fields in list order, so fields holding 1, 2, 3 and 4 give
                // "1234".
                val password = editList.joinToString("") { it.text }
                // Only a code of exactly four characters is handled; any other length shows a
                // toast and changes nothing.
                if (password.length == 4) {
                    Log.d("PasswordInputDialog", "Password entered")
                    // Ordinal 0 needs two matching entries, and ordinal 1 accepts the first valid
                    // entry.
                    when (dialog.mode.ordinal) {
                        // first mode: the password has to be typed twice
                        0 -> if (dialog.firstEntry) {
                            // Keeps the first entry so the second one can be compared against it.
                            dialog.password = password
                            dialog.firstEntry = false
                            PasswordInputDialog.clearEditTexts(editList)
                            dialog.binding.tvTitle.text = dialog.context.getString(R.string.teenager_input_password_again)
                        } else if (password == dialog.password) {
                            dialog.onConfirm(password)
                            dialog.dismiss()
                        } else {
                            // On a mismatch the dialog goes back to its first-entry state, so the
                            // user has to enter both codes again.
                            ToastUtil.show(dialog.context as Activity, dialog.context.getString(R.string.toast_password_twice_not_match))
                            PasswordInputDialog.clearEditTexts(editList)
                            dialog.firstEntry = true
                            dialog.binding.tvTitle.text = dialog.context.getString(R.string.teenager_set_password_title)
                        }
                        1 -> {
                            dialog.onConfirm(password)
                            dialog.dismiss()
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    ToastUtil.show(dialog.mContext as Activity, dialog.context.getString(R.string.toast_enter_four_length_password))
                }
            }
            // Nothing happens when actionListener is null.
            9 -> (param1 as GameDataAdapter).actionListener?.invoke(param2 as GameDataBean)
            10 -> {
                val adapter = param1 as HomePageAdapter
                val item = param2 as NearUserBean
                val activity = adapter.context as BaseActivity
                val intent = Intent(activity, NewUserInfoActivity::class.java)
                // The profile screen reads the user id from the CHAT_OBJ_ID extra.
                intent.putExtra("CHAT_OBJ_ID", item.userId)
                activity.startActivity(intent)
            }
            11 -> {
                val item = param1 as UserInfo
                // Flips the selection flag on the data item itself, so the new state stays with
                // the item.
                item.isCheck = !item.isCheck
                // reflects the new state on the clicked view
                view.isSelected = item.isCheck
            }
            12 -> {
                val activity = param1 as ReportActivity
                val userId = param2 as String
                val adapter = activity.reportAdapter
                // getOrNull returns null when selectedPosition is out of range, for example -1, so
                // the toast branch runs instead of a complaint.
                val reason = adapter.complaints.getOrNull(adapter.selectedPosition)
                if (!reason.isNullOrEmpty()) {
                    TIMInterface.complaint(activity, userId, reason)
                } else {
                    ToastUtil.show(activity, "\u8bf7\u9009\u62e9\u4e3e\u62a5\u539f\u56e0")
                }
            }
            13 -> (param1 as NewChatAdapter).let {
                val intent = Intent(it.activity, NewUserInfoActivity::class.java)
                // Opens the profile of the message's sender.
                intent.putExtra("CHAT_OBJ_ID", (param2 as ChatMessage).sender)
                it.activity.startActivity(intent)
            }
            else -> (param1 as NewChatModel).showGiftDialog((param2 as BaseActivity))
        }
    }

}
