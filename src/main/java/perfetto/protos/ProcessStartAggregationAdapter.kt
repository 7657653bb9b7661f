/*
 * Reads and writes the ProcessStartAggregation message: int64 totalStartSum at tag 1, int64
 * numOfProcesses at tag 2, a double averageStartTime at tag 3, each optional, and raw bytes for
 * unrecognized tags. The adapter does not derive the average from the sum and count; all three
 * values are stored and read independently.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

internal class ProcessStartAggregationAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<AndroidBootMetric.ProcessStartAggregation>,
  syntax: Syntax,
  identity: AndroidBootMetric.ProcessStartAggregation?
) : ProtoAdapter<AndroidBootMetric.ProcessStartAggregation>(fieldEncoding,
    type, null, syntax, identity) {
  override fun redact(value: AndroidBootMetric.ProcessStartAggregation): AndroidBootMetric.ProcessStartAggregation = value
  public override fun decode(reader: ProtoReader):
      AndroidBootMetric.ProcessStartAggregation {
    var total_start_sum: Long? = null
    var num_of_processes: Long? = null
    var average_start_time: Double? = null
    // A tag missing from the stream leaves its field null, so an empty input decodes to a message
    // with all three fields null and empty unknownFields.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> total_start_sum = ProtoAdapter.INT64.decode(reader)
        2 -> num_of_processes = ProtoAdapter.INT64.decode(reader)
        3 -> average_start_time = ProtoAdapter.DOUBLE.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return AndroidBootMetric.ProcessStartAggregation(totalStartSum=total_start_sum, numOfProcesses=num_of_processes, averageStartTime=average_start_time, unknownFields=unknownFields)
  }

  public override fun encodedSize(value: AndroidBootMetric.ProcessStartAggregation): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.totalStartSum)
    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.numOfProcesses)
    // A sum of 1000, a count of 4 and an average of 250.0 cost 3 + 2 + 9 = 14 bytes. 1000 needs
    // two varint bytes, 4 needs one, and a double always takes eight after its key byte.
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.averageStartTime)
    return size
  }

  public override fun encode(writer: ProtoWriter,
      value: AndroidBootMetric.ProcessStartAggregation): Unit {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.totalStartSum)
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.numOfProcesses)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.averageStartTime)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter,
      value: AndroidBootMetric.ProcessStartAggregation): Unit {
    // The reverse writer prepends, so the unknown bytes and then tags 3, 2 and 1 are written in
    // that order to yield the forward byte order.
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.averageStartTime)
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.numOfProcesses)
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.totalStartSum)
  }
}
