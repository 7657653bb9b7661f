/*
 * Wraps a list of TraceProcessorRpc messages as repeated field 1 of one protobuf message and
 * converts it to and from bytes through the companion ADAPTER. Decoding appends each tag-1 record
 * in wire order and keeps every other tag as raw unknown bytes, which encoding writes back after
 * the list. Equality and the cached hash cover both the list and those unknown bytes.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class TraceProcessorRpcStream(
  msg: ArrayList<TraceProcessorRpc>,
  unknownFields: ByteString
) : Message<TraceProcessorRpcStream, Nothing>(ADAPTER, unknownFields) {
  /**
   * Read-only list of the records; an empty list is how this message shows that field 1 never
   * appeared.
   */
  public val msg: List<TraceProcessorRpc> = immutableCopyOf("msg", msg)

  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TraceProcessorRpcStream) return false
    // Unknown bytes take part in equality, so two streams with identical records but different
    // unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (msg != other.msg) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero in the cached slot means not yet computed, so a stream whose hash really comes out as 0
    // is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + msg.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (msg.isNotEmpty()) result += """msg=$msg"""
    return result.joinToString(prefix = "TraceProcessorRpcStream{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TraceProcessorRpcStream> = object : ProtoAdapter<TraceProcessorRpcStream>(
      FieldEncoding.LENGTH_DELIMITED, 
      TraceProcessorRpcStream::class, 
      null, 
      Syntax.PROTO_2, 
      null, 
      null
    ) {
      override fun encodedSize(`value`: TraceProcessorRpcStream): Int {
        var size = value.unknownFields.size
        // Each record costs one key byte for tag 1, a varint length and its body, so three 10-byte
        // records add 3 × 12 = 36; an empty list adds nothing.
        size += TraceProcessorRpc.ADAPTER.asRepeated().encodedSizeWithTag(1, value.msg)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TraceProcessorRpcStream) {
        TraceProcessorRpc.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.msg)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the unknown fields come first.
      override fun encode(writer: ReverseProtoWriter, `value`: TraceProcessorRpcStream) {
        writer.writeBytes(value.unknownFields)
        TraceProcessorRpc.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.msg)
      }

      override fun decode(reader: ProtoReader): TraceProcessorRpcStream {
        val msg = ArrayList<TraceProcessorRpc>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Tag 1 may repeat; every occurrence is decoded and appended, keeping wire order.
            1 -> msg.add(TraceProcessorRpc.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TraceProcessorRpcStream(
          msg = msg,
          unknownFields = unknownFields
        )
      }

      // Redacts each record through its own adapter and drops the unknown bytes.
      override fun redact(`value`: TraceProcessorRpcStream): TraceProcessorRpcStream = TraceProcessorRpcStream(
        msg = ArrayList(value.msg.redactElements(TraceProcessorRpc.ADAPTER)),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
