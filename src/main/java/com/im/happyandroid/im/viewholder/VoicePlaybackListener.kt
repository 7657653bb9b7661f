/*
 * Links one voice row to playback events. onStart animates the row's wave. onComplete and onError
 * both stop the player and the animation, reset playingPosition to -1 and redraw the row.
 */
package com.im.happyandroid.im.viewholder

import com.im.happyandroid.im.adapter.NewChatAdapter
import com.im.happyandroid.utils.audio.AudioPlayerManager

class VoicePlaybackListener(
    private val holder: VoiceMsgViewHolder,
    private val adapter: NewChatAdapter,
    private val position: Int
) : AudioPlayerManager.OnPlaybackListener {
    override fun onStart() {
        holder.waveView.startAnimation()
    }

    override fun onComplete() {
        AudioPlayerManager.stop()
        holder.waveView.stopAnimation()
        adapter.playingPosition = -1
        // position is fixed when the listener is created, so the redraw targets the row's index at
        // that moment.
        adapter.notifyItemChanged(position)
    }

    override fun onError(e: String) {
        AudioPlayerManager.stop()
        holder.waveView.stopAnimation()
        adapter.playingPosition = -1
        adapter.notifyItemChanged(position)
    }
}
