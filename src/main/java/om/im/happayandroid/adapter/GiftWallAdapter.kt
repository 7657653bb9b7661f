/*
 * Shows each GiftBean as a rounded image, and on a row click calls the constructor's lambda with
 * the gift and the row's adapter position at the time of the click.
 */
package om.im.happayandroid.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import om.im.happayandroid.R
import om.im.happayandroid.bean.GiftBean
import om.im.happayandroid.utils.GlideHelper

class GiftWallAdapter(private val action: (Int, GiftBean) -> Unit) :
    BaseQuickAdapter<GiftBean, BaseViewHolder>(R.layout.video_item) {

    override fun convert(helper: BaseViewHolder, item: GiftBean) {
        val imgView = helper.getView<ImageView>(R.id.iv_video_img)
        GlideHelper.loadRoundImage(imgView, item.imageUrl)

        helper.itemView.setOnClickListener {
            action(helper.adapterPosition, item)
        }
    }
}
