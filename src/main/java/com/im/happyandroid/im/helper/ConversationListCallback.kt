/*
 * Hands the SDK's conversation list to a ChatActionCallback, passing an empty list when the result
 * or its list is null or the request fails, so callers receive a list either way.
 */
package com.im.happyandroid.im.helper

import com.im.happyandroid.model.ChatActionCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMValueCallback

class ConversationListCallback(private val callback: ChatActionCallback) : V2TIMValueCallback<V2TIMConversationResult> {
    override fun onSuccess(conversionList: V2TIMConversationResult?) {
        conversionList?.conversationList?.size
        callback.invoke(conversionList?.conversationList ?: emptyList<V2TIMConversation>())
    }

    override fun onError(code: Int, error: String?) {
        callback.invoke(emptyList<V2TIMConversation>())
    }
}
