/*
 * Converts the guardrail overrides message, a single unsigned 64-bit upload limit at tag 1, to and
 * from protobuf wire bytes. Unrecognized tags are kept in unknownFields and written back after the
 * limit.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.TraceConfig.GuardrailOverrides

class GuardrailOverridesAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
  identity: TraceConfig.GuardrailOverrides?
) : ProtoAdapter<TraceConfig.GuardrailOverrides>(
  fieldEncoding, type, null, syntax,
  identity
) {
  /**
   * Returns the value unchanged, unknown fields included.
   */
  override fun redact(value: TraceConfig.GuardrailOverrides): TraceConfig.GuardrailOverrides = value
  override fun encodedSize(`value`: TraceConfig.GuardrailOverrides): Int {
    var size = value.unknownFields.size
    // UINT64 carries the unsigned value in a Long, so limits above Long.MAX_VALUE read as negative
    // and take a 10-byte varint. For example, 1048576 takes a 3-byte varint plus the key byte.
    size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.max_upload_per_day_bytes)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: TraceConfig.GuardrailOverrides):
      Unit {
    ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.max_upload_per_day_bytes)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: TraceConfig.GuardrailOverrides):
      Unit {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.max_upload_per_day_bytes)
  }

  override fun decode(reader: ProtoReader): TraceConfig.GuardrailOverrides {
    // Holds tag 1 until the loop ends; a missing tag leaves max_upload_per_day_bytes null.
    var limit: Long? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> limit = ProtoAdapter.UINT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return GuardrailOverrides(
      max_upload_per_day_bytes = limit,
      unknownFields = unknownFields
    )
  }
}
