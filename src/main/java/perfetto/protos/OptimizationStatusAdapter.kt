/*
 * Converts OptimizationStatus messages to and from protobuf bytes, with five optional strings
 * under tags 1 to 5. decode collects fields into local nulls and builds the message when the
 * reader reaches the end. The two encoders and encodedSize repeat the same tag-to-field mapping,
 * so a tag change must be made in all four methods.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.AndroidStartupMetric.OptimizationStatus

class OptimizationStatusAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
  identity: OptimizationStatus?
) : ProtoAdapter<OptimizationStatus>(
  fieldEncoding,
  type ,
  null, syntax,
  identity
) {
  /**
   * Returns the input as is; no field is cleared.
   */
  override fun redact(value: OptimizationStatus): OptimizationStatus = value
  override fun decode(reader: ProtoReader): OptimizationStatus {
    var odexStatus: String? = null
    var compilationFilter: String? = null
    var compilationReason: String? = null
    var location: String? = null
    var summary: String? = null
    // forEachTag reads until the message ends. A repeated tag overwrites the earlier string, and
    // tags outside 1 to 5 are kept as raw bytes in the returned unknown fields.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> odexStatus = ProtoAdapter.STRING.decode(reader)
        2 -> compilationFilter = ProtoAdapter.STRING.decode(reader)
        3 -> compilationReason = ProtoAdapter.STRING.decode(reader)
        4 -> location = ProtoAdapter.STRING.decode(reader)
        5 -> summary = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return OptimizationStatus(
      odexStatus,
      compilationFilter,
      compilationReason,
      location,
      summary,
      unknownFields
    )
  }

  /**
   * A null field writes nothing, so an all-null message encodes to its unknown-field bytes alone.
   */
  override fun encode(writer: ProtoWriter, value: OptimizationStatus) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.odexStatus)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.compilationFilter)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.compilationReason)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.location)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.summary)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills from the back, so writing tag 5 down to 1 after the unknown fields
   * yields the same bytes as the forward encoder.
   */
  override fun encode(writer: ReverseProtoWriter, value: OptimizationStatus) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.summary)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.location)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.compilationReason)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.compilationFilter)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.odexStatus)
  }

  /**
   * Must match what encode emits, since Wire uses it as the length prefix when this message is
   * nested. For example, odexStatus "abc" adds 5: a 1-byte tag, a 1-byte length and 3 data bytes;
   * a null field adds 0.
   */
  override fun encodedSize(value: OptimizationStatus): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.odexStatus)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.compilationFilter)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.compilationReason)
    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.location)
    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.summary)
    return size
  }
}
