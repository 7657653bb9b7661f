/*
 * Converts TracePacket values to and from protobuf bytes through Wire's ProtoAdapter, and produces
 * redacted copies. The methods encodedSize, both encode overloads and decode each handle the same
 * eleven fields under the same tag numbers. A new field must therefore be added to all four, and
 * also to redact if it holds a message. Nested messages are passed to their own adapters. Unknown
 * tags read by decode are kept as raw bytes and written back unchanged, so packets keep fields
 * this class does not model.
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

internal class TracePacketAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  syntax: Syntax,
  identity: TracePacket?
) : ProtoAdapter<TracePacket>(fieldEncoding, type, null, syntax, identity) {
  /**
   * The result must equal the number of bytes encode writes, because it serves as this message's
   * length prefix inside a parent. A null field adds 0. Tags of 16 and above need a two-byte key:
   * tag 58 gives key 464, so timestamp_clock_id = 1 costs 3 bytes, while timestamp = 1 under tag 8
   * costs 2.
   */
  override fun encodedSize(value: TracePacket): Int {
    var size = value.unknownFields.size
    size += UINT64.encodedSizeWithTag(8, value.timestamp)
    size += UINT32.encodedSizeWithTag(58, value.timestamp_clock_id)
    size += InternedData.ADAPTER.encodedSizeWithTag(12, value.interned_data)
    size += UINT32.encodedSizeWithTag(13, value.sequence_flags)
    size += BOOL.encodedSizeWithTag(41, value.incremental_state_cleared)
    size +=
        TracePacketDefaults.ADAPTER.encodedSizeWithTag(59, value.trace_packet_defaults)
    size += TrackEvent.ADAPTER.encodedSizeWithTag(11, value.track_event)
    size += TrackDescriptor.ADAPTER.encodedSizeWithTag(60, value.track_descriptor)
    size += UiState.adapter.encodedSizeWithTag(78, value.ui_state)
    size += BYTES.encodedSizeWithTag(50, value.trace)
    size += UINT32.encodedSizeWithTag(10, value.sequence_number)
    return size
  }

  /**
   * Fields are written in declaration order, not tag order, and the preserved unknown bytes come
   * last. Decode accepts any order, so the order matters only for matching the reverse writer's
   * output byte for byte.
   */
  override fun encode(writer: ProtoWriter, value: TracePacket) {
    UINT64.encodeWithTag(writer, 8, value.timestamp)
    UINT32.encodeWithTag(writer, 58, value.timestamp_clock_id)
    InternedData.ADAPTER.encodeWithTag(writer, 12, value.interned_data)
    UINT32.encodeWithTag(writer, 13, value.sequence_flags)
    BOOL.encodeWithTag(writer, 41, value.incremental_state_cleared)
    TracePacketDefaults.ADAPTER.encodeWithTag(
        writer, 59, value.trace_packet_defaults)
    TrackEvent.ADAPTER.encodeWithTag(writer, 11, value.track_event)
    TrackDescriptor.ADAPTER.encodeWithTag(writer, 60, value.track_descriptor)
    UiState.adapter.encodeWithTag(writer, 78, value.ui_state)
    BYTES.encodeWithTag(writer, 50, value.trace)
    UINT32.encodeWithTag(writer, 10, value.sequence_number)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so each step here is the forward encode in
   * reverse. The finished bytes then match the ProtoWriter overload, with unknown fields still at
   * the end. Reordering one overload without the other changes the layout.
   */
  override fun encode(writer: ReverseProtoWriter, value: TracePacket) {
    writer.writeBytes(value.unknownFields)
    UINT32.encodeWithTag(writer, 10, value.sequence_number)
    BYTES.encodeWithTag(writer, 50, value.trace)
    UiState.adapter.encodeWithTag(writer, 78, value.ui_state)
    TrackDescriptor.ADAPTER.encodeWithTag(writer, 60, value.track_descriptor)
    TrackEvent.ADAPTER.encodeWithTag(writer, 11, value.track_event)
    TracePacketDefaults.ADAPTER.encodeWithTag(
        writer, 59, value.trace_packet_defaults)
    BOOL.encodeWithTag(writer, 41, value.incremental_state_cleared)
    UINT32.encodeWithTag(writer, 13, value.sequence_flags)
    InternedData.ADAPTER.encodeWithTag(writer, 12, value.interned_data)
    UINT32.encodeWithTag(writer, 58, value.timestamp_clock_id)
    UINT64.encodeWithTag(writer, 8, value.timestamp)
  }

  /**
   * Every field starts as null, so an absent tag leaves its field null. When a tag repeats, the
   * later value replaces the earlier one, nested messages included. Unlisted tags go to
   * readUnknownField, and forEachTag returns those bytes as unknownFields.
   */
  override fun decode(reader: ProtoReader): TracePacket {
    var timestamp: Long? = null
    var timestamp_clock_id: Int? = null
    var track_event: TrackEvent? = null
    var track_descriptor: TrackDescriptor? = null
    var ui_state: UiState? = null
    var trace: ByteString? = null
    var sequence_number: Int? = null
    var interned_data: InternedData? = null
    var sequence_flags: Int? = null
    var incremental_state_cleared: Boolean? = null
    var trace_packet_defaults: TracePacketDefaults? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        8 -> timestamp = UINT64.decode(reader)
        58 -> timestamp_clock_id = UINT32.decode(reader)
        12 -> interned_data = InternedData.ADAPTER.decode(reader)
        13 -> sequence_flags = UINT32.decode(reader)
        41 -> incremental_state_cleared = BOOL.decode(reader)
        59 -> trace_packet_defaults = TracePacketDefaults.ADAPTER.decode(reader)
        11 -> track_event = TrackEvent.ADAPTER.decode(reader)
        60 -> track_descriptor = TrackDescriptor.ADAPTER.decode(reader)
        78 -> ui_state = UiState.adapter.decode(reader)
        50 -> trace = BYTES.decode(reader)
        10 -> sequence_number = UINT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return TracePacket(
        timestamp = timestamp,
        timestamp_clock_id = timestamp_clock_id,
        track_event = track_event,
        track_descriptor = track_descriptor,
        ui_state = ui_state,
        trace = trace,
        sequence_number = sequence_number,
        interned_data = interned_data,
        sequence_flags = sequence_flags,
        incremental_state_cleared = incremental_state_cleared,
        trace_packet_defaults = trace_packet_defaults,
        unknownFields = unknownFields
    )
  }

  /**
   * Scalar and bytes fields such as timestamp and trace are kept as they are. Each non-null nested
   * message is replaced by its adapter's redacted form, and unknown fields are emptied.
   */
  override fun redact(value: TracePacket): TracePacket = value.copy(
      interned_data = value.interned_data?.let(InternedData.ADAPTER::redact),
      track_event = value.track_event?.let(TrackEvent.ADAPTER::redact),
      track_descriptor = value.track_descriptor?.let(TrackDescriptor.ADAPTER::redact),
      ui_state = value.ui_state?.let(UiState.adapter::redact),
      trace_packet_defaults = value.trace_packet_defaults?.let(TracePacketDefaults.ADAPTER::redact),
      unknownFields = ByteString.EMPTY
  )
}
