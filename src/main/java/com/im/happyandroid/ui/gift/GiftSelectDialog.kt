/*
 * Lets the user pick a gift from a four-column grid in a bottom dialog that also shows the current
 * balance. Selecting and sending are split: tapping a cell only makes it the selected one, and
 * only the selected cell shows a send button that hands its gift to onGiftSend. The nested
 * GiftAdapter holds selectedPosition, while the dialog's lambda updates it and redraws the grid,
 * starting with the first gift.
 */
package com.im.happyandroid.ui.gift

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatModelCallback
import com.bumptech.glide.Glide
import com.im.happyandroid.bean.GiftBean
import om.im.happayandroid.R

class GiftSelectDialog(
    context: Context,
    private val giftList: List<GiftBean>,
    private val balance: Int,
    private val onGiftSend: ChatModelCallback
) : Dialog(context, R.style.BottomDialog) {

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    lateinit var adapter: GiftAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_gift_select)

        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.BOTTOM)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val recyclerView: RecyclerView = findViewById(R.id.rvGiftList)
        // The balance given at construction fills the placeholder of current_balance; it is set
        // only here, so it does not change while the dialog is open.
        findViewById<TextView>(R.id.tvBalance).text =
            String.format(context.getString(R.string.current_balance), balance)

        // Four cells per row: 10 gifts lay out as rows of 4, 4 and 2.
        recyclerView.layoutManager = GridLayoutManager(context, 4)

        adapter = GiftAdapter(
            this,
            giftList,
            onGiftSend,
            context
        ) { position ->
            // Highlights the tapped gift and shows its send button
            adapter.selectedPosition = position
            // Rebinding every cell lets the old selection hide its send button while the new one
            // shows it.
            adapter.notifyDataSetChanged()
        }

        recyclerView.adapter = adapter

        // Starts with the first gift selected and its send button visible; an empty list leaves
        // nothing selected.
        adapter.selectedPosition = DEFAULT_POSITION
        adapter.notifyDataSetChanged()
    }

    class GiftAdapter(
        val dialog: GiftSelectDialog,
        private val data: List<GiftBean>,
        val onGiftSend: ChatModelCallback,
        private val context: Context,
        val onSelect: (Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var selectedPosition = DEFAULT_POSITION

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_gift, parent, false)
            return GiftViewHolder(view)
        }

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as GiftViewHolder
            val gift = data[position]

            viewHolder.name.text = gift.name
            // Price and the money_name text are joined with no space, so a price of 50 gives "50"
            // followed directly by that text.
            viewHolder.price.text = "${gift.price}${context.getString(R.string.money_name)}"
            Glide.with(viewHolder.image).load(gift.imageUrl).into(viewHolder.image)

            (viewHolder.layout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Both branches set the background and the send-button visibility, since a
                // recycled cell keeps whatever a previous bind left.
                if (selectedPosition == position) {
                    viewHolder.layout.setBackgroundResource(R.drawable.bg_gift_item_selected)
                    viewHolder.sendButton.visibility = View.VISIBLE
                } else {
                    viewHolder.layout.setBackgroundResource(R.drawable.bg_gift_item_unselected)
                    viewHolder.sendButton.visibility = View.GONE
                }
            }

            // A row tap only changes the selection; sending goes through sendButton, whose
            // listener is rebound with this row's gift on every bind.
            viewHolder.itemView.setOnClickListener { onSelect(position) }
            viewHolder.sendButton.setOnClickListener { onGiftSend(gift) }
        }

        class GiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val layout: View = view.findViewById(R.id.layoutGift)
            val image: ImageView = view.findViewById(R.id.ivGift)
            val name: TextView = view.findViewById(R.id.tvGiftName)
            val price: TextView = view.findViewById(R.id.tvGiftPrice)
            val sendButton: Button = view.findViewById(R.id.btnGiftSend)
        }
    }
}
