/*
 * Maps wire integers to Counter constants for enum decoding; any integer other than 0, 1, 2, 10 or
 * 11 returns null, which the base adapter treats as an unrecognized constant.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.PerfEvents.Counter

internal class CounterAdapter(type: KClass<Counter>, syntax: Syntax, identity: Counter?) : EnumAdapter<Counter>(type, syntax, identity) {
    override fun fromValue(value: Int): Counter? {
        return when (value) {
            0 -> Counter.UNKNOWN_COUNTER
            1 -> Counter.SW_CPU_CLOCK
            2 -> Counter.SW_PAGE_FAULTS
            10 -> Counter.HW_CPU_CYCLES
            11 -> Counter.HW_INSTRUCTIONS
            else -> null
        }
    }
}
