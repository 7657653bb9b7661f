package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;
import om.im.happayandroid.R;

/**
 * Real name, ID card number, the card's two sides and the submit button.
 */
public final class ActivityCertificationBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final EditText nameEdit;
    public final EditText idCardEdit;
    public final ImageView ivFront;
    public final ImageView ivBackAdd;
    public final TextView tvSubmit;

    public ActivityCertificationBinding(LinearLayout root, ImageView ivBack, EditText nameEdit, EditText idCardEdit, ImageView ivFront, ImageView ivBackAdd, TextView tvSubmit) {
        this.rootView = root;
        this.ivBack = ivBack;
        this.nameEdit = nameEdit;
        this.idCardEdit = idCardEdit;
        this.ivFront = ivFront;
        this.ivBackAdd = ivBackAdd;
        this.tvSubmit = tvSubmit;
    }

    public View getRoot() {
        return this.rootView;
    }

    public static ActivityCertificationBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(AppResources.layout.activity_certification, null, false);
        int[] ids = {AppResources.id.iv_back, R.id.name_edit, R.id.id_card_edit, AppResources.id.iv_front, AppResources.id.iv_back_add, AppResources.id.tv_submit};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new ActivityCertificationBinding((LinearLayout) root, (ImageView) views[0], (EditText) views[1], (EditText) views[2], (ImageView) views[3], (ImageView) views[4], (TextView) views[5]);
    }
}
