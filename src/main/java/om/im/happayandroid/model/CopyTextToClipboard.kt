/*
 * Copies a TextView's current text to the system clipboard as plain text and confirms with a
 * toast; being a suspend function, it must be called from a coroutine.
 */
package om.im.happayandroid.model

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import kotlinx.coroutines.delay
import om.im.happayandroid.AppResources
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.utils.ToastUtil

suspend fun copyTextToClipboard(context: Context, textView: TextView) {
    // The text is read only after this 200 ms pause, so it includes any change made during it.
    // context must be a BaseActivity or the cast below throws.
    delay(200)
    val clipboard =
        (context as BaseActivity).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipData = ClipData.newPlainText("Label", textView.text.toString())
    clipboard.setPrimaryClip(clipData)
    ToastUtil.showToast(context as Activity, AppResources.string.id_copy_succ)
}
