/*
 * Drives the message tab. It loads the conversation list from the IM SDK, one page of followed
 * users from the server, and online status for the listed users, and it wires up refresh and tab
 * clicks. initViews or initChatList must run first, because they set the lateinit binding and
 * activity that the other methods read.
 */
package com.im.happyandroid.model

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.actions.ActionHandler
import app.ui.gift.ActionCallback
import com.google.gson.Gson
import com.im.happyandroid.adapter.ChatListAdapter
import com.im.happyandroid.adapter.FollowListAdapter
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.http.GetFollowListCallback
import com.im.happyandroid.http.NovateUtils
import com.im.happyandroid.http.OnlineStatusCallback
import com.im.happyandroid.im.bean.ChatConversation
import com.im.happyandroid.im.helper.ConversationListCallback
import com.tencent.imsdk.v2.V2TIMManager
import om.im.happayandroid.databinding.FragmentMessageTabBinding

class MessageTabModel {
    lateinit var mBinding: FragmentMessageTabBinding
    lateinit var fragment: BaseActivity

    lateinit var followListAdapter: FollowListAdapter
    lateinit var chatListAdapter: ChatListAdapter

    /**
     * Chat rows by position. ChatItemClickListener, ChatLongClickCallback and DeleteChatCallback
     * all index this list with adapter positions.
     */
    var conversations = mutableListOf<ChatConversation>()

    /**
     * Sent unchanged as the page and size parameters; nothing in this class moves them off 0.
     */
    var page = 0
    var pageSize = 0
    /** The selected tab: 0 chats, 1 follows. */
    var selectedTab = 0
    /**
     * Requests one page of followed users, and FollowListHandler handles the result. On failure it
     * calls finishRefresh on j, and the empty list passed to updateEmptyView makes e visible.
     */
    fun getFollowList(context: Context) {
        val listener = context as Activity
        val callback = object : FollowListHandler(this) {
            override fun onLoadFailed() {
                mBinding.j.finishRefresh()
                updateEmptyView(mBinding.e, emptyList<Any>())
            }
        }
        val params = HashMap<String, Any>()
        params["page"] = page
        params["size"] = pageSize

        NovateUtils.getInstanceAddHeader(listener)
            .rxGet(
                "happy/v1/social/following",
                params,
                GetFollowListCallback(callback),
            )
    }
    /**
     * Sends the non-blank user IDs of conversations, in list order, in one batch request, and
     * returns with no request when none remain. For example, the IDs "u1", null and " " send only
     * ["u1"].
     */
    fun loadOnlineStatus() {
        val userid = conversations
            .filter { !it.userID.isNullOrBlank() }
            .mapNotNull { it.userID }
        val activity = fragment
        val listener = MultiCaseCallback(userid, this@MessageTabModel, 4)
        val failedCallback = ActionCallback(6)
        if (userid.isEmpty()) {
            return
        }

        // 拼接 userId 集合
        val tagString = userid.joinToString(",") { Gson().toJson(it) }

        // 构建参数
        val params = mutableMapOf<String, Any>()
        params["userIds"] = userid

        // 发起网络请求
        NovateUtils.getInstanceAddHeader(activity).rxPost(
            "happy/v1/user/online/batch",
            params,
            OnlineStatusCallback(failedCallback, listener),
        )
    }

    /**
     * Stores the binding and activity, then asks the IM SDK for conversations from sequence 0 with
     * a count of Int.MAX_VALUE, meaning all of them in one call; ChatActionCallback receives the
     * result.
     */
    fun initChatList(context: Context, binding: FragmentMessageTabBinding) {
        this.mBinding = binding
        this.fragment = context as BaseActivity
        val listener = ChatActionCallback(binding, this, 2, context)
        V2TIMManager.getConversationManager().getConversationList(
            0,
            Int.MAX_VALUE,
            ConversationListCallback(listener),
        )
    }

    /** Reloads the conversation list, as the message tab does when it is selected. */
    fun refresh() = initChatList(fragment, mBinding)

    fun initViews(context: Context, binding: FragmentMessageTabBinding) {
        this.mBinding = binding
        this.fragment = context as BaseActivity
        binding.h.layoutManager = LinearLayoutManager(context)
        binding.i.layoutManager = LinearLayoutManager(context)

        followListAdapter = FollowListAdapter(ActionHandler(context, 1))
        initChatList(context, binding)
        val onFollowClickListener = MessageTabClickListener(this@MessageTabModel, binding, 0)
        binding.l.setOnClickListener(onFollowClickListener)
        val onVisitorClickListener = MessageTabClickListener(this@MessageTabModel, binding, 1)
        binding.k.setOnClickListener(onVisitorClickListener)
        getFollowList(context)

        // 禁用上拉加载功能
        binding.j.setEnableLoadMore(false)
        binding.j.setOnRefreshListener(
            InfoActionCallback(
                this@MessageTabModel,
                context,
                1
            )
        )

        binding.d.setEnableLoadMore(false)
        // finishRefresh is called right away, not when the loads end. Because the conversation
        // load is asynchronous, loadOnlineStatus reads the list as it stood before the reload.
        binding.d.setOnRefreshListener {
            if (it != null) {
                initChatList(context, binding)
                loadOnlineStatus()
                it.finishRefresh()
            }
        }

    }

    companion object {
        /**
         * Shows imageView only for a non-null empty list; a null list or any items hide it, and a
         * null imageView is left alone.
         */
        fun updateEmptyView(imageView: ImageView?, currentList: List<*>?) {
            if (currentList != null && currentList.isEmpty()) {
                imageView?.visibility = View.VISIBLE
            } else {
                imageView?.visibility = View.GONE
            }
        }
    }
}
