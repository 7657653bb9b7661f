/*
 * Converts AndroidBinderMetric.BlockedFunctionBreakdown to and from the proto2 wire format: two
 * strings at tags 1 and 2 and two signed 64-bit varints at tags 3 and 4. encodedSize, both encode
 * methods and decode must agree on these tags and types. The message's companion ADAPTER holds the
 * one instance, which UnaggregatedTxnBreakdown also uses for its repeated tag 14. Unknown tags are
 * kept and written back after the known fields.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.AndroidBinderMetric.BlockedFunctionBreakdown

class BlockedFunctionBreakdownAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  syntax: Syntax,
  schema: BlockedFunctionBreakdown?
) : ProtoAdapter<BlockedFunctionBreakdown>(
    fieldEncoding,
    type,
    null, syntax,
    schema,
) {
  /**
   * No field is treated as sensitive, so the value is returned unchanged.
   */
  override fun redact(value: BlockedFunctionBreakdown): BlockedFunctionBreakdown = value
  /**
   * A null field adds nothing. blocked_function_dur = 300 at tag 3 adds one key byte plus a
   * two-byte varint, 3 bytes in total.
   */
  override fun encodedSize(`value`: BlockedFunctionBreakdown): kotlin.Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.thread_state_type)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.blocked_function)
    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.blocked_function_dur)
    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.blocked_function_count)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: BlockedFunctionBreakdown) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.thread_state_type)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.blocked_function)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.blocked_function_dur)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.blocked_function_count)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Writes unknownFields first and then tags 4 down to 1, so that building from the end yields the
   * same bytes as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: BlockedFunctionBreakdown) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.blocked_function_count)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.blocked_function_dur)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.blocked_function)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.thread_state_type)
  }

  /**
   * Absent tags stay null and a repeated tag keeps its last value; forEachTag collects any other
   * tag into unknownFields.
   */
  override fun decode(reader: ProtoReader): BlockedFunctionBreakdown {
    var thread_state_type: kotlin.String? = null
    var blocked_function: kotlin.String? = null
    var blocked_function_dur: kotlin.Long? = null
    var blocked_function_count: kotlin.Long? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> thread_state_type = ProtoAdapter.STRING.decode(reader)
        2 -> blocked_function = ProtoAdapter.STRING.decode(reader)
        3 -> blocked_function_dur = ProtoAdapter.INT64.decode(reader)
        4 -> blocked_function_count = ProtoAdapter.INT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Named arguments keep this call correct even if the constructor's parameter order changes.
    return BlockedFunctionBreakdown(
      thread_state_type = thread_state_type,
      blocked_function = blocked_function,
      blocked_function_dur = blocked_function_dur,
      blocked_function_count = blocked_function_count,
      unknownFields = unknownFields
    )
  }
}
