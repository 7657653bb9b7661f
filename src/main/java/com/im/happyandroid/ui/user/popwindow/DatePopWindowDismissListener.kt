/*
 * Dismisses the DatePopWindow when the animation it listens to, its outAnimation, ends, and
 * ignores start and repeat events.
 */
package com.im.happyandroid.ui.user.popwindow

import android.view.animation.Animation

// Animation 监听
class DatePopWindowDismissListener(private val popupWindow: DatePopWindow) :
  Animation.AnimationListener {

  override fun onAnimationStart(animation: Animation) {}

  override fun onAnimationEnd(animation: Animation) {
    popupWindow.dismiss()
  }

  override fun onAnimationRepeat(animation: Animation) {}
}
