/*
 * Binds an already inflated push-user popup: five child views are looked up in a fixed order under
 * the RelativeLayout root, and the first one missing aborts binding with a NullPointerException
 * naming its id.
 */
package om.im.happayandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;

/**
 * Keeps the root and the views DispatchRunnable fills.
 */
public final class PopupwindowPushUserBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView ivAvatar;
    public final RelativeLayout rlSayHello;
    public final TextView tvName;
    public final TextView tvInfo;
    public final TextView tvReject;

    /**
     * Parameter names differ from field names; the mapping is positional: avatarImage to ivAvatar,
     * contentLayout to rlSayHello, titleText to tvName, descText to tvInfo, closeText to tvReject.
     */
    public PopupwindowPushUserBinding(RelativeLayout root, ImageView avatarImage, RelativeLayout contentLayout, TextView titleText, TextView descText, TextView closeText) {
        this.rootView = root;
        this.ivAvatar = avatarImage;
        this.rlSayHello = contentLayout;
        this.tvName = titleText;
        this.tvInfo = descText;
        this.tvReject = closeText;
    }

    public View getRoot() {
        return this.rootView;
    }

    public static PopupwindowPushUserBinding bind(View rootView) {
        // id is overwritten before each lookup, so the error path below reports whichever view
        // failed.
        int id;
        missingId: {
            // Lookups run avatar, say-hello layout, name, info, reject; if both tv_name and
            // tv_info are absent, for example, only tv_name is reported.
            id = AppResources.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = AppResources.id.rl_say_hello;
            RelativeLayout rlSayHello = ViewBindings.findChildViewById(rootView, id);
            if (rlSayHello == null) {
                break missingId;
            }

            id = AppResources.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = AppResources.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = AppResources.id.tv_reject;
            TextView tvReject = ViewBindings.findChildViewById(rootView, id);
            if (tvReject == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the root must be a RelativeLayout or
            // the cast throws.
            return new PopupwindowPushUserBinding((RelativeLayout) rootView, ivAvatar, rlSayHello,
                    tvName, tvInfo, tvReject);
        }
        // getResourceName gives the id's full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
