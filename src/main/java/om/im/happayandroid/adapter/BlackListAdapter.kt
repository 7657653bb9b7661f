/*
 * Shows each SocialUserItem as a row with its nickname and a circular avatar, and hands taps on
 * the remove button to the BlackListHelper given at construction.
 */
package om.im.happayandroid.adapter

import callback.BlackListHelper
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import om.im.happayandroid.R
import om.im.happayandroid.bean.SocialUserItem
import om.im.happayandroid.utils.ImageProcessingUtil

class BlackListAdapter(
    private val action: BlackListHelper

) : BaseQuickAdapter<SocialUserItem, BaseViewHolder>(R.layout.item_blacklist) {

    override fun convert(helper: BaseViewHolder, item: SocialUserItem) {
        helper.setText(R.id.tv_user_name, item.nickname)
        ImageProcessingUtil.loadCircleAvatar(helper.getView(R.id.iv_user_avatar), helper.itemView.context, item.avatar)
        // The position is read when the tap happens, not when the row is bound, so it reflects any
        // rows removed since then.
        helper.getView<TextView>(R.id.tv_remove).setOnClickListener { v -> action.onItemBlock(item, helper.adapterPosition) }
    }
}
