/*
 * Encodes and decodes a single Value sample with ts as int64 field 1, oom_score as int32 field 2
 * and value_ as double field 3. Null fields are skipped when writing and stay null after reading.
 */
package perfetto.protos

import com.squareup.wire.ProtoAdapter

class ValueAdapter(
  fieldEncoding: com.squareup.wire.FieldEncoding,
  type: kotlin.reflect.KClass<*>,
  syntax: com.squareup.wire.Syntax,
  identity: AndroidMemoryUnaggregatedMetric.Value?
) : com.squareup.wire.ProtoAdapter<AndroidMemoryUnaggregatedMetric.Value>(
  fieldEncoding,
  type,
  null, syntax,
  identity
) {
  /**
   * For example, ts=1000 costs a 1-byte tag plus a 2-byte varint, value_ costs 1+8 bytes, and a
   * null oom_score costs 0, for 12 bytes. A negative oom_score takes a 10-byte varint.
   */
  override fun encodedSize(value: AndroidMemoryUnaggregatedMetric.Value): kotlin.Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.ts)
    size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.oom_score)
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.value_)
    return size
  }

  override fun encode(writer: com.squareup.wire.ProtoWriter,
      value: AndroidMemoryUnaggregatedMetric.Value) {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ts)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.oom_score)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.value_)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: com.squareup.wire.ReverseProtoWriter,
      value: AndroidMemoryUnaggregatedMetric.Value) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.value_)
    ProtoAdapter.INT32.encodeWithTag(writer, 2, value.oom_score)
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ts)
  }

  /**
   * If a tag repeats, the last value read replaces the earlier one.
   */
  override fun decode(reader: com.squareup.wire.ProtoReader): AndroidMemoryUnaggregatedMetric.Value {
    var ts: kotlin.Long? = null
    var oom_score: kotlin.Int? = null
    var value_: kotlin.Double? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> ts = ProtoAdapter.INT64.decode(reader)
        2 -> oom_score = ProtoAdapter.INT32.decode(reader)
        3 -> value_ = ProtoAdapter.DOUBLE.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return AndroidMemoryUnaggregatedMetric.Value(
      ts = ts,
      oom_score = oom_score,
      value_ = value_,
      unknownFields = unknownFields
    )
  }

  /**
   * Keeps all three fields unchanged and drops only the unknown field bytes.
   */
  override fun redact(value: AndroidMemoryUnaggregatedMetric.Value):
      AndroidMemoryUnaggregatedMetric.Value = AndroidMemoryUnaggregatedMetric.Value(
    ts = value.ts,
    oom_score = value.oom_score,
    value_ = value.value_,
    unknownFields = okio.ByteString.EMPTY
  )
}
