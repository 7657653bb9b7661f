package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;

/**
 * Profile editor: avatar, one row per field, signatures and the video list.
 */
public final class ActivityEditorInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ViewEditorTitleBinding layoutSettingTitle;
    public final ImageView ivUserAvatar;
    public final ViewSettingEditorInfoItemBinding layoutNickname;
    public final ViewSettingEditorInfoItemBinding layoutBrithday;
    public final ViewSettingEditorInfoItemBinding layoutAddress;
    public final ViewSettingEditorInfoItemBinding layoutJob;
    public final ViewSettingEditorInfoItemBinding layoutHeight;
    public final ViewSettingEditorInfoItemBinding layoutWeight;
    public final RelativeLayout rlLayoutTxtSign;
    public final TextView tvTextSignHint;
    public final RelativeLayout rlLayoutVoiceSignature;
    public final RecyclerView rvUserVideo;

    public ActivityEditorInfoBinding(LinearLayout rootView,
            ViewEditorTitleBinding layoutSettingTitle, ImageView ivUserAvatar,
            ViewSettingEditorInfoItemBinding layoutNickname,
            ViewSettingEditorInfoItemBinding layoutBrithday,
            ViewSettingEditorInfoItemBinding layoutAddress,
            ViewSettingEditorInfoItemBinding layoutJob,
            ViewSettingEditorInfoItemBinding layoutHeight,
            ViewSettingEditorInfoItemBinding layoutWeight, RelativeLayout rlLayoutTxtSign,
            TextView tvTextSignHint, RelativeLayout rlLayoutVoiceSignature,
            RecyclerView rvUserVideo) {
        this.rootView = rootView;
        this.layoutSettingTitle = layoutSettingTitle;
        this.ivUserAvatar = ivUserAvatar;
        this.layoutNickname = layoutNickname;
        this.layoutBrithday = layoutBrithday;
        this.layoutAddress = layoutAddress;
        this.layoutJob = layoutJob;
        this.layoutHeight = layoutHeight;
        this.layoutWeight = layoutWeight;
        this.rlLayoutTxtSign = rlLayoutTxtSign;
        this.tvTextSignHint = tvTextSignHint;
        this.rlLayoutVoiceSignature = rlLayoutVoiceSignature;
        this.rvUserVideo = rvUserVideo;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityEditorInfoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.activity_editor_info, null, false));
    }

    public static ActivityEditorInfoBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.layout_setting_title;
            View layoutSettingTitleView = ViewBindings.findChildViewById(rootView, id);
            if (layoutSettingTitleView == null) {
                break missingId;
            }

            id = AppResources.id.iv_user_avatar;
            ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = AppResources.id.layout_nickname;
            View layoutNicknameView = ViewBindings.findChildViewById(rootView, id);
            if (layoutNicknameView == null) {
                break missingId;
            }

            id = AppResources.id.layout_brithday;
            View layoutBrithdayView = ViewBindings.findChildViewById(rootView, id);
            if (layoutBrithdayView == null) {
                break missingId;
            }

            id = AppResources.id.layout_address;
            View layoutAddressView = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddressView == null) {
                break missingId;
            }

            id = AppResources.id.layout_job;
            View layoutJobView = ViewBindings.findChildViewById(rootView, id);
            if (layoutJobView == null) {
                break missingId;
            }

            id = AppResources.id.layout_height;
            View layoutHeightView = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeightView == null) {
                break missingId;
            }

            id = AppResources.id.layout_weight;
            View layoutWeightView = ViewBindings.findChildViewById(rootView, id);
            if (layoutWeightView == null) {
                break missingId;
            }

            id = AppResources.id.rl_layout_txt_sign;
            RelativeLayout rlLayoutTxtSign = ViewBindings.findChildViewById(rootView, id);
            if (rlLayoutTxtSign == null) {
                break missingId;
            }

            id = AppResources.id.tv_text_sign_hint;
            TextView tvTextSignHint = ViewBindings.findChildViewById(rootView, id);
            if (tvTextSignHint == null) {
                break missingId;
            }

            id = AppResources.id.rl_layout_voice_signature;
            RelativeLayout rlLayoutVoiceSignature = ViewBindings.findChildViewById(rootView, id);
            if (rlLayoutVoiceSignature == null) {
                break missingId;
            }

            id = AppResources.id.rv_user_video;
            RecyclerView rvUserVideo = ViewBindings.findChildViewById(rootView, id);
            if (rvUserVideo == null) {
                break missingId;
            }

            return new ActivityEditorInfoBinding((LinearLayout) rootView,
                    ViewEditorTitleBinding.bind(layoutSettingTitleView), ivUserAvatar,
                    ViewSettingEditorInfoItemBinding.bind(layoutNicknameView),
                    ViewSettingEditorInfoItemBinding.bind(layoutBrithdayView),
                    ViewSettingEditorInfoItemBinding.bind(layoutAddressView),
                    ViewSettingEditorInfoItemBinding.bind(layoutJobView),
                    ViewSettingEditorInfoItemBinding.bind(layoutHeightView),
                    ViewSettingEditorInfoItemBinding.bind(layoutWeightView), rlLayoutTxtSign,
                    tvTextSignHint, rlLayoutVoiceSignature, rvUserVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
