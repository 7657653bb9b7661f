/*
 * Converts TracePacketDefaults to and from protobuf bytes. Tag 58 is a uint32 clock id and tag 11
 * is a nested TrackEventDefaults handled by its own adapter. encodedSize, both encode overloads
 * and decode must list the same tags. Unknown tags are kept by decode and written back after the
 * known fields.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

internal class TracePacketDefaultsAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  syntax: Syntax,
  identity: TracePacketDefaults?
) : ProtoAdapter<TracePacketDefaults>(fieldEncoding, type, null, syntax, identity) {
  /**
   * The result must match the bytes encode writes, since it becomes the length prefix in a parent.
   * For example, clock id 6 alone needs a two-byte key for tag 58 plus one value byte, 3 bytes in
   * all.
   */
  override fun encodedSize(value: TracePacketDefaults): Int {
    var size = value.unknownFields.size
    size += UINT32.encodedSizeWithTag(58, value.timestamp_clock_id)
    size += TrackEventDefaults.ADAPTER.encodedSizeWithTag(11,
        value.track_event_defaults)
    return size
  }

  override fun encode(writer: ProtoWriter, value: TracePacketDefaults) {
    UINT32.encodeWithTag(writer, 58, value.timestamp_clock_id)
    TrackEventDefaults.ADAPTER.encodeWithTag(writer, 11,
        value.track_event_defaults)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The steps are reversed because ReverseProtoWriter fills from the end. The final layout is the
   * same as the forward overload: tag 58, then tag 11, then the unknown bytes.
   */
  override fun encode(writer: ReverseProtoWriter, value: TracePacketDefaults) {
    writer.writeBytes(value.unknownFields)
    TrackEventDefaults.ADAPTER.encodeWithTag(writer, 11,
        value.track_event_defaults)
    UINT32.encodeWithTag(writer, 58, value.timestamp_clock_id)
  }

  /**
   * A repeated tag keeps only its last value.
   */
  override fun decode(reader: ProtoReader): TracePacketDefaults {
    var timestamp_clock_id: Int? = null
    var track_event_defaults: TrackEventDefaults? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        58 -> timestamp_clock_id = UINT32.decode(reader)
        11 -> track_event_defaults = TrackEventDefaults.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return TracePacketDefaults(
        timestamp_clock_id = timestamp_clock_id,
        track_event_defaults = track_event_defaults,
        unknownFields = unknownFields
    )
  }

  /**
   * Builds a new instance that keeps the clock id, redacts the nested defaults and empties the
   * unknown fields.
   */
  override fun redact(value: TracePacketDefaults): TracePacketDefaults = TracePacketDefaults(
      timestamp_clock_id = value.timestamp_clock_id,
      track_event_defaults = value.track_event_defaults?.let(TrackEventDefaults.ADAPTER::redact),
      unknownFields = ByteString.EMPTY
  )
}
