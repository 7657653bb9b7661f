/*
 * Builds a report screen. setupViews inflates the layout, wires the back and report buttons, and
 * loads the complaint reasons into a list with one selected position. loadComplaintReasons takes
 * the reasons from a cached Config in MMKV, or from Constant.getComplaint() when none is cached.
 * It then builds a ReportAdapter and preselects the first reason. Each step runs inside try/catch,
 * so a failure shows a toast instead of crashing, and a setup failure also closes the screen.
 */
package com.im.happyandroid.im

import androidx.recyclerview.widget.LinearLayoutManager

import com.im.happyandroid.adapter.ReportAdapter
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.Config
import com.im.happyandroid.im.model.SocialModel
import com.im.happyandroid.utils.Constant
import com.im.happyandroid.utils.MMKVUtils
import com.im.happyandroid.utils.ToastUtil

import app.im.click.ActionClickListener
import app.im.click.DispatchClickListener
import app.ui.listener.GiftReportHandler

import om.im.happayandroid.databinding.ActivityReportBinding

class ReportActivity : BaseActivity() {
    lateinit var binding: ActivityReportBinding
    lateinit var reportAdapter: ReportAdapter
    val socialModel = SocialModel()
    
    // 本地定義投訴原因列表
    var complaintReasons: List<String> = emptyList()
    
    override fun setupViews() {
        try {
            binding = ActivityReportBinding.inflate(layoutInflater)
            setContentView(binding.root)
            statusLocation(binding.root)
            
            // 獲取傳遞的參數
            val chatObjId = intent.getStringExtra("CHAT_OBJ_ID").toString()
            
            // 初始化標題
            binding.viewTitle.titleView.text = "举报"
            
            // 設置點擊事件
            binding.viewTitle.backIconView.setOnClickListener(
                DispatchClickListener(this, 23)
            )
            
            // 加载投诉原因列表
            loadComplaintReasons()
            
            binding.btnReport.setOnClickListener(
                ActionClickListener(this, chatObjId, 12)
            )
            
        } catch (e: Exception) {
            e.toString()
            ToastUtil.showTextToastOnUi(this, "页面初始化失败")
            // finish closes the screen after the toast, because the views may be only partly set
            // up.
            finish()
        }
    }
    
    // 加载投诉原因列表
    fun loadComplaintReasons() {
        try {
            // 从MMKV缓存中获取投诉原因
            val cachedConfig = MMKVUtils.mmkv?.decodeParcelable("profileOptions", Config::class.java)
            
            // 获取投诉原因列表，如果为空则使用默认值
            complaintReasons = cachedConfig?.complaint ?: Constant.getComplaint()
            
            if (complaintReasons.isEmpty()) {
                ToastUtil.showTextToastOnUi(this, "暂无举报原因")
                return
            }
            
            // 设置RecyclerView
            binding.rvReportReasons.layoutManager = LinearLayoutManager(this)
            binding.rvReportReasons.setHasFixedSize(true)
            // The cache size equals the number of reasons, so once built, every reason row stays
            // cached in the fixed-size RecyclerView.
            binding.rvReportReasons.setItemViewCacheSize(complaintReasons.size)

            val callback = GiftReportHandler(1)
            reportAdapter = ReportAdapter(complaintReasons, callback)

            binding.rvReportReasons.adapter = reportAdapter
            
            // 检查当前选中状态，只有在需要时才更新
            val currentSelectedPosition: Int = reportAdapter.selectedPosition
            val currentComplaints: List<String?> = reportAdapter.complaints
            
            // 列表不为空且当前未选中第一个时，默认选中第一个
            if (currentComplaints.size > 0 && currentSelectedPosition != 0) {
                // previousPosition is redrawn only when it is a real row. Starting at -1 with
                // three reasons, only row 0 is redrawn; starting at 2, rows 2 and 0 are both
                // redrawn.
                val previousPosition = reportAdapter.selectedPosition
                reportAdapter.selectedPosition = 0
                if (previousPosition >= 0 && previousPosition < currentComplaints.size) {
                    reportAdapter.notifyItemChanged(previousPosition)
                }
                reportAdapter.notifyItemChanged(reportAdapter.selectedPosition)
            }
            
        } catch (e: Exception) {
            e.toString()
            ToastUtil.showTextToastOnUi(this, "列表初始化失败")
        }
    }
    
    
    companion object
}
