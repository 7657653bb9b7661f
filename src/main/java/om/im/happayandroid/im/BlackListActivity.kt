/*
 * Sets up a screen that shows one user's name and avatar, a list of entries and a switch. The
 * name, avatar and chat object id come from the launching intent. One SocialModel sends two
 * requests: a paged list fetch and a block-status check for that id. Both replies go to
 * ActivityCallback instances that are told apart only by their second argument: 0 for the list and
 * 1 for the status check. The binding is inflated and set as the content view before any view is
 * touched.
 */
package om.im.happayandroid.im

import callbacks.ActivityCallback
import callbacks.BlackListHelper
import callbacks.CheckChangeListener
import om.im.happayandroid.adapter.BlackListAdapter
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.databinding.ActivityBlacklistBinding
import om.im.happayandroid.im.model.SocialModel
import om.im.happayandroid.utils.ImageProcessingUtil
import om.im.happayandroid.utils.LoadingUtils

class BlackListActivity : BaseActivity() {
    private val PAGE_SIZE = 100
    private val socialModel = SocialModel()

    lateinit var binding: ActivityBlacklistBinding
    private var adapter: BlackListAdapter? = null
    /**
     * currentPage is a val fixed at 1, so loadBlackList always asks for the first page of
     * PAGE_SIZE (100) entries.
     */
    private val currentPage = 1
    private var chatObjId: String? = null

    override fun initData() {
        // 初始化 UI 组件
        binding = ActivityBlacklistBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val rootView = binding.root
        statusLocation(rootView)

        // 设置标题
        binding.viewTitle.tvTitle.text = "拉黑"

        // 获取传递的参数
        chatObjId = intent.getStringExtra("CHAT_OBJ_ID") ?: ""
        // A missing extra becomes empty text, so the name label and avatar load still run without
        // a value.
        val username = intent.getStringExtra("CHAT_USERNAME") ?: ""
        val avatar = intent.getStringExtra("CHAT_AVATAR") ?: ""

        // 设置用户详情
        binding.tvUserName.text = username
        ImageProcessingUtil.loadImage(binding.ivUserAvatar, this@BlackListActivity, avatar)

        // The adapter gets a BlackListHelper bound to this activity with code 0, and it is
        // attached before any data request is sent.
        adapter = BlackListAdapter(BlackListHelper(this@BlackListActivity, 0))
        binding.rvBlacklist.adapter = adapter

        // 设置返回按钮点击事件
        binding.viewTitle.llTitleReturn.setOnClickListener {
            finish()
        }

        // 设置开关
        binding.switchBlacklist.setOnCheckedChangeListener(CheckChangeListener(this@BlackListActivity, 0))

        // 加载黑名单列表
        loadBlackList()

        // The fallback to "" above means chatObjId is never null here, so the status check is sent
        // on every start, even when the intent carried no id.
        chatObjId?.let {
            socialModel.checkBlockStatus(this, it, ActivityCallback(this, 1))
        }
    }

    /**
     * Shows the loading indicator, then requests page currentPage of size PAGE_SIZE, with the
     * reply routed to the callback with code 0.
     */
    private fun loadBlackList() {
        // 显示加载状态
        LoadingUtils.showLoading(this@BlackListActivity)

        // 加载黑名单数据
        socialModel.getBlackList(this@BlackListActivity, currentPage, PAGE_SIZE, ActivityCallback(this@BlackListActivity, 0))
    }
}
