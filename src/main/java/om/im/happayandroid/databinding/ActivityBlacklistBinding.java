package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;

/**
 * The chat partner with a block switch, above the block list.
 */
public final class ActivityBlacklistBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ViewTitleBinding viewTitle;
    public final ImageView ivUserAvatar;
    public final TextView tvUserName;
    public final SwitchCompat switchBlacklist;
    public final SwitchCompat switchBlock;
    public final SwitchCompat blockCheckBox;
    public final RecyclerView rvBlacklist;

    public ActivityBlacklistBinding(LinearLayout rootView, ViewTitleBinding viewTitle,
            ImageView ivUserAvatar, TextView tvUserName, SwitchCompat switchBlacklist,
            RecyclerView rvBlacklist) {
        this.rootView = rootView;
        this.viewTitle = viewTitle;
        this.ivUserAvatar = ivUserAvatar;
        this.tvUserName = tvUserName;
        this.switchBlacklist = switchBlacklist;
        this.switchBlock = switchBlacklist;
        this.blockCheckBox = switchBlacklist;
        this.rvBlacklist = rvBlacklist;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityBlacklistBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.activity_blacklist, null, false));
    }

    public static ActivityBlacklistBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.view_title;
            View viewTitleView = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleView == null) {
                break missingId;
            }

            id = AppResources.id.iv_user_avatar;
            ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = AppResources.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = AppResources.id.switch_blacklist;
            SwitchCompat switchBlacklist = ViewBindings.findChildViewById(rootView, id);
            if (switchBlacklist == null) {
                break missingId;
            }

            id = AppResources.id.rv_blacklist;
            RecyclerView rvBlacklist = ViewBindings.findChildViewById(rootView, id);
            if (rvBlacklist == null) {
                break missingId;
            }

            return new ActivityBlacklistBinding((LinearLayout) rootView,
                    ViewTitleBinding.bind(viewTitleView), ivUserAvatar, tvUserName, switchBlacklist,
                    rvBlacklist);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
