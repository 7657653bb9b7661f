/*
 * Reads and writes CoreNetTxActionStatistic in protobuf form: tag 1 is a uint32 id held as an Int,
 * and tag 2 is a nested NetTxActionStatistic handled by that type's adapter. A null field is
 * skipped when writing and adds nothing to the size, so a message with neither field encodes only
 * its retained unknown bytes.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.AndroidNetworkMetric.CoreNetTxActionStatistic
import perfetto.protos.AndroidNetworkMetric.NetTxActionStatistic

public class CoreNetTxActionStatisticAdapter(
  fieldEncoding: FieldEncoding, type: KClass<*>, syntax: Syntax, identity: CoreNetTxActionStatistic?
) : ProtoAdapter<CoreNetTxActionStatistic>(fieldEncoding, type, null, syntax, identity) {
  override fun redact(value: CoreNetTxActionStatistic): CoreNetTxActionStatistic = value
  /**
   * readUnknownField buffers unrecognized tags, and endMessageAndGetUnknownFields hands them back;
   * it must close the same message that was begun with token.
   */
  override fun decode(reader: ProtoReader): CoreNetTxActionStatistic {
    var id: Int? = null
    var netTxActionStatistic: NetTxActionStatistic? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> id = ProtoAdapter.UINT32.decode(reader)
        2 -> netTxActionStatistic = NetTxActionStatistic.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return CoreNetTxActionStatistic(
      id = id,
      netTxActionStatistic = netTxActionStatistic,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter, `value`: CoreNetTxActionStatistic) {
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
    NetTxActionStatistic.ADAPTER.encodeWithTag(writer, 2, value.netTxActionStatistic)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`: CoreNetTxActionStatistic) {
    writer.writeBytes(value.unknownFields)
    NetTxActionStatistic.ADAPTER.encodeWithTag(writer, 2, value.netTxActionStatistic)
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.id)
  }

  /**
   * Example: id = 7 costs 2 bytes, and a nested statistic with a 20-byte body costs 22 (tag byte,
   * one-byte length, body), giving 24 plus any unknown bytes.
   */
  override fun encodedSize(`value`: CoreNetTxActionStatistic): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.id)
    size += NetTxActionStatistic.ADAPTER.encodedSizeWithTag(2, value.netTxActionStatistic)
    return size
  }
}
