/*
 * Opens NewChatActivity for a tapped chat row, passing that row's user ID, shown name and
 * conversation ID as Bundle extras.
 */
package com.im.happyandroid.model

import android.content.Context
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.im.chat.NewChatActivity

class ChatItemClickListener(private val context: Context, private val model: MessageTabModel) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bundle = Bundle().apply {
            // The adapter position indexes model.conversations directly, so both lists must hold
            // the same rows in the same order, or the wrong chat opens.
            putString("CHAT_OBJ_ID", model.conversations[position].userID)
            putString("CHAT_USERNAME", model.conversations[position].showName)
            putString("CHAT_CONVERSATION_ID", model.conversations[position].conversationID)
        }

        (context as BaseActivity).launchWithExtras(context, NewChatActivity().javaClass, bundle)

    }
}
