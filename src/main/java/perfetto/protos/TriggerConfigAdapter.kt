package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

/**
 * An adapter for the `TriggerConfig` message.
 * This class is responsible for serializing and deserializing instances of [TraceConfig.TriggerConfig]
 * to and from the protobuf wire format.
 *
 * @param encoding The field encoding to be used for the adapter.
 * @param type The KClass of the type this adapter handles.
 * @param syntax The protobuf syntax used.
 * @param identity The identity value for the type.
 */
class TriggerConfigAdapter(
    encoding: FieldEncoding,
    type: KClass<*>,
    syntax: Syntax,
    identity: TraceConfig.TriggerConfig?,
) : ProtoAdapter<TraceConfig.TriggerConfig>(encoding, type, null, syntax, identity) {
  override fun redact(value: TraceConfig.TriggerConfig): TraceConfig.TriggerConfig = value

  /**
   * Decodes a [TraceConfig.TriggerConfig] message from a [ProtoReader].
   * This method iterates through the incoming byte stream, parsing each field and
   * reconstructing the TriggerConfig object.
   *
   * @param reader The reader containing the protobuf-encoded data.
   * @return A new instance of [TraceConfig.TriggerConfig] populated with the data from the stream.
   */
  override fun decode(reader: ProtoReader): TraceConfig.TriggerConfig {
    // Every field-2 occurrence is added in input order. The list is empty, never null, when none
    // appear.
    val triggers = mutableListOf<TraceConfig.TriggerConfig.Trigger>()
    val token = reader.beginMessage()
    var triggerMode: Any? = null
    var timeoutMs: Any? = null
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 ->
            try {
              // Numbers other than 0, 1 and 2 throw here. The raw number is kept as an unknown
              // varint under tag 1, so re-encoding keeps it. triggerMode keeps any earlier value,
              // or null.
              triggerMode = TraceConfig.TriggerConfig.TriggerMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Ignore but add to the unknown fields.
              reader.addUnknownField(
                  tag, FieldEncoding.VARINT, e.value.toLong())
            }
        2 -> triggers.add(TraceConfig.TriggerConfig.Trigger.ADAPTER.decode(reader))
        // UINT32 maps to a signed Int, so values above 2147483647 come back negative. For example,
        // 4294967295 reads as -1.
        3 -> timeoutMs = ProtoAdapter.UINT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return TraceConfig.TriggerConfig(
        trigger_mode =
        triggerMode as TraceConfig.TriggerConfig.TriggerMode?,
        triggers =
        triggers,
        trigger_timeout_ms = timeoutMs as Int?,
        unknownFields = unknownFields,
    )
  }

  /**
   * Encodes a [TraceConfig.TriggerConfig] message to a [ProtoWriter].
   *
   * @param writer The writer to which the protobuf-encoded data will be written.
   * @param value The TriggerConfig object to serialize.
   */
  override fun encode(writer: ProtoWriter, value: TraceConfig.TriggerConfig) {
    // Null trigger mode and timeout write nothing. Field order here must stay the reverse of the
    // ReverseProtoWriter overload.
    TraceConfig.TriggerConfig.TriggerMode.ADAPTER.encodeWithTag(writer,
        1, value.trigger_mode)
    TraceConfig.TriggerConfig.Trigger.ADAPTER.asRepeated().encodeWithTag(writer,
        2, value.triggers)
    ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.trigger_timeout_ms)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Encodes a [TraceConfig.TriggerConfig] message to a [ReverseProtoWriter].
   *
   * @param writer The reverse writer to which the protobuf-encoded data will be written.
   * @param value The TriggerConfig object to serialize.
   */
  override fun encode(writer: ReverseProtoWriter, value: TraceConfig.TriggerConfig) {
    // Unknown fields go in first and tags run 3 down to 1. Output is built back to front, so the
    // bytes match the forward encoder.
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.trigger_timeout_ms)
    TraceConfig.TriggerConfig.Trigger.ADAPTER.asRepeated().encodeWithTag(writer,
        2, value.triggers)
    TraceConfig.TriggerConfig.TriggerMode.ADAPTER.encodeWithTag(writer,
        1, value.trigger_mode)
  }

  /**
   * Calculates the encoded size of a [TraceConfig.TriggerConfig] message.
   *
   * @param value The TriggerConfig object to measure.
   * @return The size in bytes of the serialized message.
   */
  override fun encodedSize(value: TraceConfig.TriggerConfig): Int {
    // Must match both encode methods byte for byte, including unknown fields.
    var size = value.unknownFields.size
    size += TraceConfig.TriggerConfig.TriggerMode.ADAPTER.encodedSizeWithTag(1, value.trigger_mode)
    size += TraceConfig.TriggerConfig.Trigger.ADAPTER.asRepeated().encodedSizeWithTag(2, value.triggers)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.trigger_timeout_ms)
    return size
  }
}
