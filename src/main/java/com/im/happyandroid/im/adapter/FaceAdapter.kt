/*
 * Shows a list of FaceBean items, inflating view_face for each row and setting its iv_face image
 * from the bean's res drawable id.
 */
package com.im.happyandroid.im.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.im.happyandroid.bean.FaceBean
import om.im.happayandroid.AppResources

class FaceAdapter: BaseQuickAdapter<FaceBean, BaseViewHolder>(AppResources.layout.view_face) {

    override fun convert(holder: BaseViewHolder, item: FaceBean) {
        holder.getView<ImageView>(AppResources.id.iv_face).setImageResource(item.res)
    }

    /**
     * Each position is its own view type, so RecyclerView never reuses a holder from one position
     * at another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
