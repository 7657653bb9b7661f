/*
 * Drives the home tab's recommendation list and its search panel over one view binding. initViews
 * must run first: it sets the lateinit views and adapters and starts the first recommendation
 * load, and toggleSearch and the listeners read those fields. Recommendation responses go to
 * HomeListLoadCallback instances. Search responses arrive in NearUserLoadCallback, which fills
 * searchResults and feeds adapterSearch. Opening and closing search swaps the refresh container
 * and the search panel, and closing also empties the results and hides the keyboard.
 */
package com.im.happyandroid.model

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.PickerClickListener
import com.im.happyandroid.adapter.IHomePageAdapter
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.NearUserBean
import com.im.happyandroid.callback.SearchNearUserResultCallBack
import com.im.happyandroid.config.BuildVariantConfig
import com.im.happyandroid.factory.AdapterFactory
import com.im.happyandroid.http.NovateUtils
import com.im.happyandroid.http.PublicInterfaceGetNearUser
import com.im.happyandroid.ui.recommend.RecommendPartnerPopup
import com.im.happyandroid.utils.KeyboardUtil
import com.im.happyandroid.utils.ToastUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import om.im.happayandroid.databinding.FragmentHomepageTabBinding

class HomePageModel {
    // View 引用
    var binding: FragmentHomepageTabBinding? = null
    /**
     * Although typed as Context, initViews casts it to BaseActivity, so any other Context fails
     * there with a ClassCastException.
     */
    lateinit var mFragment: Context
    /**
     * Set only in initViews; toggleSearch reads it, so calling toggleSearch earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var refreshLayout: SmartRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var layoutSearch: LinearLayout

    // Adapter & 数据
    lateinit var adapter: IHomePageAdapter
    lateinit var adapterSearch: IHomePageAdapter
    /**
     * Handed to the main adapter once in initViews.
     */
    var recommendList = ArrayList<NearUserBean>()
    /**
     * Cleared and refilled on each search response and on closing the search panel.
     */
    var searchResults = ArrayList<NearUserBean>()

    // 分页参数
    var page = 0
    /**
     * loadRecommendUsers sends page and pageSize as they stand; the code here never changes them,
     * so both stay 0 unless set elsewhere.
     */
    var pageSize = 0

    // 其他
    var partnerPopup: RecommendPartnerPopup? = null

    /**
     * initViews attaches this to the search toggle, so each click flips the panel.
     */
    class ToggleSearchClickListener(val model: HomePageModel) : View.OnClickListener {
        override fun onClick(v: View?) {
            HomePageModel.toggleSearch(model)
        }
    }

    /**
     * Setting empty text also runs afterTextChanged on any TextWatcher attached to the same input.
     */
    internal class ClearSearchClickListener(val searchInput: EditText) : View.OnClickListener {
        override fun onClick(v: View?) {
            searchInput.setText("")
        }
    }

    companion object {
        /**
         * 根据列表是否为空，控制目标 View（如占位图）的显示/隐藏。
         */
        fun setVisibleIfEmpty(view: ImageView?, list: List<Any?>) {
            // A null view is left alone. GONE, unlike INVISIBLE, also frees the view's layout
            // space.
            if (list.isEmpty()) {
                view?.visibility = View.VISIBLE
            } else {
                view?.visibility = View.GONE
            }
        }

        /**
         * 切换搜索栏可见性与刷新模式。
         * - 搜索打开：隐藏刷新容器，显示搜索栏并请求输入框焦点；
         * - 搜索关闭：显示刷新容器，清空结果并收起键盘。
         */
        fun toggleSearch(model: HomePageModel) {
            // The panel's visibility is the only state. Anything but VISIBLE, including INVISIBLE,
            // counts as closed and opens the panel.
            if (model.layoutSearch.visibility == View.VISIBLE) {
                model.layoutSearch.visibility = View.GONE
                model.refreshLayout.visibility = View.VISIBLE
                model.binding?.e?.visibility = View.GONE
                model.binding?.k?.visibility = View.GONE
                model.searchResults.clear()
                // The list is cleared before replaceData, so the search adapter is left with no
                // rows.
                model.adapterSearch.replaceData(model.searchResults)
                KeyboardUtil.hideKeyboard(model.mFragment, model.binding?.d)
                model.binding?.d?.clearFocus()
            } else {
                model.refreshLayout.visibility = View.GONE
                model.layoutSearch.visibility = View.VISIBLE
                // A view that is not focusable ignores requestFocus, so focusability is set first.
                // Opening does not show the keyboard.
                model.binding?.d?.isFocusable = true
                model.binding?.d?.isFocusableInTouchMode = true
                model.binding?.d?.requestFocus()
            }
        }
    }

