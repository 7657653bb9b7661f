/*
 * Thin PopupWindow subclass that passes its content view, size and focus flag unchanged to the
 * platform constructor.
 */
package com.im.happyandroid.ui.recommend

import android.annotation.SuppressLint
import android.view.View
import android.widget.PopupWindow

@SuppressLint("StringFormatMatches")
class RecommendPartnerPopup( view: View, width: Int, height: Int, focusable: Boolean) : PopupWindow(view, width, height, focusable){
    companion object {
        const val defaultValue = 0
    }
}
