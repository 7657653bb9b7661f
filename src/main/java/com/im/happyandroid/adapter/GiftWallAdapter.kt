/*
 * Binds each GiftBean to a video_item row by loading imageUrl into a rounded image view. A tap
 * anywhere on the row goes to a DispatchClickListener built from this adapter, the holder, action
 * code 14 and the item, following the pattern of the blacklist adapter's remove button.
 */
package com.im.happyandroid.adapter

import android.widget.ImageView
import app.chatclick.DispatchClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.im.happyandroid.bean.GiftBean
import com.im.happyandroid.utils.GlideHelper
import om.im.happayandroid.R

class GiftWallAdapter(val onItemAction: (GiftBean, Int) -> Any?) :
    BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.video_item) {

    override fun convert(holder: BaseViewHolder, item: GiftBean) {

        val ivVideoImg = holder.getView<ImageView>(R.id.iv_video_img )
        val imageUrl = item.imageUrl


        GlideHelper.loadRoundImage(ivVideoImg, imageUrl)


        holder.itemView.setOnClickListener(
            DispatchClickListener(
        this,
        holder,
        14,
        item)
        )
    }
}
