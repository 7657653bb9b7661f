/*
 * Builds a loading dialog that cannot be cancelled by the user, using the dialog_loading layout:
 * its iv_loading view spins without end and its tv_message text is cleared. Builder.build inflates
 * the layout, starts the rotation from createRotateAnimation, sets the cancel flags and the window
 * look, then returns the dialog without calling show. If any step on the main path throws, build
 * repeats the setup with the platform Theme_Dialog and skips the transparent background and dim
 * settings.
 */
package com.im.happyandroid.views

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.TextView
import om.im.happayandroid.R

class HappyLoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    /**
     * Keeps the Activity used both as the dialog's context and for inflating; each build call
     * makes a new dialog, view and animation.
     */
    class Builder(private val activity: Activity) {

        // 创建旋转动画
        private fun createRotateAnimation(): RotateAnimation {
            // The pivot is at 0.5 of the view's own width and height, so the icon turns about its
            // centre from 0 to 359 degrees.
            val animation = RotateAnimation(
                0f, 359f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f
            )
            // Repeats without end at 1000 ms per turn, and the linear interpolator keeps the speed
            // even through each turn.
            animation.repeatCount = Animation.INFINITE
            animation.startOffset = 0
            animation.duration = 1000
            animation.interpolator = LinearInterpolator()
            return animation
        }

        fun build(): HappyLoadingDialog {
            return try {
                // 获取LayoutInflater
                val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                // 创建Dialog实例
                val progressDialog = HappyLoadingDialog(activity, R.style.Dialog)

                // 加载布局
                val view = layoutInflater.inflate(R.layout.dialog_loading, null)

                // 获取旋转图标和文字
                val progressImage = view.findViewById<View>(R.id.iv_loading)
                val progressText = view.findViewById<TextView>(R.id.tv_message)

                // 设置为null
                progressText.text = null

                // 启动旋转动画
                progressImage.startAnimation(createRotateAnimation())

                // 设置Dialog属性
                progressDialog.setCancelable(false)
                // Together with setCancelable(false), neither the back key nor a touch outside
                // closes the dialog, so only code can dismiss it.
                progressDialog.setCanceledOnTouchOutside(false)

                // 设置窗口属性
                progressDialog.window?.apply {
                    // A transparent window background lets only the layout's own drawing show, and
                    // a dim amount of 0.3 darkens the screen behind by 30 percent.
                    setBackgroundDrawableResource(android.R.color.transparent)
                    setDimAmount(0.3f)  // 背景半透明
                }

                // 设置内容视图
                progressDialog.setContentView(view)

                progressDialog

            } catch (e: Exception) {
                // 如果失败，使用默认主题
                val progressDialog = HappyLoadingDialog(activity, android.R.style.Theme_Dialog)

                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null)

                val progressImage = view.findViewById<View>(R.id.iv_loading)
                val progressText = view.findViewById<TextView>(R.id.tv_message)
                progressText.text = null
                progressImage.startAnimation(createRotateAnimation())

                progressDialog.setContentView(view)
                progressDialog.setCancelable(false)
                progressDialog.setCanceledOnTouchOutside(false)

                progressDialog
            }
        }
    }
}
