package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;

/**
 * First profile after sign-up: avatar, nickname, gender and birthday.
 */
public final class ActivityRegisterUserinfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RelativeLayout rlLayoutRegisterUserinfo;
    public final ImageView ivUserAvatar;
    public final TextView tvNickname;
    public final EditText editNickname;
    public final EditText etNickname;
    public final TextView tvMan;
    public final TextView genderMale;
    public final TextView tvWoman;
    public final TextView genderFemale;
    public final TextView tvBirthday;
    public final TextView tvBirthdayChange;
    public final TextView tvRegisterBtn;

    public ActivityRegisterUserinfoBinding(LinearLayout rootView,
            RelativeLayout rlLayoutRegisterUserinfo, ImageView ivUserAvatar, TextView tvNickname,
            EditText editNickname, TextView tvMan, TextView tvWoman, TextView tvBirthday,
            TextView tvBirthdayChange, TextView tvRegisterBtn) {
        this.rootView = rootView;
        this.rlLayoutRegisterUserinfo = rlLayoutRegisterUserinfo;
        this.ivUserAvatar = ivUserAvatar;
        this.tvNickname = tvNickname;
        this.editNickname = editNickname;
        this.etNickname = editNickname;
        this.tvMan = tvMan;
        this.genderMale = tvMan;
        this.tvWoman = tvWoman;
        this.genderFemale = tvWoman;
        this.tvBirthday = tvBirthday;
        this.tvBirthdayChange = tvBirthdayChange;
        this.tvRegisterBtn = tvRegisterBtn;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityRegisterUserinfoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.activity_register_userinfo, null, false));
    }

    public static ActivityRegisterUserinfoBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.rl_layout_register_userinfo;
            RelativeLayout rlLayoutRegisterUserinfo = ViewBindings.findChildViewById(rootView, id);
            if (rlLayoutRegisterUserinfo == null) {
                break missingId;
            }

            id = AppResources.id.iv_user_avatar;
            ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = AppResources.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = AppResources.id.edit_nickname;
            EditText editNickname = ViewBindings.findChildViewById(rootView, id);
            if (editNickname == null) {
                break missingId;
            }

            id = AppResources.id.tv_man;
            TextView tvMan = ViewBindings.findChildViewById(rootView, id);
            if (tvMan == null) {
                break missingId;
            }

            id = AppResources.id.tv_woman;
            TextView tvWoman = ViewBindings.findChildViewById(rootView, id);
            if (tvWoman == null) {
                break missingId;
            }

            id = AppResources.id.tv_birthday;
            TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthday == null) {
                break missingId;
            }

            id = AppResources.id.tv_birthday_change;
            TextView tvBirthdayChange = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthdayChange == null) {
                break missingId;
            }

            id = AppResources.id.tv_register_btn;
            TextView tvRegisterBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterBtn == null) {
                break missingId;
            }

            return new ActivityRegisterUserinfoBinding((LinearLayout) rootView,
                    rlLayoutRegisterUserinfo, ivUserAvatar, tvNickname, editNickname, tvMan,
                    tvWoman, tvBirthday, tvBirthdayChange, tvRegisterBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
