/*
 * Binds NearUserBean entries to follow-list rows: a circular avatar, the nickname, an online
 * indicator, and one summary line of age, height and weight. The avatar and the user-info block
 * each get a FollowListClickListener for the row's item, with 0 for the avatar and 1 for the info
 * area, so one listener type can tell the two targets apart.
 */
package com.im.happyandroid.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import app.listeners.FollowListClickListener
import app.ui.actions.ActionHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.im.happyandroid.bean.NearUserBean
import com.im.happyandroid.utils.GlideHelper
import om.im.happayandroid.R

class FollowListAdapter(val actionListener: ActionHandler) : BaseQuickAdapter<NearUserBean, BaseViewHolder>(R.layout.view_follow_list_item) {

    override fun convert(holder: BaseViewHolder, item: NearUserBean) {

        val ivAvatar = holder.getView<ImageView>(R.id.iv_user_icon)

        GlideHelper.loadCircleImage(ivAvatar, item.avatar)
        holder.setText(R.id.tv_nickname, item.nickname)

        // Both branches set the icon and the text, so a recycled row never keeps the online label
        // of an earlier user.
        if (item.isOnline) {
            holder.setImageResource(R.id.iv_user_online, R.drawable.view_online)
            holder.setText(R.id.tv_online_time, context.getString(R.string.online))
        } else {
            holder.setImageResource(R.id.iv_user_online, R.drawable.view_unonline)
            holder.setText(R.id.tv_online_time, "")
        }

        // Only positive values are included, and the " · " separator goes in only after something
        // has been appended. For example, age 25, height 0 and weight 60 give "25" + age_unit + "
        // · 60" + weight_unit_kg, and all three at 0 leave the line empty.
        val profileInfo = StringBuffer()

        if (item.age > 0) {
            profileInfo.append(item.age.toString() + context.getString(R.string.age_unit))
        }
        if (item.height > 0) {
            if (profileInfo.isNotEmpty()) profileInfo.append(" · ")
            profileInfo.append(item.height.toString() + context.getString(R.string.height_unit))
        }
        if (item.weight > 0) {
            if (profileInfo.isNotEmpty()) profileInfo.append(" · ")
            profileInfo.append(item.weight.toString() + context.getString(R.string.weight_unit_kg))
        }
        holder.setText(R.id.tv_user_info, profileInfo.toString())

        // The same avatar view fetched above is reused here, and code 0 marks a tap on the avatar.
        holder.getView<ImageView>(R.id.iv_user_icon).setOnClickListener(
            FollowListClickListener(
                this,
                item, 0
            )
        )

        // Code 1 marks a tap anywhere in the user-info block.
        holder.getView<LinearLayout>(R.id.ll_user_info).setOnClickListener(
            FollowListClickListener(
                this,
                item, 1
            )
        )
    }
}
