package com.im.happyandroid.adapter

import app.text.StringHelper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.im.happyandroid.bean.IMMessage
import com.im.happyandroid.bean.TIMCustomMsgBean
import com.im.happyandroid.im.bean.ChatConversation
import com.im.happyandroid.utils.GlideHelper
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.imsdk.v2.V2TIMMessage
import java.sql.Timestamp
import java.text.SimpleDateFormat
import om.im.happayandroid.R
import q.rorbin.badgeview.QBadgeView

/**
 * Conversation list rows: avatar, name, last-message preview, relative time, online dot and unread
 * badge.
 */
class ChatListAdapter : BaseQuickAdapter<ChatConversation, BaseViewHolder>(R.layout.view_chat_list_item) {

    override fun convert(holder: BaseViewHolder, item: ChatConversation) {
        val iv_user_icon = item.faceUrl
        // A null faceUrl skips the image load.
        iv_user_icon?.apply {
            GlideHelper.loadCircleImage(holder.getView(R.id.iv_user_icon), iv_user_icon)
        }

        holder.setText(R.id.tv_nickname, item.showName)

        // Preview, time, online dot and badge are all bound only when lastMessage is present.
        if (item.lastMessage != null) {
            val msg: com.tencent.imsdk.v2.V2TIMMessage = item.lastMessage!!

            val userId = msg.sender

            val holderChatMsg = holder.getView<View>(R.id.tv_chat_msg)
            // Text messages show their body in grey. Every other type shows a fixed label in
            // color_E60303.
            if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                (holderChatMsg as TextView).setTextColor(context.getColor(R.color.font_999))
                holder.setText(R.id.tv_chat_msg, msg.textElem.text)
            } else if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                (holderChatMsg as TextView).setTextColor(context.getColor(R.color.color_E60303))
                holderChatMsg.setText(R.string.image)
            } else if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
                (holderChatMsg as TextView).setTextColor(context.getColor(R.color.color_E60303))
                holderChatMsg.setText(R.string.sound)
            } else if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_FACE) {
                (holderChatMsg as TextView).setTextColor(context.getColor(R.color.color_E60303))
                holderChatMsg.setText(R.string.emoji)
            } else if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
                (holderChatMsg as TextView).setTextColor(context.getColor(R.color.color_E60303))
                holderChatMsg.setText(R.string.video)
            } else if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                (holderChatMsg as TextView).setTextColor(context.getColor(R.color.color_E60303))
                // Custom data is read as UTF-8 JSON into TIMCustomMsgBean. Malformed JSON makes
                // Gson throw JsonSyntaxException, and nothing here catches it.
                if (msg.customElem.data != null) {
                    val msgBean =
                        Gson().fromJson(msg.customElem.data.decodeToString(), TIMCustomMsgBean::class.java)
                    msgBean.toString()

                    // Type 0 carries a nested call payload. The audio media type gets the
                    // voice-call label and any other call type the video label. Types 1, 2, 3 and
                    // 5 have fixed labels, and any other type shows new_msg.
                    if (msgBean.type == 0) {
                        if (msgBean.data != null) {
                            val callBean = Gson().fromJson(msgBean.data.toString(), IMMessage::class.java)
                            if (callBean.call_type == TUICallDefine.MediaType.Audio.ordinal) {
                                holderChatMsg.setText(R.string.call_voice)
                            } else {
                                holderChatMsg.setText(R.string.call_video)
                            }
                        } else {
                            holderChatMsg.setText(R.string.unknown_msg)
                        }
                    } else if (msgBean.type == 1) {
                        holderChatMsg.setText(R.string.gift)
                    }  else if (msgBean.type == 3) {
                        holderChatMsg.setText(R.string.call_voice)
                    } else if (msgBean.type == 2) {
                        holderChatMsg.setText(R.string.call_video)
                    } else if (msgBean.type == 5) {
                        holderChatMsg.setText(R.string.union)
                    } else {
                        holderChatMsg.setText(R.string.new_msg)
                    }
                } else {
                    holderChatMsg.setText(R.string.unknown_msg)
                }
            } else {
                (holderChatMsg as TextView).setTextColor(context.getColor(R.color.color_E60303))
                holderChatMsg.setText(R.string.unknown_msg)
            }

            // Second-based timestamps are converted to milliseconds
            var msgShowTime = msg.timestamp.toString()
            // A value of 1e9 or more but below 1e12 is taken as seconds and gets "000" appended.
            // For example, 1234567890 becomes 1234567890000.
            if (msg.timestamp.toString().toLong() / "1000000000000".toLong() < 1
                && msg.timestamp.toString().toLong() / "1000000000".toLong() >= 1
            ) msgShowTime = StringHelper.concatStrings(msg.timestamp.toString(), "000")
            val timeStamp = msgShowTime.toLong()
            val s = Timestamp(timeStamp)
            val e = Timestamp(System.currentTimeMillis())
            val format = SimpleDateFormat("yyyy-MM-dd")
            val between = e.time - s.time
            // between is a Long, so day, hour and minute are Long values truncated toward zero.
            val dayLong = 1000 * 60 * 60 * 24
            val day = between / dayLong
            var onlineTimeText = ""
            // Three days or more shows yyyy-MM-dd in the default time zone. One to two days shows
            // "N天前", then whole hours, then minutes, and under a minute "刚刚". For example,
            // 5,400,000 ms is 90 minutes, so day 0 and hour 1 give "1小时前". A future timestamp
            // makes between negative and also yields "刚刚".
            if (day < 3) {
                if (day <= 2 && day >= 1) {
                    onlineTimeText = day.toString() + "天前"
                } else {
                    val hour = between / (1000 * 60 * 60)
                    if (hour >= 1) {
                        onlineTimeText = hour.toString() + "小时前"
                    } else {
                        val minute = between / (1000 * 60)
                        onlineTimeText = if (minute >= 1) {
                            minute.toString() + "分钟前"
                        } else {
                            "刚刚"
                        }
                    }
                }
            } else {
                onlineTimeText = format.format(s)
            }

            holder.setText(R.id.tv_online_time, onlineTimeText)
            val online = holder.getView<ImageView>(R.id.iv_user_online)

            if (item.online) {
                online.setImageResource(R.drawable.view_online)
            } else {
                online.setImageResource(R.drawable.view_unonline)
            }

            // A new QBadgeView is created on each bind, and unreadCount is passed to its setBadgeNumber. While
            // there are unread messages the online dot is hidden; with none it is shown.
            if (item.unreadCount > 0) {
                val bgBage = QBadgeView(context)
                bgBage.bindTarget(holder.getView(R.id.iv_user_icon))
                bgBage.setBadgeNumber(item.unreadCount)

                holder.getView<ImageView>(R.id.iv_user_online).visibility = View.GONE
            } else {
                holder.getView<ImageView>(R.id.iv_user_online).visibility = View.VISIBLE
            }
        }
    }
}
