/*
 * Whenever window insets are applied, sets the view's bottom padding to the navigation bar height,
 * replacing any earlier bottom padding, and passes the insets on without consuming them.
 */
package om.im.happayandroid.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object NavigationBarUtils {
    fun applyInsetsListener(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            // 底部留出导航栏高度
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, navigationBars.bottom)
            insets
        }
    }
}
