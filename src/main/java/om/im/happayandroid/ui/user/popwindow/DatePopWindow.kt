/*
 * Builds a full-screen year/month/day picker in a PopupWindow. The init block loads four
 * animations, fills three CycleWheelViews with labels and wires the listeners; a
 * WheelScrollRunnable is posted to run 10 ms later on the constructing thread's Looper. show()
 * then displays the window centered with slide-in and fade-in animations. The day list comes once
 * from today's month and year, not from the wheels' later selection. Confirming hands the callback
 * and wheels to DateConfirmListener, a background tap goes to IndexedClickListener, and the end of
 * popupOutAnimation dismisses the window through DatePopWindowAnimationListener.
 */
package om.im.happayandroid.ui.user.popwindow

import runnables.WheelScrollRunnable
import clicklisteners.IndexedClickListener
import pickerlisteners.DateConfirmListener
import android.content.Context
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import om.im.happayandroid.R
import om.im.happayandroid.callback.ResultStrCallBack
import om.im.happayandroid.views.CycleWheelView
import java.util.Calendar

/**
 * 日期选择弹出框
 */
class DatePopWindow(context: Context, callBack: ResultStrCallBack) : PopupWindow() {
    /**
     * Full-screen background view that fades in on show; it is looked up from the inflated layout
     * near the end of init.
     */
    private val rootView: View
    /**
     * Panel holding the three wheels; it receives the slide-in animation.
     */
    private val contentLayout: View
    private val popupInAnimation: Animation             //弹出框动画
    private val popupOutAnimation: Animation
    private val alphaInAnimation: Animation             //透明动画
    private val alphaOutAnimation: Animation

    /**
     * 显示日期弹出框
     */
    fun show() {
        //先判断是否显示
        if (!isShowing) {
            // Anchored to its own contentView at the center with no offset; the isShowing check
            // keeps a second call from showing it or restarting the animations.
            this.showAtLocation(contentView, Gravity.CENTER, 0, 0)
            contentLayout.startAnimation(popupInAnimation)                     //启动动画
            rootView.startAnimation(alphaInAnimation)
        }
    }

    /**
     * 构造函数，初始化数据
     */
    init {
        //提前加载所需要的动画
        popupInAnimation = AnimationUtils.loadAnimation(context, R.anim.popupwindow_in)
        popupOutAnimation = AnimationUtils.loadAnimation(context, R.anim.popupwindow_out)
        alphaInAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_in)
        alphaOutAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_out)
        val localYear: MutableList<String> = java.util.ArrayList()  //获取所有可能的年
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        // Builds 120 year labels, newest first: with current year Y the list runs Y, Y-1, …,
        // Y-119.
        for (i in currentYear downTo currentYear - 119) {   //从当前年开始减1年滑到最后
            localYear.add("" + i)
        }
        val localMonth: MutableList<String> = java.util.ArrayList()
        localMonth.add("01")
        localMonth.add("02")
        localMonth.add("03")
        localMonth.add("04")
        localMonth.add("05")
        localMonth.add("06")
        localMonth.add("07")
        localMonth.add("08")
        localMonth.add("09")
        localMonth.add("10")
        localMonth.add("11")
        localMonth.add("12")
        // Inflated with a null parent, so the layout root's own layout params are not applied; the
        // window size is set just below instead.
        contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_date, null)
        //设置 PopupWindow 的宽高
        width = ConstraintLayout.LayoutParams.MATCH_PARENT
        height = ConstraintLayout.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        // Lets the popup window extend beyond the bounds of the screen.
        isClippingEnabled = false

        //设置数据
        val bv_year = contentView.rootView.findViewById<CycleWheelView>(R.id.bv_year)
        bv_year.setLabels(localYear)
        bv_year.setAlphaGradual(0.5f)
        bv_year.setSelection(1)
        val bv_month = contentView.rootView.findViewById<CycleWheelView>(R.id.bv_month)
        bv_month.setSelection(1)
        bv_month.setLabels(localMonth)
        bv_month.setAlphaGradual(0.5f)

        //根据月份设置天数
        val bv_day = contentView.rootView.findViewById<CycleWheelView>(R.id.bv_day)
        bv_day.setSelection(1)
        val todayYear = Calendar.getInstance()[Calendar.YEAR] //当前的年
        // Calendar.MONTH is zero-based, hence the +1 to get 1–12.
        val nowMonth = Calendar.getInstance()[Calendar.MONTH] + 1 //当前的月
        val localDay: MutableList<String> = java.util.ArrayList()

        //先判断是否为闰年
        var nowDay = if (todayYear % 4 == 0 && todayYear % 100 != 0 || todayYear % 400 == 0) {
            29
        } else {
            28
        }
        //根据月份设置天数
        when (nowMonth) {
            1, 3, 5, 7, 8, 10, 12 -> nowDay = 31
            4, 6, 9, 11 -> nowDay = 30
            else -> {
            }
        }
        // Adds labels 1 through nowDay and zero-pads single digits, so every label is two
        // characters; a 30-day month gives "01" to "30".
        var i = 1
        while (i < nowDay + 1) {
            if (i < 10) {
                localDay.add("0$i")
            } else {
                localDay.add("" + i)
            }
            i++
        }
        bv_day.setLabels(localDay)
        bv_day.setAlphaGradual(0.5f)
        //设置默认日期(可这样根据需求变换)
        Handler().postDelayed(WheelScrollRunnable(bv_year, bv_month, 2, bv_day), 10)

        // show() uses both views; init assigns them before any call can reach it.
        rootView = contentView.rootView.findViewById(R.id.pop_root_view)
        contentLayout = contentView.rootView.findViewById(R.id.ll_date_view)

        // Dismissal is tied to the end of the slide-out animation, so the window closes only after
        // that animation finishes.
        popupOutAnimation.setAnimationListener(DatePopWindowAnimationListener(this))
        //点击非法区域销毁窗口
        contentView.rootView.setOnClickListener(
                IndexedClickListener(
                        this,
                        10
                )
        )

        //日期选择好点击确定时
        contentView.rootView.findViewById<View>(R.id.tv_sure).setOnClickListener(
                DateConfirmListener(
                        callBack,
                        bv_year,
                        bv_month,
                        bv_day,
                        this,
                        0
                )
        )
    }
}
