/*
 * Binds NearUserBean entries into home-page rows: avatar, nickname, signature, an
 * age/height/weight summary line, a verified badge and an online icon. Taps on the greet button or
 * the avatar go back through the action callback, while a tap anywhere else on the row opens
 * NewChatActivity for that user. The fragment parameter serves as a Context and is also cast to
 * BaseActivity, so it has to be an instance of that class or the greet and row taps fail with a
 * cast error.
 */
package com.im.happyandroid.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.NearUserBean
import com.im.happyandroid.im.chat.NewChatActivity
import com.im.happyandroid.utils.GlideHelper
import com.im.happyandroid.utils.ToastUtil
import om.im.happayandroid.R

class HomePageAdapter(
    val fragment:Context,
    val action: (NearUserBean)->Unit
) : BaseQuickAdapter<NearUserBean, BaseViewHolder>(R.layout.view_homepage_item) {
    override fun convert(holder: BaseViewHolder, bean: NearUserBean) {
        GlideHelper.loadCircleImage(holder.getView(R.id.iv_user_icon),bean.avatar)
        holder.setText(R.id.tv_nickname,bean.nickname)
        holder.setText(R.id.tv_sign,bean.signature)
        // Only positive values are added, with " · " between parts. For example, age 25, height 0
        // and weight 60 gives "25"+age_unit+" · 60"+weight_unit_kg. If all three are zero, the
        // line is empty.
        val sb = StringBuffer()
        if (bean.age > 0) {
            sb.append(bean.age.toString() + context.getString(R.string.age_unit))
        }
        if (bean.height > 0) {
            if (sb.isNotEmpty()) {
                sb.append(" · ")
            }
            sb.append(bean.height.toString() + context.getString(R.string.height_unit))
        }

        if (bean.weight > 0) {
            if (sb.isNotEmpty()) {
                sb.append(" · ")
            }
            sb.append(bean.weight.toString() + context.getString(R.string.weight_unit_kg))
        }
        holder.setText(R.id.tv_userinfo,sb.toString())

        // Both branches set visibility because holders are recycled and would otherwise keep the
        // badge state of an earlier user.
        if (bean.isVerified) {
            holder.getView<ImageView>(R.id.iv_verify).visibility = View.VISIBLE
        }else{
            holder.getView<ImageView>(R.id.iv_verify).visibility = View.GONE
        }
        val imgView = holder.getView<ImageView>(R.id.iv_user_online)
        if (bean.isOnline){
            imgView.setImageResource(R.drawable.view_online)
        }else{
            imgView.setImageResource(R.drawable.view_unonline)
        }
        // The greet button checks isCanGreet and shows a toast instead of calling action, but the
        // avatar tap below calls action without that check.
        holder.getView<View>(R.id.tv_sayhello).setOnClickListener {
            if (!bean.isCanGreet){
                ToastUtil.showTextToastOnUi(fragment as BaseActivity,
                    fragment.getString(R.string.toast_say_hello_finished_message))
                return@setOnClickListener
            }
            action(bean)
        }
        holder.getView<View>(R.id.iv_user_icon).setOnClickListener {
            action(bean)
        }
        holder.itemView.setOnClickListener {
            fragment as BaseActivity
            val chatIntent = Intent(fragment, NewChatActivity::class.java)
            chatIntent.putExtra("CHAT_OBJ_ID", bean.userId)
            chatIntent.putExtra("CHAT_USERNAME", bean.nickname)
            // The conversation id is the user id with a "c2c_" prefix, e.g. userId 42 gives
            // "c2c_42".
            chatIntent.putExtra("CHAT_CONVERSATION_ID", "c2c_" + bean.userId)
            fragment.startActivity(chatIntent)
        }
    }
}
