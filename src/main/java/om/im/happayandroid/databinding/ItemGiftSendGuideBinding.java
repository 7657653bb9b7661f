package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;

public final class ItemGiftSendGuideBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivGift;
    public final TextView tvGiftName;
    public final TextView btnSend;

    public ItemGiftSendGuideBinding(LinearLayout rootView, ImageView ivGift, TextView tvGiftName,
            TextView btnSend) {
        this.rootView = rootView;
        this.ivGift = ivGift;
        this.tvGiftName = tvGiftName;
        this.btnSend = btnSend;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ItemGiftSendGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.item_gift_send_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGiftSendGuideBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.iv_gift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = AppResources.id.tv_gift_name;
            TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
            if (tvGiftName == null) {
                break missingId;
            }

            id = AppResources.id.btn_send;
            TextView btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            return new ItemGiftSendGuideBinding((LinearLayout) rootView, ivGift, tvGiftName,
                    btnSend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
