/*
 * Converts ThreadDescriptor to and from protobuf bytes, with pid on tag 1 and tid on tag 2, both
 * as INT32. encodedSize, both encode methods and decode must agree on these tag numbers, and
 * decode gathers fields into locals before building one message at the end.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

public class ThreadDescriptorAdapter(
  encoding: FieldEncoding,
  type: KClass<ThreadDescriptor>,
  syntax: Syntax,
  identity: ThreadDescriptor?
) : ProtoAdapter<ThreadDescriptor>(encoding, type, null, syntax, identity) {
  override fun encodedSize(`value`: ThreadDescriptor): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.pid)
    size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.tid)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: ThreadDescriptor) {
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.pid)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.tid)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its output from the back, so writing unknown bytes, then tid, then
   * pid gives the same byte order as the forward encode above.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: ThreadDescriptor) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.tid)
    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.pid)
  }

  override fun decode(reader: ProtoReader): ThreadDescriptor {
    var pid: Int? = null
    var tid: Int? = null
    // forEachTag hands back the bytes of every tag routed to readUnknownField; if pid or tid
    // appears more than once, the last value read wins.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> pid = ProtoAdapter.INT32.decode(reader)
        2 -> tid = ProtoAdapter.INT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return ThreadDescriptor(
      pid = pid,
      tid = tid,
      unknownFields = unknownFields
    )
  }

  /**
   * Only the unknown bytes are dropped; pid and tid are kept unchanged.
   */
  override fun redact(`value`: ThreadDescriptor): ThreadDescriptor = ThreadDescriptor(
    pid = value.pid,
    tid = value.tid,
    unknownFields = ByteString.EMPTY
  )
}
