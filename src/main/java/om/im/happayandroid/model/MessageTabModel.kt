/*
 * Sets up the message tab: it puts linear layout managers on h and i, loads conversations from the
 * IM SDK and the follow list over HTTP, and installs tab click and refresh listeners. initView
 * must run first, because it stores the binding and activity that getBinding, loadFollowList and
 * fetchOnlineStatus read later. The conversations list is the state other code shares. Row clicks
 * index into it by position, and fetchOnlineStatus builds the user IDs it queries from it.
 */
package om.im.happayandroid.model

import actions.FollowAction
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.CallbackAction
import callbacks.ConversationsLoadedAction
import com.tencent.imsdk.v2.V2TIMManager
import om.im.happayandroid.adapter.ChatListAdapter
import om.im.happayandroid.adapter.FollowListAdapter
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.callback.NearUserResultCallBack
import om.im.happayandroid.databinding.FragmentMessageTabBinding
import om.im.happayandroid.http.FollowListRequest
import om.im.happayandroid.http.NovateUtils
import om.im.happayandroid.http.OnlineStatusRequest
import om.im.happayandroid.im.bean.ChatConversation
import om.im.happayandroid.im.helper.ConversationListCallback

@StabilityInferred(parameters = 0)
class MessageTabModel {
    /**
     * Set by initView and initChatList. fetchOnlineStatus reads it, so calling that method before
     * either of them throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: BaseActivity
    private lateinit var binding: FragmentMessageTabBinding

    fun getBinding() = binding

    var chatListAdapter: ChatListAdapter? = null
    var followListAdapter: FollowListAdapter? = null

    var pageCount: Int = 0
    /**
     * Row clicks read this list by adapter position, so its order must match the rows on screen.
     */
    var conversations = ArrayList<ChatConversation>()
    /**
     * page and pageSize both start at 0 and are sent unchanged as the page and size parameters;
     * this class never changes them.
     */
    var page = 0
    var pageSize = 0

    /**
     * Order matters here: binding and activity are stored before loadFollowList runs, because its
     * completion callback reads binding.
     */
    fun initView(context: Context, binding: FragmentMessageTabBinding) {
        this.binding = binding
        this.activity = context as BaseActivity
        val conversationLayoutManager = LinearLayoutManager(context)
        binding.h.layoutManager = conversationLayoutManager

        val followLayoutManager = LinearLayoutManager(context)
        binding.i.layoutManager = followLayoutManager

        // 初始化关注 Adapter
        followListAdapter = FollowListAdapter(FollowAction(context, 1))

        // 初始化聊天列表
        initChatList(context, binding)

        handleTabClick(binding)

        // 加载关注列表
        loadFollowList(context)

        getBinding().j.setEnableLoadMore(false)
        getBinding().j.setOnRefreshListener(RefreshListener(this, context, 1))

        getBinding().d.setEnableLoadMore(false)
        getBinding().d.setOnRefreshListener(
            androidx.media3.exoplayer.hls.b(
                this,
                context,
                6,
                binding,
            )
        )
    }


    /**
     * Also stores binding and activity, so it can run on its own to reload. Passing sequence 0
     * with Int.MAX_VALUE asks for the whole conversation list in one call instead of paging, and
     * the result arrives through ConversationListCallback.
     */
    fun initChatList(context: Context, binding: FragmentMessageTabBinding) {
        this.binding = binding
        this.activity = context as BaseActivity
        V2TIMManager.getConversationManager().getConversationList(
            0L,
            Int.MAX_VALUE,
            ConversationListCallback(
                ConversationsLoadedAction(binding, this, 5, context)
            )
        )
    }

    private fun handleTabClick(binding: FragmentMessageTabBinding) {
        // Index 0 goes to l and index 1 to k; each TabClickListener also receives this model and
        // the binding.
        binding.l.setOnClickListener(TabClickListener(this, binding, 0))
        binding.k.setOnClickListener(TabClickListener(this, binding, 1))
    }

    fun loadFollowList(context: Context) {
        val listCallback = object : NearUserResultCallBack {
            // Runs once the request completes and calls finishRefresh on j.
            override fun onRequestFinished() {
                binding.j.finishRefresh()
                toggleEmptyView(binding.e, emptyList<Any>())
            }
        }
        val url = "happy/v1/social/following"
        val params = hashMapOf<String, Any>()
        params["page"] = page
        params["size"] = pageSize
        // context must be an Activity. The page and size values come from the fields above, which
        // are 0 unless set from outside.
        NovateUtils.getInstanceAddHeader(context as Activity).rxGet(
            url,
            params,
            FollowListRequest(listCallback)
        )
    }

    companion object {
        /**
         * Shows imageView only when data is non-null and empty; null or non-empty data hides it,
         * and a null imageView is ignored. For example, emptyList() gives VISIBLE and null gives
         * GONE.
         */
        fun toggleEmptyView(imageView: ImageView?, data: List<*>?) {
            if (data?.isEmpty() == true) {
                imageView?.visibility = View.VISIBLE
            } else {
                imageView?.visibility = View.GONE
            }
        }
    }


    fun fetchOnlineStatus() {
        // When there are no conversations, the early return below stops the method before any
        // network call, though only after the callbacks are built.
        val userIds = conversations.map { it.userId }
        val context = activity
        val url = "happy/v1/user/online/batch"
        val onlineCallback = MessageCallback(
            userIds,
            this,
            2
        )
        val onFail = CallbackAction(18)
        if (userIds.isEmpty()) {
            return
        }
        // 拼接结果未被使用
        userIds.joinToString(",", transform = CallbackAction(17))
        val params = mutableMapOf<String, Any>().apply {
            this["userIds"] = userIds
        }
        // The whole ID list is sent as one value under userIds, and the response goes to the
        // OnlineStatusRequest built from onFail and onlineCallback.
        NovateUtils.getInstanceAddHeader(context).rxPost(
            url,
            params,
            OnlineStatusRequest(
                onFail,
                onlineCallback,
            )
        )
    }
}
