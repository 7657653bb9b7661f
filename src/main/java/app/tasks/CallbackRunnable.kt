package app.tasks

import com.im.happyandroid.http.OssUrlFormCallback

/**
 * Calls the callback's onComplete when run, and every type value leads to that same call.
 */
class CallbackRunnable(val callback: OssUrlFormCallback, val type:Int): Runnable {
    override fun run() {
        when(type) {
            0 -> {
                callback.onComplete()
            }
            else -> {
                callback.onComplete()
            }
        }
    }
}
