/*
 * Converts the trace buffer settings message to and from protobuf wire bytes. encodedSize, the
 * forward encode and the reverse encode handle the same two fields, so the size computed up front
 * matches what either writer emits. decode accepts tags in any order. Unrecognized tags and fill
 * policy numbers with no constant are collected into unknownFields, which both encoders write back
 * after the known fields.
 */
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
 * Adapter for BufferConfig: size_kb at tag 1 and fill_policy at tag 4. Null fields are neither
 * counted nor written.
 */
class BufferConfigAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
  identity: TraceConfig.BufferConfig?
) : ProtoAdapter<TraceConfig.BufferConfig>(
  fieldEncoding, type, null, syntax,
  identity
) {
  /**
   * Returns the value as is, unknown fields included.
   */
  override fun redact(value: TraceConfig.BufferConfig): TraceConfig.BufferConfig = value
  override fun encodedSize(`value`: TraceConfig.BufferConfig): Int {
    // Must equal the bytes either encode emits. For example, size_kb 1024 with RING_BUFFER gives 3
    // + 2 = 5 bytes, plus the unknown fields.
    var size = value.unknownFields.size
    size += UINT32.encodedSizeWithTag(1, value.size_kb)
    size += FillPolicy.ADAPTER.encodedSizeWithTag(4, value.fill_policy)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: TraceConfig.BufferConfig):
      Unit {
    UINT32.encodeWithTag(writer, 1, value.size_kb)
    FillPolicy.ADAPTER.encodeWithTag(writer, 4, value.fill_policy)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: TraceConfig.BufferConfig):
      Unit {
    // ReverseProtoWriter fills its buffer from the end, so writing unknown fields first and tags
    // in descending order gives the same byte order as the forward encode.
    writer.writeBytes(value.unknownFields)
    FillPolicy.ADAPTER.encodeWithTag(writer, 4, value.fill_policy)
    UINT32.encodeWithTag(writer, 1, value.size_kb)
  }

  override fun decode(reader: ProtoReader): TraceConfig.BufferConfig {
    var size_kb: Int? = null
    var fill_policy: FillPolicy? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> size_kb = UINT32.decode(reader)
        // For a number with no FillPolicy constant, e.g. 7, fill_policy keeps any earlier value
        // and the 7 is re-emitted as a tag-4 varint on encode.
        4 -> try {
          fill_policy = FillPolicy.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          // Unrecognized enum values are kept as unknown fields.
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    // A tag missing from the input leaves its field null; a repeated tag keeps its last value.
    return BufferConfig(
      size_kb = size_kb,
      fill_policy = fill_policy,
      unknownFields = unknownFields
    )
  }
}
