/*
 * Dismisses the held dialog on any click. Both branches of the index switch do the same thing, so
 * every index behaves alike.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int index;
    public final AlertDialog dialog;

    /**
     * The dialog must be non-null, since onClick calls dismiss on it without a check.
     */
    public DialogDismissClickListener(AlertDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
