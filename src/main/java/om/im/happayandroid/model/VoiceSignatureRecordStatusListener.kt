/*
 * Turns recorder status updates into UI. The amplitude picks one of four volume icons, elapsed
 * whole seconds are stored in the model, and the time is shown as HH:MM:SS. onFileSaved keeps the
 * recording's path in the model for the upload step.
 */
package om.im.happayandroid.model

import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivityVoiceSignatureBinding
import om.im.happayandroid.utils.audio.AudioRecoderUtils

class VoiceSignatureRecordStatusListener(private val binding: ActivityVoiceSignatureBinding, private val model: VoiceSignatureModel) : AudioRecoderUtils.OnAudioStatusUpdateListener {
    override fun onStatusUpdate(maxAmplitude: Double, time: Long) {
        // 根据分贝值计算等级
        when {
            // Each threshold is an exclusive upper bound. For example, 65 shows voice02, and 80 or
            // more shows voice04.
            maxAmplitude < 60 -> binding.voiceIcon.setImageResource(R.drawable.voice01)
            maxAmplitude < 70 -> binding.voiceIcon.setImageResource(R.drawable.voice02)
            maxAmplitude < 80 -> binding.voiceIcon.setImageResource(R.drawable.voice03)
            else -> binding.voiceIcon.setImageResource(R.drawable.voice04)
        }
        // Integer division truncates, so 61999 ms gives 61 seconds.
        var timeStemp = time / 1000
        model.duration = timeStemp

        // 格式化时间
        binding.timeText.text = run {
            var hour = 0L
            var minute = 0L
            var second = timeStemp % 3600
            // Example for 3725 s: hour becomes 1, second starts at 125, then minute becomes 2 and
            // second 5, giving 01:02:05. Below an hour, 125 s gives 00:02:05.
            if (timeStemp >= 3600) {
                hour = timeStemp / 3600
                if (second != 0L) {
                    if (second >= 60) {
                        minute = second / 60
                        second %= 60
                    }
                } else {
                    second = 0L
                }
            } else {
                minute = timeStemp / 60
                second = timeStemp % 60
            }
            "${unitFormat(hour)}:${unitFormat(minute)}:${unitFormat(second)}"
        }
    }

    override fun onFileSaved(filePath: String) {
        model.savedPath = filePath  // 回调保存文件路径
    }

    private fun unitFormat(i: Long): String {
        // Pads only values below 10, so an hour count above 99 prints in full.
        return if (i < 10) "0$i" else "$i"
    }
}
