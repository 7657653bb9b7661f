/*
 * Confirms a three-wheel date picker. It joins the wheels' selected labels with hyphens, passes
 * the string to the callback and starts the popup's exit animations.
 */
package app.click

import android.view.View
import android.view.ViewGroup
import com.im.happyandroid.callback.ResultStrCallBack
import com.im.happyandroid.ui.user.popwindow.DatePopWindow
import com.im.happyandroid.views.CycleWheelView

/**
 * Kind 0 confirms the date picker; the ViewGroup slot is cast to CycleWheelView and any other
 * ViewGroup throws ClassCastException on click.
 */
class PopupActionClickListener(
    val first: Any,
    val group: ViewGroup,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Kinds other than 0 do nothing.
        when (kind) {
            0 -> {
                val resultCallBack = first as ResultStrCallBack
                val option1 = group as CycleWheelView
                val option2 = second as CycleWheelView
                val option3 = third as CycleWheelView
                val popupWindow = fourth as DatePopWindow
                // Labels are joined in constructor order: group, then second, then third. Labels
                // X, Y and Z give "X-Y-Z".
                resultCallBack.onResult(option1.selectLabel + "-" + option2.selectLabel + "-" + option3.selectLabel)
                popupWindow.bottomView.startAnimation(popupWindow.outAnimation)
                popupWindow.rootView.startAnimation(popupWindow.alphaOutAnimation)
            }
        }
    }
}
