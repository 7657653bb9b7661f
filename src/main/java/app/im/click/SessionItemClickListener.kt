/*
 * Runs one of two callback actions for a session item and then dismisses the dialog: type 0 calls
 * follow, and any other value calls delete.
 */
package app.im.click

import android.view.View
import com.im.happyandroid.im.widget.SessionListDialog
import com.im.happyandroid.model.LongClickCallback

class SessionItemClickListener : View.OnClickListener {

    val callBack: LongClickCallback
    val dialog: SessionListDialog
    val type: Int

    constructor(callBack: LongClickCallback, dialog: SessionListDialog, type: Int) {
        this.callBack = callBack
        this.dialog = dialog
        this.type = type
    }

    override fun onClick(view: View) {
        when (type) {
            // The callback finishes before the dialog is dismissed.
            0 -> callBack.follow().also { dialog.dismiss() }
            else -> callBack.delete().also { dialog.dismiss() }
        }
    }

}
