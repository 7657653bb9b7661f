/*
 * Custom recording panel: init inflates the layout, binds its child views and installs a listener
 * on its AudioRecoderUtils. Callers start recording through startRecordInternal or audioRecorder.
 * While recording runs, each volume update swaps the wave image by loudness band and stores whole
 * elapsed seconds in one SendMessage kept by the view. When the recorder reports a finished file,
 * its path goes into that same SendMessage, which is handed to the SoundCallback if one was set.
 * resetToIdleState hides the panel and restores the icons to their starting visibility.
 */
package com.im.happyandroid.component

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.im.bean.SendMessage
import com.im.happyandroid.utils.audio.AudioRecoderUtils

@SuppressLint("ClickableViewAccessibility")
class RecordAudioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val audioWave: ImageView
    val ivClose: ImageView
    val tv_tip: TextView
    val tv_short: TextView
    private val ivArcBg: ImageView
    private val ivRecord: ImageView
    val ivTrash: ImageView
    // The names the record touch handlers read the views by.
    val tipText get() = tv_tip
    val shortTipText get() = tv_short
    val trashIcon get() = ivTrash
    val closeButton get() = ivClose
    val waveImage get() = audioWave
    var recordStartTime: Long = 0
    val mainHandler = Handler(Looper.getMainLooper())
    val updateIntervalMs = 1000L
    val audioRecorder = AudioRecoderUtils()
    var isRecording = false
    /**
     * One instance is reused across recordings: second and url are overwritten each time, and the
     * callback receives this same object.
     */
    private val sendMessage = SendMessage()
    /**
     * If this is null when a recording finishes, the finished message goes nowhere.
     */
    var mSoundCallback: SoundCallback? = null

    fun setSoundCallback(soundCallback: SoundCallback) {
        mSoundCallback = soundCallback
    }

    init {
        // Attaches the inflated children to this FrameLayout, which the findViewById calls below
        // depend on.
        LayoutInflater.from(context).inflate(om.im.happayandroid.R.layout.view_record_audio, this, true)
        ivClose = findViewById(om.im.happayandroid.R.id.iv_close)
        ivArcBg = findViewById(om.im.happayandroid.R.id.iv_arc_bg)
        audioWave = findViewById(om.im.happayandroid.R.id.audio_wave)
        tv_tip = findViewById(om.im.happayandroid.R.id.tv_tip)
        tv_short = findViewById(om.im.happayandroid.R.id.tv_short)
        ivRecord = findViewById(om.im.happayandroid.R.id.iv_record)
        ivTrash = findViewById(om.im.happayandroid.R.id.iv_trash)
        // Starting state: trash icon hidden and close icon shown, the same as resetToIdleState
        // leaves them.
        ivTrash.visibility = View.GONE
        ivClose.visibility = View.VISIBLE
        val context1 = context
        if (context1 is BaseActivity) {

        }
        audioRecorder.listener = object : AudioRecoderUtils.OnAudioStatusUpdateListener {
            override fun onVolumeUpdate(volume: Double, durationMs: Long) {
                // Volume falls into four bands: below 60, 60 to under 70, 70 to under 80, and the
                // rest; for example, 65 selects voice02.
                when {
                    volume < 60 -> {
                        audioWave.setImageResource(om.im.happayandroid.R.drawable.voice01)
                    }

                    volume < 70 -> {
                        audioWave.setImageResource(om.im.happayandroid.R.drawable.voice02)
                    }

                    volume < 80 -> {
                        audioWave.setImageResource(om.im.happayandroid.R.drawable.voice03)
                    }

                    else -> {
                        // 对于 volume >= 80 或者 NaN 都显示 voice04
                        audioWave.setImageResource(om.im.happayandroid.R.drawable.voice04)
                    }
                }
                // Integer division truncates, so 2999 ms is recorded as 2 seconds.
                sendMessage.second = (durationMs/1000).toInt()
            }

            override fun onRecordFinished(audioFilePath: String) {
                // Only the path is set here; second keeps the last value written by
                // onVolumeUpdate.
                sendMessage.url = audioFilePath
                mSoundCallback?.onMessageReady(sendMessage)
            }
        }
    }

    fun startRecordInternal() = audioRecorder.startRecording()

    /** Back to idle after a release: hidden, with the tips and the trash icon hidden and the close icon shown. */
    fun resetToIdleState() {
        visibility = View.GONE
        tv_short.visibility = View.GONE
        ivTrash.visibility = View.GONE
        ivClose.visibility = View.VISIBLE
    }

    interface SoundCallback {
        fun onMessageReady(message: SendMessage)
    }

}
