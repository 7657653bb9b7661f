package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import om.im.happayandroid.AppResources;
import om.im.happayandroid.R;

/**
 * Programme list screen: the add form, the online-time row and the refreshable list.
 */
public final class ActivityActiveManagerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ViewTitleBinding viewTitle;
    public final NestedScrollView scrollView;
    public final EditText editProgrammeName;
    public final EditText titleInput;
    public final TextView tvProgrammeGiftChooice;
    public final TextView giftNameView;
    public final EditText editGiftCount;
    public final TextView contentInput;
    public final TextView dateInput;
    public final TextView tvAddBtn;
    public final TextView tvOnlineTimeStart;
    public final TextView onlineStartView;
    public final TextView tvOnlineTimeEnd;
    public final TextView onlineEndView;
    public final TextView tvSave;
    public final LinearLayout listLayout;
    public final SmartRefreshLayout smartRefreshLayout;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvProgrammeList;

    public ActivityActiveManagerBinding(LinearLayout rootView, ViewTitleBinding viewTitle,
            NestedScrollView scrollView, EditText editProgrammeName,
            TextView tvProgrammeGiftChooice, EditText editGiftCount, TextView contentInput,
            TextView dateInput, TextView tvAddBtn, TextView tvOnlineTimeStart,
            TextView tvOnlineTimeEnd, TextView tvSave, LinearLayout listLayout,
            SmartRefreshLayout smartRefreshLayout, RecyclerView rvProgrammeList) {
        this.rootView = rootView;
        this.viewTitle = viewTitle;
        this.scrollView = scrollView;
        this.editProgrammeName = editProgrammeName;
        this.titleInput = editProgrammeName;
        this.tvProgrammeGiftChooice = tvProgrammeGiftChooice;
        this.giftNameView = tvProgrammeGiftChooice;
        this.editGiftCount = editGiftCount;
        this.contentInput = contentInput;
        this.dateInput = dateInput;
        this.tvAddBtn = tvAddBtn;
        this.tvOnlineTimeStart = tvOnlineTimeStart;
        this.onlineStartView = tvOnlineTimeStart;
        this.tvOnlineTimeEnd = tvOnlineTimeEnd;
        this.onlineEndView = tvOnlineTimeEnd;
        this.tvSave = tvSave;
        this.listLayout = listLayout;
        this.smartRefreshLayout = smartRefreshLayout;
        this.refreshLayout = smartRefreshLayout;
        this.rvProgrammeList = rvProgrammeList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityActiveManagerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(AppResources.layout.activity_active_manager, null, false));
    }

    public static ActivityActiveManagerBinding bind(View rootView) {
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

            id = AppResources.id.edit_programme_name;
            EditText editProgrammeName = ViewBindings.findChildViewById(rootView, id);
            if (editProgrammeName == null) {
                break missingId;
            }

            id = AppResources.id.tv_programme_gift_chooice;
            TextView tvProgrammeGiftChooice = ViewBindings.findChildViewById(rootView, id);
            if (tvProgrammeGiftChooice == null) {
                break missingId;
            }

            id = R.id.edit_gift_count;
            EditText editGiftCount = ViewBindings.findChildViewById(rootView, id);
            if (editGiftCount == null) {
                break missingId;
            }

            id = R.id.content_input;
            TextView contentInput = ViewBindings.findChildViewById(rootView, id);
            if (contentInput == null) {
                break missingId;
            }

            id = R.id.date_input;
            TextView dateInput = ViewBindings.findChildViewById(rootView, id);
            if (dateInput == null) {
                break missingId;
            }

            id = AppResources.id.tv_add_btn;
            TextView tvAddBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvAddBtn == null) {
                break missingId;
            }

            id = AppResources.id.tv_online_time_start;
            TextView tvOnlineTimeStart = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineTimeStart == null) {
                break missingId;
            }

            id = AppResources.id.tv_online_time_end;
            TextView tvOnlineTimeEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvOnlineTimeEnd == null) {
                break missingId;
            }

            id = AppResources.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.list_layout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missingId;
            }

            id = AppResources.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = AppResources.id.rv_programme_list;
            RecyclerView rvProgrammeList = ViewBindings.findChildViewById(rootView, id);
            if (rvProgrammeList == null) {
                break missingId;
            }

            return new ActivityActiveManagerBinding((LinearLayout) rootView,
                    ViewTitleBinding.bind(viewTitleView), scrollView, editProgrammeName,
                    tvProgrammeGiftChooice, editGiftCount, contentInput, dateInput, tvAddBtn,
                    tvOnlineTimeStart, tvOnlineTimeEnd, tvSave, listLayout, smartRefreshLayout,
                    rvProgrammeList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
