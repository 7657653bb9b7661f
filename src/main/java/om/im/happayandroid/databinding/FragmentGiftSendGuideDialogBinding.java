package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;

public final class FragmentGiftSendGuideDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivClose;
    public final TextView tvTitle;
    public final TextView tvBalance;
    public final RecyclerView rvGiftList;

    public FragmentGiftSendGuideDialogBinding(LinearLayout rootView, ImageView ivClose,
            TextView tvTitle, TextView tvBalance, RecyclerView rvGiftList) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.tvBalance = tvBalance;
        this.rvGiftList = rvGiftList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentGiftSendGuideDialogBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.fragment_gift_send_guide_dialog, null, false));
    }

    public static FragmentGiftSendGuideDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = AppResources.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = AppResources.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }

            id = AppResources.id.rv_gift_list;
            RecyclerView rvGiftList = ViewBindings.findChildViewById(rootView, id);
            if (rvGiftList == null) {
                break missingId;
            }

            return new FragmentGiftSendGuideDialogBinding((LinearLayout) rootView, ivClose, tvTitle,
                    tvBalance, rvGiftList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
