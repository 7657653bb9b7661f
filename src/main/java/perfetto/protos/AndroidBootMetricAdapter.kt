/*
 * Converts AndroidBootMetric messages to and from protobuf bytes using the Wire runtime, mapping
 * tags 1 to 19 onto the message's properties. Tags 1 to 9 each hold a single nested message, and
 * tags 10 to 19 hold repeated nested messages; each one is handed to that nested type's own
 * ADAPTER. decode reads the tags one at a time. The two encode overloads and encodedSize visit the
 * same tag-to-property pairs, so each field's tag, property and nested adapter must match across
 * all four methods. Fields with unrecognized tags are kept as raw bytes and written back after the
 * known fields.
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
import perfetto.protos.AndroidBootMetric.BroadcastCountAggregation
import perfetto.protos.AndroidBootMetric.BroadcastDurationAggregation
import perfetto.protos.AndroidBootMetric.GarbageCollectionAggregation
import perfetto.protos.AndroidBootMetric.LauncherBreakdown
import perfetto.protos.AndroidBootMetric.OomAdjBucketDurationAggregation
import perfetto.protos.AndroidBootMetric.OomAdjDurationAggregation
import perfetto.protos.AndroidBootMetric.OomAdjusterTransitionCounts
import perfetto.protos.AndroidBootMetric.ProcessStartAggregation

/**
 * The constructor passes encoding, message class, syntax and identity straight to ProtoAdapter,
 * with null in the type-URL position.
 */
