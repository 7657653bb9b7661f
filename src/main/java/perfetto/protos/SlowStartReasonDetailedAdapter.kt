/*
 * Serialises SlowStartReasonDetailed, which holds two optional strings: reason under tag 1 and
 * details under tag 2. Any unrecognised fields are carried along as raw bytes. decode, both
 * encoders and encodedSize share the tag mapping and must change together.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.AndroidStartupMetric.SlowStartReasonDetailed

class SlowStartReasonDetailedAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
  identity: SlowStartReasonDetailed?
) :
  ProtoAdapter<SlowStartReasonDetailed>(
      fieldEncoding,
      type,
      null, syntax,
      identity
  ) {
  override fun redact(value: SlowStartReasonDetailed): SlowStartReasonDetailed = value
  override fun decode(reader: ProtoReader): SlowStartReasonDetailed {
    var reason: String? = null
    var details: String? = null
    // Tags other than 1 and 2 go into unknownFields, so they survive a decode-then-encode round
    // trip; a repeated tag keeps its last string.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> reason = ProtoAdapter.STRING.decode(reader)
        2 -> details = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return SlowStartReasonDetailed(
      reason,
      details,
      unknownFields
    )
  }

  /**
   * Null strings write nothing, so an empty message costs only its unknown bytes.
   */
  override fun encode(writer: ProtoWriter, value: SlowStartReasonDetailed) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reason)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.details)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Written as details, then reason, after the unknown fields, because the reverse writer fills
   * from the end; the output matches the forward encoder.
   */
  override fun encode(writer: ReverseProtoWriter, value: SlowStartReasonDetailed) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.details)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.reason)
  }

  /**
   * For reason "io" and null details, the size is 4: a 1-byte tag, a 1-byte length and 2 data
   * bytes.
   */
  override fun encodedSize(value: SlowStartReasonDetailed): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.reason)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.details)
    return size
  }
}
