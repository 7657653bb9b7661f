/*
 * Holds a model, row position, context and adapter for a session-list result callback; the class
 * body adds no code of its own.
 */
package om.im.happayandroid.model

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import om.im.happayandroid.callback.SessionListResultallBack

class LongClickSessionCallback(
    private val messageTabModel: MessageTabModel,
    private val position: Int,
    private val context: Context,
    private val adapter: BaseQuickAdapter<*, *>,
) : SessionListResultallBack {
}
