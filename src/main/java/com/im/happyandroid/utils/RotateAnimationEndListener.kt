/*
 * An animator listener that cancels the ObjectAnimator given to its constructor when the animation
 * it listens to ends.
 */
package com.im.happyandroid.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator

class RotateAnimationEndListener(private val animator: ObjectAnimator) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animator.cancel()
    }
}
