/*
 * Wraps a RelativeLayout root with no child views; bind just casts the given view and stores it.
 */
package om.im.happayandroid.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentAllianceTabBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public FragmentAllianceTabBinding(RelativeLayout root) {
        this.rootView = root;
    }

    public View getRoot() {
        return this.rootView;
    }

    /**
     * No child lookups, so no missing-view error; a root that is not a RelativeLayout throws
     * ClassCastException.
     */
    public static FragmentAllianceTabBinding bind(View rootView) {
        return new FragmentAllianceTabBinding((RelativeLayout) rootView);
    }
}
