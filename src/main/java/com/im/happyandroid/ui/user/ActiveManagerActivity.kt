/*
 * Lets the user build programmes, each tied to a gift and a quantity, and loads a paged activity
 * list through ActiveManagerModel. setupViews inflates the binding and wires click listeners, the
 * RecyclerView and the refresh layout. It then requests the gift list and the first page, and it
 * must run before anything reads the binding. Adding a programme validates the input, inserts the
 * row into the adapter at once and then sends createActive. Network results come back through
 * callback objects built with numeric tags.
 */
package com.im.happyandroid.ui.user

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.CallbackDispatcher
import app.callbacks.MultiActionCallback
import app.callbacks.ResultDispatcher1
import com.im.happyandroid.adapter.PerformanceListAdapter
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.GiftBean
import com.im.happyandroid.bean.PerformanceBean
import com.im.happyandroid.model.ActiveManagerModel
import com.im.happyandroid.ui.gift.GiftListDialog
import com.im.happyandroid.utils.LoadingUtils
import com.im.happyandroid.utils.NavigationBarUtils
import com.im.happyandroid.utils.ToastUtil
import com.im.happyandroid.views.RecyclerViewDividerDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import app.ui.listener.ActiveManagerCallback
import app.ui.listener.ActiveManagerClickListener
import om.im.happayandroid.AppResources
import om.im.happayandroid.databinding.ActivityActiveManagerBinding

class ActiveManagerActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in setupViews. Other classes reach it through getActiveManagerBinding, as the
     * online-time callbacks do.
     */
    internal lateinit var activeManagerBinding: ActivityActiveManagerBinding
    var performanceAdapter: PerformanceListAdapter? = null
    /**
     * Never assigned in this class, so while it stays null the gift dialog gets an empty list.
     */
    var giftList: ArrayList<GiftBean>? = null
    /**
     * Must be non-null before the add button will create a programme.
     */
    var selectedGift: GiftBean? = null
    val activeManagerModel = ActiveManagerModel()
    /**
     * Page index that starts at 1. Pull-to-refresh resets it to 1 and load-more increments it, and
     * loadActiveList reads it.
     */
    var currentPage = 1
    val pageSize = 10
    /**
     * Passed unchanged as the last argument of every requestActiveList call.
     */
    val statusFilter = -1

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        val context = this
        when (v?.id) {
            AppResources.id.iv_back -> finish()
            // Opens the gift chooser with a callback tagged 0.
            AppResources.id.tv_programme_gift_chooice -> {
                val callback = ActiveManagerCallback(this, 0)
                GiftListDialog(
                        context,
                        giftList ?: ArrayList(),
                        callback
                ).show()
            }

            AppResources.id.tv_add_btn -> {
                // Hides the soft keyboard only when some view holds focus, since that view's
                // window token is needed.
                val view = getCurrentFocus()
                if (view != null) {
                    val inputMethodManager =
                            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0)
                }
                val title = getActiveManagerBinding().editProgrammeName.getText().toString().trim()
                // The count comes from the trimmed text. For example, "5" gives 5, while an empty
                // field, "abc" or a number too large for Int gives 0, which the quantity check
                // below rejects.
                val giftQuantity = if (getActiveManagerBinding().editGiftCount.getText().trim().length > 0) getActiveManagerBinding().editGiftCount.getText().toString().trim()
                        .toIntOrNull() ?: 0 else 0

                // Checks run in the order title, gift, quantity. The first one that fails shows a
                // toast and returns without touching the list or the server.
                if (title.length == 0) {
                    ToastUtil.showTextToastOnUi(this, "请输入节目名称")
                    return
                }
                val gift = selectedGift
                if (gift == null) {
                    ToastUtil.showTextToastOnUi(this, "请选择礼物")
                    return
                }
                if (giftQuantity <= 0) {
                    ToastUtil.showTextToastOnUi(this, "请输入礼物数量")
                    return
                }

                // The new bean carries id 0, the literal string "avatar" and nulls for the fields
                // this screen does not collect.
                val data = PerformanceBean(
                        0,
                        null,
                        null,
                        "avatar",
                        title,
                        null,
                        gift.giftId,
                        selectedGift?.name ?: "",
                        selectedGift?.imageUrl ?: "",
                        giftQuantity.toInt(),
                        null,
                        null
                )
                // The row goes in at position 0, and the list is made visible before the request
                // is sent, so it appears without waiting for the server.
                performanceAdapter?.data?.add(0, data)
                performanceAdapter?.notifyDataSetChanged()
                getActiveManagerBinding().rvProgrammeList.setVisibility(View.VISIBLE)

                val giftId = selectedGift?.giftId ?: 0
                // createActive gets two callbacks: one carrying the same bean that was just
                // inserted, with tag 2, and one wrapping an ActiveManagerCallback tagged 3 with 9.
                val callback =
                        ResultDispatcher1(this, data, 2)
                val callback2 = CallbackDispatcher(ActiveManagerCallback(this, 3), 9)
                activeManagerModel.createActive(
                        context,
                        giftId,
                        title,
                        giftQuantity,
                        callback,
                        callback2
                )
            }

            else -> {}
        }
    }

    override fun setupViews() {
        // The binding must be assigned here before any getActiveManagerBinding call below.
        val inflate = ActivityActiveManagerBinding.inflate(getLayoutInflater())
        activeManagerBinding = inflate
        setContentView(inflate.rootView)

        statusLocation(getActiveManagerBinding().rootView)

        getActiveManagerBinding().viewTitle.backIconView.setOnClickListener(this)
        getActiveManagerBinding().tvProgrammeGiftChooice.setOnClickListener(this)
        getActiveManagerBinding().tvAddBtn.setOnClickListener(this)
        getActiveManagerBinding().viewTitle.titleView.setText("活动管理")
        // The start time, end time and save views share one listener class, told apart by the tags
        // 0, 1 and 2.
        getActiveManagerBinding().tvOnlineTimeStart.setOnClickListener(
                ActiveManagerClickListener(
                        this,
                        0
                ) as View.OnClickListener?
        )
        getActiveManagerBinding().tvOnlineTimeEnd.setOnClickListener(
                ActiveManagerClickListener(
                        this,
                        1
                ) as View.OnClickListener?
        )
        getActiveManagerBinding().tvSave.setOnClickListener(
                ActiveManagerClickListener(
                        this,
                        2
                ) as View.OnClickListener?
        )
        // Item actions call MultiActionCallback tagged 1 with the bean's id and its current
        // position; indexOf gives -1 if the bean is no longer in the data.
        performanceAdapter = PerformanceListAdapter { bean ->
                MultiActionCallback(
                        this,
                        1
                )(bean.id, performanceAdapter!!.data.indexOf(bean))
        }
        getActiveManagerBinding().rvProgrammeList.setLayoutManager(
                LinearLayoutManager(
                        this,
                        LinearLayoutManager.VERTICAL,
                        false
                )
        )
        getActiveManagerBinding().rvProgrammeList.setHasFixedSize(true)
        val rvProgrammeList = getActiveManagerBinding().rvProgrammeList
        val performanceAdapter = performanceAdapter
        // The cache size is set to the item count at this moment and is not updated as rows are
        // added.
        rvProgrammeList.setItemViewCacheSize(performanceAdapter!!.getItemCount())
        val dividerItemDecoration = RecyclerViewDividerDecoration(
                this,
                getResources().getDimensionPixelSize(AppResources.dimen.dp_16),
                getResources().getDimensionPixelSize(AppResources.dimen.dp_16)
        )
        getActiveManagerBinding().rvProgrammeList.addItemDecoration(dividerItemDecoration)
        getActiveManagerBinding().rvProgrammeList.setAdapter(performanceAdapter)
        // With load-more disabled, the user can only trigger pull-to-refresh; onRefresh reloads
        // page 1 without the loading dialog.
        getActiveManagerBinding().smartRefreshLayout.setEnableLoadMore(false)


        getActiveManagerBinding().smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                loadActiveList(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page advances before the request, and it is not rolled back here if that
                // request fails.
                currentPage++

                loadActiveList(false)
            }
        })


        // --- 初始化数据 ---
        val giftListCallback = ActiveManagerCallback(this, 6)
        // Initial data: first the gift list, then the first page, which is the only load that
        // shows the loading dialog.
        ActiveManagerModel.requestGiftList(activeManagerModel, this, giftListCallback, 6)

        loadActiveList(true)

        NavigationBarUtils.setupWindowInsets(getActiveManagerBinding().scrollView)
    }

     fun loadActiveList(isShow: Boolean){
         if (isShow)LoadingUtils.showLoading(this)
        // Copies the page number so the request uses its value at call time; success and failure
        // go to tags 4 and 5.
        val currentPage = currentPage
        val activeListCallback = ActiveManagerCallback(this, 4)
        val activeFailCallback = ActiveManagerCallback(this, 5)
        activeManagerModel.requestActiveList(
                this,
                activeListCallback,
                activeFailCallback,
                currentPage,
                pageSize,
                statusFilter
        )
    }

    /**
     * Throws UninitializedPropertyAccessException if called before setupViews assigns the binding.
     */
    fun getActiveManagerBinding(): ActivityActiveManagerBinding {
        return activeManagerBinding
    }


}
