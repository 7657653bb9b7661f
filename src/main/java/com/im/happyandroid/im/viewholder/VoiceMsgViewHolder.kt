/*
 * Holder for voice messages. isRtc selects the right or left voice layout, and the holder keeps
 * the duration text, the container and a WaveView. VoicePlaybackListener drives the WaveView
 * during playback.
 */
package com.im.happyandroid.im.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.im.happyandroid.component.WaveView
import om.im.happayandroid.R

class VoiceMsgViewHolder(itemView: View) : BaseMsgViewHolder(itemView) {
    val textView: TextView = itemView.findViewById(R.id.tv_voice)
    val containerLayout: LinearLayout = itemView.findViewById(R.id.ll_voice_container)
    /**
     * VoicePlaybackListener starts this view's animation on playback start and stops it on
     * completion or error.
     */
    val waveView: WaveView = itemView.findViewById(R.id.iv_voice_icon)

    companion object {
        // Both voice layouts need tv_voice, ll_voice_container and iv_voice_icon, because all
        // three fields are non-null.
        fun createHolder(parent: ViewGroup, isRtc: Boolean): VoiceMsgViewHolder {
            val v = if (isRtc)
                LayoutInflater.from(parent.context).inflate(R.layout.view_chat_voice_right, parent, false)
            else
                LayoutInflater.from(parent.context).inflate(R.layout.view_chat_voice_left, parent, false)
            return VoiceMsgViewHolder(v)
        }
    }
}
