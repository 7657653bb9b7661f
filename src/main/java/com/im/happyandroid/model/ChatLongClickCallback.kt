package com.im.happyandroid.model

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.callback.SessionListResultallBack
import com.tencent.imsdk.v2.V2TIMManager

/**
 * Captures the model, row position, context and adapter for a SessionListResultallBack. The menu's
 * actions work on the conversation at position: follow its user, or delete it.
 */
class ChatLongClickCallback(private val model: MessageTabModel, private val position: Int, private val context: Context, private val adapter: BaseQuickAdapter<*, *>) : SessionListResultallBack, LongClickCallback {
    override fun follow() {
        val callback = FollowChatCallback(context, model)
        UserInfoModel().followUser(context as BaseActivity, model.conversations[position].userID.toString()) {
            if (it) callback.onSuccess() else callback.onFollowFailed()
        }
    }

    override fun delete() {
        V2TIMManager.getConversationManager().deleteConversation(model.conversations[position].conversationID,
            DeleteChatCallback(adapter, position, model))
    }
}
