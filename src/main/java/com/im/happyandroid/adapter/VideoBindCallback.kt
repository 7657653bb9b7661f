package com.im.happyandroid.adapter

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/**
 * Subclasses GSYSampleCallBack so an instance can be passed to that video library wherever its
 * playback callbacks are accepted, with its own bodies for six of the callback methods.
 */
class VideoBindCallback : GSYSampleCallBack() {

    override fun f(s: String?, vararg objects: Any?) {
        objects.copyOf()
        throw NullPointerException()
    }

    override fun a(vararg objects: Any?) {
        objects.copyOf()
    }

    override fun e(vararg objects: Any?) {
        objects.copyOf()
    }

    override fun d(vararg objects: Any?) {
        objects.copyOf()
        throw NullPointerException()
    }

    override fun c(vararg objects: Any?) {
        objects.copyOf()
        throw NullPointerException()
    }

    override fun g(vararg objects: Any?) {
        objects.copyOf()
    }

}
