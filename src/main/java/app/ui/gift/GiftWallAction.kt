/*
 * Opens a GiftSuperDetailDialogFragment for a gift tapped on the gift wall, passing along the
 * wall's user name and id. The two branches differ only in the section label string handed to the
 * dialog.
 */
package app.ui.gift

import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.GiftBean
import com.im.happyandroid.ui.gift.GiftSuperDetailDialogFragment
import com.im.happyandroid.ui.gift.GiftWallDialogFragment
import om.im.happayandroid.R

/**
 * Opens the gift detail dialog from the gift wall; type 0 is the super gift section, others the featured one.
 */
class GiftWallAction(private val fragment: GiftWallDialogFragment,private val type:Int) :
    (Any, Any?) -> Unit {
    /**
     * p1 must be a GiftBean and p2 a non-null String; any other value throws before a dialog is
     * built.
     */
    override fun invoke(p1: Any, p2: Any?) {
        val gift = p1 as GiftBean
        val title = p2 as String
        when(type){
            0->{
                val fragmentTemp = GiftSuperDetailDialogFragment(
                    fragment.userName,
                    fragment.userId,
                    fragment.requireContext().getString(R.string.gift_wall_type_super), gift
                )
                // The title doubles as the fragment tag. The wall fragment's context must be a
                // BaseActivity, or the cast throws.
                fragmentTemp.show(
                    (fragment.context as BaseActivity).supportFragmentManager, title
                )
            }
            else->{
                // Same construction as branch 0 apart from the featured section label.
                val fragmentTemp = GiftSuperDetailDialogFragment(
                    fragment.userName,
                    fragment.userId,
                    fragment.requireContext().getString(R.string.gift_wall_type_featured),
                    gift
                )
                fragmentTemp.show(
                    (fragment.context as BaseActivity).supportFragmentManager, title
                )
            }
        }

    }
}
