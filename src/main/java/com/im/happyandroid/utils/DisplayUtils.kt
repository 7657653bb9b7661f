package com.im.happyandroid.utils

import android.content.Context

object DisplayUtils {
    fun dpToPx(dp: Int, context: Context): Float = dp * context.resources.displayMetrics.density

    fun dp2px(dp: Int, context: Context): Int = (dpToPx(dp, context) + 0.5f).toInt()
}
