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
 * A Wire adapter for the `TraceFilter` protobuf message.
 *
 * This class is responsible for serializing and deserializing the `TraceFilter` message
 * to and from its binary representation.
 *
 * @constructor Creates a new `TraceFilterAdapter`. The parameters are boilerplate
 * required by the `ProtoAdapter` superclass.
 *
 * @see TraceConfig.TraceFilter The data class that this adapter serializes and deserializes.
 */
class TraceFilterAdapter(
    encoding: FieldEncoding,
    type: KClass<*>,
    syntax: Syntax,
    identity: TraceConfig.TraceFilter?,
) : ProtoAdapter<TraceConfig.TraceFilter>(encoding, type, null, syntax, identity) {
  override fun redact(value: TraceConfig.TraceFilter): TraceConfig.TraceFilter = value
  /**
   * Decodes a `TraceFilter` message from the provided `ProtoReader`.
   *
   * This method iterates through the wire data, identifies the field, and reconstructs the
   * `TraceFilter` object.
   *
   * @param reader The `ProtoReader` used to read the serialized byte stream.
   * @return A new `TraceFilter` instance populated with the data from the stream.
   */
  override fun decode(reader: ProtoReader): TraceConfig.TraceFilter {
    val token: Long = reader.beginMessage()
    // Stays null when field 1 is absent. If field 1 repeats, only the last occurrence is kept.
    var bytes: Any? = null
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> bytes = ProtoAdapter.BYTES.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Must come after the loop and use the token from the start of decode, or skipped fields are
    // lost on re-encode.
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return TraceConfig.TraceFilter(
        bytecode = bytes as ByteString?,
        unknownFields = unknownFields,
    )
  }


  /**
   * Encodes a `TraceFilter` instance into a `ProtoWriter`.
   *
   * This method serializes the `bytes` field and any unknown fields that were
   * previously read during deserialization.
   *
   * @param writer The `ProtoWriter` to which the serialized message will be written.
   * @param value The `TraceFilter` instance to be serialized.
   */
  override fun encode(writer: ProtoWriter, value: TraceConfig.TraceFilter) {
    // A null bytes field writes nothing. Unknown fields follow field 1, so a decode followed by an
    // encode keeps their bytes.
    ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.bytecode)
    writer.writeBytes(value.unknownFields)
  }


  /**
   * Encodes a `TraceFilter` instance into a `ReverseProtoWriter`.
   *
   * A reverse writer is used to write fields in reverse order (from last to first).
   * This method writes the unknown fields before writing the main fields
   * in reverse sequence.
   *
   * @param writer The `ReverseProtoWriter` to which the serialized message will be written.
   * @param value The `TraceFilter` instance to be serialized.
   */
  override fun encode(writer: ReverseProtoWriter, value: TraceConfig.TraceFilter) {
    // With output built back to front, writing unknown fields first puts them after field 1 in the
    // final bytes. This matches the forward encode.
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.bytecode)
  }


  /**
   * Calculates the encoded size of a `TraceFilter` instance.
   *
   * This method computes the total number of bytes required to serialize the instance,
   * including the main fields and any unknown fields.
   *
   * @param value The `TraceFilter` instance to be measured.
   * @return The total encoded size in bytes.
   */
  override fun encodedSize(value: TraceConfig.TraceFilter): Int {
    // Must equal what both encode methods write. An enclosing message relies on this length.
    var size = value.unknownFields.size
    size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.bytecode)
    return size
  }
}
