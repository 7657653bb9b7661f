/*
 * Singleton around one MediaPlayer that streams audio from a URL and reports start, completion and
 * errors to a single optional listener. The player is created when the object is first
 * initialised. After release sets it to null, ensureInitialized creates it again on demand. The
 * completion and error callbacks installed at creation clear the playing flag. playUrl resets the
 * player, sets the source and prepares asynchronously, and playback begins only in the prepared
 * callback. start, stop and release act on whatever player currently exists.
 */
package com.im.happyandroid.utils.audio

import android.media.MediaPlayer
import java.io.IOException

object AudioPlayerManager {
    interface OnPlaybackListener {
        fun onStart()
        fun onComplete()
        fun onError(message: String)
    }

    var player: MediaPlayer? = null
    @JvmField var listener: OnPlaybackListener? = null
    /**
     * Tracks playback state separately from MediaPlayer.isPlaying. It is set on start and cleared
     * by completion, error, stop and release.
     */
    @JvmField var playing = false

    fun isPlaying() = playing

    init {
        initPlayer()
    }

    /**
     * initPlayer swallows its own exceptions, so a failed creation usually shows up as player
     * still being null. In that case the method returns false without calling onError.
     */
    fun ensureInitialized(): Boolean {
        if (this.player == null) {
            try {
                initPlayer()
            } catch (e: Exception) {
                e.message
                this.listener?.onError("初始化播放器失败: ${e.message}")
                return false
            }
        }
        return this.player != null
    }

    private fun initPlayer() {
        try {
            player = MediaPlayer().apply {
                setOnCompletionListener { player ->
                    playing = false
                    listener?.onComplete()
                }
                setOnErrorListener { player, what, extra ->
                    playing = false
                    listener?.onError("播放器错误，what=$what, extra=$extra")
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    true
                }
            }
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * @param url 音频文件的URL地址
     */
    public fun playUrl(url: String) {
        if (!ensureInitialized()) return
        try {
            this.player?.let {
                try {
                    // reset returns a reused player to the idle state so that setDataSource is
                    // allowed again. If reset throws, the player is discarded and a new one is
                    // built.
                    it.reset()
                } catch (e: Exception) {
                    e.message
                    this.player = null
                    ensureInitialized()
                }
            }
            this.player?.apply {
                setDataSource(url)
                prepareAsync()
                // Playback starts only after asynchronous preparation finishes. onStart fires just
                // before start() is called.
                setOnPreparedListener {
                    listener?.onStart()
                    playing = true
                    start()
                }
            }
        } catch (e: IOException) {
            e.message
            listener?.onError("播放网络音频失败: ${e.message}")
        } catch (e: Exception) {
            e.message
            listener?.onError("播放网络音频异常: ${e.message}")
        }
    }

    /**
     * 停止播放并释放资源
     */
    fun release() {
        try {
            player?.let {
                // stop is called only while the player is playing. release then frees the native
                // player, and nulling the field makes the next call rebuild it.
                if (it.isPlaying) {
                    it.stop()
                }
                it.release()
            }
            this.player = null
            this.playing = false
        } catch (e: Exception) {
            e.message
        }
    }

    @JvmStatic fun start() {
        if (!ensureInitialized()) return
        player?.let {
            try {
                it.start()
                playing = true
                listener?.onStart()
            } catch (e: Exception) {
                e.message
                listener?.onError("开始播放失败: ${e.message}")
            }
        }
    }

    /**
     * The player stays allocated after stop. If stop throws, the error is ignored and playing
     * keeps its old value.
     */
    fun stop() {
        player?.let {
            try {
                it.stop()
                playing = false
            } catch (e: Exception) {
                e.message
            }
        }
    }

}
