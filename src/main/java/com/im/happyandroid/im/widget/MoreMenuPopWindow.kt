/*
 * A PopupWindow that only carries a settable anchor view and show and dismiss animations.
 */
package com.im.happyandroid.im.widget

import android.view.View
import android.view.animation.Animation
import android.widget.PopupWindow

class MoreMenuPopWindow : PopupWindow() {
    var anchorView: View? = null
    var showAnimation: Animation? =null
    var dismissAnimation: Animation? =null
}
