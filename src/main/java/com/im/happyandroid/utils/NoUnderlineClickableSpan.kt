/*
 * Clickable text span that runs a callback on tap and draws in the link color without an
 * underline.
 */
package com.im.happyandroid.utils

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class NoUnderlineClickableSpan(val callback: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        callback()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false // 去掉下划线
        ds.color = ds.linkColor // 字体颜色
    }
}
