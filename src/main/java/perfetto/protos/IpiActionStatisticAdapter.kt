/*
 * Maps IpiActionStatistic to protobuf bytes and back: an int64 count at tag 1 and two doubles,
 * runtimeMs and avgRuntimeMs, at tags 2 and 3. decode gathers them until the message ends. The
 * encoders write them in ascending tag order with unknown fields after, and encodedSize sums the
 * same pieces.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.AndroidNetworkMetric.IpiActionStatistic

public class IpiActionStatisticAdapter(
  fieldEncoding: FieldEncoding, type: KClass<*>, syntax: Syntax, identity: IpiActionStatistic?
) : ProtoAdapter<IpiActionStatistic>(fieldEncoding, type, null, syntax, identity) {
  override fun redact(value: IpiActionStatistic): IpiActionStatistic = value
  override fun decode(reader: ProtoReader): IpiActionStatistic {
    var count: Long? = null
    var runtimeMs: Double? = null
    var avgRuntimeMs: Double? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        // INT64 is a plain varint, so a negative count takes 10 bytes after the tag.
        1 -> count = ProtoAdapter.INT64.decode(reader)
        // Doubles are fixed 64-bit values, so each one present costs 9 bytes with its one-byte
        // tag.
        2 -> runtimeMs = ProtoAdapter.DOUBLE.decode(reader)
        3 -> avgRuntimeMs = ProtoAdapter.DOUBLE.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return IpiActionStatistic(
      count = count,
      runtimeMs = runtimeMs,
      avgRuntimeMs = avgRuntimeMs,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter, `value`: IpiActionStatistic) {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.count)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.runtimeMs)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avgRuntimeMs)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: IpiActionStatistic) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avgRuntimeMs)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.runtimeMs)
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.count)
  }

  /**
   * Example: count = 3, runtimeMs = 1.5 and avgRuntimeMs = 0.5 with no unknowns give 2 + 9 + 9 =
   * 20 bytes.
   */
  override fun encodedSize(`value`: IpiActionStatistic): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.count)
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.runtimeMs)
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.avgRuntimeMs)
    return size
  }
}
