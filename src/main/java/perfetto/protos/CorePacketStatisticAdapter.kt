/*
 * Serializes CorePacketStatistic, which pairs a uint32 id (tag 1) with a nested PacketStatistic
 * (tag 2) encoded by PacketStatistic.ADAPTER. Decoding fills the two fields from tags that may
 * arrive in any order and stores the rest as unknown bytes. Both encode paths and encodedSize then
 * emit or count those same bytes alongside the known fields.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.AndroidNetworkMetric.CorePacketStatistic
import perfetto.protos.AndroidNetworkMetric.PacketStatistic

public class CorePacketStatisticAdapter(
  fieldEncoding: FieldEncoding, type: KClass<*>, syntax: Syntax, identity: CorePacketStatistic?
) : ProtoAdapter<CorePacketStatistic>(fieldEncoding, type, null, syntax, identity) {
  /**
   * Returns the value unchanged; no field is stripped.
   */
  override fun redact(value: CorePacketStatistic): CorePacketStatistic = value
  override fun decode(reader: ProtoReader): CorePacketStatistic {
    // Both fields start null, and the built message keeps null for any tag that never appears.
    var id: Int? = null
    var packetStatistic: PacketStatistic? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> id = ProtoAdapter.UINT32.decode(reader)
        2 -> packetStatistic = PacketStatistic.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return CorePacketStatistic(
      id = id,
      packetStatistic = packetStatistic,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter, `value`: CorePacketStatistic) {
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
    PacketStatistic.ADAPTER.encodeWithTag(writer, 2, value.packetStatistic)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Writes in descending tag order because this writer prepends, which leaves tag 1 first in the
   * finished bytes.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: CorePacketStatistic) {
    writer.writeBytes(value.unknownFields)
    PacketStatistic.ADAPTER.encodeWithTag(writer, 2, value.packetStatistic)
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
  }

  override fun encodedSize(`value`: CorePacketStatistic): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
    size += PacketStatistic.ADAPTER.encodedSizeWithTag(2, value.packetStatistic)
    return size
  }
}
