/*
 * Describes a data source as a proto2 message: its name, three optional flags about stop and start
 * notification and clearing incremental state, and two optional nested descriptors for GPU
 * counters and track events. The companion ADAPTER serializes the six fields under tags 1 to 6.
 * For each nested descriptor it uses that type's own ADAPTER for sizing, encoding, decoding and
 * redaction. Unrecognized tags are kept as raw unknownFields and written back out on encode.
 * equals and hashCode include those bytes, so two descriptors with the same declared fields but
 * different unknown content are unequal.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

class DataSourceDescriptor(
  name: String? = null,
  will_notify_on_stop: Boolean? = null,
  will_notify_on_start: Boolean? = null,
  handles_incremental_state_clear: Boolean? = null,
  gpu_counter_descriptor: GpuCounterDescriptor? = null,
  track_event_descriptor: TrackEventDescriptor? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DataSourceDescriptor, Nothing>(ADAPTER, unknownFields) {
  /**
   * Data source name.
   */
  val name: String? = name

  /**
   * The three Boolean flags are nullable, so absent (null) and an explicit false are different
   * values for equals, hashCode and toString.
   */
  val will_notify_on_stop: Boolean? = will_notify_on_stop

  val will_notify_on_start: Boolean? = will_notify_on_start

  val handles_incremental_state_clear: Boolean? = handles_incremental_state_clear

  /**
   * Nested descriptors are compared, hashed and printed through their own equals, hashCode and
   * toString.
   */
  val gpu_counter_descriptor: GpuCounterDescriptor? = gpu_counter_descriptor

  val track_event_descriptor: TrackEventDescriptor? = track_event_descriptor

  /**
   * Always throws. To change a field, call the constructor again with the changed arguments.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DataSourceDescriptor) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (will_notify_on_stop != other.will_notify_on_stop) return false
    if (will_notify_on_start != other.will_notify_on_start) return false
    if (handles_incremental_state_clear != other.handles_incremental_state_clear) return false
    if (gpu_counter_descriptor != other.gpu_counter_descriptor) return false
    if (track_event_descriptor != other.track_event_descriptor) return false
    return true
  }

  override fun hashCode(): Int {
    // Each field is folded in as result * 37 plus its hash, with null counting as 0. The total is
    // stored in the inherited hashCode field and reused on later calls unless it is 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (will_notify_on_stop?.hashCode() ?: 0)
      result = result * 37 + (will_notify_on_start?.hashCode() ?: 0)
      result = result * 37 + (handles_incremental_state_clear?.hashCode() ?: 0)
      result = result * 37 + (gpu_counter_descriptor?.hashCode() ?: 0)
      result = result * 37 + (track_event_descriptor?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields appear in the output. name goes through sanitize, while the Booleans
    // and nested descriptors print with their own string forms.
    if (name != null) result += """name=${sanitize(name)}"""
    if (will_notify_on_stop != null) result += """will_notify_on_stop=$will_notify_on_stop"""
    if (will_notify_on_start != null) result += """will_notify_on_start=$will_notify_on_start"""
    if (handles_incremental_state_clear != null) result +=
        """handles_incremental_state_clear=$handles_incremental_state_clear"""
    if (gpu_counter_descriptor != null) result += """gpu_counter_descriptor=$gpu_counter_descriptor"""
    if (track_event_descriptor != null) result += """track_event_descriptor=$track_event_descriptor"""
    return result.joinToString(prefix = "DataSourceDescriptor{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DataSourceDescriptor> = object : ProtoAdapter<DataSourceDescriptor>(
      FieldEncoding.LENGTH_DELIMITED, 
      DataSourceDescriptor::class, 
      null, 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: DataSourceDescriptor): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.will_notify_on_stop)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.will_notify_on_start)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.handles_incremental_state_clear)
        // A nested descriptor is sized as its tag, plus a varint length prefix, plus the
        // encodedSize from its own adapter. The total therefore depends on the nested adapters
        // being exact.
        size += GpuCounterDescriptor.ADAPTER.encodedSizeWithTag(5, value.gpu_counter_descriptor)
        size += TrackEventDescriptor.ADAPTER.encodedSizeWithTag(6, value.track_event_descriptor)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DataSourceDescriptor) {
        // Fields go out in tag order 1 to 6, followed by the unknown bytes. encodedSize must cover
        // exactly these fields, because a parent writing this message uses that size as the length
        // prefix in front of these bytes.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.will_notify_on_stop)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.will_notify_on_start)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.handles_incremental_state_clear)
        GpuCounterDescriptor.ADAPTER.encodeWithTag(writer, 5, value.gpu_counter_descriptor)
        TrackEventDescriptor.ADAPTER.encodeWithTag(writer, 6, value.track_event_descriptor)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: DataSourceDescriptor) {
        // Reverse encoding writes unknownFields first and then tags 6 down to 1, so the finished
        // bytes come out in the same order as the forward encode.
        writer.writeBytes(value.unknownFields)
        TrackEventDescriptor.ADAPTER.encodeWithTag(writer, 6, value.track_event_descriptor)
        GpuCounterDescriptor.ADAPTER.encodeWithTag(writer, 5, value.gpu_counter_descriptor)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.handles_incremental_state_clear)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.will_notify_on_start)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.will_notify_on_stop)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      override fun decode(reader: ProtoReader): DataSourceDescriptor {
        var name: String? = null
        var will_notify_on_stop: Boolean? = null
        var will_notify_on_start: Boolean? = null
        var handles_incremental_state_clear: Boolean? = null
        var gpu_counter_descriptor: GpuCounterDescriptor? = null
        var track_event_descriptor: TrackEventDescriptor? = null
        // Each known tag calls its adapter to read that field's payload, and a nested descriptor
        // is fully decoded before the loop moves on. If a tag repeats, its last value is kept,
        // including for the nested descriptors.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> will_notify_on_stop = ProtoAdapter.BOOL.decode(reader)
            3 -> will_notify_on_start = ProtoAdapter.BOOL.decode(reader)
            4 -> handles_incremental_state_clear = ProtoAdapter.BOOL.decode(reader)
            5 -> gpu_counter_descriptor = GpuCounterDescriptor.ADAPTER.decode(reader)
            6 -> track_event_descriptor = TrackEventDescriptor.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DataSourceDescriptor(
          name = name,
          will_notify_on_stop = will_notify_on_stop,
          will_notify_on_start = will_notify_on_start,
          handles_incremental_state_clear = handles_incremental_state_clear,
          gpu_counter_descriptor = gpu_counter_descriptor,
          track_event_descriptor = track_event_descriptor,
          unknownFields = unknownFields
        )
      }

      // The flat fields are copied as they are. Nested descriptors are passed through their own
      // redact, so their unknownFields, and whatever else their adapters strip, are removed too. A
      // null nested value stays null through ?.let.
      override fun redact(`value`: DataSourceDescriptor): DataSourceDescriptor = DataSourceDescriptor(
        name = value.name,
        will_notify_on_stop = value.will_notify_on_stop,
        will_notify_on_start = value.will_notify_on_start,
        handles_incremental_state_clear = value.handles_incremental_state_clear,
        gpu_counter_descriptor = value.gpu_counter_descriptor?.let(GpuCounterDescriptor.ADAPTER::redact),
        track_event_descriptor = value.track_event_descriptor?.let(TrackEventDescriptor.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
