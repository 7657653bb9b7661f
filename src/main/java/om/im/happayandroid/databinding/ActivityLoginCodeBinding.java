package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;

/**
 * Phone and code login.
 */
public final class ActivityLoginCodeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final EditText editPhone;
    public final EditText editCode;
    public final TextView tvGetCode;
    public final TextView tvLayoutPhoneLogin;
    public final CheckBox cbGreeterPrivacyPolicy;
    public final TextView tvAgreementPrivacyPolicyLabel;

    public ActivityLoginCodeBinding(LinearLayout rootView, ImageView ivBack, EditText editPhone,
            EditText editCode, TextView tvGetCode, TextView tvLayoutPhoneLogin,
            CheckBox cbGreeterPrivacyPolicy, TextView tvAgreementPrivacyPolicyLabel) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.editPhone = editPhone;
        this.editCode = editCode;
        this.tvGetCode = tvGetCode;
        this.tvLayoutPhoneLogin = tvLayoutPhoneLogin;
        this.cbGreeterPrivacyPolicy = cbGreeterPrivacyPolicy;
        this.tvAgreementPrivacyPolicyLabel = tvAgreementPrivacyPolicyLabel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityLoginCodeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.activity_login_code, null, false));
    }

    public static ActivityLoginCodeBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = AppResources.id.edit_phone;
            EditText editPhone = ViewBindings.findChildViewById(rootView, id);
            if (editPhone == null) {
                break missingId;
            }

            id = AppResources.id.edit_code;
            EditText editCode = ViewBindings.findChildViewById(rootView, id);
            if (editCode == null) {
                break missingId;
            }

            id = AppResources.id.tv_get_code;
            TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = AppResources.id.tv_layout_phone_login;
            TextView tvLayoutPhoneLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLayoutPhoneLogin == null) {
                break missingId;
            }

            id = AppResources.id.cb_greeter_privacy_policy;
            CheckBox cbGreeterPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (cbGreeterPrivacyPolicy == null) {
                break missingId;
            }

            id = AppResources.id.tv_agreement_privacy_policy_label;
            TextView tvAgreementPrivacyPolicyLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreementPrivacyPolicyLabel == null) {
                break missingId;
            }

            return new ActivityLoginCodeBinding((LinearLayout) rootView, ivBack, editPhone,
                    editCode, tvGetCode, tvLayoutPhoneLogin, cbGreeterPrivacyPolicy,
                    tvAgreementPrivacyPolicyLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
