// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls. It plays nothing.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onCompletion();
}
