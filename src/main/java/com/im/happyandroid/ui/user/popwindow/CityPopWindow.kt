/*
 * Holds the animations and the root and bottom views for the city picker popup, all lateinit, so
 * callers must assign each one before reading it.
 */
package com.im.happyandroid.ui.user.popwindow

import android.view.View
import android.view.animation.Animation
import android.widget.PopupWindow

class CityPopWindow : PopupWindow() {
  lateinit var alphaInAnimation: Animation
  lateinit var alphaOutAnimation: Animation
  lateinit var inAnimation: Animation
  lateinit var outAnimation: Animation
  lateinit var rootView: View
  lateinit var bottomView: View
}
