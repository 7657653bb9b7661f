/*
 * Runs the message tab, backed by a MessageTabModel that holds the chat adapter, conversations and
 * paging. Once the view exists the fragment registers with EventBus and IMChatManager's
 * conversation listener list, then lets the model set up its views; onDestroyView undoes both
 * registrations. Conversation changes, ChatListRefresh events and unread-count changes all end in
 * a delayed initChatList, debounced through one shared job. FollowListRefresh makes the model
 * fetch the follow list.
 */
package com.im.happyandroid.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.im.happyandroid.adapter.ChatListAdapter
import com.im.happyandroid.base.BaseFragment
import com.im.happyandroid.im.event.ChatListRefresh
import com.im.happyandroid.im.event.FollowListRefresh
import com.im.happyandroid.im.helper.IMChatManager
import com.im.happyandroid.model.MessageTabModel
import com.im.happyandroid.utils.Screen
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import om.im.happayandroid.databinding.FragmentMessageTabBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageTabFragment : BaseFragment<FragmentMessageTabBinding>(),
    IMChatManager.ConversationListener {
     val messageModel = MessageTabModel();
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMessageTabBinding {
        return FragmentMessageTabBinding.inflate(inflater, container, false)
    }

    /**
     * Set up at construction with page 1 and 100 items per page, so the adapter and list exist
     * before onViewCreated.
     */
    init {
        messageModel.chatListAdapter = ChatListAdapter()
        messageModel.conversations = ArrayList()
        messageModel.page = 1
        messageModel.pageSize = 100
    }

    var conversationJob: Job? = null
    override fun onConversationChanged(conversationList: List<V2TIMConversation?>) {
        conversationList.size
        // Each change reloads the list after 100 ms on the main thread, replacing any pending
        // reload. The field keeps only the latest job, and that is the only one onDestroyView cancels.
        conversationJob?.cancel()
        conversationJob = CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            val requireContextSafe = requireContext()
            messageModel.initChatList(requireContextSafe, binding)
        }
    }

    /**
     * Does not reload directly: the posted event returns to onEvent(ChatListRefresh) below, which
     * reloads after 500 ms.
     */
    override fun onUnreadCountChanged() {
        EventBus.getDefault().post(ChatListRefresh())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 沉浸式状态栏设置
        binding.activityMainRootView.setPadding(0, Screen.getStatusBarHeight(requireContext()), 0, 0)
        // Because the ChatListRefresh handler is sticky, registering here also delivers any sticky
        // ChatListRefresh posted earlier.
        EventBus.getDefault().register(this)
        IMChatManager.messageListeners
        // The check keeps this fragment in the list at most once.
        if (!IMChatManager.conversationListeners.contains(this)) {
            IMChatManager.conversationListeners.add(this)
        }
        messageModel.initViews(requireContext(),binding)
    }

    override fun onDestroyView() {
        // Cancelled first so a pending reload cannot run against the binding once the view is
        // gone.
        conversationJob?.cancel()

        super.onDestroyView()
        IMChatManager.messageListeners
        IMChatManager.conversationListeners.remove(this)
        if (IMChatManager.conversationListeners.isEmpty()) {
            V2TIMManager.getConversationManager().removeConversationListener(null)
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shares the job field with onConversationChanged, so either path cancels the other's pending
     * reload; this path waits 500 ms instead of 100.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatListRefresh) {
        Log.v("HAPPY_IM_TAG", "通知数据更新")
        conversationJob?.cancel()
        conversationJob = CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            messageModel.initChatList(requireContext(),binding)
        }
    }

    /**
     * Priority 1 puts this subscriber ahead of default-priority FollowListRefresh subscribers in
     * the same thread mode.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onEvent(event: FollowListRefresh) {
        Log.v("HAPPY_IM_TAG", "关注列表更新")
        messageModel.getFollowList(requireContext())
    }

}
