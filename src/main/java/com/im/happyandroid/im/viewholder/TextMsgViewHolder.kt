/*
 * Holder for text messages. createHolder inflates the right text layout when isRtc is true,
 * otherwise the left one, and binds tv_content.
 */
package com.im.happyandroid.im.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import om.im.happayandroid.R

class TextMsgViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {
    val textView: TextView = itemView.findViewById(R.id.tv_content)

    companion object {
        // Both text layouts must include tv_content, because textView is non-null.
        fun createHolder(parent: ViewGroup, isRtc: Boolean): TextMsgViewHolder {
            val v = if (isRtc)
                LayoutInflater.from(parent.context).inflate(R.layout.view_chat_txt_right, parent, false)
            else
                LayoutInflater.from(parent.context).inflate(R.layout.view_chat_txt_left, parent, false)
            return TextMsgViewHolder(v)
        }
    }
}
