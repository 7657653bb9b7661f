/*
 * Drives a spinning voice icon from audio playback events: start launches a one-second rotation
 * loop sized by the clip's duration, and completion or error cancels it and clears the icon's view
 * animations.
 */
package com.im.happyandroid.component

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import com.im.happyandroid.bean.VoiceSignBean
import com.im.happyandroid.utils.RotateAnimationEndListener
import com.im.happyandroid.utils.audio.AudioPlayerManager

class VoicePlaybackListener(val voiceView: VoiceView, val voiceBean: VoiceSignBean) :
    AudioPlayerManager.OnPlaybackListener {

    private var rotateAnimator: ObjectAnimator? = null

    override fun onStart() {
        // Cancels any loop left from an earlier start, so a restart does not stack two animators
        // on one icon.
        rotateAnimator?.cancel()
        voiceView.iconView?.also { view ->
            val rotateDuration = voiceBean.duration.toInt()
            val loop = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
                duration = 1000L
                // repeatCount counts extra runs, so a duration of 5 gives 6 one-second turns,
                // about 6 seconds in all.
                repeatCount = rotateDuration
                interpolator = LinearInterpolator()
                start()
            }
            loop.addListener(RotateAnimationEndListener(loop))
            rotateAnimator = loop
        }

    }

    override fun onComplete() {
        rotateAnimator?.cancel()
        voiceView.iconView?.also { view ->
            view.animate()?.cancel()
            view.animation?.cancel()
            view.clearAnimation()
        }
    }

    override fun onError(error: String) {
        rotateAnimator?.cancel()
        voiceView.iconView?.also { view ->
            view.animate()?.cancel()
            view.animation?.cancel()
            view.clearAnimation()
        }
    }
}
