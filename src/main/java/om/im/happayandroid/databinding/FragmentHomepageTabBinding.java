package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import om.im.happayandroid.AppResources;
import om.im.happayandroid.R;

/**
 * The one-letter fields are the names the models use: d search input, e search tip, f search
 * toggle, g search bar, h refresh layout, i list, j search results, k search button.
 */
public final class FragmentHomepageTabBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout activityMainRootView;
    public final LinearLayout llLayoutTop;
    public final ImageView f;
    public final LinearLayout llLayoutSearch;
    public final EditText etSearchinfo;
    public final ImageView ivDelete;
    public final TextView k;
    public final TextView e;
    public final RecyclerView j;
    public final ImageView ivEmpty;
    public final SmartRefreshLayout h;
    public final RecyclerView i;
    public final EditText d;
    public final EditText etSearch;
    public final LinearLayout g;

    public FragmentHomepageTabBinding(LinearLayout rootView, LinearLayout activityMainRootView,
            LinearLayout llLayoutTop, ImageView f, LinearLayout llLayoutSearch,
            EditText etSearchinfo, ImageView ivDelete, TextView k, TextView e, RecyclerView j,
            ImageView ivEmpty, SmartRefreshLayout h, RecyclerView i) {
        this.rootView = rootView;
        this.activityMainRootView = activityMainRootView;
        this.llLayoutTop = llLayoutTop;
        this.f = f;
        this.llLayoutSearch = llLayoutSearch;
        this.etSearchinfo = etSearchinfo;
        this.ivDelete = ivDelete;
        this.k = k;
        this.e = e;
        this.j = j;
        this.ivEmpty = ivEmpty;
        this.h = h;
        this.i = i;
        this.d = etSearchinfo;
        this.etSearch = etSearchinfo;
        this.g = llLayoutSearch;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentHomepageTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(AppResources.layout.fragment_homepage_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomepageTabBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ll_layout_top;
            LinearLayout llLayoutTop = ViewBindings.findChildViewById(rootView, id);
            if (llLayoutTop == null) {
                break missingId;
            }

            id = AppResources.id.iv_search_icon;
            ImageView f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }

            id = AppResources.id.ll_layout_search;
            LinearLayout llLayoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (llLayoutSearch == null) {
                break missingId;
            }

            id = AppResources.id.et_searchinfo;
            EditText etSearchinfo = ViewBindings.findChildViewById(rootView, id);
            if (etSearchinfo == null) {
                break missingId;
            }

            id = AppResources.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = AppResources.id.tv_search;
            TextView k = ViewBindings.findChildViewById(rootView, id);
            if (k == null) {
                break missingId;
            }

            id = AppResources.id.tv_tip;
            TextView e = ViewBindings.findChildViewById(rootView, id);
            if (e == null) {
                break missingId;
            }

            id = AppResources.id.rv_search_list;
            RecyclerView j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }

            id = AppResources.id.emptyHolderView;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = AppResources.id.refreshLayout;
            SmartRefreshLayout h = ViewBindings.findChildViewById(rootView, id);
            if (h == null) {
                break missingId;
            }

            id = AppResources.id.rv_dazi_list;
            RecyclerView i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }

            return new FragmentHomepageTabBinding((LinearLayout) rootView, (LinearLayout) rootView,
                    llLayoutTop, f, llLayoutSearch, etSearchinfo, ivDelete, k, e, j, ivEmpty, h, i);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
