/*
 * Holder for custom gift messages. createHolder picks the right-side gift layout when isRtc is
 * true and the left-side one otherwise. The holder keeps the content text and the gift image.
 */
package com.im.happyandroid.im.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import om.im.happayandroid.R

class CustomMsgGiftViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {
    val contentText: TextView = itemView.findViewById(R.id.tv_content)
    val giftIcon: ImageView = itemView.findViewById(R.id.iv_gift)

    companion object {
        // Both gift layouts need tv_content and iv_gift, because the non-null fields are resolved
        // when the holder is built.
        fun createHolder(parent: ViewGroup, isRtc: Boolean): CustomMsgGiftViewHolder {
            val v = if (isRtc)
                LayoutInflater.from(parent.context).inflate(R.layout.view_chat_custom_gift_right, parent, false)
            else
                LayoutInflater.from(parent.context).inflate(R.layout.view_chat_custom_gift_left, parent, false)
            return CustomMsgGiftViewHolder(v)
        }
    }
}
