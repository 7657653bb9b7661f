/*
 * Inflates or binds the tips popup layout, requiring the tv_message text view, and keeps it under
 * two field names alongside the ConstraintLayout root.
 */
package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;

public final class LayoutTipsPopBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tipsText;
    // TipsDialogFragment's name for tipsText.
    public final TextView tvMessage;

    public LayoutTipsPopBinding(ConstraintLayout root, TextView tipsText) {
        this.rootView = root;
        this.tipsText = tipsText;
        // Both fields hold the same TextView, so text set through either shows in that one view.
        this.tvMessage = tipsText;
    }

    public View getRoot() {
        return this.rootView;
    }

    public static LayoutTipsPopBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, then bind checks the child view.
        return bind(inflater.inflate(AppResources.layout.layout_tips_pop, null, false));
    }

    public static LayoutTipsPopBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            // A null lookup jumps past the return to the throw below.
            if (tvMessage == null) {
                break missingId;
            }

            return new LayoutTipsPopBinding((ConstraintLayout) rootView, tvMessage);
        }
        // Only reached with id set to tv_message, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
