/*
 * Serialises TrackEvent with tag 22 for categories, 10 for name_iid, 23 for name, 9 for type and
 * 11 for track_uuid. Fields are written in the order 22, 9, 11, 10, 23 rather than by tag number.
 * The reverse encoder calls them in exactly the opposite order, so both encoders give identical
 * bytes. Decoding accepts any order and keeps unknown tags and unknown type numbers as raw fields,
 * so they survive a round trip.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

internal class TrackEventAdapter : ProtoAdapter<TrackEvent>(
  FieldEncoding.LENGTH_DELIMITED,
  TrackEvent::class,
  null, Syntax.PROTO_2,
  null
) {
  override fun encodedSize(value: TrackEvent): Int {
    var size = value.unknownFields.size
    // Each category is written as its own tag-22 field, not packed. The key takes two varint bytes
    // (22 shl 3 or 2 = 178), so a category "cat" costs 2 + 1 + 3 = 6 bytes.
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(22, value.categories)
    size += ProtoAdapter.UINT64.encodedSizeWithTag(10, value.nameIid)
    size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.name)
    size += TrackEvent.Type.ADAPTER.encodedSizeWithTag(9, value.type)
    size += ProtoAdapter.UINT64.encodedSizeWithTag(11, value.trackUuid)
    return size
  }

  override fun encode(writer: ProtoWriter, value: TrackEvent) {
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 22, value.categories)
    TrackEvent.Type.ADAPTER.encodeWithTag(writer, 9, value.type)
    ProtoAdapter.UINT64.encodeWithTag(writer, 11, value.trackUuid)
    ProtoAdapter.UINT64.encodeWithTag(writer, 10, value.nameIid)
    ProtoAdapter.STRING.encodeWithTag(writer, 23, value.name)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, value: TrackEvent) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 23, value.name)
    ProtoAdapter.UINT64.encodeWithTag(writer, 10, value.nameIid)
    ProtoAdapter.UINT64.encodeWithTag(writer, 11, value.trackUuid)
    TrackEvent.Type.ADAPTER.encodeWithTag(writer, 9, value.type)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 22, value.categories)
  }

  override fun decode(reader: ProtoReader): TrackEvent {
    val categories = mutableListOf<String>()
    var nameIid: Long? = null
    var name: String? = null
    var type: TrackEvent.Type? = null
    var trackUuid: Long? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // Each tag-22 occurrence appends one category, so the list keeps the order of the wire.
        22 -> categories.add(ProtoAdapter.STRING.decode(reader))
        10 -> nameIid = ProtoAdapter.UINT64.decode(reader)
        23 -> name = ProtoAdapter.STRING.decode(reader)
        // A type number other than 1 or 2, say 3, makes the enum adapter throw. The number is then
        // saved as an unknown varint under tag 9 and type stays null.
        9 -> try {
          type = TrackEvent.Type.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        11 -> trackUuid = ProtoAdapter.UINT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return TrackEvent(
      categories = categories,
      nameIid = nameIid,
      name = name,
      type = type,
      trackUuid = trackUuid,
      unknownFields = unknownFields
    )
  }

  override fun redact(value: TrackEvent): TrackEvent = TrackEvent(
    categories = value.categories,
    nameIid = value.nameIid,
    name = value.name,
    type = value.type,
    trackUuid = value.trackUuid,
    unknownFields = ByteString.EMPTY
  )
}
