/*
 * Converts TrackDescriptor to and from protobuf bytes under proto2 rules, with tag 1 for uuid, 2
 * for name, 4 for thread and 9 for the merge flag. encodedSize must match what encode writes,
 * because that size becomes the length prefix when this message is nested in another. The forward
 * and reverse encoders produce the same bytes. decode keeps unrecognised tags as raw bytes, and
 * both encoders write those bytes back.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

internal class TrackDescriptorAdapter : ProtoAdapter<TrackDescriptor>(
  FieldEncoding.LENGTH_DELIMITED,
  TrackDescriptor::class,
  null, Syntax.PROTO_2,
  null
) {
  override fun encodedSize(value: TrackDescriptor): Int {
    var size = value.unknownFields.size
    // A null field adds nothing. For example, uuid = 5 adds 2 bytes: one key byte (1 shl 3 = 8)
    // and one varint byte.
    size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.uuid)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
    size += ThreadDescriptor.ADAPTER.encodedSizeWithTag(4, value.thread)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.disallowMergingWithSystemTracks)
    return size
  }

  override fun encode(writer: ProtoWriter, value: TrackDescriptor) {
    ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.uuid)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
    ThreadDescriptor.ADAPTER.encodeWithTag(writer, 4, value.thread)
    ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.disallowMergingWithSystemTracks)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so the fields are written in the opposite
   * order, unknown bytes first, to give the same layout as the forward encoder.
   */
  override fun encode(writer: ReverseProtoWriter, value: TrackDescriptor) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.disallowMergingWithSystemTracks)
    ThreadDescriptor.ADAPTER.encodeWithTag(writer, 4, value.thread)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
    ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.uuid)
  }

  override fun decode(reader: ProtoReader): TrackDescriptor {
    var uuid: Long? = null
    var name: String? = null
    var thread: ThreadDescriptor? = null
    var disallowMergingWithSystemTracks: Boolean? = null
    // forEachTag reads tags until the message ends and returns the bytes of every tag handed to
    // readUnknownField. If a known tag appears twice, the later value overwrites the earlier one.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> uuid = ProtoAdapter.UINT64.decode(reader)
        2 -> name = ProtoAdapter.STRING.decode(reader)
        4 -> thread = ThreadDescriptor.ADAPTER.decode(reader)
        9 -> disallowMergingWithSystemTracks = ProtoAdapter.BOOL.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return TrackDescriptor(
      uuid = uuid,
      name = name,
      thread = thread,
      disallowMergingWithSystemTracks = disallowMergingWithSystemTracks,
      unknownFields = unknownFields
    )
  }

  /**
   * Keeps every known field, redacts the nested thread through its own adapter and drops the
   * unknown bytes.
   */
  override fun redact(value: TrackDescriptor): TrackDescriptor = TrackDescriptor(
    uuid = value.uuid,
    name = value.name,
    thread = value.thread?.let(ThreadDescriptor.ADAPTER::redact),
    disallowMergingWithSystemTracks = value.disallowMergingWithSystemTracks,
    unknownFields = ByteString.EMPTY
  )
}
