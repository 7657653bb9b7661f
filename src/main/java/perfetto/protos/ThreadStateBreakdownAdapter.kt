/*
 * Converts AndroidBinderMetric.ThreadStateBreakdown to and from the proto2 wire format: two
 * strings at tags 1 and 2 and two signed 64-bit varints at tags 3 and 4. The size, encode and
 * decode methods must agree on these tags and types. The message's companion ADAPTER holds the one
 * instance, which UnaggregatedTxnBreakdown also uses for its repeated tag 13. Unrecognized tags
 * are kept and written back after the known fields.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.AndroidBinderMetric.ThreadStateBreakdown

class ThreadStateBreakdownAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  syntax: Syntax,
  schema: ThreadStateBreakdown?
) : ProtoAdapter<ThreadStateBreakdown>(
    fieldEncoding,
    type,
    null, syntax,
    schema,
) {
  /**
   * No field is treated as sensitive, so the value is returned unchanged.
   */
  override fun redact(value: ThreadStateBreakdown): ThreadStateBreakdown = value
  /**
   * A null field adds nothing. thread_state = "R" at tag 2 adds one key byte, one length byte and
   * one data byte, 3 bytes in total.
   */
  override fun encodedSize(`value`: ThreadStateBreakdown): kotlin.Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.thread_state_type)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.thread_state)
    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.thread_state_dur)
    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.thread_state_count)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: ThreadStateBreakdown) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.thread_state_type)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.thread_state)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.thread_state_dur)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.thread_state_count)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Writes unknownFields first and then tags 4 down to 1, so that building from the end matches
   * the forward encode byte for byte.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ThreadStateBreakdown) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.thread_state_count)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.thread_state_dur)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.thread_state)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.thread_state_type)
  }

  /**
   * Absent tags stay null and a repeated tag keeps its last value; forEachTag collects any other
   * tag into unknownFields.
   */
  override fun decode(reader: ProtoReader): ThreadStateBreakdown {
    var thread_state_type: kotlin.String? = null
    var thread_state: kotlin.String? = null
    var thread_state_dur: kotlin.Long? = null
    var thread_state_count: kotlin.Long? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> thread_state_type = ProtoAdapter.STRING.decode(reader)
        2 -> thread_state = ProtoAdapter.STRING.decode(reader)
        3 -> thread_state_dur = ProtoAdapter.INT64.decode(reader)
        4 -> thread_state_count = ProtoAdapter.INT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Named arguments keep this call correct even if the constructor's parameter order changes.
    return ThreadStateBreakdown(
      thread_state_type = thread_state_type,
      thread_state = thread_state,
      thread_state_dur = thread_state_dur,
      thread_state_count = thread_state_count,
      unknownFields = unknownFields
    )
  }
}
