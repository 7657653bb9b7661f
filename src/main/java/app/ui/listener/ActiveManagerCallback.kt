package app.ui.listener

import com.im.happyandroid.ui.user.ActiveManagerActivity
import com.im.happyandroid.utils.ToastUtil

/**
 * 活动管理请求回调类
 * 用于处理各种API请求的回调
 */
class ActiveManagerCallback(val activity: ActiveManagerActivity, val kind: Int) : Function1<Any, Unit> {

    /**
     * 当请求完成时调用
     * @param result 请求结果
     */
    override fun invoke(result: Any) {
        // The kind fixed at construction decides how result is cast, so a result of any other type
        // throws ClassCastException.
        when (kind) {
            0 -> {
                val gift = result as com.im.happyandroid.bean.GiftBean
                activity.selectedGift = gift
                activity.activeManagerBinding.giftNameView.text = gift.name  // 更新礼物名称
            }
            1 -> ToastUtil.showTextToastOnUi(activity, "活动删除失败")  // 活动删除失败
            2 -> ToastUtil.showTextToastOnUi(activity, "保存成功")  // 保存成功
            3 -> {
                val msg = result as String
                ToastUtil.showTextToastOnUi(activity, msg)  // 显示错误信息
            }
            4 -> {
                val data = result as com.im.happyandroid.bean.ActiveList
                activity.hideLoading()
                activity.activeManagerBinding.refreshLayout.finishRefresh()  // 完成刷新
                activity.activeManagerBinding.refreshLayout.finishLoadMore()  // 完成加载更多

                // 根据页码和数据量决定UI显示
                if (activity.currentPage == 1 && data.list.isEmpty()) {
                    activity.activeManagerBinding.listLayout.visibility = android.view.View.GONE  // 隐藏列表
                } else {
                    activity.activeManagerBinding.listLayout.visibility = android.view.View.VISIBLE  // 显示列表

                    // 根据页码更新数据
                    if (activity.currentPage == 1) {
                        activity.performanceAdapter?.setList(data.list)  // 设置新数据
                    } else {
                        activity.performanceAdapter?.addData(data.list)  // 添加更多数据
                    }
                    // The count is read after this page is added, so load more stays on while it
                    // is below data.total. For example, 20 items against a total of 20 turns it
                    // off. The !! throws if performanceAdapter is null.
                    activity.activeManagerBinding.refreshLayout.setEnableLoadMore(activity.performanceAdapter?.getItemCount()!! < data.total)  // 设置是否启用加载更多
                }
            }
            5 -> {
                activity.hideLoading()
                activity.activeManagerBinding.refreshLayout.finishRefresh()  // 完成刷新
                activity.activeManagerBinding.refreshLayout.finishLoadMore()  // 完成加载更多
            }
            else -> {
                // Every kind outside 0 to 5 expects the full gift list and replaces giftList with
                // it.
                @Suppress("UNCHECKED_CAST")
                val gifts = result as ArrayList<com.im.happyandroid.bean.GiftBean>
                activity.giftList = gifts
            }
        }
    }
}
