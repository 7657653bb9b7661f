/*
 * Holds the home tab's state and wiring, with a paged recommended-user list and a search list,
 * each with its own HomePageAdapter. init must run first, because it sets the lateinit views and
 * adapters that the getters and toggleSearch read. init also sets up refresh and load-more, loads
 * the first page, and connects the search toggle and search button. toggleSearch switches between
 * the refresh layout and the search layout, and clears results and the keyboard on the way back.
 */
package om.im.happayandroid.model

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlin.jvm.internal.Ref
import om.im.happayandroid.adapter.HomePageAdapter
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.databinding.FragmentHomepageTabBinding
import om.im.happayandroid.http.NovateUtils
import om.im.happayandroid.http.PublicInterfaceGetNearUser
import om.im.happayandroid.ui.recommend.RecommendPartnerPopup
import om.im.happayandroid.utils.KeyboardUtil
import listeners.SearchClickListener

/**
 * HomePage
 */
class HomePageModel {

    // recyclerView
    lateinit var recyclerView: RecyclerView
    /**
     * Created in the constructor and handed to the recommend adapter in init.
     */
    lateinit var recommendList: ArrayList<Any>
    lateinit var layoutSearch: LinearLayout // 搜索列表
    lateinit var searchList: ArrayList<Any>
    lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var adapterSearch: HomePageAdapter

    private lateinit var adapter: HomePageAdapter
    lateinit var mFragment: Context
    var partnerPopup: RecommendPartnerPopup? = null
    var binding: FragmentHomepageTabBinding? = null
    /**
     * Page number sent with each recommend request; it starts at 1.
     */
    var page = 1
    var pageSize = 10

    /**
     * Creates both lists at once, while the other lateinit fields stay unset until init runs.
     */
    constructor() {
        recommendList = ArrayList()
        searchList = ArrayList()
    }

    /**
     * Throws UninitializedPropertyAccessException if called before init.
     */
    fun getAdapter(): HomePageAdapter {
        return adapter
    }

    fun getAdapterSearch(): HomePageAdapter {
        return adapterSearch
    }

    // 加载推荐用户
    fun loadRecommendUsers(activity: BaseActivity, refreshLayout: SmartRefreshLayout) {
        // 0 为成功回调，1 为失败回调
        val callback = RecommendUsersCallback(refreshLayout, this, activity, 0)
        // The failure callback goes first in the request handler's arguments, ahead of the success
        // one.
        val failCallback = RecommendUsersCallback(refreshLayout, this, activity, 1)

        // Sends the current page and pageSize, with unionId and cityCode as empty strings.
        NovateUtils.getInstanceAddHeader(activity).rxGet(
            "happy/v1/user/recommend",
            hashMapOf<String, Any>(
                "page" to page,
                "pageSize" to pageSize,
                "unionId" to "",
                "cityCode" to ""
            ),
            PublicInterfaceGetNearUser(failCallback, callback)
        )
    }

    /**
     * 在fragment界面进行初始化
     */
    fun init(fragment: Context, binder: FragmentHomepageTabBinding) {
        this.binding = binder
        this.mFragment = fragment
        recyclerView = binder.recyclerView                                               // 1. 设置推荐列表

        recyclerView.layoutManager = LinearLayoutManager(fragment)
        adapter = HomePageAdapter(fragment, AdapterClickListener(this, fragment, 0))   // 传递 this 与 context；0 为推荐，1 为搜索
        adapter.setData(recommendList)
        recyclerView.adapter = adapter
        refreshLayout = binder.refreshLayout

        refreshLayout.setEnableLoadMore(true)
        // The context must be a BaseActivity, or the cast throws; refresh and load-more each get
        // their own listener instance.
        refreshLayout.setOnRefreshListener(RefreshListener(this, fragment as BaseActivity, refreshLayout))
        refreshLayout.setOnLoadMoreListener(RefreshListener(this, fragment as BaseActivity, refreshLayout))

        // Requests the first page as soon as the list is set up.
        loadRecommendUsers(fragment, refreshLayout)

        layoutSearch = binder.layoutSearch                                               // 2. 设置搜索列表
        binder.searchToggle.setOnClickListener(ToggleSearchClickListener(this))
        val etSearch = binder.etSearchinfo
        // 搜索输入框以引用形式交给搜索点击监听
        val etSearchRef = Ref.ObjectRef<Any>()
        etSearchRef.element = etSearch
        // Mode 1 marks item clicks as coming from search results.
        adapterSearch = HomePageAdapter(fragment, AdapterClickListener(this, fragment, 1))
        val layoutManager = LinearLayoutManager(fragment)
        binder.searchRecyclerView.layoutManager = layoutManager
        // The search button gets mode 1, this model, the input reference, the context and the
        // binding.
        binder.searchButton.setOnClickListener(SearchClickListener(1, this, etSearchRef, fragment, binder))

        // Drops focus and hides the keyboard so the tab opens on the list, not on typing.
        etSearch.clearFocus()
        KeyboardUtil.hideKeyboard(fragment, etSearch)

    }

    companion object {
        // 切换搜索取消搜索
        @JvmStatic
        fun toggleSearch(model: HomePageModel) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a visible search layout means the tap
            // leaves search.
            if (model.layoutSearch.visibility == 0) { // 目前显示搜索，点取消
                model.layoutSearch.visibility = 8
                model.refreshLayout.visibility = 0

                model.binding?.searchTips?.visibility = 8                     // 隐藏搜索提示
                model.binding?.searchButton?.visibility = 8

                // Leaving search empties the results so old matches do not show on the next visit.
                model.searchList.clear()
                model.adapterSearch.setData(model.searchList)

                KeyboardUtil.hideKeyboard(model.mFragment, model.binding?.etSearchinfo)
                model.binding?.etSearchinfo?.clearFocus()
            } else { // 目前显示推荐列表，点搜索
                model.refreshLayout.visibility = 8
                model.layoutSearch.visibility = 0

                // Entering search makes the input focusable and focuses it for typing.
                model.binding?.etSearchinfo?.isFocusable = true
                model.binding?.etSearchinfo?.isFocusableInTouchMode = true
                model.binding?.etSearchinfo?.requestFocus()
            }
        }

        @JvmStatic
        fun updateEmptyState(emptyNoData: ImageView?, list: List<*>) {
            if (list.isEmpty()) {
                if (emptyNoData != null) {
                    emptyNoData.visibility = View.VISIBLE
                }
            } else {
                if (emptyNoData != null) {
                    emptyNoData.visibility = View.GONE
                }
            }
        }
    }

}
