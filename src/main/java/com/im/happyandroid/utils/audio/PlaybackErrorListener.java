/*
 * On a MediaPlayer error, clears AudioPlayerManager.playing and passes a message built from the
 * error code to the registered listener's onError.
 */
package com.im.happyandroid.utils.audio;

import android.media.MediaPlayer;

import app.text.StringHelper;

/**
 * 播放失败回调
 */
public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {

    @Override
    public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
        AudioPlayerManager.playing = false;
        String msg = StringHelper.concatIntString(arg1, "播放错误: ");
        if (null != AudioPlayerManager.listener)
            AudioPlayerManager.listener.onError(msg);
        // Returning false tells MediaPlayer the error was not handled, so it also calls its
        // completion listener if one is set.
        return false;
    }
}
