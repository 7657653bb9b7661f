/*
 * Binds payment channels into a two-column grid of selectable cards on BaseQuickAdapter.
 * updateData turns PaymentInfo objects into RechargePaymentsBeanItem rows and carries payCode into
 * the item's type. setPayChangeListener reads the row at selectedPosition back into a PaymentInfo.
 * convert highlights the row whose layout position equals selectedPosition and passes row taps to
 * a DispatchClickListener built with this adapter.
 */
package com.im.happyandroid.pay.adapter

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import app.callbacks.MultiActionCallback
import app.chatclick.DispatchClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.im.happyandroid.pay.PaymentInfo
import com.im.happyandroid.pay.RechargePaymentsBeanItem
import com.im.happyandroid.utils.DisplayUtils
import com.im.happyandroid.utils.GlideHelper
import om.im.happayandroid.R

class PaymentListAdapter(action: MultiActionCallback) :
    BaseQuickAdapter<RechargePaymentsBeanItem, BaseViewHolder>(R.layout.item_pay) {

    val action: MultiActionCallback = action

    /**
     * Index into data of the highlighted row; 0 highlights the first. Rows compare against it only
     * while they are being bound, so a change shows only after they are rebound.
     */
    var selectedPosition = 0

    fun updateData(infos: List<PaymentInfo>) = setList(infos.map { RechargePaymentsBeanItem(it.id, it.name, it.icon, it.payCode) })

    /**
     * Tells the listener the channel selected now; a tap on a row goes through action.
     */
    fun setPayChangeListener(listener: (PaymentInfo?) -> Unit) =
        listener(data.getOrNull(selectedPosition)?.let { PaymentInfo(it.id, it.name, it.icon, it.type) })

    override fun convert(holder: BaseViewHolder, item: RechargePaymentsBeanItem) {
        val name = item.name
        val type = item.type
        val iconUrl = item.icon

        // 设置右侧名称
        holder.setText(R.id.tv_label, name)

        // 加载圆角图标
        val iconView: ImageView = holder.getView(R.id.icon)
        iconUrl?.let { GlideHelper.loadRoundImage(iconView, it) }

        // 是否选中
        val selectBgRes: Int = if (holder.layoutPosition == selectedPosition) {
            R.drawable.view_charge_type_check
        } else {
            R.drawable.view_charge_type
        }
        // 选中背景
        holder.itemView.setBackgroundResource(selectBgRes)
        // CheckBox 同步状态
        holder.getView<CheckBox>(R.id.cb).isChecked =
            holder.layoutPosition == selectedPosition

        // 点击事件
        holder.itemView.setOnClickListener(
            DispatchClickListener(this, holder, 1, item)
        )

        val screenWidth: Int = holder.itemView.context.resources.displayMetrics.widthPixels
        val horizontalPadding: Int = DisplayUtils.dp2px(24, holder.itemView.context) * 2
        val spacing: Int = DisplayUtils.dp2px(8, holder.itemView.context)
        // If dp2px gives 72 px for 24 dp and 24 px for 8 dp, then on a 1080 px wide screen the
        // padding is 144 and each card is (1080 - 144 - 24) / 2 = 456 px.
        val itemWidth: Int = (screenWidth - horizontalPadding - spacing) / 2
        // itemWidth即为每个Item的宽度（像素）
        holder.itemView.layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
