package om.im.happayandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the constraint root and the tips text view.
 */
public final class LayoutTipsPopBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tipsText;

    public LayoutTipsPopBinding(ConstraintLayout root, TextView tipsText) {
        this.rootView = root;
        this.tipsText = tipsText;
    }

    /**
     * Returns the same root given to the constructor.
     */
    public View getRoot() {
        return this.rootView;
    }
}
