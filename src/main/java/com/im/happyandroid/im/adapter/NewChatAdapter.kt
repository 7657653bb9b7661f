/*
 * Binds a list of chat messages to RecyclerView rows, with one layout per message kind and per
 * side. getItemViewType turns each message's type, and whether currentUserId sent it, into an
 * integer code. onCreateViewHolder turns that same code back into a sent or received holder, so
 * the two tables must change together. onBindViewHolder then fills the holder according to its
 * class, decides from the gap to the previous message whether to show a timestamp, and sets the
 * avatar, time and long-press listeners. The adapter passes itself to several listeners, and
 * playingPosition is read during binding to choose which voice row animates.
 */
package com.im.happyandroid.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chatclick.AdapterClickListener
import app.chatclick.DispatchClickListener
import app.chatclick.MessageClickListener
import app.chatclick.ViewActionClickListener
import app.chatclick.ViewActionLongClickListener
import app.im.click.ActionClickListener
import app.listeners.ItemLongClickListener
import com.google.gson.Gson
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.FaceBean
import com.im.happyandroid.bean.IMMessage
import com.im.happyandroid.bean.TIMCustomMsgBean
import com.im.happyandroid.im.MessageType
import com.im.happyandroid.im.bean.ChatMessage
import com.im.happyandroid.im.bean.SendMessage
import com.im.happyandroid.im.viewholder.ActiveMsgViewHolder
import com.im.happyandroid.im.viewholder.CallMsgViewHolder
import com.im.happyandroid.im.viewholder.CustomMsgGiftViewHolder
import com.im.happyandroid.im.viewholder.CustomMsgUnionViewHolder
import com.im.happyandroid.im.viewholder.EmojiMsgViewHolder
import com.im.happyandroid.im.viewholder.ImageMsgViewHolder
import com.im.happyandroid.im.viewholder.TextMsgViewHolder
import com.im.happyandroid.im.viewholder.VideoMsgViewHolder
import com.im.happyandroid.im.viewholder.VoiceMsgViewHolder
import com.im.happyandroid.im.viewholder.VoicePlaybackListener
import com.im.happyandroid.utils.Constant
import com.im.happyandroid.utils.DisplayUtils
import com.im.happyandroid.utils.GlideHelper
import com.im.happyandroid.utils.ImageProcessingUtil
import com.im.happyandroid.utils.TimeFormatter
import com.im.happyandroid.utils.audio.AudioPlayerManager
import java.util.ArrayList
import java.util.Calendar
import om.im.happayandroid.AppResources

/**
 * Rows index straight into messages, so after the caller changes this list it has to notify the
 * adapter before the next bind.
 */
