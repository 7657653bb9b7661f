/*
 * Encodes and decodes NetRxActionStatistic, five optional scalars at tags 1 to 5: int64 count,
 * double runtimeMs and avgRuntimeMs, and int64 mcycles and avgFreqKhz. decode accepts tags in any
 * order and keeps unrecognized ones as raw bytes. The forward encoder writes tags 1 to 5 and then
 * the unknowns, and the reverse encoder writes them backwards so they land in that same order.
 * encodedSize must agree with both encoders, because an enclosing message uses it as this one's
 * length prefix.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.AndroidNetworkMetric.NetRxActionStatistic

public class NetRxActionStatisticAdapter(
  fieldEncoding: FieldEncoding, type: KClass<*>, syntax: Syntax, identity: NetRxActionStatistic?
) : ProtoAdapter<NetRxActionStatistic>(fieldEncoding, type, null, syntax, identity) {
  override fun redact(value: NetRxActionStatistic): NetRxActionStatistic = value
  override fun decode(reader: ProtoReader): NetRxActionStatistic {
    var count: Long? = null
    var runtimeMs: Double? = null
    var avgRuntimeMs: Double? = null
    var mcycles: Long? = null
    var avgFreqKhz: Long? = null
    val token = reader.beginMessage()
    // The loop ends only when nextTag returns -1. A tag repeated in the input overwrites the
    // earlier value.
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> count = ProtoAdapter.INT64.decode(reader)
        2 -> runtimeMs = ProtoAdapter.DOUBLE.decode(reader)
        3 -> avgRuntimeMs = ProtoAdapter.DOUBLE.decode(reader)
        // mcycles and avgFreqKhz use INT64, not zigzag varints, so values from 0 to 127 take 1
        // byte after the tag.
        4 -> mcycles = ProtoAdapter.INT64.decode(reader)
        5 -> avgFreqKhz = ProtoAdapter.INT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return NetRxActionStatistic(
      count = count,
      runtimeMs = runtimeMs,
      avgRuntimeMs = avgRuntimeMs,
      mcycles = mcycles,
      avgFreqKhz = avgFreqKhz,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter, `value`: NetRxActionStatistic) {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.count)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.runtimeMs)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avgRuntimeMs)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.mcycles)
    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.avgFreqKhz)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: NetRxActionStatistic) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.avgFreqKhz)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.mcycles)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avgRuntimeMs)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.runtimeMs)
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.count)
  }

  /**
   * Example: count = 10, runtimeMs = 2.0, avgRuntimeMs = 0.2, mcycles = 200 and avgFreqKhz = 1000
   * give 2 + 9 + 9 + 3 + 3 = 26 bytes.
   */
  override fun encodedSize(`value`: NetRxActionStatistic): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.count)
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.runtimeMs)
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.avgRuntimeMs)
    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.mcycles)
    size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.avgFreqKhz)
    return size
  }
}
