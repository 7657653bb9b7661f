/*
 * Reports a picture choice to the callback and then dismisses the popup. Kind 0 sends 2 and any
 * other kind sends 1.
 */
package app.click

import android.view.View
import com.im.happyandroid.callback.ResultIntCallBack
import com.im.happyandroid.ui.user.popwindow.PicturePopupWindow

class PictureChoiceClickListener(
    val callBack: ResultIntCallBack,
    val window: PicturePopupWindow,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // kind 0 reports choice 2, any other kind reports choice 1
        when (kind) {
            0 -> {
                // The result is sent before dismiss, so the callback runs while the window is
                // still open.
                callBack.onResult(2)
                window.dismiss()
            }
            else -> {
                callBack.onResult(1)
                window.dismiss()
            }
        }
    }
}
