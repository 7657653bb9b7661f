/*
 * When a MediaPlayer finishes, clears the shared AudioPlayerManager.playing flag and calls
 * onComplete on AudioPlayerManager.listener if one is registered.
 */
package com.im.happyandroid.utils.audio;

import android.media.MediaPlayer;

/**
 * 播放完成回调
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public void onCompletion(MediaPlayer player) {
        AudioPlayerManager.playing = false;
        if (null != AudioPlayerManager.listener)
            AudioPlayerManager.listener.onComplete();
    }
}
