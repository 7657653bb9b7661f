/*
 * Maps AndroidStartupMetric.BinderTransaction to and from protobuf bytes with Wire. It has a
 * nested Slice on tag 1, five strings on tags 2 to 6 and an int64 dataSize on tag 7. Slice.ADAPTER
 * sizes, writes, reads and redacts the nested Slice, while Wire's scalar adapters handle the
 * strings and the integer. decode collects fields in local variables and builds the message once
 * the reader reaches the end.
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
import perfetto.protos.AndroidStartupMetric.BinderTransaction
import perfetto.protos.AndroidStartupMetric.Slice

class BinderTransactionAdapter(
  fieldEncoding: FieldEncoding,
  originalClass: KClass<*>?,
  syntax: Syntax,
  identity: BinderTransaction?
) : ProtoAdapter<BinderTransaction>(
  fieldEncoding,
  originalClass,
  null, syntax,
  identity
) {
  /**
   * The Slice on tag 1 is counted as tag, length prefix and Slice.ADAPTER's own size, so this
   * total depends on that adapter agreeing with its own encode. For example, thread = "main" adds
   * 1 + 1 + 4 = 6 bytes.
   */
  public override fun encodedSize(`value`: BinderTransaction): Int {
    var size = value.unknownFields.size
    size += Slice.ADAPTER.encodedSizeWithTag(1, value.duration)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.thread)
    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.destinationThread)
    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.destinationProcess)
    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.flags)
    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.code)
    size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.dataSize)
    return size
  }

  /**
   * Fields go out in tag order 1 to 7, with the unknown bytes last. Null fields are skipped.
   */
  public override fun encode(writer: ProtoWriter, `value`: BinderTransaction) {
    Slice.ADAPTER.encodeWithTag(writer, 1, value.duration)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.thread)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.destinationThread)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.destinationProcess)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.flags)
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.code)
    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.dataSize)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Mirrors the forward encode. Writing the unknown bytes first and then tags 7 down to 1 yields
   * the same bytes when the reverse buffer is read front to back.
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: BinderTransaction) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.dataSize)
    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.code)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.flags)
    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.destinationProcess)
    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.destinationThread)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.thread)
    Slice.ADAPTER.encodeWithTag(writer, 1, value.duration)
  }

  public override fun decode(reader: ProtoReader): BinderTransaction {
    var duration: Slice? = null
    var thread: String? = null
    var destination_thread: String? = null
    var destination_process: String? = null
    var flags: String? = null
    var code: String? = null
    var data_size: Long? = null
    // Any tag outside 1 to 7 is read as an unknown field, so its bytes survive a decode-encode
    // round trip. If a tag repeats, the later value replaces the earlier one, including for the
    // nested Slice.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> duration = Slice.ADAPTER.decode(reader)
        2 -> thread = ProtoAdapter.STRING.decode(reader)
        3 -> destination_thread = ProtoAdapter.STRING.decode(reader)
        4 -> destination_process = ProtoAdapter.STRING.decode(reader)
        5 -> flags = ProtoAdapter.STRING.decode(reader)
        6 -> code = ProtoAdapter.STRING.decode(reader)
        7 -> data_size = ProtoAdapter.INT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return BinderTransaction(
      duration = duration,
      thread = thread,
      destinationThread = destination_thread,
      destinationProcess = destination_process,
      flags = flags,
      code = code,
      dataSize = data_size,
      unknownFields = unknownFields
    )
  }

  /**
   * Only the nested Slice is redacted. The thread, destination, flags, code and dataSize values
   * are copied unchanged, and unknown fields are dropped.
   */
  public override fun redact(`value`: BinderTransaction): BinderTransaction = BinderTransaction(
    duration = value.duration?.let(Slice.ADAPTER::redact),
    thread = value.thread,
    destinationThread = value.destinationThread,
    destinationProcess = value.destinationProcess,
    flags = value.flags,
    code = value.code,
    dataSize = value.dataSize,
    unknownFields = ByteString.EMPTY
  )
}
