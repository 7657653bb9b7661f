/*
 * Runs the home tab: the fragment owns a HomePageModel, fills in its lists and paging at
 * construction, then hands the model the context and binding once the view exists and wires the
 * search box. Clicks on the box go to a ViewActionListener carrying the model and code 1. Text
 * edits go to the model's SearchTextWatcher, which is given the clear icon. The clear icon's click
 * listener receives the search box, and focus is cleared after setup and on every resume.
 */
package com.im.happyandroid.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.im.happyandroid.base.BaseFragment
import com.im.happyandroid.model.HomePageModel
import com.im.happyandroid.model.ViewActionListener
import com.im.happyandroid.utils.Screen
import om.im.happayandroid.databinding.FragmentHomepageTabBinding

class HomePageTabFragment : BaseFragment<FragmentHomepageTabBinding>() {
    val homeModel: HomePageModel = HomePageModel()
    /**
     * Paging starts at page 1 with 20 items per page, and both lists are created before any view
     * exists, so they are set by the time initViews runs.
     */
    init {
        homeModel.recommendList = ArrayList()
        homeModel.page = 1
        homeModel.pageSize = 20
        homeModel.searchResults = ArrayList()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomepageTabBinding {
        return FragmentHomepageTabBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        binding.etSearchinfo.clearFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 沉浸式状态栏设置
        binding.activityMainRootView.setPadding(0, Screen.getStatusBarHeight(requireContext()), 0, 0)

        val context = requireContextSafe()
        homeModel.initViews(context,binding)

        val etSearch = binding.etSearchinfo
        val ivClear = binding.ivDelete

        // 绑定输入框点击事件
        etSearch.setOnClickListener(
            ViewActionListener(
                homeModel,
                etSearch,
                1
            )
        )

        // 绑定输入框文本监听
        etSearch.addTextChangedListener(HomePageModel.SearchTextWatcher(ivClear, homeModel))

        // 绑定清空按钮点击事件
        ivClear.setOnClickListener(HomePageModel.ClearSearchClickListener(etSearch))

        // Cleared again after all listeners are attached, so setup ends with the field unfocused.
        binding.etSearchinfo.clearFocus()

    }
}
