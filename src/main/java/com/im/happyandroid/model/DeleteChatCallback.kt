package com.im.happyandroid.model

import com.chad.library.adapter.base.BaseQuickAdapter
import com.tencent.imsdk.v2.V2TIMCallback

class DeleteChatCallback(private val adapter: BaseQuickAdapter<*, *>, private val position: Int, private val model: MessageTabModel) : V2TIMCallback {
    override fun onSuccess() {
        // Removal is by index, so position must still point at the deleted row. The row and its
        // entry in model.conversations go together, so later positions index both alike.
        adapter.data.removeAt(position)
        model.conversations.removeAt(position)
        // Exactly one row is reported removed, starting at position, and only here.
        adapter.notifyItemRangeRemoved(position, 1)
        MessageTabModel.updateEmptyView(model.mBinding.chatEmptyView, adapter.data)
    }

    override fun onError(code: Int, desc: String?) {
    }

}
