/*
 * On dialog confirm, looks the chosen message up by id through IMChatManager and hands the result
 * to a ResultDispatcher1 built from the model, the message and tag 5; cancel does nothing.
 */
package com.im.happyandroid.im.model

import app.callbacks.ResultDispatcher1
import com.im.happyandroid.im.bean.ChatMessage
import com.im.happyandroid.im.helper.IMChatManager
import com.im.happyandroid.views.CommonDialogFragment

class DeleteMessageClickListener(val message: ChatMessage, val model: NewChatModel) : CommonDialogFragment.OnItemClickListener {
    override fun onConfirm() {
        // 先按ID查找消息，再交给回调处理
        IMChatManager.getMessageByID(message.id, ResultDispatcher1(model, message, 5))
    }

    override fun onCancel() {
    }
}
