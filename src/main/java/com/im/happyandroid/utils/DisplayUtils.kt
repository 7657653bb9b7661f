package com.im.happyandroid.utils

import android.content.Context

object DisplayUtils {
    fun dpToPx(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun dp2px(dp: Int, context: Context): Int = dpToPx(dp, context)
}
