// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): only the members this app calls. It plays nothing.
package com.shuyu.gsyvideoplayer.listener;

/** Player events; the app overrides them under these (shortened) names. */
public class GSYSampleCallBack {
    public void a(Object... objects) {
    }

    public void c(Object... objects) {
    }

    public void d(Object... objects) {
    }

    public void e(Object... objects) {
    }

    public void f(String url, Object... objects) {
    }

    public void g(Object... objects) {
    }
}
