package com.im.happyandroid.model

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.im.happyandroid.callback.SessionListResultallBack

/**
 * Captures the model, row position, context and adapter for a SessionListResultallBack.
 */
class ChatLongClickCallback(private val model: MessageTabModel, private val position: Int, private val context: Context, private val adapter: BaseQuickAdapter<*, *>) : SessionListResultallBack {

}
