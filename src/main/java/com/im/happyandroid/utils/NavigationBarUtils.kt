/*
 * Keeps a view's bottom padding equal to the navigation bar height each time window insets are
 * dispatched.
 */
package com.im.happyandroid.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object NavigationBarUtils {
    /**
     * 设置底部导航栏的 Window Insets 监听。
     * @param view 通常为 rootView 或某个需要底部 padding 的容器。
     */
    fun setupWindowInsets(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(
            view
        ) { v, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, navigationBars.bottom)
            // The insets are returned unconsumed so child views still receive them.
            insets
        }
    }
}
