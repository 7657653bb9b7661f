package com.im.happyandroid.ui.user

import androidx.viewpager2.widget.ViewPager2

/**
 * Marks the video of the selected page as selected in the video list.
 */
class VideoPageChangeCallback(private val activity: NewUserInfoActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Exactly the item at position becomes selected and all others are cleared, then the whole
        // list redraws.
        activity.videoAdapter?.data?.indices?.forEach {
            activity.videoAdapter?.data?.get(it)?.selected = it == position
        }
        activity.videoAdapter?.notifyDataSetChanged()
    }

}
