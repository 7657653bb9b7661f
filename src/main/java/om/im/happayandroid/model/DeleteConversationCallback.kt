package om.im.happayandroid.model

import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.imsdk.v2.V2TIMCallback

class DeleteConversationCallback(
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val model: MessageTabModel,
) : V2TIMCallback {
    /**
     * Runs only after the SDK confirms the delete. On error the row stays.
     */
    override fun onSuccess() {
        // Only the data loses the row here; the one removal notice follows.
        adapter.a.removeAt(position)
        adapter.notifyItemRangeRemoved(position, 1)
        // c is shown only when adapter.a is empty.
        MessageTabModel.toggleEmptyView(model.getBinding().c, adapter.a)
    }

    override fun onError(code: Int, desc: String?) {
    }
}
