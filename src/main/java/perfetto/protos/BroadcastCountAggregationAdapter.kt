/*
 * Converts BroadcastCountAggregation between Wire message objects and protobuf bytes; the message
 * holds a name string under tag 1 and an INT64 count under tag 2. decode, both encode overloads
 * and encodedSize must use the same tag, adapter and property for each field. Unknown tags are
 * kept as raw bytes and written back.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import java.io.IOException
import kotlin.reflect.KClass
import perfetto.protos.AndroidBootMetric.BroadcastCountAggregation

class BroadcastCountAggregationAdapter(
  encoding: FieldEncoding,
  messageType: KClass<*>,
  syntax: Syntax,
  identity: BroadcastCountAggregation?,
) : ProtoAdapter<BroadcastCountAggregation>(encoding, messageType, null, syntax, identity) {
  override fun redact(value: BroadcastCountAggregation): BroadcastCountAggregation = value
  /**
   * Either field stays null if its tag is absent, and a repeated tag keeps the last value read.
   */
  override fun decode(reader: ProtoReader): BroadcastCountAggregation {
    var name: String? = null
    var count: Long? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> name = ProtoAdapter.STRING.decode(reader)
        2 -> count = ProtoAdapter.INT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return BroadcastCountAggregation(
      name = name,
      count = count,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter, `value`: BroadcastCountAggregation) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.count)
    writer.writeBytes(value.unknownFields)
  }

  // The reverse writer fills back to front, so fields go in descending tag order.
  @Throws(IOException::class)
  override fun encode(writer: ReverseProtoWriter, `value`: BroadcastCountAggregation) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.count)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
  }

  override fun encodedSize(`value`: BroadcastCountAggregation): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
    // INT64 is a plain varint. A count of 300 adds 3 bytes (one key byte and two value bytes),
    // while any negative count takes 10 value bytes.
    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.count)
    return size
  }
}
