package com.im.happyandroid.http

/** The end of an upload step, as CallbackRunnable posts it. */
interface OssUrlFormCallback {
    fun onComplete()
}
