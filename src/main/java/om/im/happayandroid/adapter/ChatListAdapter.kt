package om.im.happayandroid.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import java.sql.Timestamp
import java.text.DateFormat
import java.text.SimpleDateFormat
import om.im.happayandroid.R
import om.im.happayandroid.bean.IMMessage
import om.im.happayandroid.bean.TIMCustomMsgBean
import om.im.happayandroid.im.bean.ChatConversation
import om.im.happayandroid.utils.GlideHelper
import q.rorbin.badgeview.QBadgeView

class ChatListAdapter :
    BaseQuickAdapter<ChatConversation, BaseViewHolder>(R.layout.view_chat_list_item) {

    override fun convert(helper: BaseViewHolder, item: ChatConversation) {
        GlideHelper.loadCircleImage(helper.getView(R.id.iv_user_icon), item.avatar)
        helper.setText(R.id.tv_nickname, item.nickname)

        // A conversation with no last message returns here, so the preview, time, online icon and
        // unread badge keep whatever the recycled row last showed.
        val message = item.lastMessage ?: return

        val lastMsgView = helper.getView<View>(R.id.tv_chat_msg)
        // Only text messages (elemType 1) show their own content, in grey; every other type shows
        // a fixed label in red.
        if (message.elemType == 1) {
            (lastMsgView as TextView).apply {
                setTextColor(this@ChatListAdapter.context.getColor(R.color.font_999))
                helper.setText(R.id.tv_chat_msg, message.textElem.text)
            }
        } else if (message.elemType == 3) {
            (lastMsgView as TextView).apply {
                setTextColor(this@ChatListAdapter.context.getColor(R.color.color_E60303))
                setText(R.string.image)
            }
        } else if (message.elemType == 4) {
            (lastMsgView as TextView).apply {
                setTextColor(this@ChatListAdapter.context.getColor(R.color.color_E60303))
                setText(R.string.sound)
            }
        } else if (message.elemType == 8) {
            (lastMsgView as TextView).apply {
                setTextColor(this@ChatListAdapter.context.getColor(R.color.color_E60303))
                setText(R.string.emoji)
            }

        } else if (message.elemType == 5) {
            (lastMsgView as TextView).apply {
                setTextColor(this@ChatListAdapter.context.getColor(R.color.color_E60303))
                setText(R.string.video)
            }
        } else if (message.elemType == 2) {
            (lastMsgView as TextView).apply {
                setTextColor(this@ChatListAdapter.context.getColor(R.color.color_E60303))
                if (message.customElem.data != null) {
                    // The custom payload is JSON bytes; for type 0 its data is itself a JSON
                    // string, parsed as IMMessage to tell voice calls from video calls.
                    val jsonObject = Gson().fromJson(message.customElem.data.decodeToString(), TIMCustomMsgBean::class.java)

                    if (jsonObject.type == 0) {
                        val msgData = jsonObject.data as String
                        val imMsg = Gson().fromJson(msgData, IMMessage::class.java)
                        if (imMsg.call_type == TUICallDefine.MediaType.Audio.ordinal) {
                            setText(R.string.call_voice)
                        } else {
                            setText(R.string.call_video)
                        }
                    } else if (jsonObject.type == 1) {
                        setText(R.string.gift)
                    } else {
                        if (jsonObject.type == 3) {
                            setText(R.string.call_voice)
                        } else if (jsonObject.type == 2) {
                            setText(R.string.call_video)
                        } else if (jsonObject.type == 5) {
                            setText(R.string.union)
                        } else {
                            setText(R.string.new_msg)
                        }
                    }
                } else {
                    setText(R.string.unknown_msg)
                }
            }
        } else {
            (lastMsgView as TextView).apply {
                setTextColor(this@ChatListAdapter.context.getColor(R.color.color_E60303))
                setText(R.string.unknown_msg)
            }

        }
        //消息时间
        var timestampStr = message.timestamp.toString()
        // Values from 1e9 up to but not including 1e12 are taken as seconds and get three zeros
        // appended, e.g. 1500000000 becomes 1500000000000 ms.
        if (timestampStr.toLong() / 1000000000000 < 1 && timestampStr.toLong() / 1000000000 >= 1) {
            timestampStr += "000"
        }
        val chattmp = Timestamp(timestampStr.toLong())
        val time: Timestamp = Timestamp(System.currentTimeMillis())
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        val chatenddiff = time.time - chattmp.time
        // Whole days, truncated: 47 hours gives 1 ("1天前"); 3 or more days switch to the yyyy-MM-dd
        // date.
        val time_difference: Long = chatenddiff / (1000 * 60 * 60 * 24)
        val timeRet: String = if (time_difference < 3) {
            if (time_difference <= 2 && time_difference >= 1) {
                "${time_difference}天前"
            } else {
                // Under one day this falls back to hours, then minutes; a timestamp in the future
                // yields zero or negative values and shows "刚刚".
                val time_difference: Long = (chatenddiff / (1000 * 60 * 60))
                if (time_difference >= 1) {
                    "${time_difference}小时前"
                } else {
                    val time_difference: Long = (chatenddiff / (1000 * 60))
                    if (time_difference >= 1) {
                        "${time_difference}分钟前"
                    } else {
                        "刚刚"
                    }
                }
            }
        } else {
            df.format(chattmp)
        }

        helper.setText(R.id.tv_online_time, timeRet)

        val onlineView = helper.getView<ImageView>(R.id.iv_user_online)
        if (item.isOnline) {
            onlineView.setImageResource(R.drawable.view_online)
        } else {
            onlineView.setImageResource(R.drawable.view_unonline)

        }

        val msgCount = item.unreadCount
        // An unread badge on the avatar replaces the online icon, which stays hidden while the
        // unread count is above zero.
        if (msgCount > 0) {
            val qBadgeView = QBadgeView(context)
            qBadgeView.bindTarget(helper.getView(R.id.iv_user_icon))
            qBadgeView.setBadgeNumber(msgCount)
            onlineView.visibility = View.GONE
        } else {
            onlineView.visibility = View.VISIBLE
        }

    }
}
