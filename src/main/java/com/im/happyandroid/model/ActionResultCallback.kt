/*
 * Turns a (success, message) result into user feedback. On failure it toasts the message, if there
 * is one. On success it runs the wrapped action first and then shows the greeting toast.
 */
package com.im.happyandroid.model

import android.app.Activity
import com.im.happyandroid.utils.ToastUtil
import om.im.happayandroid.R

class ActionResultCallback(
    private val action: () -> Unit,
    private val activity: Activity
) : (Boolean, String?) -> Unit {
    override fun invoke(result: Boolean, message: String?) {
        if (!result) {
            // A failure with a null message shows nothing.
            if (message != null) {
                ToastUtil.showTextToastOnUi(
                    activity,
                    message
                )
            }
        } else {
            action.invoke()
            ToastUtil.showTextToastOnUi(
                activity,
                activity.getString(R.string.toast_greet)
            )
        }
    }
}
