/*
 * Shows a list of Video items in a RecyclerView, one thumbnail per row, loading each cover as a
 * rounded image through GlideHelper and giving each row a click listener. Holders are always
 * created as VideoViewHolder from a single layout, and binding relies on that type being the only
 * one.
 */
package com.im.happyandroid.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.gift.AdapterClickListener
import app.ui.listener.VideoItemHandler
import com.im.happyandroid.bean.Video
import com.im.happyandroid.utils.GlideHelper
import om.im.happayandroid.R

class VideoThumbPagerAdapter(
    private val videos: List<Video>,
    val clickHandler: VideoItemHandler?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = videos.size

    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumb: ImageView = itemView.findViewById(R.id.videoThumb)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The unchecked cast throws ClassCastException if a holder of any other type is ever
        // bound.
        val vh = holder as VideoViewHolder
        val item = videos[position]
        val coverUrl = item.coverUrl
        // A null cover skips loading and clears the thumb, so a recycled holder shows no stale image.
        if (coverUrl != null) {
            GlideHelper.loadRoundImage(vh.thumb, coverUrl)
        } else {
            vh.thumb.setImageDrawable(null)
        }
        // A new listener is built on each bind with the current position and item, so a recycled
        // row reports the data it now shows.
        holder.itemView.setOnClickListener(AdapterClickListener(this, position, item, 2))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.video_thumb_container_item, parent, false)
        return VideoViewHolder(view)
    }
}
