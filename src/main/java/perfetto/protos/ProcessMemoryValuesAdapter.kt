/*
 * Encodes and decodes ProcessMemoryValues by mapping its four lists to repeated message fields 1
 * to 4. Each list element goes through Value.ADAPTER wrapped by asRepeated. encodedSize, both
 * encode paths and decode must agree on the same field numbers, and redact rebuilds the message
 * with every element redacted and unknown fields removed.
 */
package perfetto.protos

import com.squareup.wire.internal.redactElements

class ProcessMemoryValuesAdapter(
  fieldEncoding: com.squareup.wire.FieldEncoding,
  type: kotlin.reflect.KClass<*>,
  syntax: com.squareup.wire.Syntax,
  identity: AndroidMemoryUnaggregatedMetric.ProcessMemoryValues?
) : com.squareup.wire.ProtoAdapter<AndroidMemoryUnaggregatedMetric.ProcessMemoryValues>(
  fieldEncoding,
  type,
  null, syntax,
  identity
) {
  /**
   * Each element costs a tag byte, a length prefix and its body, and an empty list costs 0. For
   * example, two anon_rss Values holding only ts=1 each have a 2-byte body, so each costs 1+1+2=4
   * bytes, giving 8 in total.
   */
  override fun encodedSize(value: AndroidMemoryUnaggregatedMetric.ProcessMemoryValues): kotlin.Int {
    var size = value.unknownFields.size
    size += AndroidMemoryUnaggregatedMetric.Value.ADAPTER.asRepeated().encodedSizeWithTag(1,
        value.anon_rss)
    size += AndroidMemoryUnaggregatedMetric.Value.ADAPTER.asRepeated().encodedSizeWithTag(2,
        value.file_rss)
    size +=
        AndroidMemoryUnaggregatedMetric.Value.ADAPTER.asRepeated().encodedSizeWithTag(3, value.swap)
    size += AndroidMemoryUnaggregatedMetric.Value.ADAPTER.asRepeated().encodedSizeWithTag(4,
        value.anon_and_swap)
    return size
  }

  /**
   * Writes fields in ascending number and then the preserved unknown bytes. Within each list,
   * elements keep their list order.
   */
  override fun encode(writer: com.squareup.wire.ProtoWriter,
      value: AndroidMemoryUnaggregatedMetric.ProcessMemoryValues) {
    AndroidMemoryUnaggregatedMetric.Value.ADAPTER.asRepeated().encodeWithTag(writer, 1,
        value.anon_rss)
    AndroidMemoryUnaggregatedMetric.Value.ADAPTER.asRepeated().encodeWithTag(writer, 2,
        value.file_rss)
    AndroidMemoryUnaggregatedMetric.Value.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.swap)
    AndroidMemoryUnaggregatedMetric.Value.ADAPTER.asRepeated().encodeWithTag(writer, 4,
        value.anon_and_swap)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Mirrors the forward encode in reverse, with unknowns first and then fields 4 down to 1,
   * because the reverse writer prepends. The resulting bytes match the forward path.
   */
  override fun encode(writer: com.squareup.wire.ReverseProtoWriter,
      value: AndroidMemoryUnaggregatedMetric.ProcessMemoryValues) {
    writer.writeBytes(value.unknownFields)
    AndroidMemoryUnaggregatedMetric.Value.ADAPTER.asRepeated().encodeWithTag(writer, 4,
        value.anon_and_swap)
    AndroidMemoryUnaggregatedMetric.Value.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.swap)
    AndroidMemoryUnaggregatedMetric.Value.ADAPTER.asRepeated().encodeWithTag(writer, 2,
        value.file_rss)
    AndroidMemoryUnaggregatedMetric.Value.ADAPTER.asRepeated().encodeWithTag(writer, 1,
        value.anon_rss)
  }

  /**
   * Each occurrence of tags 1 to 4 appends one Value in arrival order, so interleaved tags still
   * fill the right lists. A field that never appears leaves its list empty.
   */
  override fun decode(reader: com.squareup.wire.ProtoReader): AndroidMemoryUnaggregatedMetric.ProcessMemoryValues {
    val anon_rss = mutableListOf<AndroidMemoryUnaggregatedMetric.Value>()
    val file_rss = mutableListOf<AndroidMemoryUnaggregatedMetric.Value>()
    val swap = mutableListOf<AndroidMemoryUnaggregatedMetric.Value>()
    val anon_and_swap = mutableListOf<AndroidMemoryUnaggregatedMetric.Value>()
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 ->
          anon_rss.add(AndroidMemoryUnaggregatedMetric.Value.ADAPTER.decode(reader))
        2 ->
          file_rss.add(AndroidMemoryUnaggregatedMetric.Value.ADAPTER.decode(reader))
        3 ->
          swap.add(AndroidMemoryUnaggregatedMetric.Value.ADAPTER.decode(reader))
        4 ->
          anon_and_swap.add(AndroidMemoryUnaggregatedMetric.Value.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return AndroidMemoryUnaggregatedMetric.ProcessMemoryValues(
      anon_rss = anon_rss,
      file_rss = file_rss,
      swap = swap,
      anon_and_swap = anon_and_swap,
      unknownFields = unknownFields
    )
  }

  /**
   * Each element is redacted through Value.ADAPTER, and unknownFields is cleared at this level.
   */
  override fun redact(value: AndroidMemoryUnaggregatedMetric.ProcessMemoryValues):
      AndroidMemoryUnaggregatedMetric.ProcessMemoryValues = AndroidMemoryUnaggregatedMetric.ProcessMemoryValues(
    anon_rss = value.anon_rss.redactElements(AndroidMemoryUnaggregatedMetric.Value.ADAPTER),
    file_rss = value.file_rss.redactElements(AndroidMemoryUnaggregatedMetric.Value.ADAPTER),
    swap = value.swap.redactElements(AndroidMemoryUnaggregatedMetric.Value.ADAPTER),
    anon_and_swap = value.anon_and_swap.redactElements(AndroidMemoryUnaggregatedMetric.Value.ADAPTER),
    unknownFields = okio.ByteString.EMPTY
  )
}
