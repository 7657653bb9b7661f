package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;

/**
 * Title bar with cancel and save.
 */
public final class ViewEditorTitleBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final TextView tvCancel;
    public final TextView tvTitle;
    public final TextView tvSave;

    public ViewEditorTitleBinding(RelativeLayout rootView, TextView tvCancel, TextView tvTitle,
            TextView tvSave) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
        this.tvSave = tvSave;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewEditorTitleBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.view_editor_title, null, false));
    }

    public static ViewEditorTitleBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = AppResources.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = AppResources.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            return new ViewEditorTitleBinding((RelativeLayout) rootView, tvCancel, tvTitle, tvSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
