/*
 * Converts AndroidStartupMetric.Activity values to and from protobuf wire bytes with Wire. name
 * and method are strings on tags 1 and 2, and tsMethodStart is an int64 on tag 4. encodedSize must
 * agree byte for byte with both encode overloads. decode keeps every other tag, including tag 3,
 * in unknownFields, so those bytes are written back unchanged.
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
import perfetto.protos.AndroidStartupMetric.Activity

class ActivityAdapter(
  fieldEncoding: FieldEncoding,
  originalClass: KClass<*>?,
  syntax: Syntax,
  identity: Activity?
) : ProtoAdapter<Activity>(
  fieldEncoding,
  originalClass,
  null, syntax,
  identity
) {
  /**
   * Null fields add 0 bytes. For example, name = "ab" costs 1 tag byte, 1 length byte and 2 data
   * bytes, which is 4. tsMethodStart = 5 costs 2 more, so the size is 6 plus the retained unknown
   * bytes.
   */
  public override fun encodedSize(`value`: Activity): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.method)
    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.tsMethodStart)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: Activity) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.method)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.tsMethodStart)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills its buffer from the end. Fields are therefore emitted from last to
   * first, which gives the same byte order as the forward encode.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: Activity) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.tsMethodStart)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.method)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
  }

  public override fun decode(reader: ProtoReader): Activity {
    var name: String? = null
    var method: String? = null
    var tsMethodStart: Long? = null
    // If a tag repeats, the later value overwrites the earlier one, so the last occurrence wins. A
    // tag that never appears leaves its field null.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> name = ProtoAdapter.STRING.decode(reader)
        2 -> method = ProtoAdapter.STRING.decode(reader)
        4 -> tsMethodStart = ProtoAdapter.INT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return Activity(
      name = name,
      method = method,
      tsMethodStart = tsMethodStart,
      unknownFields = unknownFields
    )
  }

  /**
   * Nulls stay null, and all unknown fields are dropped.
   */
  public override fun redact(`value`: Activity): Activity = Activity(
    name = value.name?.let(ProtoAdapter.STRING::redact),
    method = value.method?.let(ProtoAdapter.STRING::redact),
    tsMethodStart = value.tsMethodStart?.let(ProtoAdapter.INT64::redact),
    unknownFields = ByteString.EMPTY
  )
}
