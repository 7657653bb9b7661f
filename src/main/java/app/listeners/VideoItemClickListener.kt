/*
 * Reports a click on a video item through the adapter's action with a code chosen by type (0 gives
 * 1, 1 gives 0, any other gives -1), the holder's current adapter position and the Video.
 */
package app.listeners

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.im.happyandroid.adapter.UserVideoAdapter
import com.im.happyandroid.bean.Video

class VideoItemClickListener(
    val adapter: UserVideoAdapter,
    val holder: BaseViewHolder,
    val bean: Video,
    val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when(type) {
            0 -> {
                adapter.action.invoke(1,holder.bindingAdapterPosition,bean)
            }
            1 -> {
                adapter.action.invoke(0,holder.bindingAdapterPosition,bean)
            }
            else -> {
                adapter.action.invoke(-1,holder.bindingAdapterPosition,bean)
            }
        }
    }
}
