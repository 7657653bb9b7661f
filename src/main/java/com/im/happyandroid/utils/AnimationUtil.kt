package com.im.happyandroid.utils

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import om.im.happayandroid.R

class AnimationUtil {
    fun showWithAnimation(context: Context, view: View) {
        view.visibility = View.VISIBLE
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.popupwindow_in))
    }

    fun hideWithAnimation(context: Context, view: View) = hideView(context, view)

    fun hideView(context: Context?, view: View?) {
        view ?: return
        view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.popupwindow_out))
        view.visibility = View.GONE
    }
}
