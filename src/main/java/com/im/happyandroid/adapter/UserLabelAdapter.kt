/*
 * Shows each UserInfo label as a toggle. The item background is view_editor_label_p when isCheck
 * is true and view_editor_label_n otherwise.
 */
package com.im.happyandroid.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.im.happyandroid.bean.UserInfo
import om.im.happayandroid.AppResources
import om.im.happayandroid.R

class UserLabelAdapter protected constructor() : BaseQuickAdapter<UserInfo, BaseViewHolder>(0){
    override fun convert(holder: BaseViewHolder, userinfo: UserInfo) {
        val textView = holder.getView<TextView>(AppResources.id.tv_label_str)
        textView.text = userinfo.label
        if (userinfo.isCheck){
            holder.getView<View>(AppResources.id.rl_item_label)
                .setBackgroundResource(R.drawable.view_editor_label_p)
        }else{
            holder.getView<View>(AppResources.id.rl_item_label)
                .setBackgroundResource(R.drawable.view_editor_label_n)
        }
        textView.setOnClickListener {
            // Flips isCheck on the bean itself, so the adapter's list holds the selection. Every
            // row is then rebound to redraw the backgrounds.
            userinfo.isCheck = !userinfo.isCheck
            notifyDataSetChanged()
        }
    }
}
