/*
 * Receives recorder updates: loudness in dB picks one of four icons, and elapsed milliseconds
 * become whole seconds that are stored on the model and shown as hh:mm:ss. The finished file's
 * path is stored as savedPath for the upload.
 */
package com.im.happyandroid.model

import com.im.happyandroid.utils.audio.AudioRecoderUtils
import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivityVoiceSignatureBinding

class VolumeUpdateListener(
    private val binding: ActivityVoiceSignatureBinding,
    private val model: VoiceSignatureModel
) : AudioRecoderUtils.OnAudioStatusUpdateListener {
    override fun onVolumeUpdate(db: Double, time: Long) {
        // The thresholds are below 60, below 70, below 80 and anything higher; e.g. 72.5 dB shows
        // the third icon.
        if (db < 60)
            binding.b.setImageResource(R.drawable.voice01)
        else if (db < 70)
            binding.b.setImageResource(R.drawable.voice02)
        else if (db < 80)
            binding.b.setImageResource(R.drawable.voice03)
        else
            binding.b.setImageResource(R.drawable.voice04)

        // Integer division drops the fraction, e.g. 61500 ms becomes 61 seconds.
        val num = time / 1000
        model.durationSeconds = num
        var hours = 0L
        val minutes: Long
        var seconds = num % 3600
        // Hours are only split off once the time reaches a full hour
        if (num >= 3600) {
            // For example, 3725 s gives 1 hour, and its remainder of 125 gives 2 minutes and 5
            // seconds, shown as 01:02:05.
            hours = num / 3600
            if (seconds != 0L) {
                if (seconds >= 60) {
                    minutes = seconds / 60
                    seconds = (seconds % 60).takeIf { it != 0L } ?: 0L
                } else {
                    minutes = 0
                }
            } else {
                minutes = 0
                seconds = 0
            }
        } else {
            // Below an hour, e.g. 61 s gives 1 minute and 1 second.
            minutes = num / 60
            seconds = (num % 60).takeIf { it != 0L } ?: 0L
        }
        // Values below 10 get a leading zero, so 61 s shows as 00:01:01.
        binding.j.setText(
            (if (hours < 10) "0$hours" else hours).toString() +
                    ":" + (if (minutes < 10) "0$minutes" else minutes) + ":" + (if (seconds < 10) "0$seconds" else seconds)
        )
    }

    override fun onRecordFinished(filePath: String) {
        model.savedPath = filePath
    }
}
