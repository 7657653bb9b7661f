/*
 * Handles backspace across a row of single-character boxes. On key-down delete it clears the box
 * at index if that box holds text; otherwise it clears the previous box and moves focus back to
 * it.
 */
package com.im.happyandroid.views

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

class PasswordBoxKeyListener(private val index: Int, private val dialog: PasswordInputDialog, private val editList: List<EditText>) :
    View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (editList[index].text.isNotEmpty()) {
                editList[index].text.clear()
            } else if (index > 0) {
                editList[index - 1].text.clear()
                editList[index - 1].requestFocus()
            }
        }
        // Returning false lets the EditText still apply its default key handling.
        return false
    }
}
