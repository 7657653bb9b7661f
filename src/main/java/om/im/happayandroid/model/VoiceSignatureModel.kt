/*
 * Holds the shared state of the voice-signature screen, which the recorder, playback, upload and
 * icon-animation helpers in this package read and write. activity and audioRecoderUtils are
 * lateinit, so they must be assigned before any helper touches them. binding and texts may stay
 * null.
 */
package om.im.happayandroid.model

import android.os.Handler
import android.os.Looper
import om.im.happayandroid.R
import om.im.happayandroid.bean.TextBean
import om.im.happayandroid.databinding.ActivityVoiceSignatureBinding
import om.im.happayandroid.ui.user.VoiceSignatureActivity
import om.im.happayandroid.utils.audio.AudioRecoderUtils

class VoiceSignatureModel {

    lateinit var audioRecoderUtils: AudioRecoderUtils

    val volumeIcons = arrayOf(
        R.drawable.voice01,
        R.drawable.voice02,
        R.drawable.voice03,
        R.drawable.voice04
    )
    // UI 绑定
    lateinit var activity: VoiceSignatureActivity
    var binding: ActivityVoiceSignatureBinding? = null
    var texts: List<TextBean>? = null
    var savedPath = ""  // 成员变量保存录音文件路径

    /**
     * Whole seconds, which the status listener writes as time / 1000. The upload step sends this
     * value as the duration.
     */
    var duration: Long = 0
    var status = 0
    // 用于音量图标动态更新的 Handler 与任务
    val handler = Handler(Looper.getMainLooper())
    /**
     * Built during construction with this model, so it always posts through the handler above.
     */
    val volumeRunnable = VolumeUpdateRunnable(this)
    companion object {
        // 随机选择一条文本作为语音签名内容
        fun randomText(texts: List<TextBean>?): String {
            if (texts.isNullOrEmpty()) return ""
            // A null or empty list returns an empty string. Otherwise each index from 0 to size-1
            // is equally likely.
            return texts[(0 until texts.size).random()].content
        }
    }
}
