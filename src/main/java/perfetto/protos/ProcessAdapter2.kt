/*
 * Serializes Process messages for proto2, with pid as field 1 (int32), name as 2, threads as 3 and
 * total as 4 (double). Its size, encode and decode methods all agree on that numbering and hand
 * each thread to Thread.ADAPTER. Process.ADAPTER holds one instance, which PerfEventMetric's
 * adapter calls for each process.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import okio.ByteString
import perfetto.protos.AndroidSimpleperfMetric.PerfEventMetric.Process
import perfetto.protos.AndroidSimpleperfMetric.PerfEventMetric.Thread

class ProcessAdapter2 : ProtoAdapter<Process>(
  FieldEncoding.LENGTH_DELIMITED, 
  Process::class, 
  null, 
  Syntax.PROTO_2, 
  null
) {
  /**
   * The result is the sum of each present field's tag plus payload, each thread's length-prefixed
   * size and the unknown bytes, so it matches what encode writes.
   */
  public override fun encodedSize(`value`: Process): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.pid)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
    size += Thread.ADAPTER.asRepeated().encodedSizeWithTag(3, value.threads)
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.total)
    return size
  }

  /**
   * Written in field-number order, with unknown bytes appended last.
   */
  public override fun encode(writer: ProtoWriter, `value`: Process) {
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.pid)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
    Thread.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.threads)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.total)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Mirrors the forward encode step for step, because ReverseProtoWriter writes from the end.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: Process) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.total)
    Thread.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.threads)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.pid)
  }

  /**
   * A repeated pid, name or total keeps the last value read, while each tag-3 entry appends a
   * Thread.
   */
  public override fun decode(reader: ProtoReader): Process {
    var pid: Int? = null
    var name: String? = null
    val threads = ArrayList<Thread>()
    var total: Double? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> pid = ProtoAdapter.INT32.decode(reader)
        2 -> name = ProtoAdapter.STRING.decode(reader)
        3 -> threads.add(Thread.ADAPTER.decode(reader))
        4 -> total = ProtoAdapter.DOUBLE.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return Process(
      pid = pid,
      name = name,
      threads = threads,
      total = total,
      unknownFields = unknownFields
    )
  }

  /**
   * Keeps pid, name and total, redacts each thread and drops unknown fields.
   */
  public override fun redact(`value`: Process): Process = Process(
    pid = value.pid,
    name = value.name,
    threads = ArrayList(value.threads.redactElements(Thread.ADAPTER)),
    total = value.total,
    unknownFields = ByteString.EMPTY
  )
}
