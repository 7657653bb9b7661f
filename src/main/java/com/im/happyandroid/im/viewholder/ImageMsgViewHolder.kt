/*
 * Holder for image messages. isRtc chooses the right or left image layout, and the holder keeps a
 * reference to iv_image.
 */
package com.im.happyandroid.im.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import om.im.happayandroid.R

class ImageMsgViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById(R.id.iv_image)

    companion object {
        // Both image layouts must contain iv_image for the non-null field to resolve.
        fun createHolder(parent: ViewGroup, isRtc: Boolean): ImageMsgViewHolder {
            val v = if (isRtc)
                LayoutInflater.from(parent.context).inflate(R.layout.view_chat_image_right, parent, false)
            else
                LayoutInflater.from(parent.context).inflate(R.layout.view_chat_image_left, parent, false)
            return ImageMsgViewHolder(v)
        }
    }
}
