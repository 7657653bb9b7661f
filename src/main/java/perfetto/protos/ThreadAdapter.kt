/*
 * Serializes the leaf Thread message for proto2, with tid as field 1 (int32), name as 2, cpu as 3
 * (int32) and total as 4 (double). The size, forward encode, reverse encode and decode methods
 * share that numbering, and ProcessAdapter2 calls this adapter for each thread of a process.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import perfetto.protos.AndroidSimpleperfMetric.PerfEventMetric.Thread

class ThreadAdapter : ProtoAdapter<Thread>(
  FieldEncoding.LENGTH_DELIMITED, 
  Thread::class, 
  null, 
  Syntax.PROTO_2, 
  null
) {
  /**
   * The result is the sum of tagged sizes of the present fields plus the unknown bytes. For
   * Thread(tid = 5, total = 1.0) that is 2 (tag and one varint byte) plus 9 (tag and 8 double
   * bytes), giving 11. A negative tid or cpu takes a 10-byte varint, so 11 bytes with its tag.
   */
  public override fun encodedSize(`value`: Thread): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.tid)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
    size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.cpu)
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.total)
    return size
  }

  /**
   * Null fields are skipped, and unknown bytes go last.
   */
  public override fun encode(writer: ProtoWriter, `value`: Thread) {
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.tid)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.cpu)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.total)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Runs in reverse because ReverseProtoWriter writes from the end.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: Thread) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.total)
    ProtoAdapter.INT32.encodeWithTag(writer, 3, value.cpu)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.tid)
  }

  /**
   * Absent fields stay null, and a repeated tag keeps the last value read.
   */
  public override fun decode(reader: ProtoReader): Thread {
    var tid: Int? = null
    var name: String? = null
    var cpu: Int? = null
    var total: Double? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> tid = ProtoAdapter.INT32.decode(reader)
        2 -> name = ProtoAdapter.STRING.decode(reader)
        3 -> cpu = ProtoAdapter.INT32.decode(reader)
        4 -> total = ProtoAdapter.DOUBLE.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return Thread(
      tid = tid,
      name = name,
      cpu = cpu,
      total = total,
      unknownFields = unknownFields
    )
  }

  /**
   * Every declared field is kept; only unknown fields are dropped.
   */
  public override fun redact(`value`: Thread): Thread = Thread(
    tid = value.tid,
    name = value.name,
    cpu = value.cpu,
    total = value.total,
    unknownFields = ByteString.EMPTY
  )
}
