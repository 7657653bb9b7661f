/*
 * Supplies SmartRefreshLayout with its default pull-up footer and pull-down header, each built as
 * a new classic-style view from the context passed in, so each layout that asks gets its own
 * views.
 */
package app.refresh;

import android.content.Context;

import com.im.happyandroid.application.HappyApplication;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class ClassicsRefreshCreator implements DefaultRefreshHeaderCreator,DefaultRefreshFooterCreator {
    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout refreshLayout) {
        Context appContext = HappyApplication.appContext;
        // A new footer per call, since one Android view can have only one parent.
        return new ClassicsFooter(context);
    }
    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout refreshLayout) {
        Context appContext = HappyApplication.appContext;
        // Same per-call rule as the footer.
        return new ClassicsHeader(context);
    }
}
