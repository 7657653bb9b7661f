/*
 * Dismisses the EditorPopupWindow when the animation it listens to ends, and ignores start and
 * repeat events.
 */
package com.im.happyandroid.ui.user.popwindow

import android.view.animation.Animation

// Animation 监听
class EditorPopupWindowDismissListener(private val popupWindow: EditorPopupWindow) :
  Animation.AnimationListener {

  override fun onAnimationStart(animation: Animation) {}

  override fun onAnimationEnd(animation: Animation) {
    popupWindow.dismiss()
  }

  override fun onAnimationRepeat(animation: Animation) {}
}
