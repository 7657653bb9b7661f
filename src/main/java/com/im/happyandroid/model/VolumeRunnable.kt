/*
 * Shows a random volume frame and reposts itself every 100 ms until it is removed from the
 * handler.
 */
package com.im.happyandroid.model

class VolumeRunnable(private val model: VoiceSignatureModel) : Runnable {
    override fun run() {
        model.binding?.b?.setImageResource(model.volumeIcons.random())
        model.handler.postDelayed(this, 100) // 100ms 切换一次
    }
}
