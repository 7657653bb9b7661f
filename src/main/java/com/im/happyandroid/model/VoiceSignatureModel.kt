package com.im.happyandroid.model

import android.os.Handler
import android.os.Looper
import com.im.happyandroid.bean.TextBean
import com.im.happyandroid.ui.user.VoiceSignatureActivity
import com.im.happyandroid.utils.audio.AudioRecoderUtils
import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivityVoiceSignatureBinding

/**
 * Shared state for the voice signature screen; the callbacks in this package read and write it.
 */
class VoiceSignatureModel {
    var savedPath: String = ""
    var durationSeconds: Long = 0
    var recordState: Int = 0

    /**
     * Bound to the main looper so posted runnables may touch views.
     */
    val handler = Handler(Looper.getMainLooper())
    val volumeIcons = arrayOf(
        R.drawable.voice01,
        R.drawable.voice02,
        R.drawable.voice03,
        R.drawable.voice04,
    )
    var activity: VoiceSignatureActivity? = null
    var binding: ActivityVoiceSignatureBinding? = null
    var textBeans: List<TextBean>? = null
    /**
     * Must be assigned before RecordPermissionCallback uses it, or access throws.
     */
    lateinit var audioRecoderUtils: AudioRecoderUtils
    val volumeRunnable = VolumeRunnable(this)

    companion object {
        /**
         * Picks the content of a random entry, or "" when there is none.
         */
        fun randomText(textBeans: List<TextBean>?): String? {
            // Checked first because random() on an empty range throws.
            if (textBeans.isNullOrEmpty()) return ""
            val randomIndex = textBeans.indices.random()
            return textBeans[randomIndex].content
        }
    }
}
