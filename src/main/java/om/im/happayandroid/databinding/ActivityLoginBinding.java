package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;

/**
 * Login choices and the policy check box.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvLayoutPhoneLogin;
    public final LinearLayout llLayoutWechatLogin;
    public final TextView tvLoginWithCode;
    public final CheckBox cbPolicy;
    public final TextView tvAgreementPrivacyPolicyLabel;

    public ActivityLoginBinding(LinearLayout rootView, TextView tvLayoutPhoneLogin,
            LinearLayout llLayoutWechatLogin, TextView tvLoginWithCode, CheckBox cbPolicy,
            TextView tvAgreementPrivacyPolicyLabel) {
        this.rootView = rootView;
        this.tvLayoutPhoneLogin = tvLayoutPhoneLogin;
        this.llLayoutWechatLogin = llLayoutWechatLogin;
        this.tvLoginWithCode = tvLoginWithCode;
        this.cbPolicy = cbPolicy;
        this.tvAgreementPrivacyPolicyLabel = tvAgreementPrivacyPolicyLabel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.activity_login, null, false));
    }

    public static ActivityLoginBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.tv_layout_phone_login;
            TextView tvLayoutPhoneLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLayoutPhoneLogin == null) {
                break missingId;
            }

            id = AppResources.id.ll_layout_wechat_login;
            LinearLayout llLayoutWechatLogin = ViewBindings.findChildViewById(rootView, id);
            if (llLayoutWechatLogin == null) {
                break missingId;
            }

            id = AppResources.id.tv_login_with_code;
            TextView tvLoginWithCode = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginWithCode == null) {
                break missingId;
            }

            id = AppResources.id.cb_policy;
            CheckBox cbPolicy = ViewBindings.findChildViewById(rootView, id);
            if (cbPolicy == null) {
                break missingId;
            }

            id = AppResources.id.tv_agreement_privacy_policy_label;
            TextView tvAgreementPrivacyPolicyLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreementPrivacyPolicyLabel == null) {
                break missingId;
            }

            return new ActivityLoginBinding((LinearLayout) rootView, tvLayoutPhoneLogin,
                    llLayoutWechatLogin, tvLoginWithCode, cbPolicy, tvAgreementPrivacyPolicyLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
