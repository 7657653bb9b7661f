/*
 * A PopupWindow that holds an optional anchor view and show and dismiss animations, none of them
 * read here.
 */
package om.im.happayandroid.im.widget

import android.view.View
import android.view.animation.Animation
import android.widget.PopupWindow

class MoreMenuPopWindow : PopupWindow() {
    var anchorView: View? = null
    var dismissAnimation: Animation? = null
    var showAnimation: Animation? = null
}
