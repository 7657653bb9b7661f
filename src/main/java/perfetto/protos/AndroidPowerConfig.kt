/*
 * Holds a proto2 power configuration message and converts it to and from protobuf bytes through
 * the companion ADAPTER. Instances are immutable. decode collects field values into locals while
 * it walks the tags, then builds one object. encode and encodedSize read the same fields back in
 * tag order. The nested BatteryCounters enum has its own ADAPTER, which maps wire numbers 0 to 4
 * onto constants and is reused for repeated field 2. Bytes for tags the decoder does not handle
 * are kept in unknownFields and written back on encode.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * Built directly with named arguments, since newBuilder cannot be used. A null scalar means the
 * tag was absent from the decoded bytes.
 */
public class AndroidPowerConfig(
  public val battery_poll_ms: Int?,
  battery_counters: List<BatteryCounters>,
  public val collect_power_rails: Boolean?,
  public val collect_energy_estimation_breakdown: Boolean?,
  unknownFields: ByteString,
) : Message<AndroidPowerConfig, Nothing>(ADAPTER, unknownFields) {
  /**
   * Keeps wire order and may hold the same constant more than once, because decode appends every
   * occurrence of tag 2.
   */
  public val battery_counters: List<BatteryCounters> = immutableCopyOf("battery_counters", battery_counters)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and throws AssertionError whenever it is called, so any variant of
   * a message must go through the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidPowerConfig) return false
    // Unknown bytes take part in equality, so two messages with the same known fields but
    // different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (battery_poll_ms != other.battery_poll_ms) return false
    if (battery_counters != other.battery_counters) return false
    if (collect_power_rails != other.collect_power_rails) return false
    if (collect_energy_estimation_breakdown !=
        other.collect_energy_estimation_breakdown) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed. A hash that
    // really works out to 0 is recomputed on each call, which gives the same value because the
    // fields never change.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field, with null counted as 0. For example,
      // an unknownFields hash of 1 and a battery_poll_ms of 100 give 1*37+100 = 137 before the
      // next field is mixed in.
      result = result * 37 + (battery_poll_ms?.hashCode() ?: 0)
      result = result * 37 + battery_counters.hashCode()
      result = result * 37 + (collect_power_rails?.hashCode() ?: 0)
      result = result * 37 + (collect_energy_estimation_breakdown?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null and empty fields are left out, so a message with only battery_poll_ms set to 500 prints
    // as AndroidPowerConfig{battery_poll_ms=500}.
    if (battery_poll_ms != null) result += """battery_poll_ms=$battery_poll_ms"""
    if (battery_counters.isNotEmpty()) result += """battery_counters=$battery_counters"""
    if (collect_power_rails != null) result += """collect_power_rails=$collect_power_rails"""
    if (collect_energy_estimation_breakdown != null) result +=
        """collect_energy_estimation_breakdown=$collect_energy_estimation_breakdown"""
    return result.joinToString(prefix = "AndroidPowerConfig{", separator = ", ", postfix = "}")
  }

  public enum class BatteryCounters(
    override val value: Int,
  ) : WireEnum {
    BATTERY_COUNTER_UNSPECIFIED(0),
    BATTERY_COUNTER_CHARGE(1),
    BATTERY_COUNTER_CAPACITY_PERCENT(2),
    BATTERY_COUNTER_CURRENT(3),
    BATTERY_COUNTER_CURRENT_AVG(4);

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<BatteryCounters> =
          object : EnumAdapter<BatteryCounters>(
          BatteryCounters::class,
          Syntax.PROTO_2,
          BATTERY_COUNTER_UNSPECIFIED
          ) {
        // Any number outside 0 to 4 returns null. The EnumAdapter reports that as the
        // EnumConstantNotFoundException that decode catches for tag 2.
        override fun fromValue(`value`: Int): BatteryCounters? = when (value) {
          0 -> BATTERY_COUNTER_UNSPECIFIED
          1 -> BATTERY_COUNTER_CHARGE
          2 -> BATTERY_COUNTER_CAPACITY_PERCENT
          3 -> BATTERY_COUNTER_CURRENT
          4 -> BATTERY_COUNTER_CURRENT_AVG
          else -> null
        }
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AndroidPowerConfig> = object :
        ProtoAdapter<AndroidPowerConfig>(
      FieldEncoding.LENGTH_DELIMITED,
      AndroidPowerConfig::class,
      null, Syntax.PROTO_2,
      null
    ) {
      override fun redact(value: AndroidPowerConfig): AndroidPowerConfig = value
      // Must add up to exactly the bytes that encode writes, because a length prefix for this
      // message is taken from this count.
      override fun encodedSize(`value`: AndroidPowerConfig): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.battery_poll_ms)
        size += BatteryCounters.ADAPTER.asRepeated().encodedSizeWithTag(2,
            value.battery_counters)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.collect_power_rails)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.collect_energy_estimation_breakdown)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AndroidPowerConfig) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.battery_poll_ms)
        BatteryCounters.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.battery_counters)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.collect_power_rails)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.collect_energy_estimation_breakdown)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go in here in the opposite
      // order to produce the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: AndroidPowerConfig) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.collect_energy_estimation_breakdown)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.collect_power_rails)
        BatteryCounters.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.battery_counters)
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.battery_poll_ms)
      }

      override fun decode(reader: ProtoReader): AndroidPowerConfig {
        var battery_poll_ms: Int? = null
        val battery_counters = mutableListOf<BatteryCounters>()
        var collect_power_rails: Boolean? = null
        var collect_energy_estimation_breakdown: Boolean? = null
        // The block runs once per tag read. If a singular tag appears more than once, the later
        // value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> battery_poll_ms = ProtoAdapter.UINT32.decode(reader)
            // Enum values this build doesn't know are kept as unknown fields.
            2 -> try {
              BatteryCounters.ADAPTER.tryDecode(reader, battery_counters)
            } catch (e: EnumConstantNotFoundException) {
              // For example, a counter value of 9 is not added to battery_counters. It is stored
              // as a varint under tag 2, so re-encoding still emits it, after the known fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> collect_power_rails = ProtoAdapter.BOOL.decode(reader)
            4 -> collect_energy_estimation_breakdown = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AndroidPowerConfig(
          battery_poll_ms = battery_poll_ms,
          battery_counters = battery_counters,
          collect_power_rails = collect_power_rails,
          collect_energy_estimation_breakdown = collect_energy_estimation_breakdown,
          unknownFields = unknownFields
        )
      }
    }
  }
}
