/*
 * Inflates the report layout and checks that four child views exist, then holds the button, reason
 * list, title-bar binding and root; the first missing view aborts with a NullPointerException
 * naming its resource.
 */
package om.im.happayandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import om.im.happayandroid.AppResources;

public final class ActivityReportBinding implements ViewBinding {
    public final TextView btnReport;
    public final RecyclerView rvReportReasons;
    public final RelativeLayout rootView;
    public final ViewTitleBinding viewTitle;

    public ActivityReportBinding(RelativeLayout root, TextView btnReport, RecyclerView rvReportReasons, ViewTitleBinding titleBinding) {
        this.rootView = root;
        this.btnReport = btnReport;
        this.rvReportReasons = rvReportReasons;
        this.viewTitle = titleBinding;
    }

    public View getRoot() {
        return this.rootView;
    }

    public static ActivityReportBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false yields the layout's own top view, left detached
        // for the caller to place.
        View root = inflater.inflate(AppResources.layout.activity_report, null, false);
        // viewId is reassigned before each lookup, so on failure it holds the first id that was
        // not found.
        int viewId = AppResources.id.btn_report;
        TextView btnReport = (TextView) ViewBindings.findChildViewById(root, viewId);
        if (btnReport != null) {
            viewId = AppResources.id.rv_report_reasons;
            RecyclerView rvReportReasons = (RecyclerView) ViewBindings.findChildViewById(root, viewId);
            if (rvReportReasons != null) {
                viewId = AppResources.id.tv_subtitle;
                // The subtitle must be present for inflate to succeed, but it is not stored in any
                // field.
                TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(root, viewId);
                if (tvSubtitle != null) {
                    viewId = AppResources.id.view_title;
                    View titleView = ViewBindings.findChildViewById(root, viewId);
                    if (titleView != null) {
                        // The root is cast to RelativeLayout, and the title view is wrapped by
                        // ViewTitleBinding.bind.
                        return new ActivityReportBinding((RelativeLayout) root, btnReport, rvReportReasons, ViewTitleBinding.bind(titleView));
                    }
                }
            }
        }
        // Reached only when a lookup returned null; a missing rv_report_reasons, for example,
        // gives a message ending in its package:id/rv_report_reasons resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }
}
