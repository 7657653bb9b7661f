/*
 * Serialises InterceptorConfig under proto2 rules, with name at tag 1 and consoleConfig at tag
 * 100, and hands the nested message to ConsoleConfig.ADAPTER. encodedSize has to match what encode
 * writes. The reverse encoder lists the same steps backwards, so both writers produce the same
 * byte order.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class InterceptorConfigAdapter : ProtoAdapter<InterceptorConfig>(
  FieldEncoding.LENGTH_DELIMITED, 
  InterceptorConfig::class, 
  null, 
  Syntax.PROTO_2, 
  null
) {
  override fun encodedSize(`value`: InterceptorConfig): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
    // The length-delimited key for tag 100 is (100 shl 3) or 2 = 802, which needs a two-byte
    // varint. Tag 1 gives key 10, which fits in one byte.
    size += ConsoleConfig.ADAPTER.encodedSizeWithTag(100, value.consoleConfig)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: InterceptorConfig) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
    ConsoleConfig.ADAPTER.encodeWithTag(writer, 100, value.consoleConfig)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: InterceptorConfig) {
    writer.writeBytes(value.unknownFields)
    ConsoleConfig.ADAPTER.encodeWithTag(writer, 100, value.consoleConfig)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
  }

  override fun decode(reader: ProtoReader): InterceptorConfig {
    var name: String? = null
    var consoleConfig: ConsoleConfig? = null
    // Any tag other than 1 or 100 is stored as unknown bytes and written back unchanged by encode.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> name = ProtoAdapter.STRING.decode(reader)
        100 -> consoleConfig = ConsoleConfig.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return InterceptorConfig(
      name = name,
      consoleConfig = consoleConfig,
      unknownFields = unknownFields
    )
  }

  /**
   * Keeps name, redacts the nested config when it is present and discards the unknown fields.
   */
  override fun redact(`value`: InterceptorConfig): InterceptorConfig = InterceptorConfig(
    name = value.name,
    consoleConfig = value.consoleConfig?.let(ConsoleConfig.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
