/*
 * Copies a TextView's text to the system clipboard as plain text and then shows a success toast.
 * It must be called from a coroutine, and the context must be a BaseActivity.
 */
package com.im.happyandroid.model

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.utils.ToastUtil
import kotlinx.coroutines.delay
import om.im.happayandroid.R

class CopyToClipboardAction(private val context: Context, private val textView: TextView) {
    suspend fun copyAfterDelay() {
        delay(200L) // 延迟200ms
        val clipboard = (context as BaseActivity).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The text is read after the delay, so edits made during the wait are copied.
        val clip = ClipData.newPlainText("Label", textView.text.toString())
        clipboard.setPrimaryClip(clip)

        // 显示toast提示用户
        ToastUtil.showResToastOnUi(context as Activity, R.string.id_copy_succ)
    }
}
