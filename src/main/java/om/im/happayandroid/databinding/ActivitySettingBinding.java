package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;
import om.im.happayandroid.R;

/**
 * Settings rows, the push switch, the version label and logout.
 */
public final class ActivitySettingBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ViewTitleBinding layoutSettingTitle;
    public final ViewSettingItemBinding layoutUserAgreement;
    public final ViewSettingItemBinding layoutPrivacyPolicy;
    public final ViewSettingItemBinding layoutAdolescentModel;
    public final ViewSettingItemBinding layoutShareList;
    public final ViewSettingItemBinding layoutUseList;
    public final ViewSettingItemBinding layoutPlatformSpecifications;
    public final ViewSettingItemBinding layoutVersionUpdate;
    public final ViewSettingItemBinding layoutDestroyAccount;
    public final TextView pushStatusText;
    public final SwitchCompat switchPush;
    public final TextView tvAppVersion;
    public final TextView tvLogout;

    public ActivitySettingBinding(LinearLayout rootView, ViewTitleBinding layoutSettingTitle,
            ViewSettingItemBinding layoutUserAgreement, ViewSettingItemBinding layoutPrivacyPolicy,
            ViewSettingItemBinding layoutAdolescentModel, ViewSettingItemBinding layoutShareList,
            ViewSettingItemBinding layoutUseList,
            ViewSettingItemBinding layoutPlatformSpecifications,
            ViewSettingItemBinding layoutVersionUpdate, ViewSettingItemBinding layoutDestroyAccount,
            TextView pushStatusText, SwitchCompat switchPush, TextView tvAppVersion,
            TextView tvLogout) {
        this.rootView = rootView;
        this.layoutSettingTitle = layoutSettingTitle;
        this.layoutUserAgreement = layoutUserAgreement;
        this.layoutPrivacyPolicy = layoutPrivacyPolicy;
        this.layoutAdolescentModel = layoutAdolescentModel;
        this.layoutShareList = layoutShareList;
        this.layoutUseList = layoutUseList;
        this.layoutPlatformSpecifications = layoutPlatformSpecifications;
        this.layoutVersionUpdate = layoutVersionUpdate;
        this.layoutDestroyAccount = layoutDestroyAccount;
        this.pushStatusText = pushStatusText;
        this.switchPush = switchPush;
        this.tvAppVersion = tvAppVersion;
        this.tvLogout = tvLogout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.activity_setting, null, false));
    }

    public static ActivitySettingBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.layout_setting_title;
            View layoutSettingTitleView = ViewBindings.findChildViewById(rootView, id);
            if (layoutSettingTitleView == null) {
                break missingId;
            }

            id = AppResources.id.layout_user_agreement;
            View layoutUserAgreementView = ViewBindings.findChildViewById(rootView, id);
            if (layoutUserAgreementView == null) {
                break missingId;
            }

            id = AppResources.id.layout_privacy_Policy;
            View layoutPrivacyPolicyView = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrivacyPolicyView == null) {
                break missingId;
            }

            id = AppResources.id.layout_adolescent_model;
            View layoutAdolescentModelView = ViewBindings.findChildViewById(rootView, id);
            if (layoutAdolescentModelView == null) {
                break missingId;
            }

            id = AppResources.id.layout_share_list;
            View layoutShareListView = ViewBindings.findChildViewById(rootView, id);
            if (layoutShareListView == null) {
                break missingId;
            }

            id = AppResources.id.layout_use_list;
            View layoutUseListView = ViewBindings.findChildViewById(rootView, id);
            if (layoutUseListView == null) {
                break missingId;
            }

            id = AppResources.id.layout_platform_specifications;
            View layoutPlatformSpecificationsView = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlatformSpecificationsView == null) {
                break missingId;
            }

            id = AppResources.id.layout_version_update;
            View layoutVersionUpdateView = ViewBindings.findChildViewById(rootView, id);
            if (layoutVersionUpdateView == null) {
                break missingId;
            }

            id = AppResources.id.layout_destory_account;
            View layoutDestroyAccountView = ViewBindings.findChildViewById(rootView, id);
            if (layoutDestroyAccountView == null) {
                break missingId;
            }

            id = R.id.push_status_text;
            TextView pushStatusText = ViewBindings.findChildViewById(rootView, id);
            if (pushStatusText == null) {
                break missingId;
            }

            id = AppResources.id.switchPush;
            SwitchCompat switchPush = ViewBindings.findChildViewById(rootView, id);
            if (switchPush == null) {
                break missingId;
            }

            id = AppResources.id.tv_app_version;
            TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) {
                break missingId;
            }

            id = AppResources.id.tv_logout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            return new ActivitySettingBinding((LinearLayout) rootView,
                    ViewTitleBinding.bind(layoutSettingTitleView),
                    ViewSettingItemBinding.bind(layoutUserAgreementView),
                    ViewSettingItemBinding.bind(layoutPrivacyPolicyView),
                    ViewSettingItemBinding.bind(layoutAdolescentModelView),
                    ViewSettingItemBinding.bind(layoutShareListView),
                    ViewSettingItemBinding.bind(layoutUseListView),
                    ViewSettingItemBinding.bind(layoutPlatformSpecificationsView),
                    ViewSettingItemBinding.bind(layoutVersionUpdateView),
                    ViewSettingItemBinding.bind(layoutDestroyAccountView), pushStatusText,
                    switchPush, tvAppVersion, tvLogout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
