/*
 * Holds typed references into a settings row whose root is a RelativeLayout with a title text and
 * a detail text. bind looks up each required child by ID in a fixed order. At the first one that
 * is missing, it leaves the labeled block and throws, naming that view's resource.
 */
package om.im.happayandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;

public final class ViewSettingEditorInfoItemBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final TextView detailInfoView;
    public final TextView titleView;
    public final TextView tvName;
    public final TextView tvRight;

    public ViewSettingEditorInfoItemBinding(RelativeLayout rootView, TextView detailInfoView,
            TextView titleView) {
        this.rootView = rootView;
        this.detailInfoView = detailInfoView;
        this.titleView = titleView;
        // tvName and titleView refer to the same TextView, and tvRight and detailInfoView
        // likewise, so setting text through either name changes one view.
        this.tvName = titleView;
        this.tvRight = detailInfoView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewSettingEditorInfoItemBinding bind(View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException instead of the missing-view error.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // The icon is required to be present but is not kept in the binding.
            id = AppResources.id.iv_next_icon;
            ImageView ivNextIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivNextIcon == null) {
                break missingId;
            }

            id = AppResources.id.tv_item_detailinfo;
            TextView tvItemDetailinfo = ViewBindings.findChildViewById(rootView, id);
            if (tvItemDetailinfo == null) {
                break missingId;
            }

            id = AppResources.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ViewSettingEditorInfoItemBinding(rootLayout, tvItemDetailinfo, tvTitle);
        }
        // id still holds the last ID assigned before the break, which is the one whose lookup
        // returned null; if only tv_title is absent, the message names tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
