/*
 * Opens the chat screen for a tapped conversation row, passing that row's user ID, user name and
 * conversation ID from the model in a Bundle.
 */
package om.im.happayandroid.model

import android.content.Context
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.im.chat.NewChatActivity

class ChatItemClickListener(
    private val context: Context,
    private val model: MessageTabModel,
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes model.conversations directly, so that list must match the adapter's
        // rows. An out-of-range position throws, and context must be a BaseActivity or the cast
        // fails.
        val bundle = Bundle().apply {
            putString("CHAT_OBJ_ID", model.conversations[position].userId)
            putString("CHAT_USERNAME", model.conversations[position].userName)
            putString("CHAT_CONVERSATION_ID", model.conversations[position].conversationID)
        }
        (context as BaseActivity).navigateToWithData(context, NewChatActivity()::class.java, bundle)
    }
}
