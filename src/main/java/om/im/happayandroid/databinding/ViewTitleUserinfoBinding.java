/*
 * Wraps a RelativeLayout root and one ImageView, both passed to the constructor. There is no bind
 * method, so callers supply both views directly.
 */
package om.im.happayandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewTitleUserinfoBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView imageView;

    public ViewTitleUserinfoBinding(RelativeLayout rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
