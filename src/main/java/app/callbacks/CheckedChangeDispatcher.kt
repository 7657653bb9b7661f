/*
 * Routes a CompoundButton's checked-state changes to one of several screens or models, choosing
 * the action from an integer kind fixed at construction and casting the untyped target to the type
 * that action needs. Some branches only copy the flag into a checkbox or model field. The settings
 * branch also updates a label and saves a preference. The fallback branch asks the server to block
 * or unblock the chat partner. The cast runs on each change, so a target of the wrong type fails
 * only when the button is toggled.
 */
package app.callbacks

import android.widget.CompoundButton
import app.im.callbacks.BlackListAction
import com.im.happyandroid.application.HappyApplication
import com.im.happyandroid.http.NovateUtils
import com.im.happyandroid.http.ToBlackListCallback
import com.im.happyandroid.im.BlackListActivity
import com.im.happyandroid.model.CodeLoginModel
import com.im.happyandroid.model.LoginModel
import com.im.happyandroid.pay.DiamondRechargeDialog
import com.im.happyandroid.ui.settings.SettingActivity
import om.im.happayandroid.R

/**
 * Shared checked-change listener; [kind] selects which action runs on [target].
 */
class CheckedChangeDispatcher(
    val target: Any?,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Kind 2 has no branch, so a dispatcher built with 2, or any other unlisted value, runs
        // the block-list branch.
        when (kind) {
            0 -> {
                (target as DiamondRechargeDialog).privacyCheckBox.setChecked(isChecked)
            }

            1 -> {
                val activity = target as SettingActivity
                activity.settingBinding.pushStatusText.setText(
                    if (isChecked) activity.getString(R.string.push_on)
                       else activity.getString(R.string.push_off))
                // The stored value is the reverse of the switch: checked writes 0 and unchecked
                // writes 1, into the "happyAndroid" preferences opened with mode 0; apply saves
                // without blocking the caller.
                if (isChecked) {
                    val editor =
                        HappyApplication.appContext.getSharedPreferences("happyAndroid", 0)
                            .edit()
                    editor.putInt("push_switch", 0)
                    editor.apply()
                } else {
                    val editor2 =
                        HappyApplication.appContext.getSharedPreferences("happyAndroid", 0)
                            .edit()
                    editor2.putInt("push_switch", 1)
                    editor2.apply()
                }
            }


            3 -> {
                (target as CodeLoginModel).agreementChecked = isChecked
            }

            4 -> {
                (target as LoginModel).agreed = isChecked
            }

            else -> {
                // Adds the chat partner to or removes them from the block list
                val activity = target as BlackListActivity
                // Blocking posts straight through the header-adding HTTP client, while unblocking
                // goes through the activity's social model.
                if (isChecked) {
                    val chatObjId: String? = activity.chatObjId
                    // With no chat partner id nothing is sent, and the switch keeps its new state.
                    if (chatObjId != null) {
                        // Block passes code 2 to BlackListAction and unblock passes 3, so the two
                        // requests get distinct result handlers.
                        val blockCallback = BlackListAction(activity, 2)
                        // The request body holds a single entry, "userId" set to the chat partner
                        // id.
                        val reactMap: MutableMap<String, Any> = LinkedHashMap()
                        reactMap["userId"] = chatObjId
                        NovateUtils.getInstanceAddHeader(activity).rxPost(
                            "happy/v1/social/block",
                            reactMap,
                            ToBlackListCallback(blockCallback))
                    }
                } else {
                    val id2: String? = activity.chatObjId
                    if (id2 != null) {
                        val unblockCallback = BlackListAction(activity, 3)
                        activity.socialModel.unblockUser(
                            activity,
                            id2,
                            unblockCallback
                        )
                    }
                }
            }
        }
    }
}
