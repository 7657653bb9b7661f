// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls. It plays nothing.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** No player is ever playing, so there is no listener. */
    public GSYMediaPlayerListener listener() {
        return null;
    }

    public void releaseMediaPlayer() {
    }
}
