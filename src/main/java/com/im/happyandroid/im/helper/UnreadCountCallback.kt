/*
 * Passes the SDK's unread count to a CallbackDispatcher, reporting 0 on error, so callers get a
 * number either way.
 */
package com.im.happyandroid.im.helper

import com.tencent.imsdk.v2.V2TIMValueCallback
import app.callback.CallbackDispatcher

class UnreadCountCallback(private val callback: CallbackDispatcher) : V2TIMValueCallback<Long> {
    override fun onError(code: Int, msg: String?) {
        callback.invoke(0L)
    }

    override fun onSuccess(count: Long) {
        callback.invoke(count)
    }
}
