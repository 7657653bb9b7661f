/*
 * Converts a producer settings message, a name string at tag 1 and two unsigned integers at tags 2
 * and 3, to and from protobuf wire bytes. Null fields are skipped by sizing and by both encoders,
 * and decode leaves absent fields null. Unrecognized tags are kept in unknownFields and written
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
import perfetto.protos.TraceConfig.ProducerConfig

class ProducerConfigAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
  identity: TraceConfig.ProducerConfig?
) : ProtoAdapter<TraceConfig.ProducerConfig>(
  fieldEncoding, type, null, syntax,
  identity
) {
  override fun redact(value: TraceConfig.ProducerConfig): TraceConfig.ProducerConfig = value
  /**
   * Example: producer_name "abc" with shm_size_kb 256 costs (1 + 1 + 3) + (1 + 2) = 8 bytes.
   */
  override fun encodedSize(`value`: TraceConfig.ProducerConfig): Int {
    var size = value.unknownFields.size
    size += STRING.encodedSizeWithTag(1, value.producer_name)
    size += UINT32.encodedSizeWithTag(2, value.shm_size_kb)
    size += UINT32.encodedSizeWithTag(3, value.page_size_kb)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: TraceConfig.ProducerConfig):
      Unit {
    STRING.encodeWithTag(writer, 1, value.producer_name)
    UINT32.encodeWithTag(writer, 2, value.shm_size_kb)
    UINT32.encodeWithTag(writer, 3, value.page_size_kb)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: TraceConfig.ProducerConfig):
      Unit {
    writer.writeBytes(value.unknownFields)
    // Writes descending tags after the unknown bytes, mirroring the forward encode for the reverse
    // writer.
    UINT32.encodeWithTag(writer, 3, value.page_size_kb)
    UINT32.encodeWithTag(writer, 2, value.shm_size_kb)
    STRING.encodeWithTag(writer, 1, value.producer_name)
  }

  override fun decode(reader: ProtoReader): TraceConfig.ProducerConfig {
    var name: String? = null
    // bufferSize receives tag 2 and is stored as shm_size_kb; period receives tag 3 and is stored
    // as page_size_kb.
    var bufferSize: Int? = null
    var period: Int? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> name = STRING.decode(reader)
        2 -> bufferSize = UINT32.decode(reader)
        3 -> period = UINT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ProducerConfig(
      producer_name = name,
      shm_size_kb = bufferSize,
      page_size_kb = period,
      unknownFields = unknownFields
    )
  }
}
