/*
 * Shows videos as rounded cover thumbnails with a selected marker, and passes each tap to the
 * VideoItemHandler with the video and the holder's current position.
 */
package com.im.happyandroid.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.im.happyandroid.bean.Video
import com.im.happyandroid.utils.GlideHelper
import app.ui.listener.VideoItemHandler
import om.im.happayandroid.R

class VideoAdapter(val action: VideoItemHandler) : BaseQuickAdapter<Video, BaseViewHolder>(R.layout.video_item) {
    override fun convert(holder: BaseViewHolder, video: Video) {

        video.coverUrl?.let {
            GlideHelper.loadRoundImage(holder.getView(R.id.iv_video_img), it)
        }
        if(video.selected){
            // setGone with false shows the marker and with true hides it, so the marker is visible
            // only when selected is true.
            holder.setGone(R.id.iv_selected,false)
        }else{
            holder.setGone(R.id.iv_selected,true)
        }

        holder.itemView.setOnClickListener {
            action(video, holder.adapterPosition)
        }
    }
}
