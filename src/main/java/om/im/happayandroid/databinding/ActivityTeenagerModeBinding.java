package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;

/**
 * Teenager mode: one of the two buttons shows at a time.
 */
public final class ActivityTeenagerModeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ViewTitleBinding layoutSettingTitle;
    public final TextView enableTeenagerButton;
    public final TextView disableTeenagerButton;

    public ActivityTeenagerModeBinding(LinearLayout rootView, ViewTitleBinding layoutSettingTitle,
            TextView enableTeenagerButton, TextView disableTeenagerButton) {
        this.rootView = rootView;
        this.layoutSettingTitle = layoutSettingTitle;
        this.enableTeenagerButton = enableTeenagerButton;
        this.disableTeenagerButton = disableTeenagerButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityTeenagerModeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.activity_teenager_mode, null, false));
    }

    public static ActivityTeenagerModeBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.layout_setting_title;
            View layoutSettingTitleView = ViewBindings.findChildViewById(rootView, id);
            if (layoutSettingTitleView == null) {
                break missingId;
            }

            id = AppResources.id.btn_enable_teenager;
            TextView enableTeenagerButton = ViewBindings.findChildViewById(rootView, id);
            if (enableTeenagerButton == null) {
                break missingId;
            }

            id = AppResources.id.btn_disable_teenager;
            TextView disableTeenagerButton = ViewBindings.findChildViewById(rootView, id);
            if (disableTeenagerButton == null) {
                break missingId;
            }

            return new ActivityTeenagerModeBinding((LinearLayout) rootView,
                    ViewTitleBinding.bind(layoutSettingTitleView), enableTeenagerButton,
                    disableTeenagerButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
