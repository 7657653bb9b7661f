package com.im.happyandroid.model

import android.content.Context
import com.chad.library.adapter.base.listener.OnItemLongClickListener

/**
 * Keeps the context and model passed in. Its body declares nothing further.
 */
class ChatItemLongClickListener(private val context: Context, private val model: MessageTabModel) : OnItemLongClickListener {
}
