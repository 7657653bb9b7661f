package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.im.happyandroid.component.VoiceView;

import om.im.happayandroid.AppResources;
import om.im.happayandroid.R;

/**
 * Another user's profile, with the follow and chat bar at the bottom.
 */
public final class ActivityUserinfoNewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ViewTitleBinding viewTitle;
    public final NestedScrollView scrollView;
    public final ViewPager2 viewPager;
    public final ViewPager2 videoPager;
    public final ImageView ivAvatar;
    public final TextView tvNickname;
    public final TextView tvAge;
    public final TextView tvOnlineStatus;
    public final TextView tvSignature;
    public final VoiceView voiceSignView;
    public final LinearLayout layoutVerify;
    public final TextView tvAvatarVerify;
    public final TextView tvGenderVerify;
    public final TextView tvMobileVerify;
    public final TextView tvRealNameVerify;
    public final LinearLayout programsBackground;
    public final TextView programsTitle;
    public final TextView tvOnlineTime;
    public final LinearLayout programsContainer;
    public final FlexboxLayout flexboxFeatures;
    public final LinearLayout tagsContainer;
    public final FlexboxLayout flexboxTags;
    public final LinearLayout layoutVideos;
    public final RecyclerView rvVideo;
    public final LinearLayout giftWallHeader;
    public final TextView tvGiftWallCount;
    public final LinearLayout giftWallContent;
    public final RecyclerView rvGiftWall;
    public final View placeholderView;
    public final View line;
    public final LinearLayout llBottomBar;
    public final LinearLayout btnFollowLayout;
    public final TextView btnFollow;
    public final LinearLayout btnChatLayout;

    public ActivityUserinfoNewBinding(LinearLayout rootView, ViewTitleBinding viewTitle,
            NestedScrollView scrollView, ViewPager2 viewPager, ImageView ivAvatar,
            TextView tvNickname, TextView tvAge, TextView tvOnlineStatus, TextView tvSignature,
            VoiceView voiceSignView, LinearLayout layoutVerify, TextView tvAvatarVerify,
            TextView tvGenderVerify, TextView tvMobileVerify, TextView tvRealNameVerify,
            LinearLayout programsBackground, TextView programsTitle, TextView tvOnlineTime,
            LinearLayout programsContainer, FlexboxLayout flexboxFeatures,
            LinearLayout tagsContainer, FlexboxLayout flexboxTags, LinearLayout layoutVideos,
            RecyclerView rvVideo, LinearLayout giftWallHeader, TextView tvGiftWallCount,
            LinearLayout giftWallContent, RecyclerView rvGiftWall, View placeholderView, View line,
            LinearLayout llBottomBar, LinearLayout btnFollowLayout, TextView btnFollow,
            LinearLayout btnChatLayout) {
        this.rootView = rootView;
        this.viewTitle = viewTitle;
        this.scrollView = scrollView;
        this.viewPager = viewPager;
        this.videoPager = viewPager;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvAge = tvAge;
        this.tvOnlineStatus = tvOnlineStatus;
        this.tvSignature = tvSignature;
        this.voiceSignView = voiceSignView;
        this.layoutVerify = layoutVerify;
        this.tvAvatarVerify = tvAvatarVerify;
        this.tvGenderVerify = tvGenderVerify;
        this.tvMobileVerify = tvMobileVerify;
        this.tvRealNameVerify = tvRealNameVerify;
        this.programsBackground = programsBackground;
        this.programsTitle = programsTitle;
        this.tvOnlineTime = tvOnlineTime;
        this.programsContainer = programsContainer;
        this.flexboxFeatures = flexboxFeatures;
        this.tagsContainer = tagsContainer;
        this.flexboxTags = flexboxTags;
        this.layoutVideos = layoutVideos;
        this.rvVideo = rvVideo;
        this.giftWallHeader = giftWallHeader;
        this.tvGiftWallCount = tvGiftWallCount;
        this.giftWallContent = giftWallContent;
        this.rvGiftWall = rvGiftWall;
        this.placeholderView = placeholderView;
        this.line = line;
        this.llBottomBar = llBottomBar;
        this.btnFollowLayout = btnFollowLayout;
        this.btnFollow = btnFollow;
        this.btnChatLayout = btnChatLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityUserinfoNewBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.activity_userinfo_new, null, false));
    }

    public static ActivityUserinfoNewBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.view_title;
            View viewTitleView = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleView == null) {
                break missingId;
            }

            id = AppResources.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = AppResources.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = AppResources.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = AppResources.id.tvNickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = AppResources.id.tvAge;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) {
                break missingId;
            }

            id = R.id.tv_online_status;
            TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineStatus == null) {
                break missingId;
            }

            id = R.id.tv_signature;
            TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
            if (tvSignature == null) {
                break missingId;
            }

            id = AppResources.id.voiceView;
            VoiceView voiceSignView = ViewBindings.findChildViewById(rootView, id);
            if (voiceSignView == null) {
                break missingId;
            }

            id = R.id.layout_verify;
            LinearLayout layoutVerify = ViewBindings.findChildViewById(rootView, id);
            if (layoutVerify == null) {
                break missingId;
            }

            id = R.id.tv_avatar_verify;
            TextView tvAvatarVerify = ViewBindings.findChildViewById(rootView, id);
            if (tvAvatarVerify == null) {
                break missingId;
            }

            id = R.id.tv_gender_verify;
            TextView tvGenderVerify = ViewBindings.findChildViewById(rootView, id);
            if (tvGenderVerify == null) {
                break missingId;
            }

            id = R.id.tv_mobile_verify;
            TextView tvMobileVerify = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileVerify == null) {
                break missingId;
            }

            id = R.id.tv_real_name_verify;
            TextView tvRealNameVerify = ViewBindings.findChildViewById(rootView, id);
            if (tvRealNameVerify == null) {
                break missingId;
            }

            id = R.id.programs_background;
            LinearLayout programsBackground = ViewBindings.findChildViewById(rootView, id);
            if (programsBackground == null) {
                break missingId;
            }

            id = R.id.programs_title;
            TextView programsTitle = ViewBindings.findChildViewById(rootView, id);
            if (programsTitle == null) {
                break missingId;
            }

            id = AppResources.id.tv_online_time;
            TextView tvOnlineTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineTime == null) {
                break missingId;
            }

            id = R.id.programs_container;
            LinearLayout programsContainer = ViewBindings.findChildViewById(rootView, id);
            if (programsContainer == null) {
                break missingId;
            }

            id = AppResources.id.flexboxFeatures;
            FlexboxLayout flexboxFeatures = ViewBindings.findChildViewById(rootView, id);
            if (flexboxFeatures == null) {
                break missingId;
            }

            id = R.id.tags_container;
            LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagsContainer == null) {
                break missingId;
            }

            id = AppResources.id.flexboxTags;
            FlexboxLayout flexboxTags = ViewBindings.findChildViewById(rootView, id);
            if (flexboxTags == null) {
                break missingId;
            }

            id = R.id.layout_videos;
            LinearLayout layoutVideos = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideos == null) {
                break missingId;
            }

            id = AppResources.id.rvVideo;
            RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
            if (rvVideo == null) {
                break missingId;
            }

            id = R.id.gift_wall_header;
            LinearLayout giftWallHeader = ViewBindings.findChildViewById(rootView, id);
            if (giftWallHeader == null) {
                break missingId;
            }

            id = AppResources.id.tvGiftWallCount;
            TextView tvGiftWallCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftWallCount == null) {
                break missingId;
            }

            id = R.id.gift_wall_content;
            LinearLayout giftWallContent = ViewBindings.findChildViewById(rootView, id);
            if (giftWallContent == null) {
                break missingId;
            }

            id = AppResources.id.rvGiftWall;
            RecyclerView rvGiftWall = ViewBindings.findChildViewById(rootView, id);
            if (rvGiftWall == null) {
                break missingId;
            }

            id = AppResources.id.placeholderView;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            id = AppResources.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = AppResources.id.llBottomBar;
            LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (llBottomBar == null) {
                break missingId;
            }

            id = AppResources.id.btnFollowLayout;
            LinearLayout btnFollowLayout = ViewBindings.findChildViewById(rootView, id);
            if (btnFollowLayout == null) {
                break missingId;
            }

            id = AppResources.id.btnFollow;
            TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFollow == null) {
                break missingId;
            }

            id = AppResources.id.btnChatLayout;
            LinearLayout btnChatLayout = ViewBindings.findChildViewById(rootView, id);
            if (btnChatLayout == null) {
                break missingId;
            }

            return new ActivityUserinfoNewBinding((LinearLayout) rootView,
                    ViewTitleBinding.bind(viewTitleView), scrollView, viewPager, ivAvatar,
                    tvNickname, tvAge, tvOnlineStatus, tvSignature, voiceSignView, layoutVerify,
                    tvAvatarVerify, tvGenderVerify, tvMobileVerify, tvRealNameVerify,
                    programsBackground, programsTitle, tvOnlineTime, programsContainer,
                    flexboxFeatures, tagsContainer, flexboxTags, layoutVideos, rvVideo,
                    giftWallHeader, tvGiftWallCount, giftWallContent, rvGiftWall, placeholderView,
                    line, llBottomBar, btnFollowLayout, btnFollow, btnChatLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
