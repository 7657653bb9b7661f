/*
 * Reads and writes one OomAdjDurationAggregation as proto2 fields: minimum and maximum duration as
 * int64 at tags 1 and 2, the average as a double at tag 3, the event count as int64 at tag 4 and
 * the reason string at tag 5. Decode starts every field at null, sets a field when its tag arrives
 * with the last occurrence winning, and keeps unrecognised tags as unknown bytes. Both encoders
 * produce tags 1 to 5 ascending followed by the unknown bytes, and encodedSize must count exactly
 * those bytes.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import java.io.IOException
import kotlin.reflect.KClass

class OomAdjDurationAggregationAdapter2(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
  identity: AndroidOomAdjusterMetric.OomAdjDurationAggregation?,
) : ProtoAdapter<AndroidOomAdjusterMetric.OomAdjDurationAggregation>(fieldEncoding, type, null, syntax,
    identity) {
  /**
   * Returns the value unchanged.
   */
  override fun redact(value: AndroidOomAdjusterMetric.OomAdjDurationAggregation): AndroidOomAdjusterMetric.OomAdjDurationAggregation = value
  override fun decode(reader: ProtoReader): AndroidOomAdjusterMetric.OomAdjDurationAggregation {
    var min_oom_adj_dur: Long? = null
    var max_oom_adj_dur: Long? = null
    var avg_oom_adj_dur: Double? = null
    var oom_adj_event_count: Long? = null
    var oom_adj_reason: String? = null
    // Tags may arrive in any order; each one only sets its own variable, and the object is built
    // once the input ends.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> min_oom_adj_dur = ProtoAdapter.INT64.decode(reader)
        2 -> max_oom_adj_dur = ProtoAdapter.INT64.decode(reader)
        // Tag 3 is read as a 64-bit double, not an int64 like its neighbours, so the two encoders
        // and encodedSize must use DOUBLE for it as well.
        3 -> avg_oom_adj_dur = ProtoAdapter.DOUBLE.decode(reader)
        4 -> oom_adj_event_count = ProtoAdapter.INT64.decode(reader)
        5 -> oom_adj_reason = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return AndroidOomAdjusterMetric.OomAdjDurationAggregation(
      min_oom_adj_dur = min_oom_adj_dur,
      max_oom_adj_dur = max_oom_adj_dur,
      avg_oom_adj_dur = avg_oom_adj_dur,
      oom_adj_event_count = oom_adj_event_count,
      oom_adj_reason = oom_adj_reason,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter,
      `value`: AndroidOomAdjusterMetric.OomAdjDurationAggregation) {
    // Fields are written in ascending tag order, each skipped when null, and the preserved unknown
    // bytes follow them.
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.min_oom_adj_dur)
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.max_oom_adj_dur)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avg_oom_adj_dur)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.oom_adj_event_count)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.oom_adj_reason)
    writer.writeBytes(value.unknownFields)
  }

  @Throws(IOException::class)
  override fun encode(writer: ReverseProtoWriter,
      `value`: AndroidOomAdjusterMetric.OomAdjDurationAggregation) {
    // The reverse writer fills its buffer from the end, so unknown bytes come first and then tags
    // 5 down to 1, producing the same layout as the forward encoder.
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.oom_adj_reason)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.oom_adj_event_count)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avg_oom_adj_dur)
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.max_oom_adj_dur)
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.min_oom_adj_dur)
  }

  /**
   * The double at tag 3 always costs 9 bytes when present (1 key byte plus 8 fixed bytes), while
   * an int64 varint costs 1 to 10 bytes; for example, 5 takes 1 byte and any negative value takes
   * 10.
   */
  override fun encodedSize(`value`: AndroidOomAdjusterMetric.OomAdjDurationAggregation): Int =
      value.unknownFields.size +
      ProtoAdapter.INT64.encodedSizeWithTag(1, value.min_oom_adj_dur) +
      ProtoAdapter.INT64.encodedSizeWithTag(2, value.max_oom_adj_dur) +
      ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.avg_oom_adj_dur) +
      ProtoAdapter.INT64.encodedSizeWithTag(4, value.oom_adj_event_count) +
      ProtoAdapter.STRING.encodedSizeWithTag(5, value.oom_adj_reason)
}
