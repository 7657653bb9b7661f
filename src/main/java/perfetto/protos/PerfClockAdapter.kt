/*
 * Maps wire integers to PerfClock constants during enum decoding: 0 through 4 each select one
 * constant, and anything else, such as 5 or -1, returns null so the caller sees an unknown
 * constant.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.PerfEvents.PerfClock

internal class PerfClockAdapter(type: KClass<PerfClock>, syntax: Syntax, identity: PerfClock?) : EnumAdapter<PerfClock>(type, syntax, identity) {
    override fun fromValue(value: Int): PerfClock? {
        return when (value) {
            0 -> PerfClock.UNKNOWN_PERF_CLOCK
            1 -> PerfClock.PERF_CLOCK_REALTIME
            2 -> PerfClock.PERF_CLOCK_MONOTONIC
            3 -> PerfClock.PERF_CLOCK_MONOTONIC_RAW
            4 -> PerfClock.PERF_CLOCK_BOOTTIME
            else -> null
        }
    }
}
