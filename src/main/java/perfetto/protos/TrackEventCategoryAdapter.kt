/*
 * Converts TrackEventCategory to and from protobuf bytes, with tag 1 for name, 2 for description
 * and 3 for each tag string, written in ascending tag order. The reverse encoder makes the same
 * calls backwards, unknown bytes first, so its output matches the forward encoder.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

internal class TrackEventCategoryAdapter : ProtoAdapter<TrackEventCategory>(
  FieldEncoding.LENGTH_DELIMITED,
  TrackEventCategory::class,
  null, Syntax.PROTO_2,
  null
) {
  override fun encodedSize(value: TrackEventCategory): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
    // Tags are repeated, not packed, and each carries its own key byte 26. So two tags "a" and
    // "bc" cost (1 + 1 + 1) + (1 + 1 + 2) = 7 bytes.
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.tags)
    return size
  }

  override fun encode(writer: ProtoWriter, value: TrackEventCategory) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.tags)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, value: TrackEventCategory) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.tags)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
  }

  override fun decode(reader: ProtoReader): TrackEventCategory {
    var name: String? = null
    var description: String? = null
    val tags = mutableListOf<String>()
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> name = ProtoAdapter.STRING.decode(reader)
        2 -> description = ProtoAdapter.STRING.decode(reader)
        // Appends one string per occurrence, so tag strings keep their wire order and duplicates
        // are kept.
        3 -> tags.add(ProtoAdapter.STRING.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return TrackEventCategory(
      name = name,
      description = description,
      tags = tags,
      unknownFields = unknownFields
    )
  }

  /**
   * Keeps all known fields as they are and only drops the unknown bytes.
   */
  override fun redact(value: TrackEventCategory): TrackEventCategory = TrackEventCategory(
    name = value.name,
    description = value.description,
    tags = value.tags,
    unknownFields = ByteString.EMPTY
  )
}
