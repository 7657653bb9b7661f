/*
 * Base class for the chat message holders. bindTime sets the item's tv_time label to a timestamp
 * string, or hides the label. The wording gets longer as the message gets older.
 */
package com.im.happyandroid.im.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.im.happyandroid.im.bean.ChatMessage
import com.im.happyandroid.utils.ChatTimeUtils
import om.im.happayandroid.R
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

abstract class BaseMsgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bindTime(msg: ChatMessage, isShowTime: Boolean) {
        // findViewById can return null when a layout has no tv_time; in that case the ?.let skips
        // binding entirely.
        itemView.findViewById<TextView>(R.id.tv_time)?.let {
            if (isShowTime) {
                // msg.time is scaled as seconds into milliseconds, for example 1700000000 becomes
                // 1700000000000 for Calendar and Date.
                val m = msg.time * 1000
                val c1 = ChatTimeUtils.yesterday
                val c2 = Calendar.getInstance()
                c2.timeInMillis = m
                val c3 = Calendar.getInstance()
                // "Today" means the same year and the same day-of-year as now. So Dec 31 of last
                // year never matches Jan 1 of this year.
                val isSame = c2.get(Calendar.YEAR) == c3.get(Calendar.YEAR) && c2.get(Calendar.DAY_OF_YEAR) == c3.get(Calendar.DAY_OF_YEAR)
                val dia: DateFormat = ChatTimeUtils.timeFormat
                // Today shows only the time; older messages prefix a day or date label
                it.text =
                    if (isSame)
                        // The branches are tested in order, so a timestamp from yesterday gets the
                        // 昨天 prefix before the recentThreshold check is reached.
                        dia.format(Date(m))
                    else if (c2.get(Calendar.YEAR) == c1.get(Calendar.YEAR) && c2.get(Calendar.DAY_OF_YEAR) == c1.get(Calendar.DAY_OF_YEAR))
                        "昨天 ${dia.format(Date(m))}"
                    else if (c2.after(ChatTimeUtils.recentThreshold))
                        "${ChatTimeUtils.recentFormat.format(Date(m))} ${dia.format(Date(m))}"
                    else if (c2.get(Calendar.YEAR) == c3.get(Calendar.YEAR))
                        "${ChatTimeUtils.thisYearFormat.format(Date(m))} ${dia.format(Date(m))}"
                    else
                        "${ChatTimeUtils.olderFormat.format(Date(m))} ${dia.format(Date(m))}"
                it.visibility = View.VISIBLE
            } else
                it.visibility = View.GONE
        }
    }
}
