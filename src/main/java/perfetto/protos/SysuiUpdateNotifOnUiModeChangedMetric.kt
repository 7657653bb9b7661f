/*
 * Holds a proto2 message that pairs an optional aggregate performance-statistics record with a
 * repeated list of per-slice durations, and nests the slice type itself. Each type comes with a
 * Wire ProtoAdapter that sizes, encodes and decodes it. Decoding reads tags in any order into
 * locals, then builds an immutable instance. Encoding writes fields by tag number, front to back
 * for ProtoWriter and back to front for ReverseProtoWriter, and both carry unrecognized bytes
 * through unchanged.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Immutable value object; unknownFields keeps the bytes of any tags this code does not recognize,
 * so they survive a decode and re-encode round trip.
 */
public class SysuiUpdateNotifOnUiModeChangedMetric(
  @JvmField
  public val all_slices_performance: SysUiSlicePerformanceStatisticalData? = null,
  slice: List<SliceDuration> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SysuiUpdateNotifOnUiModeChangedMetric, Nothing>(ADAPTER, unknownFields) {
  /**
   * Stored through Wire's immutableCopyOf, so the exposed list is read-only whatever list the
   * caller passed, including the mutable one decode builds.
   */
  @JvmField
  public val slice: List<SliceDuration> = immutableCopyOf("slice", slice)

  /**
   * Builders are unavailable here, so this always throws; create instances with the named
   * constructor arguments instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SysuiUpdateNotifOnUiModeChangedMetric) return false
    // Unknown fields take part in equality, so two messages with the same declared fields but
    // different unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (all_slices_performance != other.all_slices_performance) return false
    if (slice != other.slice) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field inherited from Message where 0 means not yet computed, so a
    // message whose real hash is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field contributes 0, and multiplying by 37 before each addition makes the result
      // depend on field order.
      result = result * 37 + (all_slices_performance?.hashCode() ?: 0)
      result = result * 37 + slice.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null and empty fields are left out, so a message with neither field prints as
    // SysuiUpdateNotifOnUiModeChangedMetric{}.
    if (all_slices_performance != null) result += """all_slices_performance=$all_slices_performance"""
    if (slice.isNotEmpty()) result += """slice=$slice"""
    return result.joinToString(prefix = "SysuiUpdateNotifOnUiModeChangedMetric{", separator = ", ",
        postfix = "}")
  }

  /**
   * A single named slice with its duration in milliseconds and nanoseconds; all three fields are
   * optional and nothing checks that the two durations agree.
   */
  public class SliceDuration(
    @JvmField
    public val name: String? = null,
    @JvmField
    public val dur_ms: Long? = null,
    @JvmField
    public val dur_ns: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<SliceDuration, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SliceDuration) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (dur_ms != other.dur_ms) return false
      if (dur_ns != other.dur_ns) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (dur_ms?.hashCode() ?: 0)
        result = result * 37 + (dur_ns?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The free-text name goes through Wire's sanitize before it is embedded in the output.
      if (name != null) result += """name=${sanitize(name)}"""
      if (dur_ms != null) result += """dur_ms=$dur_ms"""
      if (dur_ns != null) result += """dur_ns=$dur_ns"""
      return result.joinToString(prefix = "SliceDuration{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<SliceDuration> = object : ProtoAdapter<SliceDuration>(
        FieldEncoding.LENGTH_DELIMITED, 
        SliceDuration::class, 
        null, PROTO_2, 
        null
      ) {
        // Returns the same instance, because no field here is marked for redaction.
        override fun redact(value: SliceDuration): SliceDuration = value
        override fun encodedSize(`value`: SliceDuration): Int {
          // Absent fields add nothing to the size. For example, name "ab" alone costs one key
          // byte, one length byte and two data bytes, which is 4.
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.dur_ms)
          size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.dur_ns)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: SliceDuration) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.dur_ms)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.dur_ns)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer builds output from the back, so tags are written in descending order
        // and unknown fields first. The resulting bytes match the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: SliceDuration) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.dur_ns)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.dur_ms)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        override fun decode(reader: ProtoReader): SliceDuration {
          var name: String? = null
          var dur_ms: Long? = null
          var dur_ns: Long? = null
          // If a tag repeats, the last value wins; unrecognized tags are read by readUnknownField
          // and gathered into the returned ByteString.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              2 -> dur_ms = ProtoAdapter.INT64.decode(reader)
              3 -> dur_ns = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SliceDuration(
            name = name,
            dur_ms = dur_ms,
            dur_ns = dur_ns,
            unknownFields = unknownFields
          )
        }
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SysuiUpdateNotifOnUiModeChangedMetric> = object :
        ProtoAdapter<SysuiUpdateNotifOnUiModeChangedMetric>(
      FieldEncoding.LENGTH_DELIMITED, 
      SysuiUpdateNotifOnUiModeChangedMetric::class, 
      null, PROTO_2, 
      null
    ) {
      // Returns the value unchanged, and the nested statistics record is not redacted either.
      override fun redact(value: SysuiUpdateNotifOnUiModeChangedMetric): SysuiUpdateNotifOnUiModeChangedMetric = value
      override fun encodedSize(`value`: SysuiUpdateNotifOnUiModeChangedMetric): Int {
        var size = value.unknownFields.size
        size += SysUiSlicePerformanceStatisticalData.ADAPTER.encodedSizeWithTag(1,
            value.all_slices_performance)
        // asRepeated sizes each element as its own tag-2 length-delimited record, so an empty list
        // adds 0.
        size += SliceDuration.ADAPTER.asRepeated().encodedSizeWithTag(2, value.slice)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SysuiUpdateNotifOnUiModeChangedMetric) {
        SysUiSlicePerformanceStatisticalData.ADAPTER.encodeWithTag(writer, 1,
            value.all_slices_performance)
        SliceDuration.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.slice)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          `value`: SysuiUpdateNotifOnUiModeChangedMetric) {
        writer.writeBytes(value.unknownFields)
        // Reverse order of the forward encode: the list goes before field 1 so that field 1 ends
        // up first in the output.
        SliceDuration.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.slice)
        SysUiSlicePerformanceStatisticalData.ADAPTER.encodeWithTag(writer, 1,
            value.all_slices_performance)
      }

      override fun decode(reader: ProtoReader): SysuiUpdateNotifOnUiModeChangedMetric {
        var all_slices_performance: SysUiSlicePerformanceStatisticalData? = null
        // Each occurrence of tag 2 appends one element, keeping wire order and any duplicates.
        val slice = mutableListOf<SliceDuration>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the later record replaces the earlier one rather
            // than being merged into it.
            1 -> all_slices_performance = SysUiSlicePerformanceStatisticalData.ADAPTER.decode(reader)
            2 -> slice.add(SliceDuration.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SysuiUpdateNotifOnUiModeChangedMetric(
          all_slices_performance = all_slices_performance,
          slice = slice,
          unknownFields = unknownFields
        )
      }
    }
  }
}
