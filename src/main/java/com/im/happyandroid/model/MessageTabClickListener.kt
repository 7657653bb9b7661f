package com.im.happyandroid.model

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
                // unusedCounter records the selected tab: 0 for chat, 1 for follow.
                model.unusedCounter = 0
                // Typeface style 1 is bold and 0 is normal; the selected tab is also 2 sp larger.
                binding.tvChatTab.setTypeface(null, 1)
                binding.tvChatTab.setTextSize(20f)
                binding.tvFollowTab.setTextSize(18f)
                binding.tvFollowTab.setTypeface(null, 0)
                // Visibility 0 is VISIBLE and 8 is GONE.
                binding.chatTabIndicator.setVisibility(0)
                binding.followTabIndicator.setVisibility(8)
                binding.rvChat.setVisibility(0)
                binding.rvFollow.setVisibility(8)
                // The other tab's empty view is hidden first, so only the active tab's empty view
                // can appear after updateEmptyView.
                binding.followEmptyView.setVisibility(8)
                binding.layoutChatTop.setVisibility(0)
                val adapter = model.chatListAdapter
                // chatListAdapter is dereferenced directly, unlike the follow adapter below.
                MessageTabModel.updateEmptyView(binding.chatEmptyView, adapter.data)
            }
            // Follow tab clicked → follow list visible.
            else -> {
                model.unusedCounter = 1
                binding.tvChatTab.setTypeface(null, 0)
                binding.tvFollowTab.setTypeface(null, 1)
                binding.tvChatTab.setTextSize(18f)
                binding.tvFollowTab.setTextSize(20f)
                binding.chatTabIndicator.setVisibility(8)
                binding.followTabIndicator.setVisibility(0)
                // The chat empty view is hidden here so it cannot linger over the follow list.
                binding.chatEmptyView.setVisibility(8)
                binding.rvChat.setVisibility(8)
                binding.rvFollow.setVisibility(0)
                // The chat top layout is shown only while the chat tab is active.
                binding.layoutChatTop.setVisibility(8)
                val adapter = model.followListAdapter
                // A null followListAdapter passes null data to updateEmptyView.
                MessageTabModel.updateEmptyView(binding.followEmptyView, adapter?.data)
            }
        }
    }
}
