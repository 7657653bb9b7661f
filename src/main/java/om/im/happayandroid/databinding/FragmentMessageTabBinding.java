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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import om.im.happayandroid.AppResources;
import om.im.happayandroid.R;

/**
 * Chat tab: l tab, d refresh layout, h list. Follow tab: k tab, j refresh layout, i list,
 * e empty image.
 */
public final class FragmentMessageTabBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout activityMainRootView;
    public final LinearLayout l;
    public final TextView tvChatTab;
    public final View chatTabIndicator;
    public final LinearLayout k;
    public final TextView tvFollowTab;
    public final View followTabIndicator;
    public final LinearLayout layoutChatTop;
    public final RelativeLayout rvChat;
    public final SmartRefreshLayout d;
    public final RecyclerView h;
    public final ImageView ivEmpty;
    public final RelativeLayout rvFollow;
    public final SmartRefreshLayout j;
    public final RecyclerView i;
    public final ImageView e;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvConversation;
    public final ImageView chatEmptyView;
    public final ImageView followEmptyView;

    public FragmentMessageTabBinding(LinearLayout rootView, LinearLayout activityMainRootView,
            LinearLayout l, TextView tvChatTab, View chatTabIndicator, LinearLayout k,
            TextView tvFollowTab, View followTabIndicator, LinearLayout layoutChatTop,
            RelativeLayout rvChat, SmartRefreshLayout d, RecyclerView h, ImageView ivEmpty,
            RelativeLayout rvFollow, SmartRefreshLayout j, RecyclerView i, ImageView e) {
        this.rootView = rootView;
        this.activityMainRootView = activityMainRootView;
        this.l = l;
        this.tvChatTab = tvChatTab;
        this.chatTabIndicator = chatTabIndicator;
        this.k = k;
        this.tvFollowTab = tvFollowTab;
        this.followTabIndicator = followTabIndicator;
        this.layoutChatTop = layoutChatTop;
        this.rvChat = rvChat;
        this.d = d;
        this.h = h;
        this.ivEmpty = ivEmpty;
        this.rvFollow = rvFollow;
        this.j = j;
        this.i = i;
        this.e = e;
        this.refreshLayout = d;
        this.rvConversation = h;
        this.chatEmptyView = ivEmpty;
        this.followEmptyView = e;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentMessageTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.fragment_message_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMessageTabBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.btnChatLayout;
            LinearLayout l = ViewBindings.findChildViewById(rootView, id);
            if (l == null) {
                break missingId;
            }

            id = AppResources.id.tv_messagepage_msg_title;
            TextView tvChatTab = ViewBindings.findChildViewById(rootView, id);
            if (tvChatTab == null) {
                break missingId;
            }

            id = R.id.chat_tab_indicator;
            View chatTabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (chatTabIndicator == null) {
                break missingId;
            }

            id = AppResources.id.btnFollowLayout;
            LinearLayout k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }

            id = AppResources.id.tv_messagepage_follow_title;
            TextView tvFollowTab = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowTab == null) {
                break missingId;
            }

            id = R.id.follow_tab_indicator;
            View followTabIndicator = ViewBindings.findChildViewById(rootView, id);
            if (followTabIndicator == null) {
                break missingId;
            }

            id = R.id.layout_chat_top;
            LinearLayout layoutChatTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutChatTop == null) {
                break missingId;
            }

            id = R.id.rv_chat;
            RelativeLayout rvChat = ViewBindings.findChildViewById(rootView, id);
            if (rvChat == null) {
                break missingId;
            }

            id = AppResources.id.chatSmartRefreshLayout;
            SmartRefreshLayout d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }

            id = AppResources.id.rv_chatlist;
            RecyclerView h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }

            id = AppResources.id.chatEmptyHolderView;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.rv_follow;
            RelativeLayout rvFollow = ViewBindings.findChildViewById(rootView, id);
            if (rvFollow == null) {
                break missingId;
            }

            id = AppResources.id.refreshLayout;
            SmartRefreshLayout j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }

            id = AppResources.id.rv_followlist;
            RecyclerView i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }

            id = AppResources.id.emptyHolderView;
            ImageView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }

            return new FragmentMessageTabBinding((LinearLayout) rootView, (LinearLayout) rootView,
                    l, tvChatTab, chatTabIndicator, k, tvFollowTab, followTabIndicator,
                    layoutChatTop, rvChat, d, h, ivEmpty, rvFollow, j, i, e);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
