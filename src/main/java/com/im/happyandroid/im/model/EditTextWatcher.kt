/*
 * Shows or hides the send button as the chat input changes; only afterTextChanged acts, and text
 * made only of whitespace counts as empty.
 */
package com.im.happyandroid.im.model

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import om.im.happayandroid.databinding.ActivityChatNewBinding

class EditTextWatcher(val binding: ActivityChatNewBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val textLength = s.toString().trim().length
        binding.tvSend.apply {
            // An already visible button is left alone; for example, "  a " trims to length 1 and
            // reveals the button, while "   " trims to 0 and hides it.
            if (textLength > 0 && visibility == View.GONE) {
                visibility = View.VISIBLE
            } else if (s.toString().trim().isEmpty()) {
                visibility = View.GONE
            }
        }
    }
}
