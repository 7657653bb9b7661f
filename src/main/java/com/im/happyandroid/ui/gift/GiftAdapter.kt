/*
 * Binds GiftBean items into rows with a round image, a name and a status line, using one of two
 * row layouts chosen by useSuperLayout. Each row shows either a lit status or the count still
 * needed, and a tap passes the gift with its current position to the action lambda.
 */
package com.im.happyandroid.ui.gift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.im.happyandroid.bean.GiftBean
import com.im.happyandroid.utils.CompoundDrawableUtils
import com.im.happyandroid.utils.GlideHelper
import om.im.happayandroid.R

class GiftAdapter(
    private val data: ArrayList<GiftBean>,
    val useSuperLayout: Boolean,
    private val action: (GiftBean, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The item action as DispatchClickListener gives it: a gift with its section label.
     */
    val onAction = { gift: GiftBean, _: String -> action(gift, RecyclerView.NO_POSITION) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every row uses the same layout; both layouts need iv_gift,
        // tv_gift_name and tv_gift_status for GiftViewHolder's lookups.
        val layoutRes = if (useSuperLayout) R.layout.item_gift_super else R.layout.item_gift_selected
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return GiftViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GiftViewHolder
        val gift = data[position]
        GlideHelper.loadRoundImage(holder.image, gift.imageUrl)
        holder.name.text = gift.name

        if (gift.isAchieved) {
            holder.status.text = holder.itemView.context.getString(R.string.gift_wall_lighted)
            holder.status.setTextColor(holder.itemView.context.getColor(R.color.gift_status_lit))
            CompoundDrawableUtils.setCompoundDrawable(holder.status, R.drawable.ic_arrow_gray)
        } else {
            // Goal minus received: achievementCount 10 and receivedCount 3 give 7, which fills the
            // placeholder of the remaining-count string.
            val remain = gift.achievementCount - gift.receivedCount
            val text = holder.itemView.context.getString(R.string.gift_wall_light_remaining_count)
            holder.status.text = String.format(text, remain)
            holder.status.setTextColor(holder.itemView.context.getColor(R.color.gift_status_unlit))
            CompoundDrawableUtils.setCompoundDrawable(holder.status, R.drawable.ic_arrow_green)
        }

        // Position is read at tap time rather than captured at bind, so it follows later moves of
        // the row; it is RecyclerView.NO_POSITION if the row is no longer bound.
        holder.itemView.setOnClickListener {
            action(gift, holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount() = data.size

    class GiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv_gift)
        val name: TextView = itemView.findViewById(R.id.tv_gift_name)
        val status: TextView = itemView.findViewById(R.id.tv_gift_status)
    }
}
