/*
 * Builds a fresh SessionListDialog on each long press. Its two entries share one
 * ChatLongClickCallback made for that press's row position, so either action targets that row.
 */
package com.im.happyandroid.model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.im.click.SessionItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.im.happyandroid.im.widget.SessionListDialog
import om.im.happayandroid.R

/**
 * Keeps the context and model passed in. A long press opens the row's menu (follow, delete) below
 * the row; ChatLongClickCallback does the chosen action.
 */
class ChatItemLongClickListener(private val context: Context, private val model: MessageTabModel) : OnItemLongClickListener {
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val dialog = SessionListDialog()
        val callback = ChatLongClickCallback(model, position, context, adapter)
        // The layout is inflated with no parent, so the popup's size comes only from the
        // WRAP_CONTENT values set next.
        dialog.contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_sessionlist, null)
        dialog.width = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.isOutsideTouchable = true
        // Each entry gets the same callback and dialog plus its own index, 0 here and 1 below,
        // which is all that tells the two listeners apart.
        dialog.contentView.findViewById<View>(R.id.tv_follow).setOnClickListener(SessionItemClickListener(callback, dialog, 0))
        dialog.contentView.findViewById<View>(R.id.tv_delete).setOnClickListener(SessionItemClickListener(callback, dialog, 1))
        dialog.showAsDropDown(view)
        // Returning true consumes the long press.
        return true
    }
}
