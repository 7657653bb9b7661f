/*
 * Binds each SocialUserItem to an item_blacklist row by setting the nickname and loading the
 * avatar through ImageProcessingUtil without its cache. A tap on the remove view goes to a
 * DispatchClickListener built from this adapter, the holder, action code 13 and the row's item.
 */
package com.im.happyandroid.adapter

import app.chatclick.DispatchClickListener
import app.callbacks.MultiActionCallback
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.im.happyandroid.bean.SocialUserItem
import com.im.happyandroid.utils.ImageProcessingUtil
import om.im.happayandroid.R

class BlackListAdapter(val actionListener: MultiActionCallback) :
    BaseQuickAdapter<SocialUserItem, BaseViewHolder>(R.layout.item_blacklist) {

    override fun convert(holder: BaseViewHolder, item: SocialUserItem) {
        holder.setText(R.id.tv_user_name, item.nickname)
        val avatarView = holder.getView<ImageView>(R.id.iv_user_avatar)
        val context = holder.itemView.context
        ImageProcessingUtil.loadAvatarNoCache(avatarView, context, item.avatar)

        // A new listener is attached on every bind, so a recycled row always carries the holder
        // and item of its current position.
        holder.getView<TextView>(R.id.tv_remove).setOnClickListener(
            DispatchClickListener(this, holder, 13, item)
        )
    }
}
