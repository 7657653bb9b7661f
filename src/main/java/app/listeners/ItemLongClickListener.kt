/*
 * Handles a long press in one of two ways chosen by type. With type 0 the constructor values are
 * cast to a video adapter, view holder and Video, and the press is reported through the adapter's
 * action with code -2 and the holder's position. Any other type casts them to a chat view holder,
 * chat adapter and message, then shows a popup menu below the message's flContainer and wires its
 * delete entry to DispatchClickListener. The values passed in must match the chosen type, or the
 * casts throw ClassCastException.
 */
package app.listeners

import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.im.happyandroid.adapter.UserVideoAdapter
import com.im.happyandroid.bean.Video
import com.im.happyandroid.im.adapter.NewChatAdapter
import com.im.happyandroid.im.bean.ChatMessage
import com.zyyoona7.popup.BasePopup
import com.zyyoona7.popup.EasyPopup
import app.chatclick.DispatchClickListener
import om.im.happayandroid.AppResources

class ItemLongClickListener(
    val first: Any,
    val second: Any,
    val type: Int,
    val item: Any) : View.OnLongClickListener{
    override fun onLongClick(v: View): Boolean {
        when(type) {
            0 -> {
                val adapter = first as UserVideoAdapter
                val holder = second as BaseViewHolder
                val bean =  item as Video
                adapter.action.invoke(-2,holder.bindingAdapterPosition,bean)
                // Returning true marks the long press as consumed, so the view does not also treat
                // it as a normal click.
                return true
            }
            else -> {
                val vh = first as RecyclerView.ViewHolder
                val adapter = second as NewChatAdapter
                val bean = item as ChatMessage

                val layout = vh.itemView.findViewById<FrameLayout>(AppResources.id.flContainer)
                // popup menu with a delete entry, shown below the message container
                val popup = EasyPopup()
                // These popup values are set before the first popup.a() call, and i and j are set
                // again further down before the popup is shown.
                popup.e = -2
                popup.f = -2
                popup.i = 2
                popup.j = 1
                popup.k = false
                popup.b = adapter.activity
                popup.c = null
                popup.d = AppResources.layout.popup_menu
                popup.g = true
                popup.a()
                if (!popup.k) {
                    popup.k = true
                }
                // popup.a() runs a second time only if popup.a is still null after the first call.
                if (popup.a == null) {
                    popup.a()
                }
                popup.h = layout
                popup.i = 1
                popup.j = 0
                // popup.a is the window shown, anchored to the message container, with its offsets
                // computed by BasePopup.b and BasePopup.c from layout and the values e and f.
                PopupWindowCompat.showAsDropDown(popup.a, layout,
                    BasePopup.b(layout, 0, popup.e),
                    BasePopup.c(layout, 1, popup.f), 0)
                // The popup is passed along with the adapter and message, so the delete handler
                // can reach it as well.
                popup.d()?.findViewById<View>(AppResources.id.tv_delete)!!.setOnClickListener(DispatchClickListener(adapter, bean, popup))
                return true
            }
        }
    }
}
