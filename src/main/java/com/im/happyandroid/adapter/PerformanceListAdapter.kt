/*
 * Shows a performance list where each row has a gift icon, a 1-based index, the gift name with its
 * quantity and the title. Tapping the delete icon passes that row's bean to block.
 */
package com.im.happyandroid.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.im.happyandroid.bean.PerformanceBean
import com.im.happyandroid.utils.GlideHelper
import om.im.happayandroid.R

class PerformanceListAdapter(val block: (PerformanceBean)->Unit) :
    BaseQuickAdapter<PerformanceBean, BaseViewHolder>(R.layout.view_performance_list_item) {
    override fun convert(holder: BaseViewHolder, bean: PerformanceBean) {
        GlideHelper.loadCircleImage(holder.getView(R.id.iv_gift),bean.giftIcon)
        // The index is 1-based, so adapter position 0 shows "1".
        holder.setText(R.id.tv_index,(holder.adapterPosition + 1).toString())
        // Name and quantity are joined with no spaces, e.g. "Rose" and 3 give "Rosex3".
        holder.setText(R.id.tv_gift_name,bean.giftName + "x" + bean.giftQuantity)
        holder.setText(R.id.tv_show_name,bean.title)
        val ivDelIcon = holder.getView<ImageView>(R.id.iv_delete)
        ivDelIcon.setOnClickListener {
            block(bean)
        }
    }
}
