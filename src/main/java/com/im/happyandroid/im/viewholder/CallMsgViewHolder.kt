/*
 * Holder for call-record messages. createHolder inflates the right-side or left-side call layout
 * depending on isRtc. The constructor then looks up the status text and the icon.
 */
package com.im.happyandroid.im.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import om.im.happayandroid.R

class CallMsgViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {
    /**
     * Both call layouts must contain tvCallStatus and ivCallIcon, because these fields are
     * non-null and resolved once at construction.
     */
    val statusText: TextView = itemView.findViewById(R.id.tvCallStatus)
    val iconView: ImageView = itemView.findViewById(R.id.ivCallIcon)

    companion object {
        // Passing attachToRoot false leaves attaching the view to RecyclerView.
        fun createHolder(parent: ViewGroup, isRtc: Boolean): CallMsgViewHolder {
            val v = if (isRtc)
                LayoutInflater.from(parent.context).inflate(R.layout.view_chat_call_right, parent, false)
            else
                LayoutInflater.from(parent.context).inflate(R.layout.view_chat_call_left, parent, false)
            return CallMsgViewHolder(v)
        }
    }
}
