/*
 * Handles a tap on one adapter row, with the adapter, row position and row item captured when the
 * listener is built. For gift lists it selects the row, sends the gift and closes the dialog. For
 * report reasons it moves a single selection and redraws the affected rows. Otherwise it forwards
 * the position and Video to the thumbnail adapter's optional clickHandler, doing nothing when that
 * handler is null.
 */
package app.ui.gift

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.im.happyandroid.adapter.ReportAdapter
import com.im.happyandroid.adapter.VideoThumbPagerAdapter
import com.im.happyandroid.bean.GiftBean
import com.im.happyandroid.bean.Video
import com.im.happyandroid.ui.gift.GiftListDialog

/**
 * Item click listener shared by several adapters; [type] selects the adapter:
 * 0 = gift list, 1 = report reasons, anything else = video thumbnails.
 */
class AdapterClickListener(private val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, private val position: Int,private val item: Any,private val type:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0->{
                (adapter as GiftListDialog.GiftAdapter).onSelect(position)
                // Selection is applied before the gift is sent, and the owning dialog is dismissed
                // only after sending.
                adapter.onGiftSend(item as GiftBean)
                adapter.dialog.dismiss()
            }
            1->{
                (adapter as ReportAdapter)
                val complaint = item as String
                // Tapping the already selected row changes nothing. For example, with previous 2
                // and position 5, the selection becomes 5, rows 2 and 5 are redrawn and the
                // complaint at 5 is reported; a second tap on 5 is ignored.
                val previous = adapter.selectedPosition
                if (previous != position) {
                    adapter.selectedPosition = position
                    // Redraw the previously selected row only if it is still a valid position
                    if (previous >= 0 && previous < adapter.complaints.size) {
                        adapter.notifyItemChanged(previous)
                    }
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    // Fires only on an actual change, after both rows are queued for redraw.
                    adapter.onComplaintSelected(position, complaint)
                }
            }
            else->{
                (adapter as VideoThumbPagerAdapter).clickHandler?.invoke(position,item as Video)
            }
        }
    }
}
