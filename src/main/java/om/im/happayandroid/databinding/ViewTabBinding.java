/*
 * Binds a tab view made of a LinearLayout root with one icon and one label. bind finds the icon
 * first, then the label, and throws with the resource name of whichever is missing first. The
 * constructor stores each child under two field names that point to the same object.
 */
package om.im.happayandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;

public final class ViewTabBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView iconView;
    public final TextView nameView;
    // MainActivity's names for the same two views.
    public final ImageView ivIcon;
    public final TextView tvText;

    public ViewTabBinding(LinearLayout rootView, ImageView iconView, TextView nameView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.ivIcon = iconView;
        this.tvText = nameView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewTabBinding bind(View rootView) {
        int id;
        missingId: {
            // A root that is not a LinearLayout fails here with ClassCastException, before either
            // lookup.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = AppResources.id.iv_tab_icon;
            ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTabIcon == null) {
                break missingId;
            }

            id = AppResources.id.tv_tab_name;
            TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
            if (tvTabName == null) {
                break missingId;
            }

            return new ViewTabBinding(rootLayout, ivTabIcon, tvTabName);
        }
        // id holds the ID being looked up when the block was left; if both children are missing,
        // only iv_tab_icon is reported, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
