/*
 * Serialises AndroidNetworkMetric.PacketStatistic as protobuf fields 1 to 6. The message holds
 * packet and byte counts, first and last timestamps, an interval and a data rate. Decoding fills
 * local nullable values tag by tag and builds the message at the end. The two encoders and
 * encodedSize visit the same six fields, so a field added to one of these methods must be added to
 * all four with the same tag and type.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

internal class PacketStatisticAdapter(fieldEncoding: FieldEncoding, kotlinClass: KClass<*>, syntax: Syntax, identity: AndroidNetworkMetric.PacketStatistic?) :
  ProtoAdapter<AndroidNetworkMetric.PacketStatistic>(fieldEncoding, kotlinClass, null, syntax, identity) {
  /**
   * No field is masked; the value is returned as is.
   */
  override fun redact(value: AndroidNetworkMetric.PacketStatistic): AndroidNetworkMetric.PacketStatistic = value
  public override fun decode(reader: ProtoReader): AndroidNetworkMetric.PacketStatistic {
    var packets: Long? = null
    var bytes: Long? = null
    var firstPacketTimestampNs: Long? = null
    var lastPacketTimestampNs: Long? = null
    var intervalNs: Long? = null
    var dataRateKbps: Double? = null
    // If a tag repeats, the later value overwrites the earlier one. Tags outside 1 to 6 are saved
    // as unknown bytes.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> packets = ProtoAdapter.INT64.decode(reader)
        2 -> bytes = ProtoAdapter.INT64.decode(reader)
        3 -> firstPacketTimestampNs = ProtoAdapter.INT64.decode(reader)
        4 -> lastPacketTimestampNs = ProtoAdapter.INT64.decode(reader)
        5 -> intervalNs = ProtoAdapter.INT64.decode(reader)
        // Field 6 is read as a fixed 64-bit double, not a varint, so its tag must stay paired with
        // DOUBLE.
        6 -> dataRateKbps = ProtoAdapter.DOUBLE.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return AndroidNetworkMetric.PacketStatistic(
      packets = packets,
      bytes = bytes,
      firstPacketTimestampNs = firstPacketTimestampNs,
      lastPacketTimestampNs = lastPacketTimestampNs,
      intervalNs = intervalNs,
      dataRateKbps = dataRateKbps,
      unknownFields = unknownFields
    )
  }

  public override fun encode(writer: ProtoWriter, value: AndroidNetworkMetric.PacketStatistic) {
    // Each null field is skipped entirely, so a message with no fields set encodes to just its
    // unknown bytes.
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.packets)
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.bytes)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.firstPacketTimestampNs)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.lastPacketTimestampNs)
    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.intervalNs)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.dataRateKbps)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Mirrors the forward encoder: the unknown bytes first, then tags 6 down to 1, because the
   * reverse writer prepends each piece.
   */
  public override fun encode(writer: ReverseProtoWriter, value: AndroidNetworkMetric.PacketStatistic) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.dataRateKbps)
    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.intervalNs)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.lastPacketTimestampNs)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.firstPacketTimestampNs)
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.bytes)
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.packets)
  }

  public override fun encodedSize(value: AndroidNetworkMetric.PacketStatistic): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.packets)
    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.bytes)
    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.firstPacketTimestampNs)
    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.lastPacketTimestampNs)
    size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.intervalNs)
    // A present rate always adds 9 bytes, one tag byte plus eight for the double, whatever its
    // value.
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.dataRateKbps)
    return size
  }
}
