/*
 * Inflates or binds the score-task layout, requiring one title child view; inflate delegates to
 * bind, which returns the RelativeLayout root plus a ViewTitleBinding or throws naming the missing
 * id.
 */
package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;

public final class ActivityScoreTaskBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ViewTitleBinding viewTitle;

    public ActivityScoreTaskBinding(RelativeLayout root, ViewTitleBinding titleBinding) {
        this.rootView = root;
        this.viewTitle = titleBinding;
    }

    public View getRoot() {
        return this.rootView;
    }

    public static ActivityScoreTaskBinding inflate(LayoutInflater inflater) {
        // Inflated detached with a null parent, so bind receives the layout's top view.
        return bind(inflater.inflate(AppResources.layout.activity_score_task, null, false));
    }

    public static ActivityScoreTaskBinding bind(View rootView) {
        int id;
        // Labelled block: a failed lookup breaks out to the error path below, skipping the return.
        missingId: {
            id = AppResources.id.view_title;
            View viewTitleView = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleView == null) {
                break missingId;
            }

            return new ActivityScoreTaskBinding((RelativeLayout) rootView,
                    ViewTitleBinding.bind(viewTitleView));
        }
        // id still holds view_title here, so the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
