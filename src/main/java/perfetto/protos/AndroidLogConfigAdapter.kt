/*
 * Wire ProtoAdapter for AndroidLogConfig in proto2 format, with tag 1 holding repeated log ids,
 * tag 3 the priority and tag 4 repeated tag strings. decode reads tags until nextTag returns -1,
 * collects values in local variables and builds the message once at the end. The forward encode,
 * the reverse encode and encodedSize walk the same three tags, and the size they report must match
 * the bytes written. Unknown fields read during decoding are stored on the message and written
 * back out, so they survive a round trip.
 */
package perfetto.protos

import com.squareup.wire.ProtoAdapter

public class AndroidLogConfigAdapter(
  fieldEncoding: com.squareup.wire.FieldEncoding,
  type: kotlin.reflect.KClass<*>,
  syntax: com.squareup.wire.Syntax,
  identity: perfetto.protos.AndroidLogConfig?,
) : com.squareup.wire.ProtoAdapter<perfetto.protos.AndroidLogConfig>(fieldEncoding, type, null, syntax,
    identity) {
  /**
   * redact keeps every known field and drops only unknownFields.
   */
  override fun redact(value: perfetto.protos.AndroidLogConfig): perfetto.protos.AndroidLogConfig =
      perfetto.protos.AndroidLogConfig(ArrayList(value.logIds), value.priority, ArrayList(value.filterTags),
          okio.ByteString.EMPTY)
  public override fun decode(reader: com.squareup.wire.ProtoReader): perfetto.protos.AndroidLogConfig {
    val log_ids = ArrayList<perfetto.protos.AndroidLogId>()
    var min_prio: perfetto.protos.AndroidLogPriority? = null
    val filter_tags = ArrayList<kotlin.String>()
    val unknownFields = reader.beginMessage()
    while (true) {
      val tag = reader.nextTag()
      when (tag) {
        -1 -> break
        // Unrecognized enum values are kept as unknown varint fields.
        1 -> try {
          perfetto.protos.AndroidLogId.adapter.tryDecode(reader, log_ids)
        } catch (e: com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, e.value.toLong())
        }
        3 -> try {
          // If tag 3 appears more than once, each later value overwrites the earlier one, so the
          // last one wins.
          min_prio = AndroidLogPriority.adapter.decode(reader)
        } catch (e: com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, e.value.toLong())
        }
        // Each tag-4 occurrence appends one string, so repeated tags keep their order.
        4 -> filter_tags += ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return perfetto.protos.AndroidLogConfig(log_ids,
        min_prio, filter_tags,
        reader.endMessageAndGetUnknownFields(unknownFields))
  }

  public override fun encode(writer: com.squareup.wire.ProtoWriter,
      value: perfetto.protos.AndroidLogConfig): Unit {
    AndroidLogId.adapter.asRepeated().encodeWithTag(writer, 1, value.logIds)
    // Wire's encodeWithTag writes nothing for a null priority, so an unset field is left out of
    // the output.
    AndroidLogPriority.adapter.encodeWithTag(writer, 3, value.priority)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.filterTags)
    // Unknown fields are written after the known ones, so on re-encoding they move to the end no
    // matter where they first appeared.
    writer.writeBytes(value.unknownFields)
  }

  public override fun encodedSize(value: perfetto.protos.AndroidLogConfig): Int {
    // The size starts with the raw unknown bytes because encode writes them without change; each
    // term must mirror a write in encode.
    var size = value.unknownFields.size
    size += AndroidLogId.adapter.asRepeated().encodedSizeWithTag(1, value.logIds)
    size += AndroidLogPriority.adapter.encodedSizeWithTag(3, value.priority)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.filterTags)
    return size
  }

  // The reverse writer takes the fields in descending tag order.
  public override fun encode(writer: com.squareup.wire.ReverseProtoWriter,
      value: perfetto.protos.AndroidLogConfig): Unit {
    // Unknown fields are written first here so that they end up last in the output, matching the
    // forward encode.
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.filterTags)
    AndroidLogPriority.adapter.encodeWithTag(writer, 3, value.priority)
    AndroidLogId.adapter.asRepeated().encodeWithTag(writer, 1, value.logIds)
  }
}
