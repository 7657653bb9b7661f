/*
 * Renders a chat conversation in a RecyclerView, one row per message in the supplied list.
 * getItemViewType turns each message's type, its sender and, for custom messages, the inner custom
 * type into an integer. onCreateViewHolder maps that integer to a sent or received holder, and
 * onBindViewHolder fills the holder and attaches click and long-press listeners. Voice playback
 * state is shared through playingPosition, which each voice bind compares against its row, and
 * through the listener set on AudioPlayerManager.
 */
package om.im.happayandroid.im.adapter

import handlers.ReportSubmitListener
import handlers.HolderLongClickListener
import handlers.ViewClickListener
import gestures.LongPressListener
import clicks.CardClickListener
import clicks.MessageClickListener
import clicks.VoiceClickListener
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import java.util.Calendar
import androidx.recyclerview.widget.RecyclerView
import om.im.happayandroid.R
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.bean.IMMessage
import om.im.happayandroid.bean.TIMCustomMsgBean
import om.im.happayandroid.im.MessageType
import om.im.happayandroid.im.bean.ChatMessage
import om.im.happayandroid.im.bean.SendMessage
import om.im.happayandroid.im.viewholder.ActiveMsgViewHolder
import om.im.happayandroid.im.viewholder.CallMsgViewHolder
import om.im.happayandroid.im.viewholder.CustomMsgGiftViewHolder
import om.im.happayandroid.im.viewholder.CustomMsgUnionViewHolder
import om.im.happayandroid.im.viewholder.EmojiMsgViewHolder
import om.im.happayandroid.im.viewholder.ImageMsgViewHolder
import om.im.happayandroid.im.viewholder.TextMsgViewHolder
import om.im.happayandroid.im.viewholder.VideoMsgViewHolder
import om.im.happayandroid.im.viewholder.VoiceMsgViewHolder
import om.im.happayandroid.im.viewholder.VoicePlaybackListener
import om.im.happayandroid.utils.Constant
import om.im.happayandroid.utils.DisplayUtils
import om.im.happayandroid.utils.GlideHelper
import om.im.happayandroid.utils.ImageProcessingUtil
import om.im.happayandroid.utils.TimeFormatter
import om.im.happayandroid.utils.audio.AudioPlayerManager

/**
 * The messages list is held by reference, so a caller that changes it must also notify the adapter
 * before the rows update.
 */
