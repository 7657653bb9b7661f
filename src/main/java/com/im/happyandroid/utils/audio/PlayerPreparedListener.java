/*
 * Starts playback through AudioPlayerManager.start as soon as the MediaPlayer reports that it is
 * prepared.
 */
package com.im.happyandroid.utils.audio;

import android.media.MediaPlayer;

/**
 * 播放准备的回调
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public void onPrepared(MediaPlayer player) {
        AudioPlayerManager.start();
    }
}
