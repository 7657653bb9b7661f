package com.im.happyandroid.utils

import android.app.Activity

object Constant {
    /** Open activities that the end of a session finishes. */
    val activities = ArrayList<Activity>()

    /** Labels of the birthday wheels. */
    fun getYear() = (2024 downTo 1924).map { "$it" }

    fun getMonth() = (1..12).map { "%02d".format(it) }

    /** Labels of the online-hours wheels. */
    fun getMarks() = (0..23).map { "%02d:00".format(it) }
}
