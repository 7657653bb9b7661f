/*
 * Builds a blacklist screen for one chat partner. setupViews reads the partner's id, name and
 * avatar from the intent and shows them. It then wires the list adapter, the back button and the
 * blacklist switch to callback objects, and starts two requests through the shared SocialModel.
 * loadBlackList fetches the list, and the relationship query checks this partner; each result goes
 * to a BlackListAction, one with code 1 and the other with code 0.
 */
package com.im.happyandroid.im

import com.im.happyandroid.adapter.BlackListAdapter
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.im.model.SocialModel
import com.im.happyandroid.utils.ImageProcessingUtil
import com.im.happyandroid.utils.LoadingUtils

import app.im.callbacks.BlackListAction
import app.callbacks.CheckedChangeDispatcher
import app.callbacks.MultiActionCallback
import app.im.click.DispatchClickListener

import om.im.happayandroid.databinding.ActivityBlacklistBinding

class BlackListActivity : BaseActivity() {
    lateinit var binding: ActivityBlacklistBinding
    var adapter: BlackListAdapter? = null
    var chatObjId: String? = null
    
    val socialModel = SocialModel()
    
    // 分页参数
    val page = 1
    /**
     * page and size are fixed, so every load requests only the first page of at most 100 entries.
     */
    val size = 100
    
    override fun setupViews() {
        binding = ActivityBlacklistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusLocation(binding.root)
        
        // 初始化标题
        binding.viewTitle.titleView.text = "拉黑"
        
        // 获取传递的参数
        chatObjId = intent.getStringExtra("CHAT_OBJ_ID") ?: ""
        val chatUsername = intent.getStringExtra("CHAT_USERNAME") ?: ""
        val chatAvatar = intent.getStringExtra("CHAT_AVATAR") ?: ""
        
        // 设置用户信息
        binding.tvUserName.text = chatUsername
        ImageProcessingUtil.loadAvatarNoCache(binding.ivUserAvatar, this, chatAvatar)
        
        // 初始化黑名单Adapter
        adapter = BlackListAdapter(MultiActionCallback(this, 4))
        binding.rvBlacklist.adapter = adapter
        
        // 设置点击事件
        binding.viewTitle.backIconView.setOnClickListener(
            DispatchClickListener(this, 22)
        )
        
        // 设置: 开关变化监听
        binding.switchBlacklist.setOnCheckedChangeListener(
            CheckedChangeDispatcher(this, 5)
        )
        
        // 获取黑名单列表
        loadBlackList()
        
        // 查询是否已拉黑
        chatObjId?.let {
            socialModel.getRelationShip(this, it, BlackListAction(this, 0))
        }
    }
    
    
    // 获取黑名单列表
    fun loadBlackList() {
        // The loading indicator is shown before the request starts, and nothing in this method
        // hides it.
        LoadingUtils.showLoading(this)
        socialModel.getBlackList(this, page, size, BlackListAction(this, 1))
    }
}
