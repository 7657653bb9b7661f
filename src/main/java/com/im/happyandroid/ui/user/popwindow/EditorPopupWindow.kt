/*
 * Shows a full-screen editor popup with a title and an EditText prefilled with oldStr and capped
 * at maxLength characters, with soft keyboard support. The save button goes to ActionClickListener
 * and a tap on the root view goes to DispatchClickListener, and both receive callBack. When the
 * out animation ends, the window is dismissed.
 */
package com.im.happyandroid.ui.user.popwindow

import app.chatclick.DispatchClickListener
import app.im.click.ActionClickListener

import android.content.Context
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.annotation.StringRes

import com.im.happyandroid.callback.ResultStrCallBack
import com.im.happyandroid.utils.NavigationBarUtils

import om.im.happayandroid.R

class EditorPopupWindow(
  context: Context,
  @StringRes titleResId: Int,
  maxLength: Int,
  oldStr: String,
  callBack: ResultStrCallBack
) : PopupWindow() {
  private val inAnimation: Animation =
    AnimationUtils.loadAnimation(context, R.anim.popupwindow_in)
  val outAnimation: Animation =
    AnimationUtils.loadAnimation(context, R.anim.popupwindow_out)
  private val alphaInAnimation: Animation =
    AnimationUtils.loadAnimation(context, R.anim.alpha_in)
  val alphaOutAnimation: Animation =
    AnimationUtils.loadAnimation(context, R.anim.alpha_out)

  val rootView: View
  val bottomView: View
  val editInfo: EditText

  init {

    // 初始化view
    contentView =
      LayoutInflater.from(context).inflate(R.layout.view_editor_info_popupwindow, null)
    width = LinearLayout.LayoutParams.FILL_PARENT // 设置宽度
    height = LinearLayout.LayoutParams.FILL_PARENT // 设置高度
    // Being focusable and using INPUT_METHOD_NEEDED lets the EditText take focus and raise the
    // soft keyboard, while ADJUST_RESIZE resizes the window to sit above the keyboard instead of
    // being covered by it.
    isFocusable = true
    inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
    softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    // 初始化状态
    rootView = contentView.rootView.findViewById<View>(R.id.pop_root_view)
    bottomView = contentView.rootView.findViewById<View>(R.id.rl_picture_view)

    editInfo = contentView.findViewById(R.id.edit_info)
    editInfo.setText(oldStr)
    // The length filter is set after setText, so it limits only later edits. With maxLength 10, an
    // eleventh typed character is rejected, but oldStr stays as given.
    val filters = arrayOfNulls<InputFilter>(1)
    filters[0] = InputFilter.LengthFilter(maxLength)
    editInfo.filters = filters
    val tvEditTitle = contentView.findViewById<TextView>(R.id.tv_edit_title)
    tvEditTitle.setText(titleResId)

    // 底部布局适当留有空间,防止被虚拟导航按键遮挡.
    NavigationBarUtils.setupWindowInsets(bottomView)
    // 设置监听事件
    // 设置输入法
    inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
    softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    outAnimation!!.setAnimationListener(EditorPopupWindowDismissListener(this))
    contentView
      .findViewById<View>(R.id.tv_save_btn)
      .setOnClickListener(ActionClickListener(callBack, this, 3))
    contentView.rootView.setOnClickListener(
      DispatchClickListener(callBack, oldStr, 6, this)
    )
  }

  /**
   * The window shows only if it is not already showing. The bottom panel then slides in with
   * inAnimation while the root view fades in with alphaInAnimation.
   */
  fun show() {
    if (!this.isShowing) {
      this.showAtLocation(contentView, Gravity.CENTER, 0, 0)
      bottomView!!.startAnimation(inAnimation)
      rootView!!.startAnimation(alphaInAnimation)
    }
  }
}
