package com.im.happyandroid.model

import android.graphics.Typeface
import android.view.View
import om.im.happayandroid.databinding.FragmentMessageTabBinding

/**
 * Top-tab click handlers for the message page. [mode] selects behavior:
 * 0 → recent chats tab, 1 → follow tab.
 *
 * Encapsulates the tab-style toggling (font weight / size), the visibility
 * swap of the two list containers, and the empty-view refresh.
 */
class MessageTabClickListener(
    private val model: MessageTabModel,
    private val binding: FragmentMessageTabBinding,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            // Chat tab clicked → recent chats visible.
            0 -> {
                // 0 for chat, 1 for follow.
                model.selectedTab = 0
                // The selected tab is bold and 2 sp larger.
                binding.tvChatTab.setTypeface(null, Typeface.BOLD)
                binding.tvChatTab.setTextSize(20f)
                binding.tvFollowTab.setTextSize(18f)
                binding.tvFollowTab.setTypeface(null, Typeface.NORMAL)
                binding.chatTabIndicator.setVisibility(View.VISIBLE)
                binding.followTabIndicator.setVisibility(View.GONE)
                binding.rvChat.setVisibility(View.VISIBLE)
                binding.rvFollow.setVisibility(View.GONE)
                // The other tab's empty view is hidden first, so only the active tab's empty view
                // can appear after updateEmptyView.
                binding.followEmptyView.setVisibility(View.GONE)
                binding.layoutChatTop.setVisibility(View.VISIBLE)
                val adapter = model.chatListAdapter
                // chatListAdapter is dereferenced directly, unlike the follow adapter below.
                MessageTabModel.updateEmptyView(binding.chatEmptyView, adapter.data)
            }
            // Follow tab clicked → follow list visible.
            else -> {
                model.selectedTab = 1
                binding.tvChatTab.setTypeface(null, Typeface.NORMAL)
                binding.tvFollowTab.setTypeface(null, Typeface.BOLD)
                binding.tvChatTab.setTextSize(18f)
                binding.tvFollowTab.setTextSize(20f)
                binding.chatTabIndicator.setVisibility(View.GONE)
                binding.followTabIndicator.setVisibility(View.VISIBLE)
                // The chat empty view is hidden here so it cannot linger over the follow list.
                binding.chatEmptyView.setVisibility(View.GONE)
                binding.rvChat.setVisibility(View.GONE)
                binding.rvFollow.setVisibility(View.VISIBLE)
                // The chat top layout is shown only while the chat tab is active.
                binding.layoutChatTop.setVisibility(View.GONE)
                val adapter = model.followListAdapter
                // A null followListAdapter passes null data to updateEmptyView.
                MessageTabModel.updateEmptyView(binding.followEmptyView, adapter?.data)
            }
        }
    }
}
