/*
 * Converts a data source entry, made of one nested config message and two lists of producer name
 * strings, to and from protobuf wire bytes. The nested config is sized, written and read through
 * DataSourceConfig.ADAPTER, and each list element becomes its own tagged record. Unrecognized tags
 * are collected into unknownFields and written after the known fields.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.TraceConfig.DataSource

class DataSourceAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
  identity: TraceConfig.DataSource?
) : ProtoAdapter<TraceConfig.DataSource>(
  fieldEncoding, type, null, syntax,
  identity
) {
  override fun redact(value: TraceConfig.DataSource): TraceConfig.DataSource = value
  override fun encodedSize(`value`: TraceConfig.DataSource): Int {
    var size = value.unknownFields.size
    size += DataSourceConfig.ADAPTER.encodedSizeWithTag(1, value.config)
    // An empty list adds nothing. Each element adds a key, a length prefix and its UTF-8 bytes,
    // e.g. "ab" costs 1 + 1 + 2 = 4.
    size += STRING.asRepeated().encodedSizeWithTag(2,
        value.producer_name_filter)
    size += STRING.asRepeated().encodedSizeWithTag(3,
        value.producer_name_regex_filter)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: TraceConfig.DataSource):
      Unit {
    DataSourceConfig.ADAPTER.encodeWithTag(writer, 1, value.config)
    STRING.asRepeated().encodeWithTag(writer, 2, value.producer_name_filter)
    STRING.asRepeated().encodeWithTag(writer, 3, value.producer_name_regex_filter)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: TraceConfig.DataSource):
      Unit {
    // For the reverse writer, fields go in descending tag order after the unknown bytes, so the
    // final layout matches the forward encode.
    writer.writeBytes(value.unknownFields)
    STRING.asRepeated().encodeWithTag(writer, 3, value.producer_name_regex_filter)
    STRING.asRepeated().encodeWithTag(writer, 2, value.producer_name_filter)
    DataSourceConfig.ADAPTER.encodeWithTag(writer, 1, value.config)
  }

  override fun decode(reader: ProtoReader): TraceConfig.DataSource {
    var config: DataSourceConfig? = null
    // Every tag-2 or tag-3 record is appended, so repeated tags accumulate. A repeated tag 1
    // instead replaces config with the last one read.
    val producerNameFilter_ = mutableListOf<String>()
    val producerNameRegexFilter_ = mutableListOf<String>()
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> config = DataSourceConfig.ADAPTER.decode(reader)
        2 -> producerNameFilter_.add(STRING.decode(reader))
        3 -> producerNameRegexFilter_.add(STRING.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return DataSource(
      config = config,
      producer_name_filter = producerNameFilter_,
      producer_name_regex_filter = producerNameRegexFilter_,
      unknownFields = unknownFields
    )
  }
}
