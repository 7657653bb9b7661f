package com.im.happyandroid.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object ChatTimeUtils {
    /**
     * These are computed on each access, relative to that moment.
     */
    val yesterday: Calendar get() = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
    private val lastWeek: Calendar get() = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -7) }


    // 定义常用的日期格式
    private val hourMinuteFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val monthDayFormat = SimpleDateFormat("MM.dd", Locale.getDefault())
    private val yearMonthDayFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
    /**
     * All formats use the default locale, so weekday names follow the device language.
     */
    private val weekdayFormat = SimpleDateFormat("EEEE", Locale.getDefault())

    // The names the chat rows read them by.
    val timeFormat get() = hourMinuteFormat
    val recentThreshold get() = lastWeek
    val recentFormat get() = weekdayFormat
    val thisYearFormat get() = monthDayFormat
    val olderFormat get() = yearMonthDayFormat
}
