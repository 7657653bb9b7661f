/*
 * Converts AndroidOomAdjusterMetric between protobuf bytes and objects by handing each of the six
 * repeated message fields to the ADAPTER of its element type. Decode walks the tags in input
 * order, appends each embedded message to the list for its tag, and collects every other tag as
 * unknown bytes. Both encode paths write the same layout: tags 1 to 6 ascending, then the unknown
 * bytes. The reverse writer gets this by issuing the calls back to front. encodedSize adds up the
 * same parts and must stay in step with encode.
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

class AndroidOomAdjusterMetricAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
  identity: AndroidOomAdjusterMetric?,
) : ProtoAdapter<AndroidOomAdjusterMetric>(fieldEncoding, type, null, syntax, identity) {
  /**
   * Returns the value unchanged.
   */
  override fun redact(value: AndroidOomAdjusterMetric): AndroidOomAdjusterMetric = value
  override fun decode(reader: ProtoReader): AndroidOomAdjusterMetric {
    // Fresh lists are built for each call, and they become the new message's fields.
    val oom_adjuster_transition_counts_global =
        ArrayList<AndroidOomAdjusterMetric.OomAdjusterTransitionCounts>()
    val oom_adjuster_transition_counts_by_process =
        ArrayList<AndroidOomAdjusterMetric.OomAdjusterTransitionCounts>()
    val oom_adjuster_transition_counts_by_oom_adj_reason =
        ArrayList<AndroidOomAdjusterMetric.OomAdjusterTransitionCounts>()
    val oom_adj_bucket_duration_agg_global =
        ArrayList<AndroidOomAdjusterMetric.OomAdjBucketDurationAggregation>()
    val oom_adj_bucket_duration_agg_by_process =
        ArrayList<AndroidOomAdjusterMetric.OomAdjBucketDurationAggregation>()
    val oom_adj_duration_agg = ArrayList<AndroidOomAdjusterMetric.OomAdjDurationAggregation>()
    // forEachTag runs the block once per field in the input and returns the unrecognised fields it
    // gathered as a ByteString; a tag that occurs several times appends one element each time, so
    // two tag-1 entries give a two-element global list.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // Each nested decode reads one embedded message, which may in turn carry its own unknown
        // fields.
        1 -> oom_adjuster_transition_counts_global.add(AndroidOomAdjusterMetric.OomAdjusterTransitionCounts.ADAPTER.decode(reader))
        2 -> oom_adjuster_transition_counts_by_process.add(AndroidOomAdjusterMetric.OomAdjusterTransitionCounts.ADAPTER.decode(reader))
        3 -> oom_adjuster_transition_counts_by_oom_adj_reason.add(AndroidOomAdjusterMetric.OomAdjusterTransitionCounts.ADAPTER.decode(reader))
        4 -> oom_adj_bucket_duration_agg_global.add(AndroidOomAdjusterMetric.OomAdjBucketDurationAggregation.ADAPTER.decode(reader))
        5 -> oom_adj_bucket_duration_agg_by_process.add(AndroidOomAdjusterMetric.OomAdjBucketDurationAggregation.ADAPTER.decode(reader))
        6 -> oom_adj_duration_agg.add(AndroidOomAdjusterMetric.OomAdjDurationAggregation.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    // A field with no occurrences in the input stays an empty list, never null.
    return AndroidOomAdjusterMetric(
      oom_adjuster_transition_counts_global = oom_adjuster_transition_counts_global,
      oom_adjuster_transition_counts_by_process = oom_adjuster_transition_counts_by_process,
      oom_adjuster_transition_counts_by_oom_adj_reason =
          oom_adjuster_transition_counts_by_oom_adj_reason,
      oom_adj_bucket_duration_agg_global = oom_adj_bucket_duration_agg_global,
      oom_adj_bucket_duration_agg_by_process = oom_adj_bucket_duration_agg_by_process,
      oom_adj_duration_agg = oom_adj_duration_agg,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, `value`: AndroidOomAdjusterMetric) {
    // asRepeated makes an adapter that writes each element under the tag as its own
    // length-delimited entry; an empty list writes nothing.
    AndroidOomAdjusterMetric.OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.transitionCountsGlobal)
    AndroidOomAdjusterMetric.OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.transitionCountsByProcess)
    AndroidOomAdjusterMetric.OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.transitionCountsByOomAdjReason)
    AndroidOomAdjusterMetric.OomAdjBucketDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.bucketDurationAggGlobal)
    AndroidOomAdjusterMetric.OomAdjBucketDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.bucketDurationAggByProcess)
    AndroidOomAdjusterMetric.OomAdjDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.durationAgg)
    // Unknown bytes are written last, after all known tags.
    writer.writeBytes(value.unknownFields)
  }

  @Throws(IOException::class)
  override fun encode(writer: ReverseProtoWriter, `value`: AndroidOomAdjusterMetric) {
    // ReverseProtoWriter builds the output from the end toward the start, so writing unknownFields
    // first and then tags 6 down to 1 gives the same byte order as the forward encode.
    writer.writeBytes(value.unknownFields)
    AndroidOomAdjusterMetric.OomAdjDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.durationAgg)
    AndroidOomAdjusterMetric.OomAdjBucketDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.bucketDurationAggByProcess)
    AndroidOomAdjusterMetric.OomAdjBucketDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.bucketDurationAggGlobal)
    AndroidOomAdjusterMetric.OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.transitionCountsByOomAdjReason)
    AndroidOomAdjusterMetric.OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.transitionCountsByProcess)
    AndroidOomAdjusterMetric.OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.transitionCountsGlobal)
  }

  /**
   * Must equal the byte count either encode writes; a field added to encode but not here would
   * give length prefixes that disagree with the data.
   */
  override fun encodedSize(`value`: AndroidOomAdjusterMetric): Int = value.unknownFields.size +
      AndroidOomAdjusterMetric.OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodedSizeWithTag(1, value.transitionCountsGlobal) +
      AndroidOomAdjusterMetric.OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodedSizeWithTag(2, value.transitionCountsByProcess) +
      AndroidOomAdjusterMetric.OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodedSizeWithTag(3, value.transitionCountsByOomAdjReason) +
      AndroidOomAdjusterMetric.OomAdjBucketDurationAggregation.ADAPTER.asRepeated().encodedSizeWithTag(4, value.bucketDurationAggGlobal) +
      AndroidOomAdjusterMetric.OomAdjBucketDurationAggregation.ADAPTER.asRepeated().encodedSizeWithTag(5, value.bucketDurationAggByProcess) +
      AndroidOomAdjusterMetric.OomAdjDurationAggregation.ADAPTER.asRepeated().encodedSizeWithTag(6, value.durationAgg)
}
