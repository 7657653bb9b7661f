package com.im.happyandroid.model

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.NearUserBean
import com.im.happyandroid.bean.NearUserRequestBean
import com.im.happyandroid.config.BuildVariantConfig
import com.im.happyandroid.utils.ToastUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.click.DispatchRunnable

/**
 * Receives the result of the "load recommended users" request kicked off by
 * [loadRecommendUsers] ([mode] selects the branch):
 *  - 0: success path with the parsed [NearUserRequestBean.NearUserList];
 *  - other: failure path with the error message string.
 *
 * @param refreshLayout SmartRefreshLayout instance to update.
 * @param model The [HomePageModel] instance the page belongs to.
 * @param activity BaseActivity used for preferences / toasts.
 * @param mode Sub-mode selector; see above.
 */
class HomeListLoadCallback(
    private val refreshLayout: SmartRefreshLayout,
    private val model: HomePageModel,
    private val activity: BaseActivity,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (mode) {
            // Success branch -> stop spinners, populate the recommendList,
            // update the empty view, decide whether to enable load-more based
            // on the build variant, and post the recommend dialog on the first
            // page if it was not shown today (SharedPreferences key
            // `recommend_dialog_last_show_day`).
            0 -> {
                // Nullable cast. On page 1, a null payload or an empty list shows the empty view
                // and returns before the adapter is touched.
                val userList = o as NearUserRequestBean.NearUserList?
                refreshLayout.finishRefresh()
                // Both spinners are stopped whichever one started the request.
                refreshLayout.finishLoadMore()
                if (model.page == 1) {
                    if (userList == null) {
                        HomePageModel.setVisibleIfEmpty(model.binding?.ivEmpty, emptyList())
                        return
                    } else {
                        val list = userList.list
                        if (list != null && list.isEmpty()) {
                            HomePageModel.setVisibleIfEmpty(model.binding?.ivEmpty, emptyList())
                            return
                        }
                    }
                }

                // A result that arrives after the recycler view is gone is dropped. The spinners
                // are already stopped by then.
                if (model.recyclerView == null)
                    return

                if (model.page == 1) {
                    var list: List<*> = userList!!.list

                    // recommendList keeps the flat user list even when the adapter is given rows
                    // of three.
                    model.recommendList = userList.list
                    // In the Scene variant, users are grouped three per row, e.g. 7 users become
                    // rows of 3, 3 and 1.
                    when (BuildVariantConfig.currentVariant()) {
                        BuildVariantConfig.VariantType.Scene -> {
                            // one adapter item per row of three users
                            list = list.chunked(3)
                        }
                        else -> {}
                    }
                    when (BuildVariantConfig.currentVariant()) {
                        BuildVariantConfig.VariantType.Scene -> model.adapter.setNestedData(list as List<List<NearUserBean>>)
                        else -> model.adapter.replaceData(list as List<NearUserBean>)
                    }
                    if (!model.recommendList.isEmpty()) {
                        val bean = model.recommendList[0]
                        // Dividing epoch millis by 86,400,000 gives a day index, e.g. 172,800,000
                        // ms is day 2. An unstored key reads 0, so the dialog is due unless today
                        // matches the stored day.
                        val showDialog =
                            System.currentTimeMillis() / (60 * 60 * 24 * 1000) != activity.getSharedPreferences("happyAndroid",Context.MODE_PRIVATE).getLong(
                            "recommend_dialog_last_show_day",0L)
                        if (showDialog && bean != null) {
                            val handler = Handler(Looper.getMainLooper())
                            // Only the first recommended user is handed over, and it runs 5 s
                            // later on the main thread.
                            var runnable = DispatchRunnable(activity, model,8, bean)
                            handler.postDelayed(runnable, 5000)
                        }
                    }
                    // Page 1 only: the empty view follows the fresh list.
                    HomePageModel.setVisibleIfEmpty(model.binding?.ivEmpty, userList.list)
                } else {
                    // Later pages append to recommendList and give the adapter only the new page.
                    val g = model.recommendList
                    g.addAll(userList!!.list)
                    model.adapter.setData(userList.list)
                }
                when (BuildVariantConfig.currentVariant()) {
                    BuildVariantConfig.VariantType.Scene ->  {
                        // Ceiling division turns users into rows, e.g. total 10 gives (10 + 2) / 3
                        // = 4 rows. Load-more stays on until the adapter holds that many rows.
                        val sz: Int = (userList!!.total + (3 - 1)) / 3
                        refreshLayout.setEnableLoadMore(!(model.adapter.itemCount >= sz))
                    }
                    else ->  {
                        // Outside Scene, one adapter item per user, so the item count is compared
                        // with total directly.
                        refreshLayout.setEnableLoadMore(!(model.adapter.itemCount >= userList!!.total))
                    }
                }
            }
            // Failure branch -> stop spinners, and on the first page show the
            // empty view; on later pages show a toast with the error message.
            else -> {
                // The failure payload must be a String, or the cast throws.
                val str = o as String
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                // On page 1 the empty view is shown. Later pages keep their rows and only toast
                // the message.
                if (model.page == 1) {
                    HomePageModel.setVisibleIfEmpty(model.binding?.ivEmpty, emptyList())
                } else {
                    ToastUtil.showTextToastOnUi(activity, str)
                }
            }
        }
    }
}
