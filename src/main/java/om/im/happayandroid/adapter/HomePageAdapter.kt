/*
 * Binds nearby-user cards with avatar, nickname, signature, a profile summary line, a verified
 * badge and an online dot. Each card wires three taps: greeting goes to the constructor lambda,
 * the avatar opens a personal page from the item's JSON string, and the rest of the card starts
 * NewChatActivity. The Context given to the constructor must be a BaseActivity, because both the
 * greeting toast and the chat launch cast it.
 */
package om.im.happayandroid.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import om.im.happayandroid.R
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.bean.NearUserBean
import om.im.happayandroid.im.chat.NewChatActivity
import om.im.happayandroid.utils.GlideHelper
import om.im.happayandroid.utils.JumpHelper
import om.im.happayandroid.utils.ToastUtil

class HomePageAdapter(val fragment: Context, private val action: (NearUserBean) -> Unit) :
    BaseQuickAdapter<NearUserBean, BaseViewHolder>(R.layout.view_homepage_item) {

    override fun convert(helper: BaseViewHolder, item: NearUserBean) {
        helper.getView<ImageView>(R.id.iv_user_icon).apply {
            GlideHelper.loadCircleImage(this, item.avatar)
        }
        helper.setText(R.id.tv_nickname, item.nickname)
        helper.setText(R.id.tv_sign, item.signature)

        // Only positive age, height and weight are joined, with " · " between them, so age 30,
        // height 0 and weight 60 give the age part, then " · ", then the weight part; all zeros
        // leave the line empty.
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
        helper.setText(R.id.tv_userinfo, infoBuilder.toString())
        //实名认证
        if (item.isVerified) {
            // Visibility is set on both paths, since the view holder may be recycled from a
            // verified user.
            helper.getView<ImageView>(R.id.iv_verify).visibility = View.VISIBLE
        } else {
            helper.getView<ImageView>(R.id.iv_verify).visibility = View.GONE

        }
        //在线状态
        val onlineView = helper.getView<ImageView>(R.id.iv_user_online)
        if (item.isOnline) {
            onlineView.setImageResource(R.drawable.view_online)
        } else {
            onlineView.setImageResource(R.drawable.view_unonline)
        }

        //打招呼
        helper.getView<View>(R.id.tv_sayhello).setOnClickListener {
            // The greeting is forwarded only while isCanGreet is true; otherwise the user sees a
            // toast and the lambda is not called.
            if (item.isCanGreet) {
                action(item)
            } else {
                ToastUtil.showToast(fragment as BaseActivity, fragment.getString(R.string.toast_say_hello_finished_message))
            }
        }
        //点击头像
        helper.getView<View>(R.id.iv_user_icon).setOnClickListener {

            // A null jsonStr skips navigation, so tapping the avatar of such a user does nothing.
            item.jsonStr?.let {
                JumpHelper.goPersonalPage(context, it)
            }
        }
        //私聊
        helper.itemView.setOnClickListener {
            (fragment as BaseActivity).run {
                fragment.startActivity(
                    Intent(
                        fragment,
                        NewChatActivity::class.java
                    ).apply {
                        putExtra("CHAT_OBJ_ID", item.userId)
                        putExtra("CHAT_USERNAME", item.nickname)
                        // The conversation id is the user id prefixed with c2c_, so user 42 gives
                        // c2c_42.
                        putExtra("CHAT_CONVERSATION_ID", "c2c_${item.userId}")
                    }
                )
            }

        }
    }
}
