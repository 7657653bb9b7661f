/*
 * Shows a full-screen wheel picker for one profile value chosen by type: 1 height, 2 weight, 3
 * career, 4 and 5 hour marks from Constant.getMarks(). The init block fills options, binds them to
 * the CycleWheelView, sets the title and preselects the entry matching selectText, so the picker
 * is ready before showWithAnimation displays it centered with slide-in and fade-in animations.
 * Tapping the confirm button passes the wheel's selectLabel to the callback. That tap and a
 * backdrop tap both start the exit animations, and the window is dismissed only when the panel's
 * slide-out ends.
 */
package com.im.happyandroid.ui.user.popwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.TextView
import com.im.happyandroid.bean.Config
import com.im.happyandroid.callback.ResultStrCallBack
import com.im.happyandroid.utils.Constant
import com.im.happyandroid.utils.MMKVUtils
import com.im.happyandroid.views.CycleWheelView
import om.im.happayandroid.R

class HeightWindow(context: Context, type: Int, selectText: String?, callBack: ResultStrCallBack) : PopupWindow() {
    lateinit var dateView: View
    lateinit var rootView: View
    private val popupInAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.popupwindow_in)
    val popupOutAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.popupwindow_out)
    private val alphaInAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.alpha_in)
    val alphaOutAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.alpha_out)
    /**
     * Remains null for a type outside 1 to 5, since no branch assigns it.
     */
    private var options: List<String>? = null

    companion object {
        private const val zeroValue = 0
    }

    init {
        when (type) {
            1 -> {
                // Types 1 to 3 read the Config cached in MMKV under profileOptions. They fall back
                // to a built-in list when MMKV, the stored Config or the wanted field is null; the
                // height fallback is 140cm through 220cm in 1 cm steps, 81 labels.
                options = MMKVUtils.mmkv?.decodeParcelable("profileOptions", Config::class.java)?.height ?: (140..220).map { "${it}cm" }
            }
            2 -> {
                options = MMKVUtils.mmkv?.decodeParcelable("profileOptions", Config::class.java)?.weight ?: listOf("40kg", "45kg", "50kg", "55kg", "60kg", "65kg", "70kg", "75kg", "80kg", "90kg")
            }
            3 -> {
                options = MMKVUtils.mmkv?.decodeParcelable("profileOptions", Config::class.java)?.career ?: listOf("教师", "公务员", "客服")
            }
            4 -> {
                options = Constant.getMarks()
            }
            5 -> {
                options = Constant.getMarks()
            }
        }

        if (!isShowing) {
            // 初始化视图
            contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_height, null)
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            isOutsideTouchable = true
            isClippingEnabled = false

            val cycleWheelView = contentView.rootView.findViewById<CycleWheelView>(R.id.bv_height).apply {
                setLabels(this@HeightWindow.options)
                setAlphaGradual(0.5f)
                // Index 0 stays selected whenever the lookup below finds no match.
                setSelection(0)
            }

            val titleTextView = contentView.rootView.findViewById<TextView>(R.id.tv_title)

            var initialValue = selectText

            // Height and weight labels carry a unit suffix, so the raw value gets the same suffix
            // before lookup: "170" becomes "170cm", which is index 30 in the 140 to 220 fallback
            // list. A null selectText becomes the string "nullcm" and matches nothing.
            initialValue = when (type) {
                1 -> {
                    titleTextView.text = context.resources.getString(R.string.height)
                    "${selectText}cm"
                }
                2 -> {
                    titleTextView.text = context.resources.getString(R.string.weight)
                    "${selectText}kg"
                }
                3 -> {
                    titleTextView.text = context.resources.getString(R.string.job)
                    selectText
                }
                4 -> {
                    titleTextView.text=context.resources.getString(R.string.online_start)+"(小时)"
                    selectText
                }
                5 -> {
                    titleTextView.text=context.resources.getString(R.string.online_end)+"(小时)"
                    selectText
                }
                else -> {
                    selectText
                }
            }


            initialValue?.let { value ->
                val pos = options?.indexOf(value)
                // indexOf gives -1 for a missing value, and pos is null when options is null; both
                // cases skip the call and keep index 0.
                if (pos != null && pos >= zeroValue) {
                    cycleWheelView.setSelection(pos)
                }
            }

            rootView = contentView.rootView.findViewById(R.id.pop_root_view)
            dateView = contentView.rootView.findViewById(R.id.ll_date_view)

            // Dismissal waits for the panel's slide-out to end; dismissing directly in the click
            // handlers would remove the window before the exit animation could be seen.
            popupOutAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    this@HeightWindow.dismiss()
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })

            // 点击背景时播放退出动画，动画结束后关闭弹窗
            contentView.rootView.setOnClickListener {
                dateView.startAnimation(popupOutAnimation)
                rootView.startAnimation(alphaOutAnimation)
            }

            contentView.rootView.findViewById<View>(R.id.tv_sure).setOnClickListener {
                // The value is reported before the exit animation starts, so the callback runs at
                // once even though the window closes later.
                callBack.onResult(cycleWheelView.selectLabel)
                dateView.startAnimation(popupOutAnimation)
                rootView.startAnimation(alphaOutAnimation)
            }
        }
    }

    fun showWithAnimation() {
        // The guard stops a second call from showing the window again and replaying the enter
        // animations.
        if (!isShowing) {
            showAtLocation(contentView, Gravity.CENTER, zeroValue, zeroValue)
            dateView.startAnimation(popupInAnimation)
            rootView.startAnimation(alphaInAnimation)
        }
    }
}
