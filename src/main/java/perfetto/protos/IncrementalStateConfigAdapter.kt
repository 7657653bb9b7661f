/*
 * Converts the incremental state settings message, one unsigned clear period at tag 1, to and from
 * protobuf wire bytes. decode passes unknown tags into unknownFields, and both encoders write them
 * after the period.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.TraceConfig.IncrementalStateConfig

class IncrementalStateConfigAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
  identity: TraceConfig.IncrementalStateConfig?
) : ProtoAdapter<TraceConfig.IncrementalStateConfig>(
  fieldEncoding, type, null, syntax,
  identity
) {
  override fun redact(value: TraceConfig.IncrementalStateConfig): TraceConfig.IncrementalStateConfig = value
  /**
   * Example: clear_period_ms 5000 costs 1 key byte plus a two-byte varint, 3 bytes, plus the
   * unknown fields; null costs 0.
   */
  override fun encodedSize(`value`: TraceConfig.IncrementalStateConfig): Int {
    var size = value.unknownFields.size
    size += UINT32.encodedSizeWithTag(1, value.clear_period_ms)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: TraceConfig.IncrementalStateConfig):
      Unit {
    UINT32.encodeWithTag(writer, 1, value.clear_period_ms)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: TraceConfig.IncrementalStateConfig):
      Unit {
    // Unknown bytes go first because the reverse writer places them last in the final output.
    writer.writeBytes(value.unknownFields)
    UINT32.encodeWithTag(writer, 1, value.clear_period_ms)
  }

  override fun decode(reader: ProtoReader): TraceConfig.IncrementalStateConfig {
    // Receives tag 1 and becomes clear_period_ms; the last occurrence wins.
    var clearPeriod: Int? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> clearPeriod = UINT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return IncrementalStateConfig(
      clear_period_ms = clearPeriod,
      unknownFields = unknownFields
    )
  }
}