class AndroidBootMetricAdapter(
  encoding: FieldEncoding,
  messageType: KClass<*>,
  syntax: Syntax,
  identity: AndroidBootMetric?,
) : ProtoAdapter<AndroidBootMetric>(encoding, messageType, null, syntax, identity) {
  /**
   * Returns the same instance untouched, so redaction strips nothing from this message or from its
   * nested messages.
   */
  override fun redact(value: AndroidBootMetric): AndroidBootMetric = value
  /**
   * Builds one AndroidBootMetric from the reader's current message. Singular fields start null and
   * stay null if their tag never appears. Repeated fields start as empty lists and gain one
   * element each time their tag occurs, in input order.
   */
  override fun decode(reader: ProtoReader): AndroidBootMetric {
    var systemServerDurations: ProcessStateDurations? = null
    var systemuiDurations: ProcessStateDurations? = null
    var launcherDurations: ProcessStateDurations? = null
    var gmsDurations: ProcessStateDurations? = null
    var launcherBreakdown: LauncherBreakdown? = null
    var fullTraceProcessStartAggregation: ProcessStartAggregation? = null
    var postBootProcessStartAggregation: ProcessStartAggregation? = null
    var fullTraceGcAggregation: GarbageCollectionAggregation? = null
    var postBootGcAggregation: GarbageCollectionAggregation? = null
    val postBootOomAdjusterTransitionCountsGlobal = mutableListOf<OomAdjusterTransitionCounts>()
    val postBootOomAdjusterTransitionCountsByProcess = mutableListOf<OomAdjusterTransitionCounts>()
    val postBootOomAdjusterTransitionCountsByOomAdjReason =
        mutableListOf<OomAdjusterTransitionCounts>()
    val postBootOomAdjBucketDurationAggGlobal = mutableListOf<OomAdjBucketDurationAggregation>()
    val postBootOomAdjBucketDurationAggByProcess =
        mutableListOf<OomAdjBucketDurationAggregation>()
    val postBootOomAdjDurationAgg = mutableListOf<OomAdjDurationAggregation>()
    val postBootBroadcastProcessCountByIntent = mutableListOf<BroadcastCountAggregation>()
    val postBootBroadcastCountByProcess = mutableListOf<BroadcastCountAggregation>()
    val postBootBroadcastDurationAggByIntent = mutableListOf<BroadcastDurationAggregation>()
    val postBootBroadcastDurationAggByProcess = mutableListOf<BroadcastDurationAggregation>()
    // The token from beginMessage must be passed to endMessageAndGetUnknownFields once nextTag
    // reports the end; the pair brackets exactly this message's bytes.
    val token = reader.beginMessage()
    while (true) {
      // nextTag returns -1 at the end of this message, and that is the only way out of the loop.
      when (val tag = reader.nextTag()) {
        -1 -> break
        // A second occurrence of a singular tag replaces the earlier value instead of merging into
        // it, so two tag-1 entries leave only the second ProcessStateDurations.
        1 -> systemServerDurations = ProcessStateDurations.ADAPTER.decode(reader)
        2 -> systemuiDurations = ProcessStateDurations.ADAPTER.decode(reader)
        3 -> launcherDurations = ProcessStateDurations.ADAPTER.decode(reader)
        4 -> gmsDurations = ProcessStateDurations.ADAPTER.decode(reader)
        5 -> launcherBreakdown = LauncherBreakdown.ADAPTER.decode(reader)
        6 -> fullTraceProcessStartAggregation = ProcessStartAggregation.ADAPTER.decode(reader)
        7 -> postBootProcessStartAggregation = ProcessStartAggregation.ADAPTER.decode(reader)
        8 -> fullTraceGcAggregation = GarbageCollectionAggregation.ADAPTER.decode(reader)
        9 -> postBootGcAggregation = GarbageCollectionAggregation.ADAPTER.decode(reader)
        // Each tag-10 entry is one whole OomAdjusterTransitionCounts message, so three tag-10
        // entries in the input give a three-element list in arrival order.
        10 ->
            postBootOomAdjusterTransitionCountsGlobal.add(
                    OomAdjusterTransitionCounts.ADAPTER.decode(
                        reader
                    )
            )
        11 ->
            postBootOomAdjusterTransitionCountsByProcess.add(
                    OomAdjusterTransitionCounts.ADAPTER.decode(
                        reader
                    )
            )
        12 ->
            postBootOomAdjusterTransitionCountsByOomAdjReason.add(
                    OomAdjusterTransitionCounts.ADAPTER.decode(
                        reader
                    )
            )
        13 ->
            postBootOomAdjBucketDurationAggGlobal.add(
                    OomAdjBucketDurationAggregation.ADAPTER.decode(
                        reader
                    )
            )
        14 ->
            postBootOomAdjBucketDurationAggByProcess.add(
                    OomAdjBucketDurationAggregation.ADAPTER.decode(
                        reader
                    )
            )
        15 -> postBootOomAdjDurationAgg.add(OomAdjDurationAggregation.ADAPTER.decode(reader))
        16 ->
            postBootBroadcastProcessCountByIntent.add(
                    BroadcastCountAggregation.ADAPTER.decode(
                        reader
                    )
            )
        17 -> postBootBroadcastCountByProcess.add(BroadcastCountAggregation.ADAPTER.decode(reader))
        18 ->
            postBootBroadcastDurationAggByIntent.add(
                    BroadcastDurationAggregation.ADAPTER.decode(reader)
            )
        19 ->
            postBootBroadcastDurationAggByProcess.add(
                    BroadcastDurationAggregation.ADAPTER.decode(reader)
            )
        else -> reader.readUnknownField(tag)
      }
    }
    // The unknown fields are collected only here, after the loop, because readUnknownField stores
    // each skipped tag (for example a tag-20 field) until endMessageAndGetUnknownFields returns
    // them as raw bytes for re-encoding.
    return AndroidBootMetric(
      systemServerDurations = systemServerDurations,
      systemuiDurations = systemuiDurations,
      launcherDurations = launcherDurations,
      gmsDurations = gmsDurations,
      launcherBreakdown = launcherBreakdown,
      fullTraceProcessStartAggregation = fullTraceProcessStartAggregation,
      postBootProcessStartAggregation = postBootProcessStartAggregation,
      fullTraceGcAggregation = fullTraceGcAggregation,
      postBootGcAggregation = postBootGcAggregation,
      post_boot_oom_adjuster_transition_counts_global = postBootOomAdjusterTransitionCountsGlobal,
      post_boot_oom_adjuster_transition_counts_by_process =
          postBootOomAdjusterTransitionCountsByProcess,
      post_boot_oom_adjuster_transition_counts_by_oom_adj_reason =
          postBootOomAdjusterTransitionCountsByOomAdjReason,
      post_boot_oom_adj_bucket_duration_agg_global = postBootOomAdjBucketDurationAggGlobal,
      post_boot_oom_adj_bucket_duration_agg_by_process = postBootOomAdjBucketDurationAggByProcess,
      post_boot_oom_adj_duration_agg = postBootOomAdjDurationAgg,
      post_boot_broadcast_process_count_by_intent = postBootBroadcastProcessCountByIntent,
      post_boot_broadcast_count_by_process = postBootBroadcastCountByProcess,
      post_boot_brodcast_duration_agg_by_intent = postBootBroadcastDurationAggByIntent,
      post_boot_brodcast_duration_agg_by_process = postBootBroadcastDurationAggByProcess,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  /**
   * Writes fields in ascending tag order. encodeWithTag writes nothing for a null singular field,
   * and asRepeated writes nothing for an empty list, so a message with every property null or
   * empty encodes to just its unknown fields.
   */
  override fun encode(writer: ProtoWriter, `value`: AndroidBootMetric) {
    ProcessStateDurations.ADAPTER.encodeWithTag(writer, 1, value.systemServerDurations)
    ProcessStateDurations.ADAPTER.encodeWithTag(writer, 2, value.systemuiDurations)
    ProcessStateDurations.ADAPTER.encodeWithTag(writer, 3, value.launcherDurations)
    ProcessStateDurations.ADAPTER.encodeWithTag(writer, 4, value.gmsDurations)
    LauncherBreakdown.ADAPTER.encodeWithTag(writer, 5, value.launcherBreakdown)
    ProcessStartAggregation.ADAPTER.encodeWithTag(writer, 6, value.fullTraceProcessStartAggregation)
    ProcessStartAggregation.ADAPTER.encodeWithTag(writer, 7, value.postBootProcessStartAggregation)
    GarbageCollectionAggregation.ADAPTER.encodeWithTag(writer, 8, value.fullTraceGcAggregation)
    GarbageCollectionAggregation.ADAPTER.encodeWithTag(writer, 9, value.postBootGcAggregation)
    // asRepeated writes each list element as its own tag-10 length-delimited record rather than
    // packing them, which matches decode adding one element per tag occurrence.
    OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodeWithTag(writer, 10,
        value.postBootOomAdjusterTransitionCountsGlobal)
    OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodeWithTag(writer, 11,
        value.postBootOomAdjusterTransitionCountsByProcess)
    OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodeWithTag(writer, 12,
        value.postBootOomAdjusterTransitionCountsByOomAdjReason)
    OomAdjBucketDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 13,
        value.postBootOomAdjBucketDurationAggGlobal)
    OomAdjBucketDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 14,
        value.postBootOomAdjBucketDurationAggByProcess)
    OomAdjDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.postBootOomAdjDurationAgg)
    // From tag 16 upward, the field key (tag shifted left three bits, plus wire type 2) exceeds
    // 127 and needs two varint bytes. For tag 16 the key is 130, so each element costs two key
    // bytes plus its length prefix and body.
    BroadcastCountAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 16,
        value.postBootBroadcastProcessCountByIntent)
    BroadcastCountAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 17,
        value.postBootBroadcastCountByProcess)
    BroadcastDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 18,
        value.postBootBroadcastDurationAggByIntent)
    BroadcastDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 19,
        value.postBootBroadcastDurationAggByProcess)
    // Unknown fields go after every known field, so a decode-then-encode round trip keeps them at
    // the end.
    writer.writeBytes(value.unknownFields)
  }

  // The reverse writer fills back to front, so fields go in descending tag order.
  @Throws(IOException::class)
  override fun encode(writer: ReverseProtoWriter, `value`: AndroidBootMetric) {
    // Written first because the buffer fills back to front, which places the unknown fields after
    // all known fields, the same byte layout as the forward encode.
    writer.writeBytes(value.unknownFields)
    BroadcastDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 19,
        value.postBootBroadcastDurationAggByProcess)
    BroadcastDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 18,
        value.postBootBroadcastDurationAggByIntent)
    BroadcastCountAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 17,
        value.postBootBroadcastCountByProcess)
    BroadcastCountAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 16,
        value.postBootBroadcastProcessCountByIntent)
    OomAdjDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.postBootOomAdjDurationAgg)
    OomAdjBucketDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 14,
        value.postBootOomAdjBucketDurationAggByProcess)
    OomAdjBucketDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 13,
        value.postBootOomAdjBucketDurationAggGlobal)
    OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodeWithTag(writer, 12,
        value.postBootOomAdjusterTransitionCountsByOomAdjReason)
    OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodeWithTag(writer, 11,
        value.postBootOomAdjusterTransitionCountsByProcess)
    OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodeWithTag(writer, 10,
        value.postBootOomAdjusterTransitionCountsGlobal)
    GarbageCollectionAggregation.ADAPTER.encodeWithTag(writer, 9, value.postBootGcAggregation)
    GarbageCollectionAggregation.ADAPTER.encodeWithTag(writer, 8, value.fullTraceGcAggregation)
    ProcessStartAggregation.ADAPTER.encodeWithTag(writer, 7, value.postBootProcessStartAggregation)
    ProcessStartAggregation.ADAPTER.encodeWithTag(writer, 6, value.fullTraceProcessStartAggregation)
    LauncherBreakdown.ADAPTER.encodeWithTag(writer, 5, value.launcherBreakdown)
    ProcessStateDurations.ADAPTER.encodeWithTag(writer, 4, value.gmsDurations)
    ProcessStateDurations.ADAPTER.encodeWithTag(writer, 3, value.launcherDurations)
    ProcessStateDurations.ADAPTER.encodeWithTag(writer, 2, value.systemuiDurations)
    ProcessStateDurations.ADAPTER.encodeWithTag(writer, 1, value.systemServerDurations)
  }

  /**
   * Must return exactly the byte count the forward encode produces, because the forward writer
   * uses it as the length prefix when this message is nested in another. A field added to encode
   * but not here corrupts that prefix.
   */
  override fun encodedSize(`value`: AndroidBootMetric): Int {
    // Unknown fields count at their raw byte length, since they are rewritten unchanged.
    var size = value.unknownFields.size
    // Each term is zero when the property is null. For a non-null message it is one key byte, plus
    // the varint length, plus the body: for example 1 + 1 + 40 = 42 for a 40-byte body.
    size += ProcessStateDurations.ADAPTER.encodedSizeWithTag(1, value.systemServerDurations)
    size += ProcessStateDurations.ADAPTER.encodedSizeWithTag(2, value.systemuiDurations)
    size += ProcessStateDurations.ADAPTER.encodedSizeWithTag(3, value.launcherDurations)
    size += ProcessStateDurations.ADAPTER.encodedSizeWithTag(4, value.gmsDurations)
    size += LauncherBreakdown.ADAPTER.encodedSizeWithTag(5, value.launcherBreakdown)
    size += ProcessStartAggregation.ADAPTER.encodedSizeWithTag(6, value.fullTraceProcessStartAggregation)
    size += ProcessStartAggregation.ADAPTER.encodedSizeWithTag(7, value.postBootProcessStartAggregation)
    size += GarbageCollectionAggregation.ADAPTER.encodedSizeWithTag(8, value.fullTraceGcAggregation)
    size += GarbageCollectionAggregation.ADAPTER.encodedSizeWithTag(9, value.postBootGcAggregation)
    // A repeated term sums key, length prefix and body over every element, so an empty list adds
    // 0.
    size += OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodedSizeWithTag(10,
        value.postBootOomAdjusterTransitionCountsGlobal)
    size += OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodedSizeWithTag(11,
        value.postBootOomAdjusterTransitionCountsByProcess)
    size += OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodedSizeWithTag(12,
        value.postBootOomAdjusterTransitionCountsByOomAdjReason)
    size += OomAdjBucketDurationAggregation.ADAPTER.asRepeated().encodedSizeWithTag(13,
        value.postBootOomAdjBucketDurationAggGlobal)
    size += OomAdjBucketDurationAggregation.ADAPTER.asRepeated().encodedSizeWithTag(14,
        value.postBootOomAdjBucketDurationAggByProcess)
    size += OomAdjDurationAggregation.ADAPTER.asRepeated().encodedSizeWithTag(15, value.postBootOomAdjDurationAgg)
    size += BroadcastCountAggregation.ADAPTER.asRepeated().encodedSizeWithTag(16,
        value.postBootBroadcastProcessCountByIntent)
    size += BroadcastCountAggregation.ADAPTER.asRepeated().encodedSizeWithTag(17,
        value.postBootBroadcastCountByProcess)
    size += BroadcastDurationAggregation.ADAPTER.asRepeated().encodedSizeWithTag(18,
        value.postBootBroadcastDurationAggByIntent)
    size += BroadcastDurationAggregation.ADAPTER.asRepeated().encodedSizeWithTag(19,
        value.postBootBroadcastDurationAggByProcess)
    return size
  }
}
