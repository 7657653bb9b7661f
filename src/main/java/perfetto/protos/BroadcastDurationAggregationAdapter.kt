/*
 * Converts BroadcastDurationAggregation between Wire message objects and protobuf bytes. The
 * fields are name (tag 1, string), avgDuration (tag 2, double), maxDuration (tag 3, INT64) and
 * sumDuration (tag 4, INT64). decode collects the values into locals and builds the object once
 * the message ends. The forward encode writes tags in ascending order and the reverse encode in
 * descending order, and encodedSize must sum exactly what the forward encode writes. Unrecognized
 * tags pass through as raw bytes.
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
import perfetto.protos.AndroidBootMetric.BroadcastDurationAggregation

class BroadcastDurationAggregationAdapter(
  encoding: FieldEncoding,
  messageType: KClass<*>,
  syntax: Syntax,
  identity: BroadcastDurationAggregation?,
) : ProtoAdapter<BroadcastDurationAggregation>(encoding, messageType, null, syntax, identity) {
  override fun redact(value: BroadcastDurationAggregation): BroadcastDurationAggregation = value
  override fun decode(reader: ProtoReader): BroadcastDurationAggregation {
    var name: String? = null
    var avgDuration: Double? = null
    var maxDuration: Long? = null
    var totalDuration: Long? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> name = ProtoAdapter.STRING.decode(reader)
        2 -> avgDuration = ProtoAdapter.DOUBLE.decode(reader)
        3 -> maxDuration = ProtoAdapter.INT64.decode(reader)
        // Tag 4 is read into the local totalDuration but passed below as sumDuration, which is the
        // property both encoders write under tag 4.
        4 -> totalDuration = ProtoAdapter.INT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return BroadcastDurationAggregation(
      name = name,
      avgDuration = avgDuration,
      maxDuration = maxDuration,
      sumDuration = totalDuration,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter, `value`: BroadcastDurationAggregation) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.avgDuration)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.maxDuration)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.sumDuration)
    writer.writeBytes(value.unknownFields)
  }

  // The reverse writer fills back to front, so fields go in descending tag order.
  @Throws(IOException::class)
  override fun encode(writer: ReverseProtoWriter, `value`: BroadcastDurationAggregation) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.sumDuration)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.maxDuration)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.avgDuration)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
  }

  override fun encodedSize(`value`: BroadcastDurationAggregation): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
    // A non-null double always costs 9 bytes: one key byte and a fixed eight-byte value. Both 0.0
    // and 1234.5 add 9.
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.avgDuration)
    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.maxDuration)
    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.sumDuration)
    return size
  }
}
