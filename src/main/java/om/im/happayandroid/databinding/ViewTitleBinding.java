/*
 * Binds a title bar with a RelativeLayout root, a back icon and a title text. bind looks up the
 * back icon, then the title, and throws with the resource name of the first one that is missing.
 * backIconView and ivBack are two names for the same ImageView.
 */
package om.im.happayandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;

public final class ViewTitleBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView backIconView;
    public final TextView titleView;
    public final ImageView ivBack;

    public ViewTitleBinding(RelativeLayout rootView, ImageView backIconView,
            TextView titleView) {
        this.rootView = rootView;
        this.backIconView = backIconView;
        this.titleView = titleView;
        // ivBack is the same object as backIconView, so listeners set on either apply to one view.
        this.ivBack = backIconView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewTitleBinding bind(View rootView) {
        int id;
        missingId: {
            // A root of any other layout type throws ClassCastException here, ahead of the
            // lookups.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = AppResources.id.iv_back;
            ImageView ivBackIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBackIcon == null) {
                break missingId;
            }

            id = AppResources.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ViewTitleBinding(rootLayout, ivBackIcon, tvTitle);
        }
        // The message names the ID whose lookup returned null, for example iv_back when the back
        // icon is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
