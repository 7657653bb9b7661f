/*
 * Adapter for gift supporter rows that falls back to one placeholder row when there are no
 * records. getItemCount and getItemViewType both branch on items.isEmpty(). An empty list yields a
 * single VIEW_TYPE_EMPTY row, while a non-empty list makes every position a supporter row.
 * onCreateViewHolder picks the layout by that type, and onBindViewHolder fills only supporter
 * rows.
 */
package com.im.happyandroid.ui.gift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.im.happyandroid.bean.GiftWallRecord
import com.im.happyandroid.utils.GlideHelper
import om.im.happayandroid.R

class GiftSupporterAdapter(data: ArrayList<GiftWallRecord> = ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts as the constructor's list itself. Reassigning or changing it needs a notify call
     * before the rows update.
     */
    var items: List<GiftWallRecord> = data

    companion object {
        private const val VIEW_TYPE_EMPTY = 0
        private const val VIEW_TYPE_SUPPORTER = 1
    }

    class SupporterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById(R.id.iv_avatar)
        val nickname: TextView = itemView.findViewById(R.id.tv_nickname)
        val supportCount: TextView = itemView.findViewById(R.id.tv_support_count)
        val rank: TextView = itemView.findViewById(R.id.tv_rank)
    }

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return if (items.isEmpty()) {
            1 // Return 1 for the empty view
        } else {
            items.size
        }
    }

    /**
     * The type depends only on whether items is empty, never on position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items.isEmpty()) {
            VIEW_TYPE_EMPTY
        } else {
            VIEW_TYPE_SUPPORTER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_EMPTY -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gift_supporter_empty, parent, false)
                EmptyViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_gift_supporter, parent, false)
                SupporterViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SupporterViewHolder -> {
                // Guards the index so that a supporter holder bound while items is empty does not
                // throw.
                if (items.isNotEmpty()) {
                    val supporter = items[position]
                    GlideHelper.loadCircleImage(holder.avatar,supporter.avatar)
                    holder.nickname.text = supporter.nickname
                    // An amount of 5 shows as +5.
                    holder.supportCount.text = "+${supporter.amount}"
                    // Only show rank for the top supporter
                    if (position == 0) {
                        holder.rank.visibility = View.VISIBLE
                        holder.rank.text = "第1名"
                    } else {
                        // Hiding it explicitly matters because holders are recycled: a view that
                        // once showed position 0 would otherwise keep its rank label.
                        holder.rank.visibility = View.GONE
                    }
                }
            }
            // EmptyViewHolder doesn't need any data binding
        }
    }
}
