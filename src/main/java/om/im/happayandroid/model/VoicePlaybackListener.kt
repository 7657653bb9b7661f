/*
 * Links playback events to the model's volume animation. Start posts volumeRunnable to the
 * main-thread handler, and completion or error removes it.
 */
package om.im.happayandroid.model

import om.im.happayandroid.utils.audio.AudioPlayerManager

class VoicePlaybackListener(val model: VoiceSignatureModel) : AudioPlayerManager.OnPlaybackListener{
    override fun onStart() {
        model.handler.post(model.volumeRunnable)
    }
    override fun onCompletion() {
        model.handler.removeCallbacks(model.volumeRunnable)
    }
    override fun onError(error: String) {
        model.handler.removeCallbacks(model.volumeRunnable)
    }
}
