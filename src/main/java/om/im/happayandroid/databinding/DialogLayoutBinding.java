package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;

public final class DialogLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView titleView;
    public final TextView messageView;
    public final TextView cancelView;
    public final TextView confirmView;

    public DialogLayoutBinding(LinearLayout rootView, TextView titleView, TextView messageView,
            TextView cancelView, TextView confirmView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.messageView = messageView;
        this.cancelView = cancelView;
        this.confirmView = confirmView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogLayoutBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.dialog_layout, null, false));
    }

    public static DialogLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = AppResources.id.messageView;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            id = AppResources.id.cancelView;
            TextView cancelView = ViewBindings.findChildViewById(rootView, id);
            if (cancelView == null) {
                break missingId;
            }

            id = AppResources.id.confirmView;
            TextView confirmView = ViewBindings.findChildViewById(rootView, id);
            if (confirmView == null) {
                break missingId;
            }

            return new DialogLayoutBinding((LinearLayout) rootView, titleView, messageView,
                    cancelView, confirmView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
