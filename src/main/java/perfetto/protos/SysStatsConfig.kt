/*
 * Holds one system-statistics configuration as an immutable Wire message: four optional sampling
 * periods in milliseconds and three lists of counter kinds to sample. SysStatsConfigAdapter, kept
 * in the companion ADAPTER, builds instances in decode and reads every field back in encode and
 * encodedSize. equals, hashCode and toString all cover the same seven fields plus unknownFields.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

/**
 * unknownFields carries the bytes of tags this class does not model, so they can be written back
 * out unchanged.
 */
class SysStatsConfig(
  meminfoPeriodMs: Int?,
  meminfo_counters: List<MeminfoCounters>,
  vmstatPeriodMs: Int?,
  vmstat_counters: List<VmstatCounters>,
  statPeriodMs: Int?,
  stat_counters: List<StatCounters>,
  devfreqPeriodMs: Int?,
  unknownFields: ByteString,
) : Message<SysStatsConfig, Nothing>(ADAPTER, unknownFields) {
  /**
   * A null period means the field was absent on the wire. The adapter encodes periods as UINT32,
   * so a negative Int goes out as a large unsigned number.
   */
  @JvmField
  val meminfoPeriodMs: Int? = meminfoPeriodMs

  @JvmField
  val vmstatPeriodMs: Int? = vmstatPeriodMs

  @JvmField
  val statPeriodMs: Int? = statPeriodMs

  @JvmField
  val devfreqPeriodMs: Int? = devfreqPeriodMs

  /**
   * Repeated fields pass through Wire's immutableCopyOf under their proto field name, and an empty
   * list stands for no entries.
   */
  @JvmField
  val meminfo_counters: List<MeminfoCounters> = immutableCopyOf("meminfo_counters", meminfo_counters)

  @JvmField
  val vmstat_counters: List<VmstatCounters> = immutableCopyOf("vmstat_counters", vmstat_counters)

  @JvmField
  val stat_counters: List<StatCounters> = immutableCopyOf("stat_counters", stat_counters)

  /**
   * Always throws, so instances come only from the constructor or from ADAPTER.decode.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SysStatsConfig) return false
    // Unknown fields take part in equality, so two configs with the same known values but
    // different preserved extra bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (meminfoPeriodMs != other.meminfoPeriodMs) return false
    if (meminfo_counters != other.meminfo_counters) return false
    if (vmstatPeriodMs != other.vmstatPeriodMs) return false
    if (vmstat_counters != other.vmstat_counters) return false
    if (statPeriodMs != other.statPeriodMs) return false
    if (stat_counters != other.stat_counters) return false
    if (devfreqPeriodMs != other.devfreqPeriodMs) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached zero means the hash has not been computed yet, so a hash that really comes out as
    // zero is recomputed on every call.
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // Each step multiplies by 37 and adds the next field's hash, using 0 for null. For example, an
    // unknownFields hash of 0 and a meminfoPeriodMs of 10 give 10 so far.
    result = result * 37 + (meminfoPeriodMs?.hashCode() ?: 0)
    result = result * 37 + meminfo_counters.hashCode()
    result = result * 37 + (vmstatPeriodMs?.hashCode() ?: 0)
    result = result * 37 + vmstat_counters.hashCode()
    result = result * 37 + (statPeriodMs?.hashCode() ?: 0)
    result = result * 37 + stat_counters.hashCode()
    result = result * 37 + (devfreqPeriodMs?.hashCode() ?: 0)
    super.hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Labels use the proto snake_case names and skip nulls and empty lists, so a config holding
    // only statPeriodMs 500 prints SysStatsConfig{stat_period_ms=500}.
    if (meminfoPeriodMs != null) result += """meminfo_period_ms=$meminfoPeriodMs"""
    if (meminfo_counters.isNotEmpty()) result += """meminfo_counters=${meminfo_counters.joinToString(separator = ", ", prefix = "[", postfix = "]")}"""
    if (vmstatPeriodMs != null) result += """vmstat_period_ms=$vmstatPeriodMs"""
    if (vmstat_counters.isNotEmpty()) result += """vmstat_counters=${vmstat_counters.joinToString(separator = ", ", prefix = "[", postfix = "]")}"""
    if (statPeriodMs != null) result += """stat_period_ms=$statPeriodMs"""
    if (stat_counters.isNotEmpty()) result += """stat_counters=${stat_counters.joinToString(separator = ", ", prefix = "[", postfix = "]")}"""
    if (devfreqPeriodMs != null) result += """devfreq_period_ms=$devfreqPeriodMs"""
    return result.joinToString(prefix = "SysStatsConfig{", separator = ", ", postfix = "}")
  }

  /**
   * value is the number written on the wire and must match the mapping in
   * StatCountersAdapter.fromValue.
   */
  enum class StatCounters(
    override val value: Int,
  ) : WireEnum {
    STAT_UNSPECIFIED(0),
    STAT_CPU_TIMES(1),
    STAT_IRQ_COUNTS(2),
    STAT_SOFTIRQ_COUNTS(3),
    STAT_FORK_COUNT(4),
    ;

    companion object {
      /**
       * This adapter reads and writes proto2 varints and is given STAT_UNSPECIFIED as its default
       * constant.
       */
      @JvmField
      val ADAPTER: StatCountersAdapter = StatCountersAdapter(
        enum_type = StatCounters::class,
        syntax = Syntax.PROTO_2,
        default = STAT_UNSPECIFIED
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: SysStatsConfigAdapter = SysStatsConfigAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        SysStatsConfig::class,
        Syntax.PROTO_2,
        null
    )
  }
}
