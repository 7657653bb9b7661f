/*
 * Encodes and decodes the top-level AndroidStartupMetric message, whose only known field is a
 * repeated Startup on tag 1. Startup.ADAPTER handles each element, so this adapter only frames the
 * list and carries unknownFields.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements
import kotlin.reflect.KClass
import okio.ByteString
import perfetto.protos.AndroidStartupMetric.Startup

class AndroidStartupMetricAdapter(
  fieldEncoding: FieldEncoding,
  originalClass: KClass<*>?,
  syntax: Syntax,
  identity: AndroidStartupMetric?
) : ProtoAdapter<AndroidStartupMetric>(
  fieldEncoding,
  originalClass,
  null, syntax,
  identity
) {
  public override fun encodedSize(`value`: AndroidStartupMetric): Int {
    var size = value.unknownFields.size
    // asRepeated writes each element as its own tag-1 length-delimited record, so an empty list
    // contributes 0 bytes.
    size += Startup.ADAPTER.asRepeated().encodedSizeWithTag(1, value.startup)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: AndroidStartupMetric) {
    Startup.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.startup)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: AndroidStartupMetric) {
    writer.writeBytes(value.unknownFields)
    Startup.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.startup)
  }

  public override fun decode(reader: ProtoReader): AndroidStartupMetric {
    val startup = mutableListOf<Startup>()
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // Each tag-1 record appends one element in input order. An input with no such records
        // yields an empty list, not null.
        1 -> startup.add(Startup.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return AndroidStartupMetric(
      startup = startup,
      unknownFields = unknownFields
    )
  }

  /**
   * redactElements applies Startup.ADAPTER's redact to each element.
   */
  public override fun redact(`value`: AndroidStartupMetric): AndroidStartupMetric = AndroidStartupMetric(
    startup = value.startup.redactElements(Startup.ADAPTER),
    unknownFields = ByteString.EMPTY
  )
}
