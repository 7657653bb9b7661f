/*
 * Shows a centered dialog with a horizontal list of gifts that can be sent to one receiver. The
 * fragment passes its Dialog and the receiver id into GiftAdapter, which hands the dialog to each
 * GiftViewHolder. A row's send button then calls GiftSendManager.sendGift with the receiver and
 * that row's gift, and closes the dialog. onStart sizes the window to 400 by 310 dp, centered with
 * a half-strength dim.
 */
package com.im.happyandroid.ui.gift

import android.app.Dialog
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.im.happyandroid.base.BaseDialogFragment
import com.im.happyandroid.bean.GiftBean
import com.im.happyandroid.utils.DisplayUtils
import com.im.happyandroid.utils.GlideHelper
import om.im.happayandroid.R
import om.im.happayandroid.databinding.FragmentGiftSendGuideDialogBinding
import om.im.happayandroid.databinding.ItemGiftSendGuideBinding

class GiftSendGuideDialogFragment(private val receiverId: String, private val giftList: List<GiftBean>) : BaseDialogFragment<FragmentGiftSendGuideDialogBinding>() {
    override fun inflateBinding(): FragmentGiftSendGuideDialogBinding {
        return FragmentGiftSendGuideDialogBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        binding!!.apply {
            ivClose.setOnClickListener {
                dialog?.dismiss()
            }
            tvTitle.text= getString(R.string.gift_send_guide_title)
            val balance =326
            val balanceText =getString(R.string.gift_send_guide_balance,balance)
            tvBalance.text= balanceText
            rvGiftList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The dialog reference is taken here once. If it is null, tapping send still sends the
            // gift but nothing gets dismissed.
            val giftAdapter=GiftAdapter(dialog, receiverId = receiverId, data = giftList)
            rvGiftList.adapter=giftAdapter
            giftAdapter.notifyDataSetChanged()
        }
    }
    class GiftAdapter(val dialog: Dialog?, private val receiverId: String, private val data: List<GiftBean>) : RecyclerView.Adapter<GiftAdapter.GiftViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
            val binding = ItemGiftSendGuideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GiftViewHolder(dialog, binding)
        }

        override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
            val gift = data[position]
            holder.binding.apply {
                tvGiftName.text= gift.name
                GlideHelper.loadRoundImage(ivGift, gift.imageUrl)
                // The listener is set again on each bind, so a recycled holder always sends the
                // gift at its current position rather than the one it was first bound to.
                btnSend.setOnClickListener {
                    GiftSendManager.sendGift(receiverId, gift)
                    holder.dialog?.dismiss()
                }
            }

        }

        override fun getItemCount(): Int = data.size
        class GiftViewHolder(val dialog: Dialog?, val binding: ItemGiftSendGuideBinding) : RecyclerView.ViewHolder(binding.root)
    }


    /**
     * Window layout is applied in onStart because the dialog's window exists by then. The edited
     * params only take effect once they are assigned back to window.attributes at the end.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setDimAmount(0.5f)
        val displayMetrics: DisplayMetrics? = activity?.resources?.displayMetrics
        val params = window?.attributes
        params?.gravity= Gravity.CENTER
        val width=DisplayUtils.dp2px(400,requireContext())
        val height=DisplayUtils.dp2px(310,requireContext())
        params?.width=width
        params?.height=height
        window?.attributes = params
    }
}
