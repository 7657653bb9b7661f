/*
 * Lists Page items, each with a title and, when icon is non-null, a rounded icon image.
 */
package com.im.happyandroid.adapter

import app.ui.actions.ActionHandler
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.im.happyandroid.bean.Page
import com.im.happyandroid.utils.GlideHelper
import om.im.happayandroid.R

class PrivacyAdapter(
    val action: ActionHandler
) : BaseQuickAdapter<Page,BaseViewHolder>(R.layout.item_privacy) {
    override fun convert(holder: BaseViewHolder, item: Page) {
        val icon = item.icon
        holder.setText(R.id.tv_title,item.title)
        item.icon?.let {
            GlideHelper.loadRoundImage(holder.getView<ImageView>(R.id.iv_icon), it)
        }
        holder.itemView.setOnClickListener {
            // adapterPosition is read when the tap happens, so it reflects any moves made after
            // binding.
            action(holder.adapterPosition, item)
        }
    }
}
