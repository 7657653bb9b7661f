/*
 * Serializes AndroidStartupMetric.HscMetrics, whose only known field is fullStartup, a nested
 * Slice on tag 1. Slice.ADAPTER does the work for that field, and this adapter adds the tag
 * framing and the unknownFields bytes.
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
import perfetto.protos.AndroidStartupMetric.HscMetrics
import perfetto.protos.AndroidStartupMetric.Slice

class HscMetricsAdapter(
  fieldEncoding: FieldEncoding,
  originalClass: KClass<*>?,
  syntax: Syntax,
  identity: HscMetrics?
) : ProtoAdapter<HscMetrics>(
  fieldEncoding,
  originalClass,
  null, syntax,
  identity
) {
  public override fun encodedSize(`value`: HscMetrics): Int {
    var size = value.unknownFields.size
    // Contributes 0 when fullStartup is null. Otherwise it adds the tag, the length prefix and the
    // nested Slice's own size.
    size += Slice.ADAPTER.encodedSizeWithTag(1, value.fullStartup)
    return size
  }

  public override fun encode(writer: ProtoWriter, `value`: HscMetrics) {
    Slice.ADAPTER.encodeWithTag(writer, 1, value.fullStartup)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, `value`: HscMetrics) {
    writer.writeBytes(value.unknownFields)
    Slice.ADAPTER.encodeWithTag(writer, 1, value.fullStartup)
  }

  public override fun decode(reader: ProtoReader): HscMetrics {
    var full_startup: Slice? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // If tag 1 appears twice, the second Slice replaces the first rather than being merged
        // with it.
        1 -> full_startup = Slice.ADAPTER.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return HscMetrics(
      fullStartup = full_startup,
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction is delegated to Slice.ADAPTER, and unknownFields is emptied.
   */
  public override fun redact(`value`: HscMetrics): HscMetrics = HscMetrics(
    fullStartup = value.fullStartup?.let(Slice.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
