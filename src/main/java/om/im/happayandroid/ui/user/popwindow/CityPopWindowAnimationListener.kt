/*
 * Closes the city popup it was built with as soon as the animation it is attached to ends; start
 * and repeat events are ignored.
 */
package om.im.happayandroid.ui.user.popwindow

import android.view.animation.Animation

/**
 * 动画监听器
 */
class CityPopWindowAnimationListener(private val popWindow: CityPopWindow) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        popWindow.dismiss()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
