/*
 * Shows a full-screen popup for choosing between the album and the camera. The init block inflates
 * the layout, applies insets to the picture panel and wires the clicks; showWithAnimation then
 * displays the window centered, sliding the panel in and fading the backdrop in. A backdrop tap
 * and both option taps start the same pair of exit animations. The listener on popupOutAnimation
 * calls dismiss when that animation ends, so the window closes only after the panel has slid away.
 * Option taps report their code to the callback first.
 */
package com.im.happyandroid.ui.user.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import com.im.happyandroid.callback.ResultIntCallBack
import com.im.happyandroid.utils.NavigationBarUtils
import om.im.happayandroid.R

/**
 * The callback receives 2 for album selection and 1 for taking a photo.
 */
class PicturePopupWindow(context: Context, callBack: ResultIntCallBack) : PopupWindow() {
    val rootView: View
    val pictureView: View
    private val popupInAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.popupwindow_in)
    val popupOutAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.popupwindow_out)
    private val alphaInAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.alpha_in)
    val alphaOutAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.alpha_out)


    companion object {
        private const val zeroValue = 0
    }

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.view_picture_popupwindow, null)
        // Covering the whole screen lets the root view serve as the tap-to-close backdrop.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        // Lets the window extend beyond the screen bounds instead of being clipped to them.
        isClippingEnabled = false
        rootView = contentView.rootView.findViewById(R.id.pop_root_view)
        pictureView = contentView.rootView.findViewById(R.id.rl_picture_view)
        NavigationBarUtils.setupWindowInsets(pictureView)
        // Marks the popup as always working with an input method, and the soft input mode below
        // resizes its content when the keyboard shows.
        inputMethodMode = INPUT_METHOD_NEEDED
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        // 添加动画监听器
        popupOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                this@PicturePopupWindow.dismiss()
            }
            override fun onAnimationRepeat(animation: Animation) {}
        })

        // 点击背景时播放退出动画，动画结束后关闭弹窗
        contentView.rootView.setOnClickListener {
            pictureView.startAnimation(popupOutAnimation)
            rootView.startAnimation(alphaOutAnimation)
        }

        val albumSelectionView = contentView.rootView.findViewById<View>(R.id.tv_album_selection)
        albumSelectionView.setOnClickListener {
            callBack.onResult(2)
            pictureView.startAnimation(popupOutAnimation)
            rootView.startAnimation(alphaOutAnimation)
        }

        val takePhotoView = contentView.rootView.findViewById<View>(R.id.tv_takephoto)
        takePhotoView.setOnClickListener {
            callBack.onResult(1)
            pictureView.startAnimation(popupOutAnimation)
            rootView.startAnimation(alphaOutAnimation)
        }


    }

    fun showWithAnimation() {
        // The guard stops a second call from showing the window again and replaying the enter
        // animations.
        if (!isShowing) {
            showAtLocation(contentView, Gravity.CENTER, zeroValue, zeroValue)
            pictureView.startAnimation(popupInAnimation)
            rootView.startAnimation(alphaInAnimation)
        }
    }
}
