package com.im.happyandroid.ui.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.gift.GiftWallAction
import com.im.happyandroid.base.BaseBottomSheetDialogFragment
import com.im.happyandroid.bean.GiftBean
import com.im.happyandroid.bean.event.CloseGiftWallEvent
import om.im.happayandroid.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bottom sheet with a user's gift wall: the super gifts, then the featured ones. A tap opens the
 * gift's detail dialog.
 */
class GiftWallDialogFragment(val userId: String, val userName: String, private val superGifts: List<Any>, private val featuredGifts: List<Any>) : BaseBottomSheetDialogFragment() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CloseGiftWallEvent) {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        HappyApp.config.giftList.run { clear(); (superGifts + featuredGifts).filterIsInstance<GiftBean>().mapTo(this) { HappyApp.Gift(it) } }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addSection(this, R.string.gift_wall_type_super, superGifts, true, 0)
            addSection(this, R.string.gift_wall_type_featured, featuredGifts, false, 1)
        }
    }

    private fun addSection(parent: LinearLayout, title: Int, gifts: List<Any>, useSuperLayout: Boolean, type: Int) {
        parent.addView(TextView(parent.context).apply { setText(title) })
        parent.addView(RecyclerView(parent.context).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = GiftAdapter(gifts.filterIsInstanceTo(ArrayList<GiftBean>()), useSuperLayout) { gift, _ ->
                GiftWallAction(this@GiftWallDialogFragment, type)(gift, GiftSuperDetailDialogFragment::class.java.name)
            }
        })
    }
}
