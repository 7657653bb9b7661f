/*
 * Binds NearUserBean rows for a follow list: avatar, nickname, online state and a short age,
 * height and weight line. Taps on the avatar and on the info block go to two separate FollowAction
 * callbacks, so the host can react to each differently.
 */
package om.im.happayandroid.adapter

import listener.FollowAction
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import om.im.happayandroid.R
import om.im.happayandroid.bean.NearUserBean
import om.im.happayandroid.utils.GlideHelper

class FollowListAdapter(
    private val action: FollowAction
) :
    BaseQuickAdapter<NearUserBean, BaseViewHolder>(R.layout.view_follow_list_item) {

    override fun convert(helper: BaseViewHolder, item: NearUserBean) {

        helper.getView<ImageView>(R.id.iv_user_icon).apply {
            GlideHelper.loadCircleImage(this, item.avatar)
        }
        helper.setText(R.id.tv_nickname, item.nickname)
        // Both branches set the icon and the text, because a recycled row would otherwise keep the
        // previous user's online state.
        if (item.isOnline) {
            helper.setImageResource(R.id.iv_user_online, R.drawable.view_online)
            helper.setText(R.id.tv_online_time, context.getString(R.string.online))

        } else {
            helper.setImageResource(R.id.iv_user_online, R.drawable.view_unonline)
            helper.setText(R.id.tv_online_time, "")

        }


        // Non-positive values are skipped, and " · " is added only after an earlier part, so age
        // 25, height 0 and weight 50 give "25" plus the age unit, then " · 50" plus the kg unit;
        // all zeros give an empty line.
        val infoBuilder = StringBuffer()
        if (item.age > 0) {
            infoBuilder.append("${item.age}${context.getString(R.string.age_unit)}")
        }
        if (item.height > 0) {
            if (infoBuilder.isNotEmpty()) {
                infoBuilder.append(" · ")
            }
            infoBuilder.append("${item.height}${context.getString(R.string.height_unit)}")
        }
        if (item.weight > 0) {
            if (infoBuilder.isNotEmpty()) {
                infoBuilder.append(" · ")
            }
            infoBuilder.append("${item.weight}${context.getString(R.string.weight_unit_kg)}")
        }
        helper.setText(R.id.tv_user_info, infoBuilder.toString())


        //点击头像
        helper.getView<ImageView>(R.id.iv_user_icon).setOnClickListener {
            action.onItemClicked(item)
        }
        //点击用户信息
        helper.getView<LinearLayout>(R.id.ll_user_info).setOnClickListener {
            action.onItemSelected(item)
        }
    }
}
