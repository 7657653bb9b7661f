/*
 * Holder for custom union messages. isRtc selects the right or left union layout, and the holder
 * exposes a title text and a union text.
 */
package com.im.happyandroid.im.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import om.im.happayandroid.R

class CustomMsgUnionViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {
    val titleText: TextView = itemView.findViewById(R.id.tv_title)
    val unionText: TextView = itemView.findViewById(R.id.tvInUnion)

    companion object {
        // Each union layout must define tv_title and tvInUnion for construction to bind both
        // non-null fields.
        fun createHolder(parent: ViewGroup, isRtc: Boolean): CustomMsgUnionViewHolder {
            val v = if (isRtc)
                LayoutInflater.from(parent.context).inflate(R.layout.view_chat_custom_union_right, parent, false)
            else
                LayoutInflater.from(parent.context).inflate(R.layout.view_chat_custom_union_left, parent, false)
            return CustomMsgUnionViewHolder(v)
        }
    }
}
