/*
 * Reacts to taps in one of two ways. It either selects a row in the gift select adapter or, for
 * the lighting button, asks for confirmation before anything is lit. The confirmation dialog
 * carries an OnViewCreatedLightingListener built from the same fragment and count, so the lighting
 * step is left to that listener rather than done here.
 */
package app.ui.gift

import android.view.View
import androidx.fragment.app.FragmentManager
import com.im.happyandroid.base.BaseDialogFragment
import com.im.happyandroid.ui.gift.GiftSelectDialog
import com.im.happyandroid.ui.gift.GiftSuperDetailDialogFragment
import com.im.happyandroid.ui.gift.OnViewCreatedLightingListener
import com.im.happyandroid.views.CommonDialogFragment
import om.im.happayandroid.R

/**
 * Click listener for the gift select adapter (type 0) and the one-click lighting button (other types).
 */
class GiftClickListener(private val target: Any,private val position: Int,private val type:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0->{
                (target as GiftSelectDialog.GiftAdapter).onSelect(position)
            }
            else->{
                // Here position is a gift count, not an adapter row. The fragment must be
                // attached, because requireContext and requireActivity throw otherwise.
                val fragment = target as GiftSuperDetailDialogFragment
                // Ask for confirmation before lighting up `position` gifts at once
                val builder = CommonDialogFragment.DialogBuilder()
                builder.title = fragment.requireContext().getString(R.string.gift_wall_one_click_lighting_title)
                val messageFormat = fragment.requireContext().getString(R.string.gift_wall_one_click_lighting_message)
                // Fills the message format with the user name, the count and the total cost. For
                // example, a count of 10 for a gift priced 5 gives a total of 50.
                builder.message = String.format(messageFormat, fragment.userName, position, fragment.gift.price * position)
                builder.cancelText = fragment.requireContext().getString(R.string.cancel)
                builder.confirmText = fragment.requireContext().getString(R.string.sure)
                // The listener receives the fragment and the count, so confirming in the dialog is
                // what carries the action on.
                builder.listener = OnViewCreatedLightingListener(fragment, position)
                val dialog: BaseDialogFragment<*> = builder.build()
                val supportFragmentManager: FragmentManager = fragment.requireActivity().supportFragmentManager
                // Shown on the activity's fragment manager with a fixed tag, not on the fragment's
                // child manager.
                dialog.show(supportFragmentManager, "GiftSuperDetailDialogFragment")
            }
        }
    }
}
