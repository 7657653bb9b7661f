/*
 * Shows a random volume icon and reposts itself every 100 ms until it is removed from the model's
 * handler. A null binding skips the icon change but still reschedules.
 */
package om.im.happayandroid.model

class VolumeUpdateRunnable(private val model: VoiceSignatureModel) : Runnable {
    override fun run() {
        model.binding?.voiceIcon?.setImageResource(model.volumeIcons[(0 until model.volumeIcons.size).random()])
        model.handler.postDelayed(this, 100)
    }
}
