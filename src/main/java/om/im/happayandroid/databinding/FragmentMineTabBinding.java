package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;

/**
 * b avatar, r nickname, q the id text (tvMineId), s diamond balance, t points.
 */
public final class FragmentMineTabBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RelativeLayout rlLayoutSetting;
    public final ImageView ivSetting;
    public final RelativeLayout rlLayoutMineInfo;
    public final ImageView b;
    public final TextView r;
    public final TextView tvMineId;
    public final ImageView ivCopyId;
    public final ImageView ivEditor;
    public final TextView s;
    public final TextView tvCharge;
    public final TextView t;
    public final RelativeLayout rlLayoutCertification;
    public final RelativeLayout rlLayoutTaskcore;
    public final RelativeLayout rlLayoutActivitymanager;
    public final RelativeLayout rlLayoutBeautyfilterSetting;
    public final RelativeLayout rlLayoutTeenagerSetting;
    public final RelativeLayout rlLayoutService;
    public final ImageView ivService;
    public final RecyclerView rvPrivacySetting;
    public final TextView q;

    public FragmentMineTabBinding(LinearLayout rootView, RelativeLayout rlLayoutSetting,
            ImageView ivSetting, RelativeLayout rlLayoutMineInfo, ImageView b, TextView r,
            TextView tvMineId, ImageView ivCopyId, ImageView ivEditor, TextView s,
            TextView tvCharge, TextView t, RelativeLayout rlLayoutCertification,
            RelativeLayout rlLayoutTaskcore, RelativeLayout rlLayoutActivitymanager,
            RelativeLayout rlLayoutBeautyfilterSetting, RelativeLayout rlLayoutTeenagerSetting,
            RelativeLayout rlLayoutService, ImageView ivService, RecyclerView rvPrivacySetting) {
        this.rootView = rootView;
        this.rlLayoutSetting = rlLayoutSetting;
        this.ivSetting = ivSetting;
        this.rlLayoutMineInfo = rlLayoutMineInfo;
        this.b = b;
        this.r = r;
        this.tvMineId = tvMineId;
        this.ivCopyId = ivCopyId;
        this.ivEditor = ivEditor;
        this.s = s;
        this.tvCharge = tvCharge;
        this.t = t;
        this.rlLayoutCertification = rlLayoutCertification;
        this.rlLayoutTaskcore = rlLayoutTaskcore;
        this.rlLayoutActivitymanager = rlLayoutActivitymanager;
        this.rlLayoutBeautyfilterSetting = rlLayoutBeautyfilterSetting;
        this.rlLayoutTeenagerSetting = rlLayoutTeenagerSetting;
        this.rlLayoutService = rlLayoutService;
        this.ivService = ivService;
        this.rvPrivacySetting = rvPrivacySetting;
        this.q = tvMineId;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentMineTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.fragment_mine_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMineTabBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.rl_layout_setting;
            RelativeLayout rlLayoutSetting = ViewBindings.findChildViewById(rootView, id);
            if (rlLayoutSetting == null) {
                break missingId;
            }

            id = AppResources.id.iv_setting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = AppResources.id.rl_layout_mine_info;
            RelativeLayout rlLayoutMineInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlLayoutMineInfo == null) {
                break missingId;
            }

            id = AppResources.id.iv_user_avatar;
            ImageView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }

            id = AppResources.id.tv_mine_name;
            TextView r = ViewBindings.findChildViewById(rootView, id);
            if (r == null) {
                break missingId;
            }

            id = AppResources.id.tv_mine_id;
            TextView tvMineId = ViewBindings.findChildViewById(rootView, id);
            if (tvMineId == null) {
                break missingId;
            }

            id = AppResources.id.iv_copy_id;
            ImageView ivCopyId = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyId == null) {
                break missingId;
            }

            id = AppResources.id.iv_editor;
            ImageView ivEditor = ViewBindings.findChildViewById(rootView, id);
            if (ivEditor == null) {
                break missingId;
            }

            id = AppResources.id.tv_zuanshi_balance;
            TextView s = ViewBindings.findChildViewById(rootView, id);
            if (s == null) {
                break missingId;
            }

            id = AppResources.id.tv_charge;
            TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvCharge == null) {
                break missingId;
            }

            id = AppResources.id.tv_cashable_score;
            TextView t = ViewBindings.findChildViewById(rootView, id);
            if (t == null) {
                break missingId;
            }

            id = AppResources.id.rl_layout_certification;
            RelativeLayout rlLayoutCertification = ViewBindings.findChildViewById(rootView, id);
            if (rlLayoutCertification == null) {
                break missingId;
            }

            id = AppResources.id.rl_layout_taskcore;
            RelativeLayout rlLayoutTaskcore = ViewBindings.findChildViewById(rootView, id);
            if (rlLayoutTaskcore == null) {
                break missingId;
            }

            id = AppResources.id.rl_layout_activitymanager;
            RelativeLayout rlLayoutActivitymanager = ViewBindings.findChildViewById(rootView, id);
            if (rlLayoutActivitymanager == null) {
                break missingId;
            }

            id = AppResources.id.rl_layout_beautyfilter_setting;
            RelativeLayout rlLayoutBeautyfilterSetting = ViewBindings.findChildViewById(rootView, id);
            if (rlLayoutBeautyfilterSetting == null) {
                break missingId;
            }

            id = AppResources.id.rl_layout_teenager_setting;
            RelativeLayout rlLayoutTeenagerSetting = ViewBindings.findChildViewById(rootView, id);
            if (rlLayoutTeenagerSetting == null) {
                break missingId;
            }

            id = AppResources.id.rl_layout_service;
            RelativeLayout rlLayoutService = ViewBindings.findChildViewById(rootView, id);
            if (rlLayoutService == null) {
                break missingId;
            }

            id = AppResources.id.iv_service;
            ImageView ivService = ViewBindings.findChildViewById(rootView, id);
            if (ivService == null) {
                break missingId;
            }

            id = AppResources.id.rv_privacy_setting;
            RecyclerView rvPrivacySetting = ViewBindings.findChildViewById(rootView, id);
            if (rvPrivacySetting == null) {
                break missingId;
            }

            return new FragmentMineTabBinding((LinearLayout) rootView, rlLayoutSetting, ivSetting,
                    rlLayoutMineInfo, b, r, tvMineId, ivCopyId, ivEditor, s, tvCharge, t,
                    rlLayoutCertification, rlLayoutTaskcore, rlLayoutActivitymanager,
                    rlLayoutBeautyfilterSetting, rlLayoutTeenagerSetting, rlLayoutService,
                    ivService, rvPrivacySetting);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
