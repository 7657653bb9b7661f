/*
 * Handles the close and delete buttons of the account-deletion screen: mode 0 finishes the
 * activity, and any other mode asks for confirmation in a dialog.
 */
package app.settings.listeners

import android.view.View
import com.im.happyandroid.ui.settings.AccountDeleteActivity
import com.im.happyandroid.ui.settings.AccountDeleteActivity.DeleteConfirmListener as AccountDeleteDialogListener
import com.im.happyandroid.views.CommonDialogFragment
import om.im.happayandroid.R

class AccountDeleteClickListener(
    private val activity: AccountDeleteActivity,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> { AccountDeleteActivity.defaultValue; activity.finish() }
            else -> {
                AccountDeleteActivity.defaultValue
                // The activity's DeleteConfirmListener is attached to the dialog, so what happens
                // on confirm is decided there. This listener only builds the dialog and shows it
                // under the tag "AccountDeleteDialog".
                val confirmDialogListener = AccountDeleteDialogListener(activity)
                CommonDialogFragment.DialogBuilder().apply {
                    title = activity.getString(R.string.cancel_account); message = activity.getString(R.string.cancel_account_message)
                    cancelText = activity.getString(R.string.cancel); confirmText = activity.getString(R.string.sure)
                    listener = confirmDialogListener }.build()
                    .show(activity.getSupportFragmentManager(), "AccountDeleteDialog")
            }
        }
    }
}
