/*
 * Represents a proto2 message with no declared fields, so its only content is whatever unknown
 * fields arrive on the wire. Its ADAPTER reads every tag into unknownFields and writes those bytes
 * back unchanged, so re-encoding a decoded instance reproduces the fields it was given.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class StatusArgs(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StatusArgs, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality rests only on the preserved unknown bytes, so any two instances built with defaults
   * are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StatusArgs) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Recomputed from unknownFields on each call rather than cached.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always the same text, even when unknownFields hold data.
   */
  override fun toString(): String = "StatusArgs{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StatusArgs> = object : ProtoAdapter<StatusArgs>(
      FieldEncoding.LENGTH_DELIMITED, 
      StatusArgs::class, 
      null, Syntax.PROTO_2, 
      null
    ) {
      override fun redact(value: StatusArgs): StatusArgs = value
      override fun encodedSize(`value`: StatusArgs): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: StatusArgs) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: StatusArgs) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): StatusArgs {
        // Every tag goes to readUnknownField, so nothing is interpreted and all fields are kept.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return StatusArgs(
          unknownFields = unknownFields
        )
      }
    }
  }
}
