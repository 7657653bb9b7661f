/*
 * Reads and writes the OomAdjDurationAggregation message, where every field is optional: int64
 * fields at tags 1, 2 and 4, a double at tag 3, a string at tag 5, and raw bytes for unrecognized
 * tags. decode fills nullable locals tag by tag and builds the message once the stream ends.
 * encodedSize, the forward encode and the reverse encode must list the same fields with the same
 * tags and adapters, or the computed size will not match the bytes written.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

internal class OomAdjDurationAggregationAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<AndroidBootMetric.OomAdjDurationAggregation>,
  syntax: Syntax,
  identity: AndroidBootMetric.OomAdjDurationAggregation?
) : ProtoAdapter<AndroidBootMetric.OomAdjDurationAggregation>(fieldEncoding,
    type, null, syntax, identity) {
  override fun redact(value: AndroidBootMetric.OomAdjDurationAggregation): AndroidBootMetric.OomAdjDurationAggregation = value
  public override fun decode(reader: ProtoReader):
      AndroidBootMetric.OomAdjDurationAggregation {
    var min_oom_adj_dur: Long? = null
    var max_oom_adj_dur: Long? = null
    // Tag 3 uses the fixed 64-bit double encoding, unlike the varint int64 tags around it, so its
    // adapter must stay DOUBLE in decode, in size and in both encodes.
    var avg_oom_adj_dur: Double? = null
    var oom_adj_event_count: Long? = null
    var oom_adj_reason: String? = null
    // Tags outside 1 to 5 are copied into the returned unknownFields rather than dropped.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> min_oom_adj_dur = ProtoAdapter.INT64.decode(reader)
        2 -> max_oom_adj_dur = ProtoAdapter.INT64.decode(reader)
        3 -> avg_oom_adj_dur = ProtoAdapter.DOUBLE.decode(reader)
        4 -> oom_adj_event_count = ProtoAdapter.INT64.decode(reader)
        5 -> oom_adj_reason = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return AndroidBootMetric.OomAdjDurationAggregation(minOomAdjDur=min_oom_adj_dur, maxOomAdjDur=max_oom_adj_dur, avgOomAdjDur=avg_oom_adj_dur, oomAdjEventCount=oom_adj_event_count, oomAdjReason=oom_adj_reason, unknownFields=unknownFields)
  }

  public override fun encodedSize(value: AndroidBootMetric.OomAdjDurationAggregation): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.minOomAdjDur)
    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.maxOomAdjDur)
    // A present average always costs nine bytes, one key byte plus eight fixed bytes, whatever its
    // value. An event count of 300 costs three bytes: one key byte plus two varint bytes.
    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.avgOomAdjDur)
    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.oomAdjEventCount)
    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.oomAdjReason)
    return size
  }

  public override fun encode(writer: ProtoWriter,
      value: AndroidBootMetric.OomAdjDurationAggregation): Unit {
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.minOomAdjDur)
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.maxOomAdjDur)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avgOomAdjDur)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.oomAdjEventCount)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.oomAdjReason)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter,
      value: AndroidBootMetric.OomAdjDurationAggregation): Unit {
    // Unknown bytes are written first and the tags in descending order because the reverse writer
    // prepends, which leaves the final output in the same order as the forward encode.
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.oomAdjReason)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.oomAdjEventCount)
    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avgOomAdjDur)
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.maxOomAdjDur)
    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.minOomAdjDur)
  }
}
