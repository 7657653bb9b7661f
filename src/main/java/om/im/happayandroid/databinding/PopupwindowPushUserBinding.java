package om.im.happayandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root layout in a field.
 */
public final class PopupwindowPushUserBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public PopupwindowPushUserBinding(RelativeLayout root, ImageView avatarImage, RelativeLayout contentLayout, TextView titleText, TextView descText, TextView closeText) {
        this.rootView = root;
    }

    public View getRoot() {
        return this.rootView;
    }
}
