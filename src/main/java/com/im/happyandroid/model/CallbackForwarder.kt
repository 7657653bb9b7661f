package com.im.happyandroid.model

import com.im.happyandroid.bean.Config
import com.im.happyandroid.version.UpdateInfo

/**
 * Forwarding lambda: depending on [mode] it casts the raw payload to the
 * callback's input type before passing it on to [callback].
 */
class CallbackForwarder(
    private val callback: (Any?) -> Any?,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (mode) {
            // forwards o as UpdateInfo
            0 -> callback(o as UpdateInfo?)
            // forwards o as Boolean
            1, 3 -> callback(o as Boolean)
            // forwards constant false, ignoring the received boolean
            2, 4 -> {
                // The cast still rejects a non-Boolean payload even though its value is discarded.
                o as Boolean
                callback(false)
            }
            // forwards o as Config
            else -> callback(o as Config?)
        }
    }
}
