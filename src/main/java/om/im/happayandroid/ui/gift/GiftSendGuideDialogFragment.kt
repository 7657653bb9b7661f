/*
 * Shows a centered, dimmed dialog fragment that lists gifts in a horizontal row, each with a
 * rounded image, a name and a send button. initView uses binding through !!, so it needs the
 * binding from createBinding in place first; it wires the close icon, the title, the balance text
 * and the adapter. onStart then sizes the window. The fragment's nullable Dialog is handed down
 * through the adapter to every view holder, and a row's send button dismisses that dialog.
 */
package om.im.happayandroid.ui.gift

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import om.im.happayandroid.AppResources
import om.im.happayandroid.base.BaseDialogFragment
import om.im.happayandroid.bean.GiftBean
import om.im.happayandroid.databinding.FragmentGiftSendGuideDialogBinding
import om.im.happayandroid.databinding.ItemGiftSendGuideBinding
import om.im.happayandroid.utils.DisplayUtils
import om.im.happayandroid.utils.GlideHelper

class GiftSendGuideDialogFragment(
    private val receiverId: String,
    private val giftList: List<GiftBean>
) :
    BaseDialogFragment<FragmentGiftSendGuideDialogBinding>() {
    /**
     * Inflates from the fragment's own layoutInflater without attaching to a parent.
     */
    override fun createBinding(): ViewBinding {
        return  FragmentGiftSendGuideDialogBinding.inflate(layoutInflater)
    }

    override fun initView(view: View) {
        // binding!! throws if initView runs before the binding exists.
        binding!!.apply {
            ivClose.setOnClickListener {
                dismiss()
            }

            tvTitle.text = getString(AppResources.string.gift_send_guide_title)
            // The balance is the constant 326 formatted into the resource string, not a passed-in
            // value.
            tvBalance.text = getString(AppResources.string.gift_send_guide_balance, 326)
            rvGiftList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // dialog is the fragment's nullable Dialog; the adapter keeps that reference for its
            // holders.
            val adapter = GiftAdapter(dialog, receiverId, giftList)
            rvGiftList.adapter = adapter
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Window settings go in onStart, where the dialog's window exists, so they take effect before
     * it shows.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Dims the screen behind the dialog at half strength.
            setDimAmount(0.5f)
        }

        val dm = activity?.resources?.displayMetrics
        // The attributes object is edited in place and then set back on the window, because the
        // changes apply only once they are reassigned.
        dialog?.window?.attributes?.apply {
            // 设置宽度和高度
            gravity = Gravity.CENTER
            // The fixed 400 by 310 dp size is turned into pixels for the device by DisplayUtils.
            width = DisplayUtils.dpToPx(requireContext(), 400)
            height = DisplayUtils.dpToPx(requireContext(), 310)

            // 应用设置
            dialog?.window?.attributes = this
        }
    }

    class GiftAdapter(
        private val dialog: Dialog?,
        private val receiverId: String,
        private val data: List<GiftBean>
    ) :
        RecyclerView.Adapter<GiftAdapter.GiftViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
            return GiftViewHolder(
                dialog,
                ItemGiftSendGuideBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        /**
         * Delegates to the holder, which owns the row binding and its click handling.
         */
        override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
            holder.onBind(receiverId, data[position])
        }

        override fun getItemCount() = data.size

        class GiftViewHolder(
            private val dialog: Dialog?,
            private val binding: ItemGiftSendGuideBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * Fills in the name and loads the image rounded through GlideHelper.
             */
            fun onBind(receiverId: String, bean: GiftBean) {
                binding.apply {
                    tvGiftName.text = bean.name
                    GlideHelper.loadRoundImage(ivGift, bean.imageUrl)
                    // Send only dismisses the dialog, and it does nothing when the dialog is null.
                    btnSend.setOnClickListener {
                        dialog?.dismiss()
                    }
                }
            }
        }
    }
}
