/*
 * Answers long presses on conversation rows by returning false for every position, with no other
 * action taken.
 */
package om.im.happayandroid.model

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener

class ChatItemLongClickListener(
    private val context: Context,
    private val model: MessageTabModel,
) : OnItemLongClickListener {
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        return false
    }
}
