/*
 * A PopupWindow subclass that declares a root view, a content layout and slide and alpha in/out
 * animations as late-initialized fields; reading any of them before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package om.im.happayandroid.ui.user.popwindow

import android.view.View
import android.view.animation.Animation
import android.widget.PopupWindow

/**
 * 城市弹出框
 */
class CityPopWindow : PopupWindow() {
    private lateinit var rootView: View
    private lateinit var contentLayout: View
    private lateinit var popupInAnimation: Animation         //弹出框动画
    private lateinit var popupOutAnimation: Animation
    private lateinit var alphaInAnimation: Animation         //透明动画
    private lateinit var alphaOutAnimation: Animation
}
