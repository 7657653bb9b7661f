/*
 * Runs one of two UI tasks selected by kind, casting its three untyped arguments to the types that
 * task needs. Kind 0 moves three wheel views to today's year, month and day. Kind 8 shows a
 * recommendation popup for a nearby user at most once per day. It stores the last shown day in
 * shared preferences and keeps the popup on the HomePageModel, so a popup that is still visible
 * blocks a new one. Other kinds do nothing.
 */
package app.click

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.content.edit
import app.chatclick.DispatchClickListener
import com.im.happyandroid.base.BaseActivity
import com.im.happyandroid.bean.NearUserBean
import com.im.happyandroid.model.HomePageModel
import com.im.happyandroid.ui.recommend.RecommendPartnerPopup
import com.im.happyandroid.ui.user.popwindow.DatePopWindow
import com.im.happyandroid.utils.GlideHelper
import com.im.happyandroid.views.CycleWheelView
import java.util.Calendar
import om.im.happayandroid.R
import om.im.happayandroid.databinding.PopupwindowPushUserBinding

class DispatchRunnable(
    val first: Any,
    val second: Any,
    val kind: Int,
    val third: Any,
) : Runnable {

    override fun run() {
        // kind selects which of the bundled tasks runs
        when (kind) {
            0 -> {
                val option1 = first as CycleWheelView
                val option2 = second as CycleWheelView
                val option3 = third as CycleWheelView
                val year = 2024
                // The year index is the current year minus a fixed base year, clamped to 0. Two
                // years after the base, this selects index 2.
                option1.setSelection(if (Calendar.getInstance().get(Calendar.YEAR) - year < 0) 0 else Calendar.getInstance().get(Calendar.YEAR) - year)
                // Calendar.MONTH counts from 0 (January is 0), so it can be used directly as the
                // wheel index.
                option2.setSelection(Calendar.getInstance().get(Calendar.MONTH))
                // The day index is day-of-month minus one, so the 15th selects 14. When that value
                // is not above 0, index 0 is used.
                option3.setSelection(if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1 > 0) Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1 else 0)
            }
            8 -> {
                val activity = first as BaseActivity
                val presenter = second as HomePageModel
                val info = third as NearUserBean
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // Integer division of epoch milliseconds by 86,400,000 gives whole days since
                    // the epoch in UTC, so the day changes at UTC midnight.
                    val currentDay = System.currentTimeMillis() / (24 * 60 * 60 * 1000)
                    val prefs = activity.getSharedPreferences("happyAndroid", Context.MODE_PRIVATE)
                    // With no saved value, the default 0 never equals the current day count, so
                    // the first run shows the popup.
                    val lastShowDay = prefs.getLong("recommend_dialog_last_show_day", 0L)
                    val isNewDay = currentDay != lastShowDay
                    // This return leaves run entirely while an earlier popup is showing, before
                    // the day check or any prefs write.
                    presenter.partnerPopup?.let { if (it.isShowing) return }
                    if (isNewDay) {
                        val view = LayoutInflater.from(activity).inflate(R.layout.popupwindow_push_user, null)
                        val popup = RecommendPartnerPopup(view, -1, -1, true)
                        val binding = PopupwindowPushUserBinding.bind(popup.contentView)
                        popup.isClippingEnabled = false
                        binding.tvName.setText(info.nickname)
                        binding.tvInfo.setText(activity.getString(R.string.age_height_format, info.age, info.height))
                        GlideHelper.loadCircleImage(binding.ivAvatar, info.avatar)
                        binding.rlSayHello.setOnClickListener(
                            DispatchClickListener(activity, info, 4, popup)
                        )
                        binding.tvReject.setOnClickListener { popup.dismiss() }
                        // Storing the popup here lets the showing check above see it on later
                        // runs.
                        presenter.partnerPopup = popup
                        if (!activity.isFinishing && !activity.isDestroyed && !popup.isShowing) {
                            popup.showAtLocation(popup.contentView, Gravity.CENTER, 0, 0)
                        }
                        // Recording today's day count makes later runs on the same day skip the
                        // popup.
                        prefs.edit {
                            putLong("recommend_dialog_last_show_day", currentDay)
                        }
                    }
                }
            }
        }
    }
}
