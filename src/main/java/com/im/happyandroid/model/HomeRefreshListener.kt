package com.im.happyandroid.model

import com.im.happyandroid.base.BaseActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Pull-to-refresh / load-more entry into [HomePageModel.loadRecommendUsers].
 * Both events funnel into the same method: a refresh resets the page to 1
 * before fetching, a load-more increments the page.
 */
class HomeRefreshListener(
    private val model: HomePageModel,
    private val activity: BaseActivity,
    private val refreshLayout: SmartRefreshLayout
) : OnRefreshListener, OnLoadMoreListener {
    override fun onLoadMore(layout: RefreshLayout) {
        // The page is bumped before the request so the callback knows this is not page 1 and
        // appends.
        model.page++
        model.loadRecommendUsers(activity,refreshLayout)
    }
    override fun onRefresh(layout: RefreshLayout) {
        // Page 1 makes the callback replace the list and re-check the empty view and daily dialog.
        model.page = 1
        model.loadRecommendUsers(activity,refreshLayout)
    }
}
