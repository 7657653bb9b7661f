package om.im.happayandroid.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root layout and the title bar's own binding.
 */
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
}
