package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.weldalia.www.shapeview.ShapeTextView;
import om.im.happayandroid.AppResources;
import om.im.happayandroid.R;

/**
 * Mobile number, verification code, get-code and submit buttons.
 */
public final class ActivityBindMobileBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final EditText etMobile;
    public final EditText etVerifyCode;
    public final ShapeTextView tvGetCode;
    public final TextView tvSubmit;

    public ActivityBindMobileBinding(LinearLayout root, ImageView ivBack, EditText etMobile, EditText etVerifyCode, ShapeTextView tvGetCode, TextView tvSubmit) {
        this.rootView = root;
        this.ivBack = ivBack;
        this.etMobile = etMobile;
        this.etVerifyCode = etVerifyCode;
        this.tvGetCode = tvGetCode;
        this.tvSubmit = tvSubmit;
    }

    public View getRoot() {
        return this.rootView;
    }

    public static ActivityBindMobileBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(AppResources.layout.activity_bind_mobile, null, false);
        int[] ids = {AppResources.id.iv_back, R.id.et_mobile, R.id.et_verify_code, AppResources.id.tv_get_code, AppResources.id.tv_submit};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new ActivityBindMobileBinding((LinearLayout) root, (ImageView) views[0], (EditText) views[1], (EditText) views[2], (ShapeTextView) views[3], (TextView) views[4]);
    }
}
