/*
 * A PopupWindow subclass with no members of its own.
 */
package com.im.happyandroid.im.widget

import android.widget.PopupWindow

class SessionListDialog : PopupWindow() {
}
