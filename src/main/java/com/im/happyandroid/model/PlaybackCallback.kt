/*
 * Starts the volume icon animation on the model's main-thread handler when playback begins. It
 * removes the repeating VolumeRunnable again on completion or on error.
 */
package com.im.happyandroid.model

import com.im.happyandroid.utils.audio.AudioPlayerManager

class PlaybackCallback(private val model: VoiceSignatureModel) : AudioPlayerManager.OnPlaybackListener {
    override fun onStart() {
        model.handler.post(model.volumeRunnable)
    }

    override fun onComplete() {
        model.handler.removeCallbacks(model.volumeRunnable)
    }

    override fun onError(error: String) {
        model.handler.removeCallbacks(model.volumeRunnable)
    }
}
