/*
 * Shows a bottom-anchored, full-width dialog listing gifts with name, formatted price and image.
 * The nested adapter keeps one selectedPosition: tapping another row moves the highlight and
 * redraws the list, while tapping the highlighted row hands that gift and the host activity to the
 * GiftSendListener. The dialog's onSelect callback is empty, so selecting only changes the
 * highlight.
 */
package om.im.happayandroid.ui.gift

import W.GiftSendListener
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import om.im.happayandroid.R
import om.im.happayandroid.bean.GiftBean
import om.im.happayandroid.ui.user.ActiveManagerActivity

class GiftListDialog(
    context: ActiveManagerActivity,
    val giftList: ArrayList<GiftBean>,
    val onGiftSend: GiftSendListener
) : Dialog(context, R.style.BottomDialog) {

    /**
     * Assigned in onCreate, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: GiftAdapter

    private val hostActivity: ActiveManagerActivity = context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_gift_list)
        // The transparent background lets the layout's own shape show, and WRAP_CONTENT keeps the
        // sheet only as tall as its content.
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        val rvGiftList = findViewById<RecyclerView>(R.id.rvGiftList)
        rvGiftList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The host activity is the adapter's context, used for string lookup and for the
        // FragmentActivity cast when a gift is sent.
        adapter = GiftAdapter(
            this,
            giftList,
            onGiftSend,
            hostActivity
        ) { _, _ ->
        }
        rvGiftList.adapter = adapter // 先设置Adapter
        adapter.selectedPosition = 0 // 再设置选中（0-based：position=0即第一个）
        // Rebinding every row applies the selected background to row 0; with an empty giftList
        // nothing is highlighted.
        adapter.notifyDataSetChanged()
    }

    // 适配器
    class GiftAdapter(
        val dialog: GiftListDialog,
        val data: ArrayList<GiftBean>,
        val onGiftSend: GiftSendListener,
        val context: Context,
        val onSelect: (GiftBean, Int) -> Unit
    ) : RecyclerView.Adapter<GiftAdapter.GiftViewHolder>() {

        var selectedPosition = 0

        class GiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val layout: View = view.findViewById(R.id.layoutGift)
            val giftImage: ImageView = view.findViewById(R.id.ivGift)
            val giftName: TextView = view.findViewById(R.id.tvGiftName)
            val giftPrice: TextView = view.findViewById(R.id.tvGiftPrice)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_gift_layout, parent, false)
            return GiftViewHolder(view)
        }

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
            val gift = data[position]
            holder.giftName.text = gift.name
            // gift_price is a format string that receives gift.price as its one argument.
            holder.giftPrice.text = String.format(context.getString(R.string.gift_price), gift.price)
            Glide.with(holder.giftImage).load(gift.imageUrl).into(holder.giftImage)

            // 选中状态
            if (selectedPosition == position) {
                holder.layout.setBackgroundResource(R.drawable.bg_gift_item_selected)
            } else {
                holder.layout.setBackgroundResource(R.drawable.bg_gift_item_unselected)
            }

            holder.itemView.setOnClickListener {
                // position is captured at bind time; notifyDataSetChanged rebinds every row, so
                // each listener gets a fresh index.
                if (selectedPosition != position) {
                    onSelect(gift, position)
                    selectedPosition = position
                    notifyDataSetChanged()
                } else {
                    // The cast requires the context passed in to be a FragmentActivity, otherwise
                    // this throws ClassCastException.
                    dialog.onGiftSend.onGiftOwnerSelected(gift, context as FragmentActivity)
                }
            }
        }
    }
}
