/*
 * Serializes AndroidStartupMetric.ActualValue, a pair of optional int64 fields (value on tag 1,
 * duration on tag 2), to and from protobuf bytes through Wire. Unrecognized tags are kept as raw
 * unknownFields.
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
import perfetto.protos.AndroidStartupMetric.ActualValue

class ActualValueAdapter(
  fieldEncoding: FieldEncoding,
  originalClass: KClass<*>?,
  syntax: Syntax,
  identity: ActualValue?
) : ProtoAdapter<ActualValue>(
  fieldEncoding,
  originalClass,
  null, syntax,
  identity
) {
  /**
   * INT64 is a plain varint, so a negative number such as -1 takes 10 bytes plus a tag byte, 11 in
   * all. By contrast, 300 takes 2 + 1 = 3 bytes.
   */
  public override fun encodedSize(`value`: ActualValue): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.value)
    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.duration)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: ActualValue) {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.value)
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.duration)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Unknown fields go in first, then tag 2, then tag 1. The finished buffer then reads tag 1, tag
   * 2, unknown fields, just as the forward writer produces.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: ActualValue) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.duration)
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.value)
  }

  public override fun decode(reader: ProtoReader): ActualValue {
    var value: Long? = null
    var duration: Long? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> value = ProtoAdapter.INT64.decode(reader)
        2 -> duration = ProtoAdapter.INT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ActualValue(
      value = value,
      duration = duration,
      unknownFields = unknownFields
    )
  }

  /**
   * Rebuilds the message with unknownFields emptied. Null fields are never passed to the scalar
   * adapter.
   */
  public override fun redact(`value`: ActualValue): ActualValue = ActualValue(
    value = value.value?.let(ProtoAdapter.INT64::redact),
    duration = value.duration?.let(ProtoAdapter.INT64::redact),
    unknownFields = ByteString.EMPTY
  )
}
