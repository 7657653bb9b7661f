package om.im.happayandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.weldalia.www.shapeview.ShapeLinearLayout;

/**
 * Account deletion screen. The activity looks the views up itself and passes them in.
 */
public final class ActivityAccountDeleteBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ShapeLinearLayout deleteBtn;
    public final ViewTitleBinding layoutTitle;
    public final TextView tvNickname;
    public final TextView tvThanks;

    public ActivityAccountDeleteBinding(LinearLayout rootView, ShapeLinearLayout deleteBtn,
            ViewTitleBinding layoutTitle, TextView tvNickname, TextView tvThanks) {
        this.rootView = rootView;
        this.deleteBtn = deleteBtn;
        this.layoutTitle = layoutTitle;
        this.tvNickname = tvNickname;
        this.tvThanks = tvThanks;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
