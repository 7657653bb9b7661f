/*
 * Bottom sheet for one gift on a user's gift wall. It shows the gift, its received count against
 * the achievement count as a bar and a remaining-count bubble, and a supporter list fetched from
 * the gift wall record endpoint. GiftSupporterAdapter holds the same ArrayList as supporters, so
 * records added to that list appear once the adapter is notified. The one-key button prices the
 * remaining sends, checks the user's currency and opens a confirmation whose
 * SendGiftConfirmListener posts the send event.
 */
package com.im.happyandroid.ui.gift

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.CallbackDispatcher
import app.ui.gift.ActionCallback
import com.im.happyandroid.base.BaseBottomSheetDialogFragment
import com.im.happyandroid.bean.GiftBean
import com.im.happyandroid.bean.GiftWallRecord
import com.im.happyandroid.bean.event.CloseGiftWallEvent
import com.im.happyandroid.http.GiftWallRecordsCallback
import com.im.happyandroid.http.NovateUtils
import com.im.happyandroid.utils.GlideHelper
import om.im.happayandroid.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GiftSuperDetailDialogFragment(val userName: String, val userId: String, private val title: String,  val gift: GiftBean) : BaseBottomSheetDialogFragment() {
    /**
     * Set in onViewCreated; reading it earlier throws because it is lateinit.
     */
    lateinit var supporterAdapter: GiftSupporterAdapter
    private val supporters= ArrayList<GiftWallRecord>()
    /**
     * Page and size are fixed, so only the first 100 wall records for this user and gift are
     * requested.
     */
    private val page = 1
    private val pageSize = 100
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_gift_super_detail_dialog, container, false)
    }

    /**
     * Dismisses the sheet on CloseGiftWallEvent, delivered on the main thread. Priority 1 puts
     * this handler ahead of lower-priority subscribers to the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,priority = 1)
    fun onEvent(event: CloseGiftWallEvent){
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent of the inflated layout is made transparent so only the layout's own
        // background shows. The cast assumes the view already has a parent.
        val parent = view.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
        val ivBack = view.findViewById<ImageView>(R.id.iv_back)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val ivGift = view.findViewById<ImageView>(R.id.iv_gift)
        val tvGiftName = view.findViewById<TextView>(R.id.tv_gift_name)
        val tvGiftDesc = view.findViewById<TextView>(R.id.tv_gift_desc)
        val progressGift = view.findViewById<android.widget.ProgressBar>(R.id.progress_gift)
        val tvGiftProgress = view.findViewById<TextView>(R.id.tv_gift_progress)
        val rvSupporters = view.findViewById<RecyclerView>(R.id.rv_supporters)
        val btnSendGift = view.findViewById<Button>(R.id.btn_send_gift)
        val btnOneKey = view.findViewById<Button>(R.id.btn_one_key)
        val tvBubble = view.findViewById<TextView>(R.id.tv_bubble)

        tvTitle.text = title
        ivBack.setOnClickListener {
            dismiss()
        }

        GlideHelper.loadRoundImage(ivGift, gift.imageUrl)
        tvGiftName.text = gift.name
        val lightGift = requireContext().getString(R.string.gift_wall_light_count)
        tvGiftDesc.text = String.format(lightGift,gift.receivedCount)
        progressGift.max = gift.achievementCount
        progressGift.progress = gift.receivedCount
        tvGiftProgress.text = "${gift.receivedCount}/${gift.achievementCount}"
        // Remaining sends needed to reach the achievement. With 3 received of 10, the bar reads
        // 3/10 and surplus is 7, so the bubble is shown; at 1 or fewer remaining it is hidden.
        val surplusAchievement = gift.achievementCount-gift.receivedCount
        tvBubble.visibility = if (surplusAchievement > 1) View.VISIBLE else View.GONE
        val lightMsg = requireContext().getString(R.string.gift_wall_light_continuous_delivery_count)
        tvBubble.text = String.format(lightMsg,surplusAchievement)
        rvSupporters.layoutManager = LinearLayoutManager(context)
        supporterAdapter = GiftSupporterAdapter(supporters)
        rvSupporters.adapter = supporterAdapter
        // The request runs only while a context is available. Inside run, this is the Context, so
        // the fragment is named through its label.
        context?.run {
            val giftId = gift.giftId
            val giftRecordsCallback = GiftWallRecordsCallback(ActionCallback(0), CallbackDispatcher(this@GiftSuperDetailDialogFragment, 3))
            val params = HashMap<String, Any>()
            params["page"] = page
            params["size"] = pageSize
            params["userId"] = this@GiftSuperDetailDialogFragment.userId
            params["giftId"] = giftId

            NovateUtils.getInstanceAddHeader(this).rxGet("happy/v1/gift/wall/record",params,giftRecordsCallback)
        }
        btnSendGift.setOnClickListener {
        }
        btnOneKey.setOnClickListener {
            // Nothing is sent once the achievement count has been reached.
            if (surplusAchievement <= 0) return@setOnClickListener
            // Only gifts with state 0 are considered; if none matches this gift's id, the click
            // does nothing.
            val giftItemList = HappyApp.config.giftList.filter { it.state == 0 }
            val bean = giftItemList.find { it.id == gift.giftId }
            bean?.let { giftBean->
                val uses = UserRepository.getUserInfo()
                // Cost of completing the achievement: price 20 times 7 remaining gives 140. When
                // no user info is returned, the balance check is skipped and the confirmation
                // still opens.
                val total = giftBean.price * surplusAchievement
                if (uses != null && uses.currency< total) {
                    val remind = requireContext().getString(R.string.gift_balance_insufficient)
                    showMsg(remind)
                    return@let
                }
                val giftBalanceNoEnough = requireContext().getString(R.string.gift_balance_no_enough_msg)
                val content = String.format(giftBalanceNoEnough, surplusAchievement,bean.name,total)
                showSendGiftExhibitionHallDialog(title = "", content = content, consume = total, onItemClickListener = SendGiftConfirmListener(this, surplusAchievement))
            }
        }
    }
}
