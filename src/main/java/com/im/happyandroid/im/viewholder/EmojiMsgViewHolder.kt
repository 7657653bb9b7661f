/*
 * Holder for emoji messages. It inflates the right or left emoji layout by isRtc and holds the
 * single emoji ImageView.
 */
package com.im.happyandroid.im.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import om.im.happayandroid.R

class EmojiMsgViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {
    val emojiView: ImageView = itemView.findViewById(R.id.iv_emoji)

    companion object {
        // Both emoji layouts must provide iv_emoji, because emojiView is non-null.
        fun createHolder(parent: ViewGroup, isRtc: Boolean): EmojiMsgViewHolder {
            val v = if (isRtc)
                LayoutInflater.from(parent.context).inflate(R.layout.view_chat_emoji_right, parent, false)
            else
                LayoutInflater.from(parent.context).inflate(R.layout.view_chat_emoji_left, parent, false)
            return EmojiMsgViewHolder(v)
        }
    }
}