class NewChatAdapter(
    val activity: BaseActivity,
    val messages: ArrayList<ChatMessage>,
    val currentUserId: String,
    val action: (data: Any?) -> Any?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter position of the voice row whose wave should animate; -1 matches no row, because
     * positions start at 0.
     */
    var playingPosition = -1
    var selectedPosition = -1

    override fun getItemCount(): Int = messages.size

    /**
     * Codes come in sent/received pairs: text 0/1, image 2/3, emoji 4/5, sound 6/7, gift 8/9,
     * video 10/11, call 13/14 and union 15/16, plus 12 for the secretary sender. For example, an
     * IMAGE from another user gives 3, which onCreateViewHolder turns into a received
     * ImageMsgViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val chatMessage = messages[position]
        return when (chatMessage.type) {
            MessageType.TEXT -> if (chatMessage.sender == currentUserId) 0 else 1
            MessageType.IMAGE -> if (chatMessage.sender == currentUserId) 2 else 3
            MessageType.VIDEO -> if (chatMessage.sender == currentUserId) 10 else 11
            MessageType.EMOJI -> if (chatMessage.sender == currentUserId) 4 else 5
            MessageType.SOUND -> if (chatMessage.sender == currentUserId) 6 else 7
            MessageType.CUSTOM -> {
                // CUSTOM messages from the "@TOA#_campaign_secretary" sender always get code 12,
                // whatever their payload, and have no sent/received variant.
                if (chatMessage.sender == "@TOA#_campaign_secretary") {
                    12
                } else {
                    // Null content, or content that is not a TIMCustomMsgBean, returns -1, which
                    // onCreateViewHolder's else branch turns into a received text holder.
                    val bean = chatMessage.content ?: return -1
                    if (bean is TIMCustomMsgBean) {
                        // 1 为礼物，5 为联盟卡片，其余按通话消息处理
                        when (bean.type) {
                            1 -> {
                                if (chatMessage.sender == currentUserId) 8 else 9
                            }

                            5 -> {
                                if (chatMessage.sender == currentUserId) 15 else 16
                            }

                            else -> {
                                // Every bean type other than 1 and 5 lands here, including type 3,
                                // which the call row shows with the yyth_btn icon.
                                if (chatMessage.sender == currentUserId) 13 else 14
                            }
                        }
                    } else {
                        -1
                    }
                }
            }
        }
    }

    /**
     * The per-type step runs first, then the avatar step, then the tv_time and flContainer
     * listeners. Every layout bound here is therefore expected to contain flContainer and tv_time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val flContainer = holder.itemView.findViewById<ViewGroup>(AppResources.id.flContainer)
        val chatMessage = messages[position]
        val isSentByMe = chatMessage.sender == currentUserId
        val userId = chatMessage.sender
        val userIconUrl = chatMessage.avatar
        var showTime = false

        // 与上一条消息比较时间差
        if (position != 0) {
            val currentMessage = messages[position]
            val previousMessage = messages[position - 1]
            val currentTimeStamp = Calendar.getInstance().apply {
                timeInMillis = currentMessage.time * 1000
            }.timeInMillis

            val previousTimeStamp = Calendar.getInstance().apply {
                timeInMillis = previousMessage.time * 1000
            }.timeInMillis

            showTime = currentTimeStamp - previousTimeStamp > 5 * 60 * 1000
        } else {
            showTime = true
        }

        // 根据消息类型绑定视图
        when (holder) {
            is TextMsgViewHolder -> {
                val text = chatMessage.content.toString()
                holder.textView.apply {
                    this.text = text
                    // Rows from sender "10001" get color_ff0C86FF and every other row gets
                    // font_222. Both branches set a color, so a recycled holder never keeps the
                    // previous row's color.
                    if (chatMessage.sender == "10001") {
                        setTextColor(holder.itemView.resources.getColor(AppResources.color.color_ff0C86FF))
                    } else {
                        setTextColor(holder.itemView.resources.getColor(AppResources.color.font_222))
                    }
                }
                holder.bindTime(chatMessage, showTime)
            }

            is ImageMsgViewHolder -> {
                val imageUrl = chatMessage.content.toString()
                // Sent and received images differ only in which of the four 12dp radii is zero:
                // the second for sent rows and the first for received rows.
                if (isSentByMe) {
                    ImageProcessingUtil.loadRoundedImage(
                        holder.itemView.context, holder.imageView, imageUrl,
                        DisplayUtils.dpToPx(12, activity), 0f,
                        DisplayUtils.dpToPx(12, activity),
                        DisplayUtils.dpToPx(12, activity)
                    )
                } else {
                    ImageProcessingUtil.loadRoundedImage(
                        holder.itemView.context, holder.imageView, imageUrl,
                        0f, DisplayUtils.dpToPx(12, activity),
                        DisplayUtils.dpToPx(12, activity),
                        DisplayUtils.dpToPx(12, activity)
                    )
                }
                holder.bindTime(chatMessage, showTime)

                holder.imageView.setOnClickListener(DispatchClickListener(chatMessage, holder, 0, activity))
            }

            is EmojiMsgViewHolder -> {
                val glideUrl = chatMessage.content.toString()
                // Emoji content is a key into Constant.getFaceMap(); a key not in the map skips
                // setImageResource.
                Constant.getFaceMap()[glideUrl]?.apply {
                    holder.emojiView.setImageResource(res)
                }
                holder.bindTime(chatMessage, showTime)
            }

            is VoiceMsgViewHolder -> {
                (chatMessage.content as SendMessage?)?.apply {
                    // A null url is passed to AdapterClickListener as an empty string. second is
                    // converted from seconds to milliseconds, so 7 becomes 7000, and a null second
                    // counts as 0.
                    val voiceUrl = url ?: ""
                    holder.textView.text = TimeFormatter.formatDuration(
                        ((second ?: 0) * 1000L)
                    )
                    holder.containerLayout.apply {
                        setOnClickListener(AdapterClickListener(this@NewChatAdapter, position, activity, voiceUrl, 0))
                    }
                }
                flContainer.apply {
                    // This long-click listener does not last, because the ItemLongClickListener
                    // set on flContainer at the end of onBindViewHolder replaces it; a view keeps
                    // only the last long-click listener set.
                    setOnLongClickListener(ViewActionLongClickListener(0))
                }
                holder.waveView.apply {
                    // Only the row at playingPosition registers itself as AudioPlayerManager's
                    // listener, and it animates only while the player is playing. Every other row
                    // stops its wave, so a recycled holder does not keep animating.
                    if (playingPosition == position) {
                        AudioPlayerManager.listener = VoicePlaybackListener(holder, this@NewChatAdapter, position)
                        if (AudioPlayerManager.isPlaying()) {
                            holder.waveView.startAnimation()
                        }
                    } else {
                        holder.waveView.stopAnimation()
                    }
                }
                holder.bindTime(chatMessage, showTime)
            }

            is VideoMsgViewHolder -> {
                (chatMessage.content as SendMessage?)?.apply {
                    val imageView = holder.imageView
                    // With no video url the row gets a plain placeholder and no click listener.
                    if (videoUrl.isNullOrEmpty()) {
                        imageView.apply {
                            setBackgroundColor(holder.itemView.context.getColor(AppResources.color.color_F3F3F3))
                            setImageResource(0)
                            setOnClickListener(null)
                        }
                        holder.bindTime(chatMessage, showTime)
                    } else {
                        if (isSentByMe) {
                            // videoUrl itself is passed to loadRoundedImage as the image source,
                            // using the same corner rule as image rows.
                            videoUrl?.apply {
                                ImageProcessingUtil.loadRoundedImage(
                                    holder.itemView.context, holder.imageView, this,
                                    DisplayUtils.dpToPx(12, activity), 0f,
                                    DisplayUtils.dpToPx(12, activity),
                                    DisplayUtils.dpToPx(12, activity)
                                )
                            }
                        } else {
                            videoUrl?.apply {
                                ImageProcessingUtil.loadRoundedImage(
                                    holder.itemView.context, holder.imageView, this,
                                    0f, DisplayUtils.dpToPx(12, activity),
                                    DisplayUtils.dpToPx(12, activity),
                                    DisplayUtils.dpToPx(12, activity)
                                )
                            }
                        }
                        imageView.setOnClickListener(MessageClickListener(this, activity))
                        holder.bindTime(chatMessage, showTime)
                    }

                } ?: holder.bindTime(chatMessage, showTime)
            }

            is CallMsgViewHolder -> {
                (chatMessage.content as TIMCustomMsgBean?)?.apply {
                    // Type 3 shows the yyth_btn icon and every other type shows spth_btn.
                    if (type == 3) {
                        holder.iconView.setImageResource(AppResources.drawable.yyth_btn)
                    } else {
                        holder.iconView.setImageResource(AppResources.drawable.spth_btn)
                    }

                    val msg = data
                    msg?.apply {
                        // data is read through a JSON round trip, serialized and parsed again as
                        // IMMessage, to get typed fields; a new Gson is built on every bind.
                        val msgStr = Gson().toJson(this)
                        var fromMsg = Gson().fromJson(msgStr, IMMessage::class.java)

                        // actionType 1 shows the call duration through call_status_call_duration.
                        // Values 6, 2 and 3 choose a string by whether the current user sent the
                        // row. Any other value leaves statusText as it was.
                        val status = fromMsg.actionType
                        if (status == 1) {
                            // totalTime is in seconds, so 65 becomes 65000 ms before formatting.
                            val callTime = fromMsg.totalTime * 1000L
                            val format = holder.itemView.context.getString(AppResources.string.call_status_call_duration)
                            holder.statusText.text = String.format(
                                format,
                                TimeFormatter.formatDuration(callTime)
                            )
                        } else if (status == 6) {
                            holder.statusText.text = if (isSentByMe) {
                                holder.itemView.context.getString(AppResources.string.call_status_cancel)
                            } else {
                                holder.itemView.context.getString(AppResources.string.call_status_cancel_by_other)
                            }
                        } else if (status == 2) {
                            holder.statusText.text = if (isSentByMe) {
                                holder.itemView.context.getString(AppResources.string.call_status_reject_by_other)
                            } else {
                                holder.itemView.context.getString(AppResources.string.call_status_reject)
                            }
                        } else if (status == 3) {
                            holder.statusText.text = if (isSentByMe) {
                                holder.itemView.context.getString(AppResources.string.call_status_no_response_by_other)
                            } else {
                                holder.itemView.context.getString(AppResources.string.call_status_no_response)
                            }
                        }
                    }
                }
                holder.bindTime(chatMessage, showTime)
            }

            is CustomMsgGiftViewHolder -> {
                (chatMessage.content as TIMCustomMsgBean?)?.apply {
                    val msg = data
                    msg?.apply {
                        val msgStr = Gson().toJson(this)
                        var fromMsg = Gson().fromJson(msgStr, IMMessage::class.java)

                        // A missing name falls back to the fixed Chinese placeholder, and quantity
                        // is printed as it is; for example, name Rose and quantity 3 give "Rose
                        // x3".
                        holder.contentText.text = "${fromMsg.name ?: "未知礼物"} x${fromMsg.quantity}"
                        fromMsg.icon?.apply {
                            GlideHelper.loadRoundImage(holder.giftIcon, this)
                        }
                    }
                }
                holder.bindTime(chatMessage, showTime)
            }

            is ActiveMsgViewHolder -> {
                (chatMessage.content as SendMessage?)?.apply {
                    // The banner loads from SendMessage's URL with 10dp rounded corners; a null
                    // URL skips the load.
                    URL?.apply {
                        GlideHelper.loadRoundCornerImage(holder.itemView.findViewById<ImageView>(
                            AppResources.id.iv_banner),
                            this, DisplayUtils.dpToPx(10, activity).toInt())
                    }
                    holder.itemView.setOnClickListener(MessageClickListener(activity, this))
                }
                holder.bindTime(chatMessage, showTime)
            }

            is CustomMsgUnionViewHolder -> {
                (chatMessage.content as TIMCustomMsgBean?)?.apply {
                    val msg = data
                    msg?.apply {
                        val msgStr = Gson().toJson(this)
                        var fromMsg = Gson().fromJson(msgStr, IMMessage::class.java)

                        // A null cardMessage falls back to the fixed Chinese invitation text.
                        holder.titleText.text = fromMsg.cardMessage ?: "快进入联盟一起抢宝箱吧"
                    }
                }
                holder.unionText.setOnClickListener(ViewActionClickListener(0))
                holder.bindTime(chatMessage, showTime)
            }
        }

        // 绑定用户头像
        if (userId != "@TOA#_campaign_secretary") {
            // Only a non-null avatar URL is loaded, as a circle, into iv_user_icon.
            if (userIconUrl != null) {
                val userIcon = holder.itemView.findViewById<ImageView>(AppResources.id.iv_user_icon)
                GlideHelper.loadCircleImage(userIcon, userIconUrl)
            }
            // Sender "10001" has its avatar click listener set to null, so a recycled holder
            // cannot keep another user's ActionClickListener. Every other sender gets
            // ActionClickListener with code 13.
            if (userId != "10001") {
                holder.itemView.findViewById<ImageView>(AppResources.id.iv_user_icon).setOnClickListener(ActionClickListener(this, chatMessage, 13))
            } else {
                holder.itemView.findViewById<ImageView>(AppResources.id.iv_user_icon)?.setOnClickListener(null)
            }
        }
        // Every row's tv_time gets a ViewActionLongClickListener with code 1.
        holder.itemView.findViewById<TextView>(AppResources.id.tv_time).setOnLongClickListener(ViewActionLongClickListener(1))

        // 长按事件
        flContainer.setOnLongClickListener(
            ItemLongClickListener(holder, this, 1, chatMessage)
        )
    }

    /**
     * Works in reverse from getItemViewType: each code gives back a holder class and its sent
     * flag. Code 12 inflates view_active_chat directly, and any unknown code, including -1,
     * becomes a received text holder that then shows content.toString().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> TextMsgViewHolder.createHolder(parent, true)
            1 -> TextMsgViewHolder.createHolder(parent, false)

            2 -> ImageMsgViewHolder.createHolder(parent, true)
            3 -> ImageMsgViewHolder.createHolder(parent, false)

            4 -> EmojiMsgViewHolder.createHolder(parent, true)
            5 -> EmojiMsgViewHolder.createHolder(parent, false)

            6 -> VoiceMsgViewHolder.createHolder(parent, true)
            7 -> VoiceMsgViewHolder.createHolder(parent, false)

            8 -> CustomMsgGiftViewHolder.createHolder(parent, true)
            9 -> CustomMsgGiftViewHolder.createHolder(parent, false)

            10 -> VideoMsgViewHolder.createHolder(parent, true)
            11 -> VideoMsgViewHolder.createHolder(parent, false)

            12 -> ActiveMsgViewHolder(
                LayoutInflater.from(parent.context).inflate(AppResources.layout.view_active_chat, parent, false)
            )

            13 -> CallMsgViewHolder.createHolder(parent, true)
            14 -> CallMsgViewHolder.createHolder(parent, false)

            15 -> CustomMsgUnionViewHolder.createHolder(parent, true)
            16 -> CustomMsgUnionViewHolder.createHolder(parent, false)
            else -> TextMsgViewHolder.createHolder(parent, false)
        }
    }
}
