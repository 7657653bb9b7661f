package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;

public final class MainBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llBottomTabLayout;
    public final ViewTabBinding tvHomepage;
    public final ViewTabBinding tvMessage;
    public final ViewTabBinding tvAlliance;
    public final ViewTabBinding tvMine;

    public MainBinding(LinearLayout rootView, LinearLayout llBottomTabLayout,
            ViewTabBinding tvHomepage, ViewTabBinding tvMessage, ViewTabBinding tvAlliance,
            ViewTabBinding tvMine) {
        this.rootView = rootView;
        this.llBottomTabLayout = llBottomTabLayout;
        this.tvHomepage = tvHomepage;
        this.tvMessage = tvMessage;
        this.tvAlliance = tvAlliance;
        this.tvMine = tvMine;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.main, null, false));
    }

    public static MainBinding bind(View rootView) {
        int id;
        missingId: {
            id = AppResources.id.ll_bottom_tab_layout;
            LinearLayout llBottomTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (llBottomTabLayout == null) {
                break missingId;
            }

            id = AppResources.id.tv_homepage;
            View tvHomepage = ViewBindings.findChildViewById(rootView, id);
            if (tvHomepage == null) {
                break missingId;
            }

            id = AppResources.id.tv_message;
            View tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = AppResources.id.tv_alliance;
            View tvAlliance = ViewBindings.findChildViewById(rootView, id);
            if (tvAlliance == null) {
                break missingId;
            }

            id = AppResources.id.tv_mine;
            View tvMine = ViewBindings.findChildViewById(rootView, id);
            if (tvMine == null) {
                break missingId;
            }

            return new MainBinding((LinearLayout) rootView, llBottomTabLayout,
                    ViewTabBinding.bind(tvHomepage), ViewTabBinding.bind(tvMessage),
                    ViewTabBinding.bind(tvAlliance), ViewTabBinding.bind(tvMine));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
