/*
 * Shows a bottom-anchored dialog with a four-column grid of gifts and the user's balance. Tapping
 * a cell selects it, and only the selected cell shows its send button. The dialog creates its
 * GiftAdapter in onCreate and passes it a selection lambda that writes selectedIndex back into
 * that same adapter and redraws every row, so the selection state lives only in the adapter.
 * Pressing send passes the bound gift and this dialog to onGiftSend.handle, and any dismissal is
 * left to that callback.
 */
package om.im.happayandroid.ui.gift

import listeners.SocialRelationCallback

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

import com.bumptech.glide.Glide

import om.im.happayandroid.AppResources
import om.im.happayandroid.bean.GiftBean

class GiftSelectDialog(
    context: Context,
    private val giftList: List<GiftBean>,
    private val balance: Int,
    private val onGiftSend: SocialRelationCallback
) : Dialog(context, AppResources.style.BottomDialog) {
    /**
     * It is lateinit because the selection lambda given to its constructor refers back to it; it
     * is assigned before any row can be clicked.
     */
    private lateinit var adapter: GiftAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.dialog_gift_select)

        // The transparent background lets the layout's own drawable show, and the MATCH_PARENT
        // width with WRAP_CONTENT height makes the sheet span the bottom edge at its content
        // height.
        window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // The !! throws if the layout lacks these ids.
        val rvGifts = findViewById<RecyclerView>(AppResources.id.rvGiftList)!!
        val tvBalance = findViewById<TextView>(AppResources.id.tvBalance)!!

        // current_balance must hold an integer placeholder; balance is inserted unchanged.
        tvBalance.text = String.format(context.getString(AppResources.string.current_balance), balance)

        rvGifts.layoutManager = GridLayoutManager(context, 4)
        // The lambda gets the clicked position, stores it and rebinds all rows, so both the old
        // and the new selection redraw.
        adapter = GiftAdapter(this, giftList, onGiftSend, context, oc@{
            adapter.selectedIndex = it
            adapter.notifyDataSetChanged()
        })
        rvGifts.adapter = adapter

        // 默认选中第一项
        adapter.selectedIndex = 0
        // With an empty giftList no position equals 0, so no row is highlighted.
        adapter.notifyDataSetChanged()
    }

    class GiftAdapter(
        private val dialog: GiftSelectDialog,
        private val data: List<GiftBean>,
        private val onGiftSend: SocialRelationCallback,
        private val context: Context,
        private val onSelect: (Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Position of the highlighted cell; only that row gets the selected background and a
         * visible send button.
         */
        var selectedIndex = 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(AppResources.layout.item_gift, parent, false)
            return GiftViewHolder(view)
        }

        /**
         * Each bind sets both the background and the button visibility, because recycled views
         * keep the previous row's state.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as GiftViewHolder
            val gift = data[position]

            viewHolder.nameText.text = gift.name
            // The currency name follows the price with no space, e.g. price 10 shows as 10
            // followed by the money_name text.
            viewHolder.priceText.text =
                "${gift.price}${context.getString(AppResources.string.money_name)}"
            Glide.with(viewHolder.giftImage)
                .load(gift.imageUrl)
                .into(viewHolder.giftImage)

            viewHolder.layout.apply {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                if (selectedIndex == position) {
                    setBackgroundResource(AppResources.drawable.bg_gift_item_selected)
                    viewHolder.sendButton.visibility = View.VISIBLE
                } else {
                    setBackgroundResource(AppResources.drawable.bg_gift_item_unselected)
                    viewHolder.sendButton.visibility = View.GONE
                }
            }

            // The position captured here stays current while the list is unchanged, because every
            // selection change rebinds all rows.
            holder.itemView.setOnClickListener {
                onSelect(position)
            }

            // The gift captured here is this row's own item, so the callback gets the shown gift
            // together with the enclosing dialog.
            viewHolder.sendButton.setOnClickListener {
                onGiftSend.handle(gift, dialog)
            }
        }

        override fun getItemCount() = data.size

        /**
         * Looks up the row's views once when the holder is created, so binds don't repeat
         * findViewById.
         */
        class GiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val layout: View = view.findViewById(AppResources.id.layoutGift)
            val giftImage: ImageView = view.findViewById(AppResources.id.ivGift)
            val nameText: TextView = view.findViewById(AppResources.id.tvGiftName)
            val priceText: TextView = view.findViewById(AppResources.id.tvGiftPrice)
            val sendButton: Button = view.findViewById(AppResources.id.btnGiftSend)
        }
    }
}
