/*
 * Handles the two buttons of the teenager-mode prompt: mode 0 dismisses it and opens
 * TeenagerModeActivity, and any other mode only dismisses it.
 */
package app.settings.listeners

import android.content.Intent
import android.view.View
import com.im.happyandroid.ui.settings.TeenagerDialogFragment
import com.im.happyandroid.ui.settings.TeenagerModeActivity

class TeenagerDialogClickListener(
    private val fragment: TeenagerDialogFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                fragment.dismiss()
                val listener = fragment.listener
                // Without a listener there is no context to start from, so the prompt just closes
                // and no screen opens.
                if (listener != null) {
                    val context = listener.context
                    context.startActivity(Intent(context, TeenagerModeActivity::class.java))
                }
            }
            else -> fragment.dismiss()
        }
    }
}
