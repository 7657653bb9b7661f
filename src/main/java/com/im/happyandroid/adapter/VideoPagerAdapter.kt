/*
 * Hosts one StandardGSYVideoPlayer per page of a RecyclerView. Each page is inflated from
 * video_container_item, and its player is looked up once in the holder.
 */
package com.im.happyandroid.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import om.im.happayandroid.R

class VideoPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Not backed by any data; always throws
    override fun getItemCount(): Int = throw NullPointerException()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VideoViewHolder
        throw NullPointerException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.video_container_item, parent, false)
        return VideoViewHolder(view)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as VideoViewHolder
        super.onViewAttachedToWindow(viewHolder)
        viewHolder.bindingAdapterPosition
    }

    /**
     * When a page leaves the window, its player is paused and then released, unless the page is at
     * adapter position 0. A holder with no position (-1) also differs from 0, so its player is
     * released as well.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as VideoViewHolder
        super.onViewDetachedFromWindow(viewHolder)
        viewHolder.bindingAdapterPosition
        if (viewHolder.bindingAdapterPosition != 0) {
            viewHolder.bindingAdapterPosition
            viewHolder.player.onVideoPause()
            viewHolder.player.release()
        }
    }

    /**
     * Inner class, so each holder can reach the enclosing adapter. The player is found once, at
     * creation, from the video_player view.
     */
    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val player: StandardGSYVideoPlayer = itemView.findViewById(R.id.video_player)
    }
}
