/*
 * Compound view showing a voice icon and a duration label; setData keeps the bean and formats its
 * duration through the record_time string, and clicks go to DispatchClickListener with this view.
 */
package com.im.happyandroid.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.im.click.DispatchClickListener
import com.im.happyandroid.bean.VoiceSignBean
import om.im.happayandroid.R

class VoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,

) : ConstraintLayout(context, attrs) {

    var voiceBean: VoiceSignBean? = null

    val iconView: ImageView
    private val durationView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_voice, this, true)
        iconView = findViewById(R.id.ivVoiceIcon)
        durationView = findViewById(R.id.tvDuration)
        // The whole view is the click target, not only the icon.
        setOnClickListener(DispatchClickListener(this, 21))
    }


    fun setData(bean: VoiceSignBean) {
        this.voiceBean = bean

        durationView?.text = context.getString(R.string.record_time, bean.duration)

    }

}
