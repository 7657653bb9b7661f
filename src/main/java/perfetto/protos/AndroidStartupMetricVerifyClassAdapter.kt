/*
 * Reads and writes a VerifyClass message in protobuf wire format, with a string at field 1 and a
 * 64-bit integer at field 2. decode walks tags until the reader reports -1 and keeps the bytes of
 * any tag it does not know, so both encode paths can write them back. encodedSize adds up the same
 * three parts that the writers emit.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import perfetto.protos.AndroidStartupMetric.VerifyClass
import kotlin.reflect.KClass

class AndroidStartupMetricVerifyClassAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>?,
  syntax: Syntax,
  identity: VerifyClass?,
) : ProtoAdapter<VerifyClass>(fieldEncoding, type, null, syntax, identity) {
  override fun redact(value: VerifyClass): VerifyClass = value
  override fun decode(reader: ProtoReader): VerifyClass {
    var name: String? = null
    var dur_ns: Long? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> name = STRING.decode(reader)
        2 -> dur_ns = INT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return VerifyClass(dur_ns, name, unknownFields)
  }

  override fun encode(writer: ProtoWriter, value: VerifyClass): Unit {
    STRING.encodeWithTag(writer, 1, value.name)
    INT64.encodeWithTag(writer, 2, value.durNs)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills its buffer from the end, so the calls run in the opposite order
   * (unknown bytes first) and the output still comes out as field 1, field 2, then the unknown
   * bytes.
   */
  override fun encode(writer: ReverseProtoWriter, value: VerifyClass): Unit {
    writer.writeBytes(value.unknownFields)
    INT64.encodeWithTag(writer, 2, value.durNs)
    STRING.encodeWithTag(writer, 1, value.name)
  }

  override fun encodedSize(`value`: VerifyClass): Int {
    var size = value.unknownFields.size
    size += STRING.encodedSizeWithTag(1, value.name)
    size += INT64.encodedSizeWithTag(2, value.durNs)
    return size
  }
}
