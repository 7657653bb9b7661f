/*
 * Four-box PIN dialog that either passes one entry on or sets a new code through entry and
 * re-entry. onCreate wires each box with PasswordBoxKeyListener for backspace and a TextWatcher
 * that advances focus and, in SET_PASSWORD mode, stores the first full entry. The confirm button
 * joins the boxes and hands the result to onConfirm, though SET_PASSWORD does so only when both
 * entries match. firstEntry and password carry the state between the two steps.
 */
package com.im.happyandroid.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import om.im.happayandroid.R
import om.im.happayandroid.databinding.DialogPasswordInputBinding

class PasswordInputDialog(
    val mContext: Context,
    val mode: PasswordDialogMode,
    private val title: String?,
    val onConfirm: (String) -> Unit,
    val onForgot: () -> Unit
) : Dialog(mContext) {

    lateinit var binding: DialogPasswordInputBinding
    /**
     * True until the first SET_PASSWORD entry is stored, and reset to true after a mismatch.
     */
    var firstEntry = true
    var password = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPasswordInputBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(R.drawable.bg_dialog_corner)
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Only SET_PASSWORD uses the fixed string; other modes show the given title, which may be
        // null.
        binding.tvTitle.text = when (mode) {
            PasswordDialogMode.SET_PASSWORD -> context.getString(R.string.teenager_set_password_title)
            else -> title
        }

        val etList = listOf(binding.etPwd1, binding.etPwd2, binding.etPwd3, binding.etPwd4)
        for (i in 0..3) {
            etList[i].inputType = 0x12
            etList[i].setOnKeyListener(PasswordBoxKeyListener(i, this, etList))
            etList[i].addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A filled box moves focus to the next one, and the last box (i = 3) has no
                    // next box.
                    if (s?.length == 1 && i < 3) {
                        etList[i + 1].requestFocus()
                    }
                    // 检查是否4个框都填满
                    if (etList.all { it.text.length == 1 }) {
                        // The first step ends as soon as the fourth box fills, so the confirm
                        // button's first-entry branch runs only if this has not already cleared
                        // firstEntry.
                        if (mode == PasswordDialogMode.SET_PASSWORD && firstEntry) {
                            // 第一次输入完成
                            password = etList.joinToString("") { it.text.toString() }
                            clearEditTexts(etList)
                            binding.tvTitle.text = context.getString(R.string.teenager_input_password_again)
                            firstEntry = false
                        }
                    }
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
        // 自动弹出输入法
        binding.etPwd1.postDelayed({
            binding.etPwd1.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etPwd1, InputMethodManager.SHOW_IMPLICIT)
        }, 200)
        binding.btnConfirm.setOnClickListener {
            // 获取当前输入
            val input = "${binding.etPwd1.text}${binding.etPwd2.text}${binding.etPwd3.text}${binding.etPwd4.text}"
            // Any empty box makes the joined string shorter than 4, so the tap is ignored.
            if (input.length != 4) return@setOnClickListener
            if (mode == PasswordDialogMode.SET_PASSWORD && firstEntry) {
                // 第一次设置密码
                password = input
                Utils.message(context, context.getString(R.string.teenager_input_password_again))
                etList.forEach { it.text.clear() }
                firstEntry = false
                // 保持键盘显示
                etList[0].requestFocus()
                return@setOnClickListener
            }
            if (mode == PasswordDialogMode.SET_PASSWORD && input == password) {
                // 第二次设置密码，校验一致
                onConfirm(input)
                dismiss()
                return@setOnClickListener
            }
            // verify 模式
            if (mode != PasswordDialogMode.SET_PASSWORD) {
                onConfirm(input)
                return@setOnClickListener
            }
            // SET_PASSWORD 模式下，第二次输入错误
            Utils.error(context, context.getString(R.string.teenager_password_not_match))
            // 重置为第一次输入模式
            password = ""
            firstEntry = true
            clearEditTexts(etList)
            etList[0].requestFocus()
            binding.tvTitle.text = context.getString(R.string.teenager_set_password_title)
        }
        binding.tvForgotPwd.setOnClickListener { onForgot() }
    }

    companion object {
        /**
         * Clearing refires each TextWatcher with empty text, which neither advances focus nor
         * stores anything. Focus then returns to the first box.
         */
        fun clearEditTexts(et: List<EditText>) {
            et.forEach { it.text.clear() }
            et[0].requestFocus()
        }
    }
}
