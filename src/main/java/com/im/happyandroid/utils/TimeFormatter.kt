/*
 * Formats milliseconds as zero-padded minutes:seconds and drops leftover milliseconds, e.g. 125500
 * ms → 125 s → "02:05"; minutes are not wrapped at 60.
 */
package com.im.happyandroid.utils

import android.annotation.SuppressLint

object TimeFormatter {

    @SuppressLint("DefaultLocale")
    fun formatDuration(durationMs: Long): String {
        val totalSeconds = durationMs / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d", minutes, seconds)
    }
}
