/*
 * Converts wire numbers 0 through 4 into SysStatsConfig.StatCounters constants for Wire's enum
 * decoding. Any other number yields null, so decoding can report it as unrecognized.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class StatCountersAdapter(
  enum_type: KClass<SysStatsConfig.StatCounters>,
  syntax: Syntax,
  default: SysStatsConfig.StatCounters?,
) : EnumAdapter<SysStatsConfig.StatCounters>(enum_type, syntax, default) {
  /**
   * For example, 2 gives STAT_IRQ_COUNTS, while 5 or -1 gives null.
   */
  override fun fromValue(`value`: Int): SysStatsConfig.StatCounters? = when (value) {
    0 -> SysStatsConfig.StatCounters.STAT_UNSPECIFIED
    1 -> SysStatsConfig.StatCounters.STAT_CPU_TIMES
    2 -> SysStatsConfig.StatCounters.STAT_IRQ_COUNTS
    3 -> SysStatsConfig.StatCounters.STAT_SOFTIRQ_COUNTS
    4 -> SysStatsConfig.StatCounters.STAT_FORK_COUNT
    else -> null
  }
}
