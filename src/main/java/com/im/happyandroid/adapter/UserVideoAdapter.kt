/*
 * Shows a user's video grid. An item with isAdd set is drawn as an add tile, and every other item
 * as a cover with a play icon and an optional delete icon. Clicks are passed to VideoItemAction
 * with the holder's current position: onAddClick for add tiles, and onItemClick, onItemLongClick
 * or onDeleteClick for normal tiles. Holders are reused across both kinds, so each branch sets the
 * visibility of all four views and installs or clears its own listeners.
 */
package com.im.happyandroid.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.im.happyandroid.bean.Video
import com.im.happyandroid.model.VideoItemAction
import com.im.happyandroid.utils.GlideHelper
import om.im.happayandroid.R

class UserVideoAdapter(val action: VideoItemAction) : BaseQuickAdapter<Video, BaseViewHolder>(R.layout.view_video_item) {

    companion object {}

    override fun convert(holder: BaseViewHolder, video: Video) {
        if (video.isAdd) {
            // 隐藏正常内容控件，显示添加图标
            holder.getView<View>(R.id.iv_video_img).visibility = View.GONE
            holder.getView<View>(R.id.iv_video_icon).visibility = View.GONE
            holder.getView<View>(R.id.iv_video_add).visibility = View.VISIBLE
            holder.getView<View>(R.id.iv_delete_icon).visibility = View.GONE

            // 设置点击监听
            holder.itemView.setOnClickListener {
                action.onAddClick(holder.adapterPosition, video)
            }
            // Clears any long-press handler left by a normal video that this recycled holder
            // showed before.
            holder.itemView.setOnLongClickListener(null)
        } else {
            // 显示正常内容控件，隐藏添加图标
            holder.getView<View>(R.id.iv_video_add).visibility = View.GONE
            holder.getView<View>(R.id.iv_video_img).visibility = View.VISIBLE
            holder.getView<View>(R.id.iv_video_icon).visibility = View.VISIBLE
            holder.getView<View>(R.id.iv_delete_icon).visibility =
                if (video.showDelete) View.VISIBLE else View.GONE

            // 加载视频封面图
            video.coverUrl?.let { imageUrl ->
                GlideHelper.loadRoundImage(
                    holder.getView<ImageView>(R.id.iv_video_img),
                    imageUrl
                )
            } ?: run {
                // Without a cover URL the gray placeholder is loaded, so a recycled view does not
                // keep another video's cover.
                GlideHelper.loadResourceImage(
                    holder.getView<ImageView>(R.id.iv_video_img),
                    R.drawable.bg_gray_normal
                )
            }

            // 设置视频项事件监听
            holder.itemView.setOnClickListener {
                action.onItemClick(holder.adapterPosition, video)
            }
            holder.itemView.setOnLongClickListener {
                action.onItemLongClick(holder.adapterPosition, video)
                // Returning true consumes the long press, so the click listener does not also fire
                // for the same touch.
                true
            }

            holder.getView<View>(R.id.iv_delete_icon).setOnClickListener {
                action.onDeleteClick(holder.adapterPosition, video)
            }
        }
    }

}
