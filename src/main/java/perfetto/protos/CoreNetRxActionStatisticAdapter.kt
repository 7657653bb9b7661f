/*
 * Converts CoreNetRxActionStatistic to and from protobuf bytes: a uint32 id at tag 1 and a nested
 * NetRxActionStatistic at tag 2, whose bytes that type's own adapter handles. decode keeps
 * unrecognized tags as raw bytes so that both encoders write them back. The two encoders and
 * encodedSize must cover the same tags with the same adapters, because an enclosing message takes
 * this one's length prefix from encodedSize.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.AndroidNetworkMetric.CoreNetRxActionStatistic
import perfetto.protos.AndroidNetworkMetric.NetRxActionStatistic

public class CoreNetRxActionStatisticAdapter(
  fieldEncoding: FieldEncoding, type: KClass<*>, syntax: Syntax, identity: CoreNetRxActionStatistic?
) : ProtoAdapter<CoreNetRxActionStatistic>(fieldEncoding, type, null, syntax, identity) {
  override fun redact(value: CoreNetRxActionStatistic): CoreNetRxActionStatistic = value
  override fun decode(reader: ProtoReader): CoreNetRxActionStatistic {
    var id: Int? = null
    var netRxActionStatistic: NetRxActionStatistic? = null
    val token = reader.beginMessage()
    while (true) {
      // nextTag returns -1 at the end of this message. A repeated tag keeps only its last value,
      // so a second nested statistic replaces the first rather than being merged into it.
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> id = ProtoAdapter.UINT32.decode(reader)
        2 -> netRxActionStatistic = NetRxActionStatistic.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return CoreNetRxActionStatistic(
      id = id,
      netRxActionStatistic = netRxActionStatistic,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter, `value`: CoreNetRxActionStatistic) {
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
    NetRxActionStatistic.ADAPTER.encodeWithTag(writer, 2, value.netRxActionStatistic)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: CoreNetRxActionStatistic) {
    // The reverse writer fills its buffer from the end, so unknown fields go first and tag 1 goes
    // last to give the same byte order as the forward encode.
    writer.writeBytes(value.unknownFields)
    NetRxActionStatistic.ADAPTER.encodeWithTag(writer, 2, value.netRxActionStatistic)
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
  }

  override fun encodedSize(`value`: CoreNetRxActionStatistic): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
    size += NetRxActionStatistic.ADAPTER.encodedSizeWithTag(2, value.netRxActionStatistic)
    return size
  }
}
