/*
 * A PopupWindow that passes its content view, size and focusability straight to the platform class
 * and adds nothing of its own.
 */
package om.im.happayandroid.ui.recommend

import android.annotation.SuppressLint
import android.view.View
import android.widget.PopupWindow

@SuppressLint("StringFormatMatches")
class RecommendPartnerPopup(contentView: View, width: Int, height: Int, focusable: Boolean):
    PopupWindow(contentView, width, height, focusable) {
}
