/*
 * Serialises AndroidNetworkMetric.Rx, which pairs a total PacketStatistic with a list of per-core
 * statistics and a groAggregationRatio string. Nested messages go through their own ADAPTERs, so
 * their inner fields are decoded and sized there. This adapter only places them under tags 1 and
 * 2.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

internal class RxAdapter(fieldEncoding: FieldEncoding, kotlinClass: KClass<*>, syntax: Syntax, identity: AndroidNetworkMetric.Rx?) : ProtoAdapter<AndroidNetworkMetric.Rx>(fieldEncoding, kotlinClass, null, syntax, identity) {
  override fun redact(value: AndroidNetworkMetric.Rx): AndroidNetworkMetric.Rx = value
  public override fun decode(reader: ProtoReader): AndroidNetworkMetric.Rx {
    var total: AndroidNetworkMetric.PacketStatistic? = null
    // Starts empty, so a message with no tag 2 decodes to an empty list rather than null.
    val core = mutableListOf<AndroidNetworkMetric.CorePacketStatistic>()
    var groAggregationRatio: String? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // A second tag 1 replaces the earlier total instead of merging into it.
        1 -> total = AndroidNetworkMetric.PacketStatistic.ADAPTER.decode(reader)
        // Each tag 2 occurrence adds one element, keeping the order seen on the wire.
        2 -> core.add(AndroidNetworkMetric.CorePacketStatistic.ADAPTER.decode(reader))
        3 -> groAggregationRatio = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return AndroidNetworkMetric.Rx(
      total = total,
      core = core,
      groAggregationRatio = groAggregationRatio,
      unknownFields = unknownFields
    )
  }

  public override fun encode(writer: ProtoWriter, value: AndroidNetworkMetric.Rx) {
    AndroidNetworkMetric.PacketStatistic.ADAPTER.encodeWithTag(writer, 1, value.total)
    // asRepeated writes each element as its own tag 2 entry, and an empty list writes nothing.
    AndroidNetworkMetric.CorePacketStatistic.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.core)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.groAggregationRatio)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Writes from the end: the unknown bytes, then tag 3, then the core list, and the total last.
   * The output order then matches the forward encoder.
   */
  public override fun encode(writer: ReverseProtoWriter, value: AndroidNetworkMetric.Rx) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.groAggregationRatio)
    AndroidNetworkMetric.CorePacketStatistic.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.core)
    AndroidNetworkMetric.PacketStatistic.ADAPTER.encodeWithTag(writer, 1, value.total)
  }

  public override fun encodedSize(value: AndroidNetworkMetric.Rx): Int {
    var size = value.unknownFields.size
    size += AndroidNetworkMetric.PacketStatistic.ADAPTER.encodedSizeWithTag(1, value.total)
    size += AndroidNetworkMetric.CorePacketStatistic.ADAPTER.asRepeated().encodedSizeWithTag(2, value.core)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.groAggregationRatio)
    return size
  }
}
