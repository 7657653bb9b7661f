package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

/**
 * An adapter for the [TraceConfig.TriggerConfig.Trigger] message.
 * This class is responsible for serializing and deserializing instances of [TraceConfig.TriggerConfig.Trigger]
 * to and from the protobuf wire format.
 *
 * @param encoding The field encoding to be used for the adapter.
 * @param type The KClass of the type this adapter handles.
 * @param syntax The protobuf syntax used.
 * @param identity The identity value for the type.
 */
class TriggerAdapter : ProtoAdapter<TraceConfig.TriggerConfig.Trigger> {
  constructor(
    encoding: FieldEncoding,
    type: KClass<*>,
    syntax: Syntax,
    identity: TraceConfig.TriggerConfig.Trigger?,
  ) : super(encoding, type, null, syntax, identity)

  /**
   * Decodes a [TraceConfig.TriggerConfig.Trigger] message from a [ProtoReader].
   * It reads fields like name, producer name, delays, and probability to construct a Trigger object.
   *
   * @param reader The reader containing the protobuf-encoded data.
   * @return A new instance of [TraceConfig.TriggerConfig.Trigger] populated with the data from the stream.
   */
  override fun decode(reader: ProtoReader): TraceConfig.TriggerConfig.Trigger {
    val token = reader.beginMessage()
    // Each field stays null when absent from the input. A repeated field keeps only its last
    // value.
    var name: Any? = null
    var producerName: Any? = null
    var minDelayMs: Any? = null
    var maxDelayMs: Any? = null
    var probability: Any? = null
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> name = ProtoAdapter.STRING.decode(reader)
        2 -> producerName = ProtoAdapter.STRING.decode(reader)
        // UINT32 maps to a signed Int, so 4294967295 reads as -1. The same holds for maxDelayMs.
        3 -> minDelayMs = ProtoAdapter.UINT32.decode(reader)
        4 -> maxDelayMs = ProtoAdapter.UINT32.decode(reader)
        5 -> probability = ProtoAdapter.DOUBLE.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    // No check that minDelayMs is at most maxDelayMs, and no range check on probability; values
    // are kept as read.
    return TraceConfig.TriggerConfig.Trigger(
        name =
        name as String?,
        producerName =
        producerName as String?,
        minDelayMs =
        minDelayMs as Int?,
        maxDelayMs =
        maxDelayMs as Int?,
        probability =
        probability as Double?,
        unknownFields =
        unknownFields,
    )
  }

  /**
   * Encodes a [TraceConfig.TriggerConfig.Trigger] message to a [ProtoWriter].
   *
   * @param writer The writer to which the protobuf-encoded data will be written.
   * @param value The Trigger object to serialize.
   */
  override fun encode(writer: ProtoWriter, value: TraceConfig.TriggerConfig.Trigger) {
    // Null fields write nothing. Tags are written in ascending order, followed by any unknown
    // fields kept from decoding.
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.producerName)
    ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.minDelayMs)
    ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.maxDelayMs)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.probability)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Encodes a [TraceConfig.TriggerConfig.Trigger] message to a [ReverseProtoWriter].
   * This needs to write fields in reverse order of their tag numbers.
   *
   * @param writer The reverse writer to which the protobuf-encoded data will be written.
   * @param value The Trigger object to serialize.
   */
  override fun encode(writer: ReverseProtoWriter, value: TraceConfig.TriggerConfig.Trigger) {
    // Output is built back to front, so unknown fields are written first and tags run 5 down to 1.
    // The final bytes then match the forward encode.
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.probability)
    ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.maxDelayMs)
    ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.minDelayMs)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.producerName)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
  }

  /**
   * Calculates the encoded size of a [TraceConfig.TriggerConfig.Trigger] message.
   *
   * @param value The Trigger object to measure.
   * @return The size in bytes of the serialized message.
   */
  override fun encodedSize(value: TraceConfig.TriggerConfig.Trigger): Int {
    // Must sum exactly the bytes both encode methods produce. A mismatch corrupts the length of an
    // enclosing message.
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.producerName)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.minDelayMs)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.maxDelayMs)
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.probability)
    return size
  }

  /**
   * Returns a copy of the [TraceConfig.TriggerConfig.Trigger] without its unknown fields. No field of
   * this message is marked redacted, so the known fields are kept.
   *
   * @param value The Trigger object to redact.
   * @return The redacted copy.
   */
  override fun redact(value: TraceConfig.TriggerConfig.Trigger): TraceConfig.TriggerConfig.Trigger =
      value.copy(unknownFields = ByteString.EMPTY)
}
