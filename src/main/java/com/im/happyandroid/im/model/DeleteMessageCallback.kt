/*
 * Deletion success handler: reads the message's position in the model's shared list before
 * removing it, so the adapter is told which row vanished; errors are ignored.
 */
package com.im.happyandroid.im.model

import com.im.happyandroid.im.bean.ChatMessage
import com.tencent.imsdk.v2.V2TIMCallback

class DeleteMessageCallback(val message: ChatMessage, val model: NewChatModel) : V2TIMCallback {
    override fun onSuccess() {
        // 删除成功，更新UI（从消息列表中删除）
        val messages = model.messages
        val position = messages.indexOf(message)
        messages.remove(message)
        model.getChatAdapter().notifyItemRemoved(position)
    }

    override fun onError(code: Int, desc: String?) {
    }
}
