/*
 * Defines an immutable protobuf message made of an optional 64-bit period, a repeated list of
 * 32-bit ids and two optional flags, together with a companion ProtoAdapter that sizes, writes,
 * reads and redacts it. Known fields are written in tag order 1 to 4, followed by the kept unknown
 * bytes. Decoding leaves absent scalars null and an absent id list empty, and keeps unmatched tags
 * for encoding again.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * Null scalars and an empty list mean the field is not present; the properties keep the snake_case
 * names that the adapter and toString use.
 */
public class GpuCounterConfig(
  counterPeriodNs: Long? = null,
  counterIds: List<Int> = emptyList(),
  instrumentedSampling: Boolean? = null,
  fixGpuClock: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GpuCounterConfig, Nothing>(ADAPTER, unknownFields) {
  /**
   * Encoded as UINT64 but held in a signed Long, so wire values above Long.MAX_VALUE read back
   * negative.
   */
  public val counter_period_ns: Long? = counterPeriodNs

  /**
   * Each id is a UINT32 held in an Int, so an id above Int.MAX_VALUE appears negative.
   */
  public val counter_ids: List<Int> = immutableCopyOf("counter_ids", counterIds)

  public val instrumented_sampling: Boolean? = instrumentedSampling

  public val fix_gpu_clock: Boolean? = fixGpuClock

  /**
   * Always throws AssertionError; changed copies have to be built through the constructor instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GpuCounterConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (counter_period_ns != other.counter_period_ns) return false
    if (counter_ids != other.counter_ids) return false
    if (instrumented_sampling != other.instrumented_sampling) return false
    if (fix_gpu_clock != other.fix_gpu_clock) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // A 0 in the cached slot means not yet computed; the list's own hashCode folds in its elements
    // in order, so reordered ids hash differently.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (counter_period_ns?.hashCode() ?: 0)
      result = result * 37 + counter_ids.hashCode()
      result = result * 37 + (instrumented_sampling?.hashCode() ?: 0)
      result = result * 37 + (fix_gpu_clock?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (counter_period_ns != null) result += """counter_period_ns=$counter_period_ns"""
    if (counter_ids.isNotEmpty()) result += """counter_ids=$counter_ids"""
    if (instrumented_sampling != null) result += """instrumented_sampling=$instrumented_sampling"""
    if (fix_gpu_clock != null) result += """fix_gpu_clock=$fix_gpu_clock"""
    return result.joinToString(prefix = "GpuCounterConfig{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GpuCounterConfig> = object : ProtoAdapter<GpuCounterConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      GpuCounterConfig::class, 
      null, 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: GpuCounterConfig): Int {
        var size = value.unknownFields.size
        // The varint length grows with the value: a period of 1000000 needs 3 varint bytes plus
        // one key byte, so 4 bytes.
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.counter_period_ns)
        // asRepeated counts one key byte per element plus that element's varint, so ids [1, 300]
        // cost 2 + 3 = 5 bytes; an empty list costs nothing.
        size += ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(2, value.counter_ids)
        // A present Boolean costs 2 bytes even when it is false, since absence is marked by null
        // rather than by false.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.instrumented_sampling)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.fix_gpu_clock)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GpuCounterConfig) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.counter_period_ns)
        ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 2, value.counter_ids)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.instrumented_sampling)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.fix_gpu_clock)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the calls run from tag 4 down to tag 1 after the
      // unknown bytes to match the forward layout.
      public override fun encode(writer: ReverseProtoWriter, `value`: GpuCounterConfig) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.fix_gpu_clock)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.instrumented_sampling)
        ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 2, value.counter_ids)
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.counter_period_ns)
      }

      public override fun decode(reader: ProtoReader): GpuCounterConfig {
        var counter_period_ns: Long? = null
        val counter_ids = mutableListOf<Int>()
        var instrumented_sampling: Boolean? = null
        var fix_gpu_clock: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> counter_period_ns = ProtoAdapter.UINT64.decode(reader)
            // Each tag 2 value is appended, so the ids keep wire order and repeated values are
            // kept.
            2 -> counter_ids.add(ProtoAdapter.UINT32.decode(reader))
            3 -> instrumented_sampling = ProtoAdapter.BOOL.decode(reader)
            4 -> fix_gpu_clock = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GpuCounterConfig(
          counterPeriodNs = counter_period_ns,
          counterIds = counter_ids,
          instrumentedSampling = instrumented_sampling,
          fixGpuClock = fix_gpu_clock,
          unknownFields = unknownFields
        )
      }

      // Drops only unknownFields; every known field, counter_ids included, is carried over
      // unchanged.
      public override fun redact(`value`: GpuCounterConfig): GpuCounterConfig = GpuCounterConfig(
        counterPeriodNs = value.counter_period_ns,
        counterIds = value.counter_ids,
        instrumentedSampling = value.instrumented_sampling,
        fixGpuClock = value.fix_gpu_clock,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
