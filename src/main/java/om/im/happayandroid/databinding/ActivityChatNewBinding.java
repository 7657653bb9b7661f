package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.im.happyandroid.component.RecordAudioView;
import com.opensource.svgaplayer.SVGAImageView;

import om.im.happayandroid.AppResources;
import om.im.happayandroid.R;

/**
 * One-to-one chat: header, profile strip, message list, input bar and panels.
 */
public final class ActivityChatNewBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayout layoutHeader;
    public final ImageView ivBack;
    public final TextView tvName;
    public final TextView tvTitle;
    public final TextView tvFollow;
    public final TextView tvFollowed;
    public final ImageView ivCall;
    public final ImageView ivMenu;
    public final ImageView ivMore;
    public final LinearLayout layoutProfile;
    public final LinearLayout programsContainer;
    public final TextView tvOnlineTime;
    public final FlexboxLayout flexPrograms;
    public final LinearLayout layoutGiftWall;
    public final LinearLayout giftWallContainer;
    public final TextView tvGiftWallCount;
    public final RecyclerView rvGiftWall;
    public final View energyTiredView;
    public final TextView tvEnergy;
    public final RecyclerView rvChat;
    public final LinearLayout layoutInputBar;
    public final ImageView ivVoiceBtn;
    public final ImageView ivVoice;
    public final LinearLayout llInput;
    public final EditText etMsg;
    public final EditText etContent;
    public final EditText etInput;
    public final TextView tvVoiceMsg;
    public final ImageView ivFaceBtn;
    public final ImageView ivEmoji;
    public final TextView tvSend;
    public final ImageView ivPicture;
    public final ImageView ivCamera;
    public final ImageView ivVideoCall;
    public final ImageView ivAudioCall;
    public final ImageView ivGift;
    public final ImageView ivUnion;
    public final RecyclerView rvBq;
    public final RecyclerView rvFace;
    public final RecordAudioView recordAudioView;
    public final SVGAImageView svgaView;

    public ActivityChatNewBinding(FrameLayout rootView, LinearLayout layoutHeader, ImageView ivBack,
            TextView tvName, TextView tvTitle, TextView tvFollow, TextView tvFollowed,
            ImageView ivCall, ImageView ivMenu, LinearLayout layoutProfile,
            LinearLayout programsContainer, TextView tvOnlineTime, FlexboxLayout flexPrograms,
            LinearLayout layoutGiftWall, TextView tvGiftWallCount, RecyclerView rvGiftWall,
            View energyTiredView, TextView tvEnergy, RecyclerView rvChat,
            LinearLayout layoutInputBar, ImageView ivVoiceBtn, LinearLayout llInput, EditText etMsg,
            TextView tvVoiceMsg, ImageView ivFaceBtn, ImageView ivEmoji, TextView tvSend,
            ImageView ivPicture, ImageView ivCamera, ImageView ivVideoCall, ImageView ivAudioCall,
            ImageView ivGift, ImageView ivUnion, RecyclerView rvBq, RecordAudioView recordAudioView,
            SVGAImageView svgaView) {
        this.rootView = rootView;
        this.layoutHeader = layoutHeader;
        this.ivBack = ivBack;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvFollow = tvFollow;
        this.tvFollowed = tvFollowed;
        this.ivCall = ivCall;
        this.ivMenu = ivMenu;
        this.ivMore = ivMenu;
        this.layoutProfile = layoutProfile;
        this.programsContainer = programsContainer;
        this.tvOnlineTime = tvOnlineTime;
        this.flexPrograms = flexPrograms;
        this.layoutGiftWall = layoutGiftWall;
        this.giftWallContainer = layoutGiftWall;
        this.tvGiftWallCount = tvGiftWallCount;
        this.rvGiftWall = rvGiftWall;
        this.energyTiredView = energyTiredView;
        this.tvEnergy = tvEnergy;
        this.rvChat = rvChat;
        this.layoutInputBar = layoutInputBar;
        this.ivVoiceBtn = ivVoiceBtn;
        this.ivVoice = ivVoiceBtn;
        this.llInput = llInput;
        this.etMsg = etMsg;
        this.etContent = etMsg;
        this.etInput = etMsg;
        this.tvVoiceMsg = tvVoiceMsg;
        this.ivFaceBtn = ivFaceBtn;
        this.ivEmoji = ivEmoji;
        this.tvSend = tvSend;
        this.ivPicture = ivPicture;
        this.ivCamera = ivCamera;
        this.ivVideoCall = ivVideoCall;
        this.ivAudioCall = ivAudioCall;
        this.ivGift = ivGift;
        this.ivUnion = ivUnion;
        this.rvBq = rvBq;
        this.rvFace = rvBq;
        this.recordAudioView = recordAudioView;
        this.svgaView = svgaView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityChatNewBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.activity_chat_new, null, false));
    }

    public static ActivityChatNewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.layout_header;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = AppResources.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = AppResources.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = AppResources.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = AppResources.id.tv_follow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_followed;
            TextView tvFollowed = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowed == null) {
                break missingId;
            }

            id = R.id.iv_call;
            ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
            if (ivCall == null) {
                break missingId;
            }

            id = AppResources.id.iv_menu;
            ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            id = R.id.layout_profile;
            LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
            if (layoutProfile == null) {
                break missingId;
            }

            id = R.id.programs_container;
            LinearLayout programsContainer = ViewBindings.findChildViewById(rootView, id);
            if (programsContainer == null) {
                break missingId;
            }

            id = AppResources.id.tv_online_time;
            TextView tvOnlineTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineTime == null) {
                break missingId;
            }

            id = R.id.flex_programs;
            FlexboxLayout flexPrograms = ViewBindings.findChildViewById(rootView, id);
            if (flexPrograms == null) {
                break missingId;
            }

            id = R.id.layout_gift_wall;
            LinearLayout layoutGiftWall = ViewBindings.findChildViewById(rootView, id);
            if (layoutGiftWall == null) {
                break missingId;
            }

            id = AppResources.id.tvGiftWallCount;
            TextView tvGiftWallCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftWallCount == null) {
                break missingId;
            }

            id = AppResources.id.rvGiftWall;
            RecyclerView rvGiftWall = ViewBindings.findChildViewById(rootView, id);
            if (rvGiftWall == null) {
                break missingId;
            }

            id = R.id.energy_tired_view;
            View energyTiredView = ViewBindings.findChildViewById(rootView, id);
            if (energyTiredView == null) {
                break missingId;
            }

            id = R.id.tv_energy;
            TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
            if (tvEnergy == null) {
                break missingId;
            }

            id = R.id.rv_chat;
            RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
            if (rvChat == null) {
                break missingId;
            }

            id = R.id.layout_input_bar;
            LinearLayout layoutInputBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutInputBar == null) {
                break missingId;
            }

            id = AppResources.id.iv_voice_btn;
            ImageView ivVoiceBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceBtn == null) {
                break missingId;
            }

            id = R.id.ll_input;
            LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
            if (llInput == null) {
                break missingId;
            }

            id = AppResources.id.et_msg;
            EditText etMsg = ViewBindings.findChildViewById(rootView, id);
            if (etMsg == null) {
                break missingId;
            }

            id = AppResources.id.tv_voice_msg;
            TextView tvVoiceMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceMsg == null) {
                break missingId;
            }

            id = AppResources.id.iv_face_btn;
            ImageView ivFaceBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivFaceBtn == null) {
                break missingId;
            }

            id = AppResources.id.iv_emoji;
            ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivEmoji == null) {
                break missingId;
            }

            id = AppResources.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            id = AppResources.id.iv_picture;
            ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivPicture == null) {
                break missingId;
            }

            id = AppResources.id.iv_camera;
            ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivCamera == null) {
                break missingId;
            }

            id = AppResources.id.ivVideoCall;
            ImageView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCall == null) {
                break missingId;
            }

            id = AppResources.id.ivAudioCall;
            ImageView ivAudioCall = ViewBindings.findChildViewById(rootView, id);
            if (ivAudioCall == null) {
                break missingId;
            }

            id = AppResources.id.ivGift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = AppResources.id.iv_union;
            ImageView ivUnion = ViewBindings.findChildViewById(rootView, id);
            if (ivUnion == null) {
                break missingId;
            }

            id = AppResources.id.rv_bq;
            RecyclerView rvBq = ViewBindings.findChildViewById(rootView, id);
            if (rvBq == null) {
                break missingId;
            }

            id = AppResources.id.record_audio_view;
            RecordAudioView recordAudioView = ViewBindings.findChildViewById(rootView, id);
            if (recordAudioView == null) {
                break missingId;
            }

            id = R.id.svga_view;
            SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            return new ActivityChatNewBinding((FrameLayout) rootView, layoutHeader, ivBack, tvName,
                    tvTitle, tvFollow, tvFollowed, ivCall, ivMenu, layoutProfile, programsContainer,
                    tvOnlineTime, flexPrograms, layoutGiftWall, tvGiftWallCount, rvGiftWall,
                    energyTiredView, tvEnergy, rvChat, layoutInputBar, ivVoiceBtn, llInput, etMsg,
                    tvVoiceMsg, ivFaceBtn, ivEmoji, tvSend, ivPicture, ivCamera, ivVideoCall,
                    ivAudioCall, ivGift, ivUnion, rvBq, recordAudioView, svgaView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
