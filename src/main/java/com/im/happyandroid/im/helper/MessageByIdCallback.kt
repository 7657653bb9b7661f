/*
 * Reduces a findMessages result to one message for a ResultDispatcher1: the first message found,
 * or null when none is found or the lookup fails.
 */
package com.im.happyandroid.im.helper

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import app.callbacks.ResultDispatcher1

class MessageByIdCallback(private val callback: ResultDispatcher1) : V2TIMValueCallback<List<V2TIMMessage>> {
    override fun onSuccess(messages: List<V2TIMMessage>?) {
        val msg = messages?.firstOrNull()
        callback.invoke(msg)
    }

    override fun onError(code: Int, error: String?) {
        callback.invoke(null)
    }
}
