package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;

public final class DialogTeenagerLayoutBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView openView;
    public final TextView okView;

    public DialogTeenagerLayoutBinding(LinearLayout rootView, TextView openView, TextView okView) {
        this.rootView = rootView;
        this.openView = openView;
        this.okView = okView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogTeenagerLayoutBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.dialog_teenager_layout, null, false));
    }

    public static DialogTeenagerLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.openView;
            TextView openView = ViewBindings.findChildViewById(rootView, id);
            if (openView == null) {
                break missingId;
            }

            id = AppResources.id.okView;
            TextView okView = ViewBindings.findChildViewById(rootView, id);
            if (okView == null) {
                break missingId;
            }

            return new DialogTeenagerLayoutBinding((LinearLayout) rootView, openView, okView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
