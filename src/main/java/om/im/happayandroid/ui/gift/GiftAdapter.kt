/*
 * Renders GiftBean rows with a rounded image, the name and a lit or unlit status line. The layout
 * is fixed per adapter by superStyle, while each bind picks text, colour and end arrow from
 * isAchieved. Taps go to the action callback with the row's current position.
 */
package om.im.happayandroid.ui.gift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import om.im.happayandroid.R
import om.im.happayandroid.bean.GiftBean
import om.im.happayandroid.utils.CompoundDrawableUtils
import om.im.happayandroid.utils.GlideHelper

class GiftAdapter(
    val data: ArrayList<GiftBean>,
    val superStyle: Boolean,
    val action: (GiftBean, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class GiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val giftImage: ImageView = itemView.findViewById(R.id.iv_gift)
        val nameView: TextView = itemView.findViewById(R.id.tv_gift_name)
        val statusView: TextView = itemView.findViewById(R.id.tv_gift_status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // superStyle is fixed at construction, so every row of one adapter uses the same layout
        // and viewType is ignored.
        val layoutId = if (superStyle) R.layout.item_gift_super else R.layout.item_gift_selected
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return GiftViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates GiftViewHolder.
        val vh = holder as GiftViewHolder
        val bean = data[position]

        // 礼物图片
        GlideHelper.loadRoundImage(vh.giftImage, bean.getImageUrl())
        // 礼物名称
        vh.nameView.text = bean.name

        // 状态文案
        val achieve = bean.isAchieved
        if (achieve) {
            // 已点亮
            vh.statusView.text = vh.itemView.context.getString(R.string.gift_wall_lighted)
            vh.statusView.setTextColor(vh.itemView.context.getColor(R.color.gift_status_lit))
            CompoundDrawableUtils.setEndDrawable(vh.statusView, R.drawable.ic_arrow_gray)
        } else {
            // 未点亮，显示剩余点亮数量
            val remain = bean.achievementCount - bean.receivedCount
            vh.statusView.text = String.format(vh.itemView.context.getString(R.string.gift_wall_light_remaining_count), remain)
            vh.statusView.setTextColor(vh.itemView.context.getColor(R.color.gift_status_unlit))
            CompoundDrawableUtils.setEndDrawable(vh.statusView, R.drawable.ic_arrow_green)
        }

        // bindingAdapterPosition is read at click time rather than captured, so it follows later
        // inserts or moves; it is RecyclerView.NO_POSITION (-1) once the row is unbound.
        vh.itemView.setOnClickListener { action(bean, vh.bindingAdapterPosition) }
    }
}
