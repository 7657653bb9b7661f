/*
 * Holds the state of the voice signature screen and wires it up, so initView must run first. That
 * call stores the activity and binding, creates the recorder, attaches listeners to the buttons
 * and fetches reading texts, which are handed to a CallbackDispatcher. The recorder's
 * VolumeUpdateListener writes savedPath and durationSeconds back to this object. The upload and
 * playback callbacks then read savedPath, durationSeconds, handler and volumeRunnable from this
 * one shared instance.
 */
package com.im.happyandroid.model

import android.os.Handler
import android.os.Looper
import android.view.View
import app.callback.CallbackDispatcher
import app.im.click.DispatchClickListener
import com.google.gson.Gson
import com.im.happyandroid.bean.VoiceTextsBean
import com.im.happyandroid.callback.CommonRxStringCallback
import com.im.happyandroid.http.NovateUtils
import com.im.happyandroid.bean.TextBean
import com.im.happyandroid.ui.user.VoiceSignatureActivity
import com.im.happyandroid.utils.audio.AudioRecoderUtils
import om.im.happayandroid.R
import om.im.happayandroid.databinding.ActivityVoiceSignatureBinding

class VoiceSignatureModel {
    var savedPath: String = ""
    var durationSeconds: Long = 0
    var recordState: Int = 0

    /**
     * It is bound to the main looper, so the posted VolumeRunnable can change views.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * VolumeRunnable cycles through these frames at random, while VolumeUpdateListener picks the
     * same four by loudness.
     */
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
     * Reading this before initView throws UninitializedPropertyAccessException.
     */
    lateinit var audioRecoderUtils: AudioRecoderUtils
    /**
     * One shared instance, so removeCallbacks in PlaybackCallback cancels exactly what onStart
     * posted.
     */
    val volumeRunnable = VolumeRunnable(this)

    /**
     * Wires the record, play, save, re-record and new-text buttons and shows a reading text.
     */
    fun initView(activity: VoiceSignatureActivity, binding: ActivityVoiceSignatureBinding) {
        this.activity = activity
        this.binding = binding
        audioRecoderUtils = AudioRecoderUtils().apply { listener = VolumeUpdateListener(binding, this@VoiceSignatureModel) }
        activity.findViewById<View>(R.id.tv_start_record_voice).setOnClickListener(VoiceRecordClickListener(this, binding, activity, 0))
        activity.findViewById<View>(R.id.tv_stop_record_voice).setOnClickListener(VoiceRecordClickListener(this, binding, activity, 1))
        activity.findViewById<View>(R.id.tv_play_voice).setOnClickListener(VoicePlayClickListener(this, activity, 0))
        activity.findViewById<View>(R.id.tv_save_record).setOnClickListener(VoicePlayClickListener(this, activity, 1))
        activity.findViewById<View>(R.id.tv_re_record).setOnClickListener(ViewActionListener(this, binding, 4))
        activity.findViewById<View>(R.id.tv_change_paragraph).setOnClickListener(DispatchClickListener(this, 17))
        val texts = CallbackDispatcher(this, 16)
        NovateUtils.getInstanceAddHeader(activity).rxGet("happy/v1/user/voice-sign/texts", HashMap<String, Any>(), object : CommonRxStringCallback() {
            override fun onNext(tag: Any?, response: String?) {
                // A null body, data or list passes null on instead of failing, since Gson returns
                // null for a null string.
                texts(Gson().fromJson(response, VoiceTextsBean::class.java)?.data?.list)
            }
        })
    }

    companion object {
        /**
         * Picks the content of a random entry, or "" when there is none.
         */
        fun randomText(textBeans: List<TextBean>?): String? {
            if (textBeans.isNullOrEmpty()) return ""
            // The index is picked uniformly from the list's indices, e.g. 0, 1 or 2 for three
            // entries.
            val randomIndex = textBeans.indices.random()
            return textBeans[randomIndex].content
        }
    }
}
