/*
 * Reads and writes Slice messages, which hold a duration as int64 nanoseconds under tag 1 and as a
 * double in milliseconds under tag 2. decode, both encoders and encodedSize share that mapping.
 * Each number is stored exactly as given, with no conversion between the two.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.AndroidStartupMetric.Slice

class SliceAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>, syntax: Syntax,
  identity: Slice?
) :
  ProtoAdapter<Slice>(
      fieldEncoding,
      type,
      null, syntax,
      identity
  ) {
  override fun redact(value: Slice): Slice = value
  override fun decode(reader: ProtoReader): Slice {
    var durNs: Long? = null
    var durMs: Double? = null
    // Unknown tags are kept as raw bytes, and if a tag repeats, its last value wins.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> durNs = ProtoAdapter.INT64.decode(reader)
        2 -> durMs = ProtoAdapter.DOUBLE.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return Slice(
      durNs,
      durMs,
      unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, value: Slice) {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.durNs)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.durMs)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Written from the highest tag down, after the unknown fields, because the reverse writer
   * prepends; the result matches the forward encoder byte for byte.
   */
  override fun encode(writer: ReverseProtoWriter, value: Slice) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.durMs)
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.durNs)
  }

  /**
   * For durNs 1500 and durMs set, the size is 12 bytes before unknown fields. durNs costs a 1-byte
   * tag plus a 2-byte varint, and durMs costs a 1-byte tag plus 8 fixed bytes.
   */
  override fun encodedSize(value: Slice): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.durNs)
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.durMs)
    return size
  }
}
