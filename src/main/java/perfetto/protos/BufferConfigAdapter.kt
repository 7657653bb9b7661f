package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.TraceConfig.BufferConfig
import perfetto.protos.TraceConfig.BufferConfig.FillPolicy

/**
 * Adapter for BufferConfig: sizeKb at tag 1 and fillPolicy at tag 4. Null fields are neither
 * counted nor written.
 */
class BufferConfigAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
  identity: TraceConfig.BufferConfig?
) : ProtoAdapter<TraceConfig.BufferConfig>(
  fieldEncoding, type, syntax,
  identity
) {
  override fun encodedSize(`value`: TraceConfig.BufferConfig): Int {
    // Must equal the bytes either encode emits. For example, sizeKb 1024 with RING_BUFFER gives 3
    // + 2 = 5 bytes, plus the unknown fields.
    var size = value.unknownFields.size
    size += UINT32.encodedSizeWithTag(1, value.sizeKb)
    size += FillPolicy.ADAPTER.encodedSizeWithTag(4, value.fillPolicy)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: TraceConfig.BufferConfig):
      Unit {
    UINT32.encodeWithTag(writer, 1, value.sizeKb)
    FillPolicy.ADAPTER.encodeWithTag(writer, 4, value.fillPolicy)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: TraceConfig.BufferConfig):
      Unit {
    // The reverse writer fills from the end, so fields go in reverse tag order with unknown fields
    // first. This yields the same bytes as the forward encode.
    writer.writeBytes(value.unknownFields)
    FillPolicy.ADAPTER.encodeWithTag(writer, 4, value.fillPolicy)
    UINT32.encodeWithTag(writer, 1, value.sizeKb)
  }

  override fun decode(reader: ProtoReader): TraceConfig.BufferConfig {
    var sizeKb: Int? = null
    var fillPolicy: FillPolicy? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // UINT32 decodes into Int, so values above Int.MAX_VALUE come back negative.
        1 -> sizeKb = UINT32.decode(reader)
        // An unrecognized fill policy does not fail the decode. Its number is kept and written
        // back after the known fields.
        4 -> try {
          fillPolicy = FillPolicy.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          // Unrecognized enum values are kept as unknown fields.
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    return BufferConfig(
      sizeKb = sizeKb,
      fillPolicy = fillPolicy,
      unknownFields = unknownFields
    )
  }
}
