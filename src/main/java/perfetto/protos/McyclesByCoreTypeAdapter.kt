/*
 * Converts AndroidStartupMetric.McyclesByCoreType to and from protobuf bytes with Wire. It holds
 * four optional int64 counters, little, big, bigger and unknown, on tags 1 to 4. The same
 * tag-to-field mapping is repeated in encodedSize, both encode overloads, decode and redact, so a
 * change to any field must be made in all five.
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
import perfetto.protos.AndroidStartupMetric.McyclesByCoreType

class McyclesByCoreTypeAdapter(
  fieldEncoding: FieldEncoding,
  originalClass: KClass<*>?,
  syntax: Syntax,
  identity: McyclesByCoreType?
) : ProtoAdapter<McyclesByCoreType>(
  fieldEncoding,
  originalClass,
  null, syntax,
  identity
) {
  /**
   * For example, little = 1000 is a 2-byte varint plus a 1-byte tag, 3 bytes in all. big = 0 still
   * costs 2 bytes, because only null is skipped.
   */
  public override fun encodedSize(`value`: McyclesByCoreType): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.little)
    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.big)
    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.bigger)
    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.unknown)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: McyclesByCoreType) {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.little)
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.big)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.bigger)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.unknown)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer prepends, so tag 4 is written first and tag 1 last. The final bytes read
   * little, big, bigger, unknown.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: McyclesByCoreType) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.unknown)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.bigger)
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.big)
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.little)
  }

  public override fun decode(reader: ProtoReader): McyclesByCoreType {
    var little: Long? = null
    var big: Long? = null
    var bigger: Long? = null
    var unknown: Long? = null
    // Tags 1 to 4 fill the locals. Any other tag, such as 5 or higher, is kept as raw bytes.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> little = ProtoAdapter.INT64.decode(reader)
        2 -> big = ProtoAdapter.INT64.decode(reader)
        3 -> bigger = ProtoAdapter.INT64.decode(reader)
        4 -> unknown = ProtoAdapter.INT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return McyclesByCoreType(
      little = little,
      big = big,
      bigger = bigger,
      unknown = unknown,
      unknownFields = unknownFields
    )
  }

  /**
   * Each non-null counter passes through INT64.redact. Nulls stay null, and unknownFields is
   * cleared.
   */
  public override fun redact(`value`: McyclesByCoreType): McyclesByCoreType = McyclesByCoreType(
    little = value.little?.let(ProtoAdapter.INT64::redact),
    big = value.big?.let(ProtoAdapter.INT64::redact),
    bigger = value.bigger?.let(ProtoAdapter.INT64::redact),
    unknown = value.unknown?.let(ProtoAdapter.INT64::redact),
    unknownFields = ByteString.EMPTY
  )
}