    internal class SearchTextWatcher(val clearButton: ImageView, val model: HomePageModel) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // For a null Editable, toString returns "null", so len is 4 and the branch treats it
            // as non-empty.
            val len: Int = s.toString().length
            if (len > 0) {
                clearButton.visibility = View.VISIBLE

                model.binding?.k?.visibility = View.VISIBLE
            } else {

                // toggleSearch flips rather than closes. Text emptied while the panel is open
                // closes it, but text emptied while it is hidden opens it.
                toggleSearch(model)
            }
        }
    }

    /**
     * context must be an Activity, because the not-found toast casts it.
     */
    internal class NearUserLoadCallback(val model: HomePageModel, val binding: FragmentHomepageTabBinding, val context: Context) : SearchNearUserResultCallBack {
        override fun onUserNotFound() {
            ToastUtil.showTextToastOnUi(context as Activity, "用户id不存在")
        }

        override fun onNearUsersLoaded(usersList: ArrayList<NearUserBean>?) {
            model.searchResults.clear()
            // A null list leaves searchResults empty instead of failing.
            if (usersList != null) {
                model.searchResults.addAll(usersList)
            }

            var displayList: List<Any> = model.searchResults

            when (BuildVariantConfig.currentVariant()) {
                BuildVariantConfig.VariantType.DEFAULT -> {
                    // The DEFAULT variant shows rows of three, so 7 users become rows of 3, 3 and
                    // 1.
                    displayList = displayList.chunked(3)
                }

                else -> {}
            }

            when (BuildVariantConfig.currentVariant()) {
                BuildVariantConfig.VariantType.DEFAULT -> {
                    // Both when blocks must see the same variant, or the unchecked cast will not
                    // match the list's shape.
                    model.adapterSearch.setNestedData(displayList as List<List<NearUserBean>>)
                }

                else -> {
                    model.adapterSearch.replaceData(displayList as List<NearUserBean>)
                }
            }

            // The search adapter is attached to the list only when results arrive. Before that,
            // the list has a layout manager but no adapter.
            binding.j.adapter = model.adapterSearch.adapter
        }
    }

    /**
     * Reads page and pageSize at call time. Two HomeListLoadCallback instances, tagged 0 and 1,
     * are both passed to PublicInterfaceGetNearUser.
     */
    fun loadRecommendUsers(activity: BaseActivity, refreshLayout: SmartRefreshLayout) {
        val currentPage = this.page

        val finishCallback = HomeListLoadCallback(refreshLayout, this, activity, 0)
        val nearUserCallback = HomeListLoadCallback(refreshLayout, this, activity, 1)

        val requestParams = HashMap<String, Any?>()
        requestParams["page"] = currentPage
        requestParams["pageSize"] = pageSize
        requestParams["unionId"] = ""
        requestParams["cityCode"] = ""

        NovateUtils.getInstanceAddHeader(activity)
            .rxGet(
                "happy/v1/user/recommend",
                requestParams,
                PublicInterfaceGetNearUser(nearUserCallback, finishCallback)
            )
    }

    /**
     * 初始化首页推荐区域与搜索区域的视图、交互与网络加载。
     */
    fun initViews(fragment: Context, binder: FragmentHomepageTabBinding) {
        // The binding and context are stored first, because every later step and toggleSearch rely
        // on them.
        this.binding = binder
        this.mFragment = fragment

        // RecyclerView 与刷新容器初始化
        this.recyclerView = binder.i
        recyclerView.layoutManager = LinearLayoutManager(fragment)
        this.adapter = AdapterFactory.createHomePageAdapter(fragment, NearUserGreetAction(this, fragment, 0))
        adapter.replaceData(recommendList)
        // The RecyclerView takes the wrapped adapter's inner adapter, not the IHomePageAdapter
        // itself.
        recyclerView.adapter = adapter.adapter

        this.refreshLayout = binder.h
        val activity = fragment as BaseActivity
        refreshLayout.setEnableLoadMore(true)
        // Refresh and load-more each get their own listener instance over the same model and
        // refresh layout.
        refreshLayout.setOnRefreshListener(HomeRefreshListener(this, activity, refreshLayout))
        refreshLayout.setOnLoadMoreListener(HomeRefreshListener(this, activity, refreshLayout))
        // Starts loading as soon as the list is wired, using the current page and pageSize.
        loadRecommendUsers(activity, refreshLayout)

        // 搜索区域初始化
        this.layoutSearch = binder.g
        val searchInput = binder.d
        binder.f.setOnClickListener(ToggleSearchClickListener(this))

        // The search adapter is created here but attached to its list only in
        // NearUserLoadCallback.
        adapterSearch = AdapterFactory.createHomePageAdapter(fragment, NearUserGreetAction(this, fragment, 1))
        val layoutManager = LinearLayoutManager(fragment)
        binder.j.layoutManager = layoutManager

        binder.k.setOnClickListener(
            PickerClickListener(
                1,
                this,
                searchInput,
                fragment,
                binder
            )
        )

        // The search input starts unfocused with the keyboard hidden, so opening the panel is the
        // first thing to focus it.
        searchInput.clearFocus()
        KeyboardUtil.hideKeyboard(fragment, searchInput)
    }

}