class NewChatAdapter(
    private val activity: BaseActivity,
    private val messages: ArrayList<ChatMessage>,
    private val currentUserId: String,
    private val action: (Any?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position of the voice row that is playing. -1 matches no row because positions start at 0.
     * Each voice bind compares against this value, so a change takes effect only after the
     * affected rows are rebound.
     */
    var playingPosition = -1
    var lastPosition = -1


    override fun getItemCount(): Int = messages.size

    /**
     * Each sent/received pair uses two numbers with the sent variant first. For example, a text
     * message from currentUserId is 0 and one from anyone else is 1. These numbers must stay in
     * step with the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        return when (message.type) {
            MessageType.TEXT -> if (message.sender == currentUserId) 0 else 1
            MessageType.IMAGE -> if (message.sender == currentUserId) 2 else 3
            MessageType.EMOJI -> if (message.sender == currentUserId) 4 else 5
            MessageType.VOICE -> if (message.sender == currentUserId) 6 else 7
            MessageType.VIDEO -> if (message.sender == currentUserId) 10 else 11
            MessageType.CUSTOM -> {
                when {
                    // This sender is checked before the content, so its custom messages always get
                    // 12 whatever they hold. The bind step then casts that content to SendMessage.
                    message.sender == "@TOA#_campaign_secretary" -> {
                        12
                    }

                    // Custom type 1 maps to 8/9 and type 5 maps to 15/16. Every other custom type
                    // maps to 13/14. Custom content that is not a TIMCustomMsgBean yields -1.
                    message.content is TIMCustomMsgBean -> {
                        when ((message.content as TIMCustomMsgBean).type) {
                            1 -> if (message.sender == currentUserId) 8 else 9
                            5 -> if (message.sender == currentUserId) 15 else 16
                            else -> if (message.sender == currentUserId) 13 else 14
                        }
                    }

                    else -> -1
                }
            }
        }
    }

    /**
     * Unknown numbers fall back to a received text holder, and this includes the -1 from
     * getItemViewType. The bind step fills that holder with content.toString().
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> TextMsgViewHolder.create(parent, true)
            1 -> TextMsgViewHolder.create(parent, false)
            2 -> ImageMsgViewHolder.create(parent, true)
            3 -> ImageMsgViewHolder.create(parent, false)
            4 -> EmojiMsgViewHolder.create(parent, true)
            5 -> EmojiMsgViewHolder.create(parent, false)
            6 -> VoiceMsgViewHolder.create(parent, true)
            7 -> VoiceMsgViewHolder.create(parent, false)
            10 -> VideoMsgViewHolder.create(parent, true)
            11 -> VideoMsgViewHolder.create(parent, false)
            // Type 12 is the only holder inflated directly here rather than through a create
            // factory, and it has no sent/received variant.
            12 -> ActiveMsgViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_active_chat, parent, false)
            )

            8 -> CustomMsgGiftViewHolder.create(parent, true)
            9 -> CustomMsgGiftViewHolder.create(parent, false)
            13 -> CallMsgViewHolder.create(parent, true)
            14 -> CallMsgViewHolder.create(parent, false)
            15 -> CustomMsgUnionViewHolder.create(parent, true)
            16 -> CustomMsgUnionViewHolder.create(parent, false)
            else -> TextMsgViewHolder.create(parent, false)
        }
    }

    /**
     * Binding runs in three stages. It first decides whether to show a timestamp, then fills the
     * type-specific holder, and last sets the avatar and the long-press listeners common to all
     * rows.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val flContainer = holder.itemView.findViewById<ViewGroup>(R.id.flContainer)
        val message = messages[position]
        val isSentMessage = message.sender == currentUserId
        // show the time when more than five minutes passed since the previous message
        val showTime = if (position == 0) {
            // The first row has no predecessor, so it always shows its time.
            true
        } else {
            val currentMessage = messages[position]
            val previousMessage = messages[position - 1]

            // Timestamps are scaled by 1000, so the gap is compared in milliseconds against
            // 300000. For example, 1000 and 1301 give 301000 ms and the time shows. A gap of
            // exactly 300 does not show it, because the test is strict.
            val currentMessageTime = currentMessage.timestamp * 1000
            val previousMessageTime = previousMessage.timestamp * 1000
            Calendar.getInstance().timeInMillis = currentMessageTime
            Calendar.getInstance().timeInMillis = previousMessageTime

            (currentMessageTime - previousMessageTime) > (5 * 60 * 1000)
        }
        val sender = message.sender
        val content = message.content
        when (holder) {
            is TextMsgViewHolder -> {
                val msgContent = content.toString()
                holder.messageText.text = msgContent
                // Messages from sender id 10001 get a separate text color, and all other senders
                // use the default color. Both branches set a color, so a recycled holder never
                // keeps the previous row's color.
                if (sender == "10001") {
                    holder.messageText.setTextColor(holder.itemView.resources.getColor(R.color.color_ff0C86FF))
                } else {
                    holder.messageText.setTextColor(holder.itemView.resources.getColor(R.color.font_222))
                }
                holder.bind(message, showTime)
            }

            is ImageMsgViewHolder -> {
                // Sent images keep the top-right corner square, and received images keep the
                // top-left corner square. The other three corners are rounded by 12 dp converted
                // to pixels.
                if (isSentMessage) {
                    ImageProcessingUtil.loadRoundedCornerImage(
                        holder.itemView.context,
                        holder.imageView,
                        content.toString(),
                        radiusTopLeftPx = DisplayUtils.dpToPx(activity, 12),
                        radiusTopRightPx = 0f,
                        radiusBottomLeftPx = DisplayUtils.dpToPx(activity, 12),
                        radiusBottomRightPx = DisplayUtils.dpToPx(activity, 12),
                    )
                } else {
                    ImageProcessingUtil.loadRoundedCornerImage(
                        holder.itemView.context,
                        holder.imageView,
                        content.toString(),
                        radiusTopLeftPx = 0f,
                        radiusTopRightPx = DisplayUtils.dpToPx(activity, 12),
                        radiusBottomLeftPx = DisplayUtils.dpToPx(activity, 12),
                        radiusBottomRightPx = DisplayUtils.dpToPx(activity, 12),
                    )
                }
                holder.bind(message, showTime)
                // A new listener carrying this message and holder is set on every bind, which
                // replaces the one a recycled holder carried.
                holder.imageView.setOnClickListener(
                    ViewClickListener(
                        message,
                        holder,
                        6,
                        activity
                    )
                )

            }

            is EmojiMsgViewHolder -> {
                // The content string is the key into the face table. When no entry matches, no
                // image is set on this bind.
                val faceBean = Constant.getFaces().get(content.toString())
                if (faceBean != null) {
                    holder.imageView.setImageResource(faceBean.res)
                }
                holder.bind(message, showTime)
            }

            is VoiceMsgViewHolder -> {
                // Voice content must be a SendMessage, and any other content type throws
                // ClassCastException here. A missing url becomes an empty string and a missing
                // length becomes 0 seconds. A length of 7 reaches the formatter as 7000 ms.
                val voiceMessage = content as SendMessage
                val voiceUrl = voiceMessage.url ?: ""
                val duration = TimeFormatter.formatDuration((voiceMessage.second ?: 0) * 1000L)
                holder.durationText.text = duration
                // The listener captures the position at bind time. If rows shift without a rebind,
                // it still holds the old position.
                holder.voiceLayout.setOnClickListener(
                    VoiceClickListener(this, position, activity, voiceUrl, 0)
                )
                flContainer.setOnLongClickListener(
                    LongPressListener(1)
                )
                // Only the row at playingPosition registers itself as the player's listener, and
                // that assignment replaces any listener set by an earlier row. Its wave animates
                // only while the player reports playing. Every other voice row stops its wave, so
                // a recycled holder does not keep animating.
                val isPlaying = playingPosition == position
                val waveView = holder.waveView
                if (isPlaying) {
                    AudioPlayerManager.listener = VoicePlaybackListener(
                        holder, this, position
                    )
                    if (AudioPlayerManager.isPlaying) {
                        waveView.start()
                    }
                } else {
                    waveView.stop()
                }
                holder.bind(message, showTime)
            }

            is VideoMsgViewHolder -> {
                // Video content must be a SendMessage, and the thumbnail is drawn from its
                // videoUrl. With a null or empty url, the image is cleared with resource 0 and a
                // grey background shows instead. No click listener is set in that case.
                val fileMessage = content as SendMessage
                val thumbnailUrl = fileMessage.videoUrl
                val videoUrl = fileMessage.videoUrl

                if (thumbnailUrl != null && thumbnailUrl.isNotEmpty()) {
                    // Corners follow the same sent/received rule as image messages.
                    if (isSentMessage) {
                        videoUrl?.let {
                            ImageProcessingUtil.loadRoundedCornerImage(
                                holder.itemView.context,
                                holder.thumbnail,
                                it,
                                radiusTopLeftPx = DisplayUtils.dpToPx(activity, 12),
                                radiusTopRightPx = 0f,
                                radiusBottomLeftPx = DisplayUtils.dpToPx(activity, 12),
                                radiusBottomRightPx = DisplayUtils.dpToPx(activity, 12),
                            )
                        }
                    } else {
                        videoUrl?.let {
                            ImageProcessingUtil.loadRoundedCornerImage(
                                holder.itemView.context,
                                holder.thumbnail,
                                it,
                                radiusTopLeftPx = 0f,
                                radiusTopRightPx = DisplayUtils.dpToPx(activity, 12),
                                radiusBottomLeftPx = DisplayUtils.dpToPx(activity, 12),
                                radiusBottomRightPx = DisplayUtils.dpToPx(activity, 12),
                            )
                        }
                    }
                    holder.thumbnail.setOnClickListener(
                        MessageClickListener(
                            fileMessage,
                            activity
                        )
                    )
                    holder.bind(message, showTime)
                } else {
                    holder.thumbnail.setBackgroundColor(
                        holder.itemView.context.getColor(R.color.color_F3F3F3)
                    )
                    holder.thumbnail.setImageResource(0)
                    holder.bind(message, showTime)
                }
            }

            is CallMsgViewHolder -> {
                // Custom type 3 shows one call icon, and every other custom type routed here shows
                // the other.
                val customMessage = content as TIMCustomMsgBean
                when (customMessage.type) {
                    3 -> {
                        holder.iconView.setImageResource(R.drawable.yyth_btn)
                    }

                    else -> {
                        holder.iconView.setImageResource(R.drawable.spth_btn)
                    }
                }
                // The untyped data payload is serialised to JSON and parsed back so it can be read
                // as an IMMessage. A new Gson instance is created for each conversion.
                val jsonString = Gson().toJson(customMessage.data)
                val messageData = Gson().fromJson(jsonString, IMMessage::class.java)
                when {
                    // actionType 1 shows the call length, with totalTime scaled by 1000, so 90
                    // becomes 90000 ms. For 6, 2 and 3, the string depends on whether the current
                    // user sent the message. Any other actionType leaves statusText with the text
                    // it already had.
                    messageData.actionType == 1 -> {
                        holder.statusText.text = String.format(
                            holder.itemView.context.getString(R.string.call_status_call_duration),
                            TimeFormatter.formatDuration(messageData.totalTime * 1000L)
                        )
                    }

                    messageData.actionType == 6 -> {
                        holder.statusText.text = if (isSentMessage) {
                            holder.itemView.context.getString(R.string.call_status_cancel)
                        } else {
                            holder.itemView.context.getString(R.string.call_status_cancel_by_other)
                        }
                    }

                    messageData.actionType == 2 -> {
                        holder.statusText.text = if (isSentMessage) {
                            holder.itemView.context.getString(R.string.call_status_reject_by_other)
                        } else {
                            holder.itemView.context.getString(R.string.call_status_reject)
                        }
                    }

                    messageData.actionType == 3 -> {
                        holder.statusText.text = if (isSentMessage) {
                            holder.itemView.context.getString(R.string.call_status_no_response_by_other)
                        } else {
                            holder.itemView.context.getString(R.string.call_status_no_response)
                        }
                    }
                }
                holder.bind(message, showTime)
            }

            is CustomMsgGiftViewHolder -> {
                val customMessage = content as TIMCustomMsgBean
                val jsonString = Gson().toJson(customMessage.data)
                val messageData = Gson().fromJson(jsonString, IMMessage::class.java)
                // A missing name falls back to a fixed label, and the quantity is appended after "
                // x". A name Rose with quantity 3 reads "Rose x3".
                val nameText = messageData.name ?: "未知礼物"
                val quantityText = " x" + messageData.quantity
                holder.nameText.text = nameText + quantityText
                // The icon is loaded only when present. Otherwise the image view keeps its current
                // content.
                messageData.icon?.let {
                    GlideHelper.loadRoundImage(holder.iconView, it)
                }
                holder.bind(message, showTime)
            }

            is ActiveMsgViewHolder -> {
                // Content here must be a SendMessage. The banner is loaded only when URL is set,
                // with corners of 10 dp in pixels truncated to an Int. The whole row is clickable
                // either way.
                val sendMessage = content as SendMessage
                sendMessage.URL?.let {
                    val url = holder.itemView.findViewById<ImageView>(R.id.iv_banner)
                    GlideHelper.loadRoundedImage(url, it, DisplayUtils.dpToPx(activity, 10).toInt())
                }
                holder.itemView.setOnClickListener(
                    MessageClickListener(activity, sendMessage)
                )
                holder.bind(message, showTime)
            }

            is CustomMsgUnionViewHolder -> {
                val customMessage = content as TIMCustomMsgBean
                val jsonString = Gson().toJson(customMessage.data)
                val messageData = Gson().fromJson(jsonString, IMMessage::class.java)
                // A missing cardMessage falls back to a fixed prompt text.
                val nameText = messageData.cardMessage ?: "快进入联盟一起抢宝箱吧"
                holder.textView.text = nameText
                holder.button.setOnClickListener(CardClickListener(0))
                holder.bind(message, showTime)
            }
        }
        // Rows from the sender matched in getItemViewType get no avatar and no avatar click. For
        // everyone else, the avatar is loaded only when non-null. The report listener is attached
        // for every sender except 10001.
        if (sender != "@TOA#_campaign_secretary") {
            message.avatar?.let {
                val url = holder.itemView.findViewById<ImageView>(R.id.iv_user_icon)
                GlideHelper.loadCircleImage(url, it)
            }
            if (sender != "10001") {
                holder.itemView.findViewById<ImageView>(R.id.iv_user_icon)
                    .setOnClickListener(
                        ReportSubmitListener(
                            this,
                            message,
                            4
                        )
                    )
            }
        }
        // These long-press listeners are set for every row type. The container listener is set
        // after the type branches, so it replaces the one the voice branch attached to the same
        // container.
        holder.itemView.findViewById<TextView>(R.id.tv_time)
            .setOnLongClickListener(LongPressListener(0))
        holder.itemView
            .findViewById<ViewGroup>(R.id.flContainer)
            .setOnLongClickListener(
                HolderLongClickListener(
                    holder, this,
                    1, message
                )
            )

    }


}
