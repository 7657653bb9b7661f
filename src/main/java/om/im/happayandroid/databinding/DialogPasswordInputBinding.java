package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;

/**
 * passwordInput is the first box, etPwd1, the one that takes the focus.
 */
public final class DialogPasswordInputBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final EditText etPwd1;
    public final EditText etPwd2;
    public final EditText etPwd3;
    public final EditText etPwd4;
    public final TextView btnConfirm;
    public final TextView tvForgotPwd;
    public final EditText passwordInput;

    public DialogPasswordInputBinding(LinearLayout rootView, TextView tvTitle, EditText etPwd1,
            EditText etPwd2, EditText etPwd3, EditText etPwd4, TextView btnConfirm,
            TextView tvForgotPwd) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.etPwd1 = etPwd1;
        this.etPwd2 = etPwd2;
        this.etPwd3 = etPwd3;
        this.etPwd4 = etPwd4;
        this.btnConfirm = btnConfirm;
        this.tvForgotPwd = tvForgotPwd;
        this.passwordInput = etPwd1;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogPasswordInputBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.dialog_password_input, null, false));
    }

    public static DialogPasswordInputBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = AppResources.id.etPwd1;
            EditText etPwd1 = ViewBindings.findChildViewById(rootView, id);
            if (etPwd1 == null) {
                break missingId;
            }

            id = AppResources.id.etPwd2;
            EditText etPwd2 = ViewBindings.findChildViewById(rootView, id);
            if (etPwd2 == null) {
                break missingId;
            }

            id = AppResources.id.etPwd3;
            EditText etPwd3 = ViewBindings.findChildViewById(rootView, id);
            if (etPwd3 == null) {
                break missingId;
            }

            id = AppResources.id.etPwd4;
            EditText etPwd4 = ViewBindings.findChildViewById(rootView, id);
            if (etPwd4 == null) {
                break missingId;
            }

            id = AppResources.id.btnConfirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = AppResources.id.tvForgotPwd;
            TextView tvForgotPwd = ViewBindings.findChildViewById(rootView, id);
            if (tvForgotPwd == null) {
                break missingId;
            }

            return new DialogPasswordInputBinding((LinearLayout) rootView, tvTitle, etPwd1, etPwd2,
                    etPwd3, etPwd4, btnConfirm, tvForgotPwd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
