/*
 * Serialises AndroidNetworkMetric.Tx: a total PacketStatistic under tag 1 plus repeated per-core
 * statistics under tag 2, with the nested fields handed to their own ADAPTERs. It follows the same
 * layout as RxAdapter but has no third field, so a tag 3 in Tx input is kept as unknown bytes.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

internal class TxAdapter(fieldEncoding: FieldEncoding, kotlinClass: KClass<*>, syntax: Syntax, identity: AndroidNetworkMetric.Tx?) : ProtoAdapter<AndroidNetworkMetric.Tx>(fieldEncoding, kotlinClass, null, syntax, identity) {
  override fun redact(value: AndroidNetworkMetric.Tx): AndroidNetworkMetric.Tx = value
  public override fun decode(reader: ProtoReader): AndroidNetworkMetric.Tx {
    var total: AndroidNetworkMetric.PacketStatistic? = null
    // An absent tag 2 yields an empty list, never null.
    val core = mutableListOf<AndroidNetworkMetric.CorePacketStatistic>()
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // Only the last total read is kept.
        1 -> total = AndroidNetworkMetric.PacketStatistic.ADAPTER.decode(reader)
        2 -> core.add(AndroidNetworkMetric.CorePacketStatistic.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return AndroidNetworkMetric.Tx(
      total = total,
      core = core,
      unknownFields = unknownFields
    )
  }

  public override fun encode(writer: ProtoWriter, value: AndroidNetworkMetric.Tx) {
    AndroidNetworkMetric.PacketStatistic.ADAPTER.encodeWithTag(writer, 1, value.total)
    AndroidNetworkMetric.CorePacketStatistic.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.core)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, value: AndroidNetworkMetric.Tx) {
    writer.writeBytes(value.unknownFields)
    // Core entries are written before total because the reverse writer prepends, so the final
    // bytes list total first.
    AndroidNetworkMetric.CorePacketStatistic.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.core)
    AndroidNetworkMetric.PacketStatistic.ADAPTER.encodeWithTag(writer, 1, value.total)
  }

  public override fun encodedSize(value: AndroidNetworkMetric.Tx): Int {
    var size = value.unknownFields.size
    size += AndroidNetworkMetric.PacketStatistic.ADAPTER.encodedSizeWithTag(1, value.total)
    // The repeated size sums each element's tag, length prefix and body; an empty list adds 0.
    size += AndroidNetworkMetric.CorePacketStatistic.ADAPTER.asRepeated().encodedSizeWithTag(2, value.core)
    return size
  }
}
