/*
 * Dismisses the date popup once the animation it is registered on ends; DatePopWindow attaches it
 * to its slide-out animation.
 */
package om.im.happayandroid.ui.user.popwindow

import android.view.animation.Animation

/**
 * 日期弹出框动画监听器
 */
class DatePopWindowAnimationListener(private val popWindow: DatePopWindow) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        //关闭动画后关闭窗口
        popWindow.dismiss()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
