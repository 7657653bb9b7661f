/*
 * Builds a report screen: a titled page, a list of complaint reasons, and a submit button. The
 * button's ReportSubmitListener gets the target chat object id from the intent. Reasons come from
 * a Config cached in MMKV under "profileOptions", or from Constant.getComplaint() when none is
 * cached. A setup failure in initData shows a toast and closes the page, while a failure in
 * loadComplaints shows a toast and leaves it open.
 */
package om.im.happayandroid.im

import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.ReportItemClickListener
import listeners.ReportSubmitListener
import om.im.happayandroid.adapter.ReportAdapter
import om.im.happayandroid.base.BaseActivity
import om.im.happayandroid.bean.Config
import om.im.happayandroid.databinding.ActivityReportBinding
import om.im.happayandroid.im.model.SocialModel
import om.im.happayandroid.utils.Constant
import om.im.happayandroid.utils.MMKVUtils
import om.im.happayandroid.utils.ToastUtil

class ReportActivity : BaseActivity() {

    lateinit var binding: ActivityReportBinding
    private val socialModel = SocialModel()

    private var complaints: List<String> = emptyList()
    private lateinit var reportAdapter: ReportAdapter

    override fun initData() {
        try {
            binding = ActivityReportBinding.inflate(layoutInflater)
            setContentView(binding.root)
            val rootView = binding.root
            statusLocation(rootView)

            // toString on a missing extra yields the text "null", not an empty string, and that
            // text is what the submit listener receives.
            val chatObjId = intent.getStringExtra("CHAT_OBJ_ID").toString()

            // 设置标题
            binding.viewTitle.tvTitle.text = "举报"

            // 设置返回按钮点击事件
            binding.viewTitle.llTitleReturn.setOnClickListener {
                finish()
            }

            loadComplaints()

            // 提交按钮
            binding.btnSubmit.setOnClickListener(ReportSubmitListener(this@ReportActivity, chatObjId, 3))
        } catch (e: Exception) {
            e.toString()
            ToastUtil.showToast(this, "页面初始化失败")
            finish()
        }
    }

    private fun loadComplaints() {
        try {
            val cachedConfig = MMKVUtils.mmkv?.decodeParcelable("profileOptions", Config::class.java)
            // The fallback applies when mmkv is null, nothing is decoded, or the decoded config
            // has no complaint list.
            complaints = cachedConfig?.complaint ?: Constant.getComplaint()

            // On this path reportAdapter stays uninitialised, so it may only be read when the list
            // was non-empty.
            if (complaints.isEmpty()) {
                ToastUtil.showToast(this, "暂无举报原因")
                return
            }

            // 优化 RecyclerView 性能
            binding.rvReport.layoutManager = LinearLayoutManager(this)

            binding.rvReport.setHasFixedSize(true)
            // The cache size equals the item count, so each row view is kept once created instead
            // of being rebound.
            binding.rvReport.setItemViewCacheSize(complaints.size)

            reportAdapter = ReportAdapter(complaints, ReportItemClickListener(0))
            binding.rvReport.adapter = reportAdapter

            // 默认选中第一项
            reportAdapter.setSelectedPosition(0)
        } catch (e: Exception) {
            e.toString()
            ToastUtil.showToast(this, "列表初始化失败")
        }
    }

    companion object
}
