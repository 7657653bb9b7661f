/*
 * Shows a full-screen year, month and day wheel picker. The init block fills the three
 * CycleWheelViews, sizes the day list from the current calendar month, and wires the sure button
 * to PopupActionClickListener with the callback and the wheels. show() displays the window once,
 * with slide-in and fade-in animations.
 */
package com.im.happyandroid.ui.user.popwindow

import app.im.click.DispatchClickListener
import app.click.DispatchRunnable
import app.click.PopupActionClickListener

import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.im.happyandroid.callback.ResultStrCallBack
import com.im.happyandroid.utils.Constant
import com.im.happyandroid.views.CycleWheelView

import java.util.ArrayList
import java.util.Calendar

import om.im.happayandroid.R

class DatePopWindow(context: Context, callBack: ResultStrCallBack) : PopupWindow() {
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

  init {
    val sYearList = Constant.getYear()
    val sMonthList = Constant.getMonth()

    // 初始化view
    contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_date, null)
    // FILL_PARENT on both axes makes the window cover the screen, and turning clipping off lets it
    // extend past the screen edges.
    width = LinearLayout.LayoutParams.FILL_PARENT // 设置宽度
    height = LinearLayout.LayoutParams.FILL_PARENT // 设置高度
    isOutsideTouchable = true // 点击外面窗口消失
    isClippingEnabled = false
    // 初始化状态
    val bvYear = contentView.rootView.findViewById<CycleWheelView>(R.id.bv_year)
    bvYear.setLabels(sYearList)

    // 设置透明度改变效果,
    bvYear.setAlphaGradual(0.5f)

    bvYear.setSelection(1)

    // 初始化状态, 刷新数据
    val bvMonth = contentView.rootView.findViewById<CycleWheelView>(R.id.bv_month)
    bvMonth.setSelection(1)
    bvMonth.setLabels(sMonthList)
    // 设置透明度改变效果,
    bvMonth.setAlphaGradual(0.5f)
    val bvDay = contentView.rootView.findViewById<CycleWheelView>(R.id.bv_day)
    bvDay.setSelection(1)

    // The day count uses today's year and month from Calendar, and since MONTH is zero-based, 1 is
    // added.
    val intentCalender = Calendar.getInstance()
    val year = intentCalender[Calendar.YEAR]
    val month = intentCalender[Calendar.MONTH] + 1
    val lists = ArrayList<String>()
    var maxIndex: Int
    // 判断大月份还是小月份还是平年闰月
    maxIndex =
      if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
        // 闰年
        29
      } else {
        // 平年
        28
      }
    when (month) {
      1, 3, 5, 7, 8, 10, 12 -> maxIndex = 31
      4, 6, 9, 11 -> maxIndex = 30
    }
    // Day labels are padded to two digits, so 1 to 30 become "01" through "30".
    for (i in 1..maxIndex) {
      if (i < 10) {
        lists.add("0$i")
      } else {
        lists.add("" + i)
      }
    }
    bvDay.setLabels(lists)

    // 设置透明度改变效果,
    bvDay.setAlphaGradual(0.5f)

    // Handler() binds to the calling thread's Looper, so the runnable runs on that thread about 10
    // ms after construction.
    Handler().postDelayed(DispatchRunnable(bvYear, bvMonth, 0, bvDay), 10)
    // 动画
    rootView = contentView.rootView.findViewById<View>(R.id.pop_root_view)
    bottomView = contentView.rootView.findViewById<View>(R.id.ll_date_view)

    // 设置监听事件
    outAnimation!!.setAnimationListener(DatePopWindowDismissListener(this))
    contentView.rootView.setOnClickListener(DispatchClickListener(this, 6))
    contentView.rootView
      .findViewById<View>(R.id.tv_sure)
      .setOnClickListener(PopupActionClickListener(callBack, bvYear, bvMonth, bvDay, this, 0))
  }

  fun show() {
    // The isShowing guard stops a second showAtLocation call and keeps the animations from
    // restarting while the window is already visible.
    if (!this.isShowing) {
      this.showAtLocation(contentView, Gravity.CENTER, 0, 0)
      bottomView!!.startAnimation(inAnimation)
      rootView!!.startAnimation(alphaInAnimation)
    }
  }
}
