/*
 * Converts AndroidPolledStateConfig to and from protobuf bytes, treating field 1 as an unsigned
 * 32-bit varint and carrying every other tag through as unknown bytes.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

internal class AndroidPolledStateConfigAdapter(fieldEncoding: FieldEncoding, kotlinClass:
    KClass<*>, syntax: Syntax, identity: AndroidPolledStateConfig?) :
    ProtoAdapter<AndroidPolledStateConfig>(fieldEncoding, kotlinClass, null, syntax, identity) {
  override fun redact(value: AndroidPolledStateConfig): AndroidPolledStateConfig = value
  public override fun decode(reader: ProtoReader): AndroidPolledStateConfig {
    var poll_ms: Int? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // The value is read as unsigned but kept in a signed Int, so wire values above 2147483647
        // show up as negative numbers.
        1 -> poll_ms = ProtoAdapter.UINT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return AndroidPolledStateConfig(
      poll_ms = poll_ms,
      unknownFields = unknownFields
    )
  }

  public override fun encode(writer: ProtoWriter, value: AndroidPolledStateConfig) {
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.poll_ms)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills from the end, so the unknown bytes come first and the field last.
   * This gives the same final order as the forward encoder.
   */
  public override fun encode(writer: ReverseProtoWriter, value: AndroidPolledStateConfig) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.poll_ms)
  }

  public override fun encodedSize(value: AndroidPolledStateConfig): Int {
    var size = value.unknownFields.size
    // A null interval adds nothing. An interval of 1000 ms adds 3 bytes: one for the tag and two
    // for the varint.
    size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.poll_ms)
    return size
  }
}
