/*
 * Formats milliseconds as zero-padded minutes:seconds, dropping leftover milliseconds; e.g.
 * 125,900 ms gives "02:05". Minutes are not capped, so one hour gives "60:00".
 */
package om.im.happayandroid.utils

object TimeFormatter {
    fun formatDuration(durationMillis: Long): String {
        val totalSeconds = durationMillis / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        return String.format("%02d:%02d", minutes, seconds)
    }
}
