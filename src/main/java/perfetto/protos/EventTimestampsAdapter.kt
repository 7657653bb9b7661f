/*
 * Handles protobuf encoding of AndroidStartupMetric.EventTimestamps through Wire's INT64 adapter.
 * The message has two optional int64 timestamps, intentReceived on tag 1 and firstFrame on tag 2.
 * Unmatched tags are carried in unknownFields.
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
import perfetto.protos.AndroidStartupMetric.EventTimestamps

class EventTimestampsAdapter(
  fieldEncoding: FieldEncoding,
  originalClass: KClass<*>?,
  syntax: Syntax,
  identity: EventTimestamps?
) : ProtoAdapter<EventTimestamps>(
  fieldEncoding,
  originalClass,
  null, syntax,
  identity
) {
  /**
   * A null field adds nothing. A message with both timestamps unset and no unknown bytes therefore
   * encodes to 0 bytes.
   */
  public override fun encodedSize(`value`: EventTimestamps): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.intentReceived)
    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.firstFrame)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: EventTimestamps) {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.intentReceived)
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.firstFrame)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Fields are written last first because ReverseProtoWriter prepends, so the result matches
   * encode(ProtoWriter).
   */
  public override fun encode(writer: ReverseProtoWriter, `value`: EventTimestamps) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.firstFrame)
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.intentReceived)
  }

  public override fun decode(reader: ProtoReader): EventTimestamps {
    var intent_received: Long? = null
    var first_frame: Long? = null
    // forEachTag captures tags other than 1 and 2 into the ByteString it returns.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> intent_received = ProtoAdapter.INT64.decode(reader)
        2 -> first_frame = ProtoAdapter.INT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return EventTimestamps(
      intentReceived = intent_received,
      firstFrame = first_frame,
      unknownFields = unknownFields
    )
  }

  /**
   * Both timestamps are copied as they are; redaction only clears unknownFields.
   */
  public override fun redact(`value`: EventTimestamps): EventTimestamps = EventTimestamps(
    intentReceived = value.intentReceived,
    firstFrame = value.firstFrame,
    unknownFields = ByteString.EMPTY
  )
}
