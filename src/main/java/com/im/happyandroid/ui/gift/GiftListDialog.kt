/*
 * Shows gifts as a vertical list in a bottom dialog, with one row highlighted as selected.
 * onCreate builds the nested GiftAdapter and gives it a lambda that writes the adapter's
 * selectedPosition and redraws every row. A tap on a row runs that lambda and then passes the gift
 * to onGiftSend. The first gift is selected when the dialog is created.
 */
package com.im.happyandroid.ui.gift

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.im.happyandroid.bean.GiftBean
import com.im.happyandroid.ui.user.ActiveManagerActivity
import app.ui.listener.ActiveManagerCallback
import om.im.happayandroid.R

class GiftListDialog(
    context: ActiveManagerActivity,
    private val giftList: ArrayList<GiftBean>,
    private val onGiftSend: ActiveManagerCallback
) : Dialog(context, R.style.BottomDialog) {

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    lateinit var adapter: GiftAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_gift_list)

        // The transparent window background lets the layout's own background show, while gravity
        // and size pin the dialog to the bottom at full width and content height.
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.BOTTOM)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val recyclerView: RecyclerView = findViewById(R.id.rvGiftList)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // The selection lambda reads the lateinit adapter field; this works because it runs only
        // on a tap, after this assignment has finished.
        adapter = GiftAdapter(
            this,
            giftList,
            onGiftSend,
            context
        ) { position ->
            // Highlights the tapped gift
            adapter.selectedPosition = position
            // A full refresh rebinds both the old and the new selected rows, so their backgrounds
            // swap.
            adapter.notifyDataSetChanged()
        }

        recyclerView.adapter = adapter

        // Selects the first gift each time onCreate runs; with an empty list no row has position
        // 0, so none is highlighted.
        adapter.selectedPosition = DEFAULT_POSITION
        adapter.notifyDataSetChanged()
    }

    class GiftAdapter(
        val dialog: GiftListDialog,
        private val data: ArrayList<GiftBean>,
        val onGiftSend: ActiveManagerCallback,
        private val context: Context,
        val onSelect: (Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Compared with each row's position during bind to choose the selected or unselected
         * background.
         */
        var selectedPosition = DEFAULT_POSITION

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_gift_layout, parent, false)
            return GiftViewHolder(view)
        }

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as GiftViewHolder
            val gift = data[position]

            viewHolder.name.text = gift.name
            viewHolder.price.text = String.format(context.getString(R.string.gift_price), gift.price)
            Glide.with(viewHolder.image).load(gift.imageUrl).into(viewHolder.image)

            viewHolder.layout.setBackgroundResource(
                if (selectedPosition == position)
                    R.drawable.bg_gift_item_selected
                else
                    R.drawable.bg_gift_item_unselected
            )

            // Uses the position captured at bind time; selection is updated before the gift
            // reaches onGiftSend, so one tap both highlights and sends.
            viewHolder.itemView.setOnClickListener {
                onSelect(position)
                onGiftSend(gift)
            }
        }

        class GiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val layout: View = view.findViewById(R.id.layoutGift)
            val image: ImageView = view.findViewById(R.id.ivGift)
            val name: TextView = view.findViewById(R.id.tvGiftName)
            val price: TextView = view.findViewById(R.id.tvGiftPrice)
        }
    }
}
