/*
 * Handles taps on the code-login screen, running either a verification-code request or a login
 * depending on which constructor built the listener. Both paths read the phone field through a
 * Ref.ObjectRef at click time and validate it. The code request passes its result to
 * ChatActionCallback branch 1, and the login passes its result to RegisterCallback.
 */
package com.im.happyandroid.model

import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.weldalia.www.shapeview.ShapeTextView
import com.im.happyandroid.http.PublicInterface
import com.im.happyandroid.ui.login.CodeLoginActivity
import com.im.happyandroid.utils.ToastUtil
import kotlin.jvm.internal.Ref
import om.im.happayandroid.R

/**
 * The private constructor takes the branch. The two public constructors differ only in parameter
 * order, which selects branch 1 (login) or branch 0 (get code), and the meaning of codeField
 * changes with it.
 */
class LoginClickListener private constructor(
    val branch: Int,
    val model: CodeLoginModel,
    val activity: CodeLoginActivity,
    val etPhone: Ref.ObjectRef<*>,
    val codeField: Ref.ObjectRef<*>
) : View.OnClickListener {

    // Login button: codeField holds the code input
    constructor(
        model: CodeLoginModel,
        activity: CodeLoginActivity,
        etPhone: Ref.ObjectRef<*>,
        codeField: Ref.ObjectRef<*>
    ) : this(1, model, activity, etPhone, codeField)

    // Get-code button: codeField holds the get-code button
    constructor(
        etPhone: Ref.ObjectRef<*>,
        activity: CodeLoginActivity,
        codeField: Ref.ObjectRef<*>,
        model: CodeLoginModel
    ) : this(0, model, activity, etPhone, codeField)

    override fun onClick(view: View?) {
        when (branch) {
            0 -> {
                // The phone must be non-blank and exactly 11 characters after trimming; for
                // example, a 10-digit entry shows the phone error.
                if ((etPhone.element as EditText).text.toString().trim().isEmpty()) {
                    ToastUtil.showResToastOnUi(activity, R.string.input_phone)
                    return
                }
                val phone = (etPhone.element as EditText).text.trim().toString()
                if (phone.length != 11) {
                    ToastUtil.showResToastOnUi(activity, R.string.phone_error)
                    return
                }
                (codeField.element as ShapeTextView).setEnabled(false)
                // The button has just been disabled to block repeat requests. ChatActionCallback
                // branch 1 starts the timer on success or enables the button again on failure.
                val mobile = (etPhone.element as EditText).text.toString().trim()
                val sendCodeTv = codeField.element as TextView

                // The activity is passed as first and the button as third, matching the casts that
                // branch 1 makes.
                PublicInterface.getVerifyCode(activity, mobile, ChatActionCallback(activity, model, 1, sendCodeTv))
            }
            else -> {
                // The checks run in order (agreement, phone presence, phone length, code
                // presence), and the first one that fails shows its message and stops.
                if (!model.agreementChecked) {
                    val message = activity.resources.getString(R.string.check_agreement)
                    ToastUtil.showTextToastOnUi(activity, message)
                    ToastUtil.showResToastOnUi(activity, R.string.check_agreement)
                    return
                }
                if ((etPhone.element as EditText).text.toString().trim().isEmpty()) {
                    ToastUtil.showResToastOnUi(activity, R.string.input_phone)
                    return
                }
                val phone = (etPhone.element as EditText).text.toString().trim()
                if (phone.length != 11) {
                    ToastUtil.showResToastOnUi(activity, R.string.phone_error)
                    return
                }
                if ((codeField.element as EditText).text.toString().trim().isEmpty()) {
                    ToastUtil.showResToastOnUi(activity, R.string.input_code)
                    return
                }
                val mobile = (etPhone.element as EditText).text.toString().trim()
                val code = (codeField.element as EditText).text.toString().trim()
                // The trimmed phone and code are sent, and the result goes to a RegisterCallback
                // for this activity.
                PublicInterface.registerUser(mobile, null, code, 0, activity, CodeLoginModel.RegisterCallback(activity))
            }
        }
    }
}
