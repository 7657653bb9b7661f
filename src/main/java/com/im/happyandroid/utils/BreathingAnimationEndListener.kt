/*
 * An AnimatorListenerAdapter subclass whose onAnimationEnd override only calls the superclass.
 */
package com.im.happyandroid.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class BreathingAnimationEndListener : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }
}
