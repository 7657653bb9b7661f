/*
 * Models an Android boot metric as immutable proto2 messages: a top-level AndroidBootMetric with
 * optional nested aggregation records and repeated lists of them, plus those record classes. Bytes
 * come in through an ADAPTER's decode, which walks tags with forEachTag, fills nullable locals or
 * mutable lists, keeps unrecognised tags as unknownFields bytes and passes everything to the
 * constructor. encode writes the same fields back out and adds the unknown bytes. The parent
 * adapter hands each nested field to that record's ADAPTER, or to ProcessStateDurations.ADAPTER.
 * Within one adapter, encodedSize and both encode methods must cover the same fields under the
 * same tags.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Top-level message with nine optional nested messages, where null means absent, and ten repeated
 * lists, where an empty list means absent. Each list comes in through a snake_case constructor
 * parameter and is exposed under a camelCase property built in the class body. Callers and decode
 * must use the snake_case names when passing lists by name. unknownFields holds the raw bytes of
 * tags this class does not recognise, so they can be written out again unchanged.
 */
class AndroidBootMetric(
  val systemServerDurations: ProcessStateDurations? = null,
  val systemuiDurations: ProcessStateDurations? = null,
  val launcherDurations: ProcessStateDurations? = null,
  val gmsDurations: ProcessStateDurations? = null,
  val launcherBreakdown: LauncherBreakdown? = null,
  val fullTraceProcessStartAggregation: ProcessStartAggregation? = null,
  val postBootProcessStartAggregation: ProcessStartAggregation? = null,
  val fullTraceGcAggregation: GarbageCollectionAggregation? = null,
  val postBootGcAggregation: GarbageCollectionAggregation? = null,
  post_boot_oom_adjuster_transition_counts_global: List<OomAdjusterTransitionCounts> = emptyList(),
  post_boot_oom_adjuster_transition_counts_by_process: List<OomAdjusterTransitionCounts> = emptyList(),
  post_boot_oom_adjuster_transition_counts_by_oom_adj_reason: List<OomAdjusterTransitionCounts> = emptyList(),
  post_boot_oom_adj_bucket_duration_agg_global: List<OomAdjBucketDurationAggregation> = emptyList(),
  post_boot_oom_adj_bucket_duration_agg_by_process: List<OomAdjBucketDurationAggregation> = emptyList(),
  post_boot_oom_adj_duration_agg: List<OomAdjDurationAggregation> = emptyList(),
  post_boot_broadcast_process_count_by_intent: List<BroadcastCountAggregation> = emptyList(),
  post_boot_broadcast_count_by_process: List<BroadcastCountAggregation> = emptyList(),
  post_boot_brodcast_duration_agg_by_intent: List<BroadcastDurationAggregation> = emptyList(),
  post_boot_brodcast_duration_agg_by_process: List<BroadcastDurationAggregation> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AndroidBootMetric, Nothing>(ADAPTER, unknownFields) {
  // Repeated fields are kept as immutable copies of the lists passed in.
  val postBootOomAdjusterTransitionCountsGlobal: List<OomAdjusterTransitionCounts> =
      immutableCopyOf("post_boot_oom_adjuster_transition_counts_global",
      post_boot_oom_adjuster_transition_counts_global)

  // Carries tag 9. Decoding adds one element for each tag-9 record found, in the order the records
  // arrive.
  val postBootOomAdjusterTransitionCountsByProcess: List<OomAdjusterTransitionCounts> =
      immutableCopyOf("post_boot_oom_adjuster_transition_counts_by_process",
      post_boot_oom_adjuster_transition_counts_by_process)

  // Carries tag 10. It holds the same record type as tags 8 and 9 but is stored and encoded
  // separately, so entries never mix between the three lists.
  val postBootOomAdjusterTransitionCountsByOomAdjReason: List<OomAdjusterTransitionCounts> =
      immutableCopyOf("post_boot_oom_adjuster_transition_counts_by_oom_adj_reason",
      post_boot_oom_adjuster_transition_counts_by_oom_adj_reason)

  // Carries tag 11. Elements are OomAdjBucketDurationAggregation records, each holding a name, a
  // bucket and a total duration.
  val postBootOomAdjBucketDurationAggGlobal: List<OomAdjBucketDurationAggregation> =
      immutableCopyOf("post_boot_oom_adj_bucket_duration_agg_global",
      post_boot_oom_adj_bucket_duration_agg_global)

  // Carries tag 12. It uses the same element type as tag 11 but is its own list.
  val postBootOomAdjBucketDurationAggByProcess: List<OomAdjBucketDurationAggregation> =
      immutableCopyOf("post_boot_oom_adj_bucket_duration_agg_by_process",
      post_boot_oom_adj_bucket_duration_agg_by_process)

  // Carries tag 13. Elements are OomAdjDurationAggregation records with min, max, average and
  // count values per reason.
  val postBootOomAdjDurationAgg: List<OomAdjDurationAggregation> =
      immutableCopyOf("post_boot_oom_adj_duration_agg",
      post_boot_oom_adj_duration_agg)

  // Carries tag 14. Elements are BroadcastCountAggregation pairs of name and count.
  val postBootBroadcastProcessCountByIntent: List<BroadcastCountAggregation> =
      immutableCopyOf("post_boot_broadcast_process_count_by_intent",
      post_boot_broadcast_process_count_by_intent)

  // Carries tag 15. It uses the same element type as tag 14 but is its own list.
  val postBootBroadcastCountByProcess: List<BroadcastCountAggregation> =
      immutableCopyOf("post_boot_broadcast_count_by_process",
      post_boot_broadcast_count_by_process)

  // Carries tag 16, the last tag below the GC aggregation fields, which use 17 and 18.
  val postBootBroadcastDurationAggByIntent: List<BroadcastDurationAggregation> =
      immutableCopyOf("post_boot_brodcast_duration_agg_by_intent",
      post_boot_brodcast_duration_agg_by_intent)

  // Carries tag 19, not 17. Tags 17 and 18 belong to the two GarbageCollectionAggregation fields,
  // so this list's tag number does not follow its place in the constructor.
  val postBootBroadcastDurationAggByProcess: List<BroadcastDurationAggregation> =
      immutableCopyOf("post_boot_brodcast_duration_agg_by_process",
      post_boot_brodcast_duration_agg_by_process)

  // Always throws AssertionError, and the Nothing return type tells callers the call never returns
  // normally. To change a value, build a new instance through the constructor, passing the fields
  // to keep.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  // Equal only when every known field and the preserved unknown bytes match. Two metrics that
  // decode to the same known values but carried different unrecognised tags are unequal. Lists
  // compare element by element and in order, so the same records in a different order are unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    // The class is final, as Kotlin classes are by default, so this type check accepts only
    // AndroidBootMetric instances and not subclasses.
    if (other !is AndroidBootMetric) return false
    return unknownFields == other.unknownFields
        && systemServerDurations == other.systemServerDurations
        && systemuiDurations == other.systemuiDurations
        && launcherDurations == other.launcherDurations
        && gmsDurations == other.gmsDurations
        && launcherBreakdown == other.launcherBreakdown
        && fullTraceProcessStartAggregation == other.fullTraceProcessStartAggregation
        && postBootProcessStartAggregation == other.postBootProcessStartAggregation
        && fullTraceGcAggregation == other.fullTraceGcAggregation
        && postBootGcAggregation == other.postBootGcAggregation
        && postBootOomAdjusterTransitionCountsGlobal ==
        other.postBootOomAdjusterTransitionCountsGlobal
        && postBootOomAdjusterTransitionCountsByProcess ==
        other.postBootOomAdjusterTransitionCountsByProcess
        && postBootOomAdjusterTransitionCountsByOomAdjReason ==
        other.postBootOomAdjusterTransitionCountsByOomAdjReason
        && postBootOomAdjBucketDurationAggGlobal ==
        other.postBootOomAdjBucketDurationAggGlobal
        && postBootOomAdjBucketDurationAggByProcess ==
        other.postBootOomAdjBucketDurationAggByProcess
        && postBootOomAdjDurationAgg == other.postBootOomAdjDurationAgg
        && postBootBroadcastProcessCountByIntent ==
        other.postBootBroadcastProcessCountByIntent
        && postBootBroadcastCountByProcess == other.postBootBroadcastCountByProcess
        && postBootBroadcastDurationAggByIntent ==
        other.postBootBroadcastDurationAggByIntent
        && postBootBroadcastDurationAggByProcess ==
        other.postBootBroadcastDurationAggByProcess
  }

  // Computes the hash once and caches it in the inherited hashCode field, where 0 means it has not
  // been computed yet. A message whose hash really works out to 0 is simply recomputed on each
  // call. The fields are read-only vals, so a cached value stays valid for the life of the
  // instance.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // The hash starts from the unknown bytes, matching equals, so equal messages hash the same.
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, and an absent
      // field adds 0. Int arithmetic wraps silently on overflow, which is harmless for a hash. The
      // fields are mixed in the same order they are compared in equals.
      result = result * 37 + (systemServerDurations?.hashCode() ?: 0)
      result = result * 37 + (systemuiDurations?.hashCode() ?: 0)
      result = result * 37 + (launcherDurations?.hashCode() ?: 0)
      result = result * 37 + (gmsDurations?.hashCode() ?: 0)
      result = result * 37 + (launcherBreakdown?.hashCode() ?: 0)
      result = result * 37 + (fullTraceProcessStartAggregation?.hashCode() ?: 0)
      result = result * 37 + (postBootProcessStartAggregation?.hashCode() ?: 0)
      result = result * 37 + (fullTraceGcAggregation?.hashCode() ?: 0)
      result = result * 37 + (postBootGcAggregation?.hashCode() ?: 0)
      // Lists add List.hashCode, which depends on element order. It matches the order-sensitive
      // list comparison in equals.
      result = result * 37 + postBootOomAdjusterTransitionCountsGlobal.hashCode()
      result = result * 37 + postBootOomAdjusterTransitionCountsByProcess.hashCode()
      result = result * 37 + postBootOomAdjusterTransitionCountsByOomAdjReason.hashCode()
      result = result * 37 + postBootOomAdjBucketDurationAggGlobal.hashCode()
      result = result * 37 + postBootOomAdjBucketDurationAggByProcess.hashCode()
      result = result * 37 + postBootOomAdjDurationAgg.hashCode()
      result = result * 37 + postBootBroadcastProcessCountByIntent.hashCode()
      result = result * 37 + postBootBroadcastCountByProcess.hashCode()
      result = result * 37 + postBootBroadcastDurationAggByIntent.hashCode()
      result = result * 37 + postBootBroadcastDurationAggByProcess.hashCode()
      // Saved only after the whole chain is computed. Two threads that race here each compute the
      // same deterministic value and write it.
      hashCode = result
    }
    return result
  }

  // Builds a readable dump using the proto field names, not the Kotlin property names. Absent
  // nested messages and empty lists are left out, so an instance with nothing set prints
  // "AndroidBootMetric{}".
  override fun toString(): String {
    val result = mutableListOf<String>()
    // Triple-quoted raw strings still expand $ templates, so this appends the label followed by
    // the nested message's own toString.
    if (systemServerDurations != null) result += """system_server_durations=$systemServerDurations"""
    if (systemuiDurations != null) result += """systemui_durations=$systemuiDurations"""
    if (launcherDurations != null) result += """launcher_durations=$launcherDurations"""
    if (gmsDurations != null) result += """gms_durations=$gmsDurations"""
    if (launcherBreakdown != null) result += """launcher_breakdown=$launcherBreakdown"""
    if (fullTraceProcessStartAggregation != null) result +=
        """full_trace_process_start_aggregation=$fullTraceProcessStartAggregation"""
    if (postBootProcessStartAggregation != null) result +=
        """post_boot_process_start_aggregation=$postBootProcessStartAggregation"""
    if (fullTraceGcAggregation != null) result += """full_trace_gc_aggregation=$fullTraceGcAggregation"""
    if (postBootGcAggregation != null) result += """post_boot_gc_aggregation=$postBootGcAggregation"""
    // Non-empty lists print through List.toString, giving a bracketed, comma-separated list of
    // each element's toString.
    if (postBootOomAdjusterTransitionCountsGlobal.isNotEmpty()) result +=
        """post_boot_oom_adjuster_transition_counts_global=$postBootOomAdjusterTransitionCountsGlobal"""
    if (postBootOomAdjusterTransitionCountsByProcess.isNotEmpty()) result +=
        """post_boot_oom_adjuster_transition_counts_by_process=$postBootOomAdjusterTransitionCountsByProcess"""
    if (postBootOomAdjusterTransitionCountsByOomAdjReason.isNotEmpty()) result +=
        """post_boot_oom_adjuster_transition_counts_by_oom_adj_reason=$postBootOomAdjusterTransitionCountsByOomAdjReason"""
    if (postBootOomAdjBucketDurationAggGlobal.isNotEmpty()) result +=
        """post_boot_oom_adj_bucket_duration_agg_global=$postBootOomAdjBucketDurationAggGlobal"""
    if (postBootOomAdjBucketDurationAggByProcess.isNotEmpty()) result +=
        """post_boot_oom_adj_bucket_duration_agg_by_process=$postBootOomAdjBucketDurationAggByProcess"""
    if (postBootOomAdjDurationAgg.isNotEmpty()) result +=
        """post_boot_oom_adj_duration_agg=$postBootOomAdjDurationAgg"""
    if (postBootBroadcastProcessCountByIntent.isNotEmpty()) result +=
        """post_boot_broadcast_process_count_by_intent=$postBootBroadcastProcessCountByIntent"""
    if (postBootBroadcastCountByProcess.isNotEmpty()) result +=
        """post_boot_broadcast_count_by_process=$postBootBroadcastCountByProcess"""
    if (postBootBroadcastDurationAggByIntent.isNotEmpty()) result +=
        """post_boot_brodcast_duration_agg_by_intent=$postBootBroadcastDurationAggByIntent"""
    if (postBootBroadcastDurationAggByProcess.isNotEmpty()) result +=
        """post_boot_brodcast_duration_agg_by_process=$postBootBroadcastDurationAggByProcess"""
    // Joins the collected parts. For example, with only launcherBreakdown set to a record whose
    // coldStartDur is 5, this yields
    // "AndroidBootMetric{launcher_breakdown=LauncherBreakdown{cold_start_dur=5}}".
    return result.joinToString(prefix="AndroidBootMetric{", separator=", ", postfix="}")
  }

  // Record with five optional values. The INT64 fields are tag 1 (min), tag 2 (max) and tag 4
  // (event count), the DOUBLE is tag 3 (average) and the STRING is tag 5 (reason). Nothing here
  // checks that min is at most max or that the average lies between them. The values are stored
  // exactly as given or decoded.
  class OomAdjDurationAggregation(
    val minOomAdjDur: Long? = null,
    val maxOomAdjDur: Long? = null,
    val avgOomAdjDur: Double? = null,
    val oomAdjEventCount: Long? = null,
    val oomAdjReason: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<OomAdjDurationAggregation, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError. New values are made through the constructor.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares the unknown bytes and then each of the five fields. A null field matches only
     * another null field.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OomAdjDurationAggregation) return false
      return unknownFields == other.unknownFields
          && minOomAdjDur == other.minOomAdjDur
          && maxOomAdjDur == other.maxOomAdjDur
          && avgOomAdjDur == other.avgOomAdjDur
          && oomAdjEventCount == other.oomAdjEventCount
          && oomAdjReason == other.oomAdjReason
    }

    /**
     * Uses the same cached 37-multiplier scheme as the parent. With unknownFields hashing to u and
     * only minOomAdjDur = 5 set, the steps give u*37+5, then (u*37+5)*37, and so on for the
     * remaining four null fields. Long.hashCode(5) is 5.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (minOomAdjDur?.hashCode() ?: 0)
        result = result * 37 + (maxOomAdjDur?.hashCode() ?: 0)
        result = result * 37 + (avgOomAdjDur?.hashCode() ?: 0)
        result = result * 37 + (oomAdjEventCount?.hashCode() ?: 0)
        result = result * 37 + (oomAdjReason?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Numbers print as-is. Only the string field goes through sanitize, so the text of a reason
     * cannot break the brace-and-comma layout of the output.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (minOomAdjDur != null) result += """min_oom_adj_dur=$minOomAdjDur"""
      if (maxOomAdjDur != null) result += """max_oom_adj_dur=$maxOomAdjDur"""
      if (avgOomAdjDur != null) result += """avg_oom_adj_dur=$avgOomAdjDur"""
      if (oomAdjEventCount != null) result += """oom_adj_event_count=$oomAdjEventCount"""
      // sanitize escapes characters such as commas and braces inside the reason text before it is
      // embedded.
      if (oomAdjReason != null) result += """oom_adj_reason=${sanitize(oomAdjReason)}"""
      return result.joinToString(prefix="OomAdjDurationAggregation{", separator=", ", postfix="}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<OomAdjDurationAggregation> = object :
          ProtoAdapter<OomAdjDurationAggregation>(
        FieldEncoding.LENGTH_DELIMITED, 
        OomAdjDurationAggregation::class, 
        "type.googleapis.com/perfetto.protos.AndroidBootMetric.OomAdjDurationAggregation", 
        PROTO_2, 
        null, 
        "src/data/perfetto/protos/perfetto/metrics/android/boot_metric.proto"
      ) {
        // The size is the unknown bytes plus, for each present field, one tag byte and its value.
        // An absent field adds 0. For example, min=5 and max=300 with nothing else set give 2
        // bytes for tag 1 and 3 bytes for tag 2, since 300 needs a two-byte varint: 5 bytes in
        // total. A negative INT64 takes a ten-byte varint.
        override fun encodedSize(`value`: OomAdjDurationAggregation): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.minOomAdjDur)
          size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.maxOomAdjDur)
          // A DOUBLE is fixed-width, so a present average always adds 9 bytes: one tag byte and
          // eight value bytes.
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.avgOomAdjDur)
          size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.oomAdjEventCount)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.oomAdjReason)
          return size
        }

        // Writes present fields in ascending tag order and the unknown bytes last. encodedSize
        // must count exactly these fields, because the forward writer uses that size for the
        // length prefix when this record is nested in AndroidBootMetric.
        override fun encode(writer: ProtoWriter, `value`: OomAdjDurationAggregation) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.minOomAdjDur)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.maxOomAdjDur)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avgOomAdjDur)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.oomAdjEventCount)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.oomAdjReason)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds output from the end backwards. Writing the unknown bytes first
        // and then tags 5 down to 1 produces the same byte order as the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: OomAdjDurationAggregation) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.oomAdjReason)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.oomAdjEventCount)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avgOomAdjDur)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.maxOomAdjDur)
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.minOomAdjDur)
        }

        // Each field starts as null and stays null unless its tag appears. If a tag appears twice,
        // the later value replaces the earlier one. Tags outside 1 to 5 go to readUnknownField,
        // and forEachTag returns those bytes as unknownFields, so they survive a decode and
        // re-encode round trip.
        override fun decode(reader: ProtoReader): OomAdjDurationAggregation {
          var minOomAdjDur: Long? = null
          var maxOomAdjDur: Long? = null
          var avgOomAdjDur: Double? = null
          var oomAdjEventCount: Long? = null
          var oomAdjReason: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> minOomAdjDur = ProtoAdapter.INT64.decode(reader)
              2 -> maxOomAdjDur = ProtoAdapter.INT64.decode(reader)
              3 -> avgOomAdjDur = ProtoAdapter.DOUBLE.decode(reader)
              4 -> oomAdjEventCount = ProtoAdapter.INT64.decode(reader)
              5 -> oomAdjReason = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Passes named arguments, so the result does not depend on the order of the constructor
          // parameters.
          return OomAdjDurationAggregation(
            minOomAdjDur = minOomAdjDur,
            maxOomAdjDur = maxOomAdjDur,
            avgOomAdjDur = avgOomAdjDur,
            oomAdjEventCount = oomAdjEventCount,
            oomAdjReason = oomAdjReason,
            unknownFields = unknownFields
          )
        }

        // No field here is treated as sensitive, so every value is copied over. Only the preserved
        // unknown bytes are dropped, because their content is not known.
        override fun redact(`value`: OomAdjDurationAggregation): OomAdjDurationAggregation =
            OomAdjDurationAggregation(
          minOomAdjDur = value.minOomAdjDur,
          maxOomAdjDur = value.maxOomAdjDur,
          avgOomAdjDur = value.avgOomAdjDur,
          oomAdjEventCount = value.oomAdjEventCount,
          oomAdjReason = value.oomAdjReason,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  // Record keyed by name: tag 1 is the STRING name, tag 2 the DOUBLE average, and tags 3 and 4 the
  // INT64 max and sum. The three figures are stored independently. Nothing ties the average to the
  // sum or checks max against sum.
  class BroadcastDurationAggregation(
    val name: String? = null,
    val avgDuration: Double? = null,
    val maxDuration: Long? = null,
    val sumDuration: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<BroadcastDurationAggregation, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError. Build instances through the constructor.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares the unknown bytes, then name and the three durations. Fields left null must also be
     * null on the other side.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BroadcastDurationAggregation) return false
      return unknownFields == other.unknownFields
          && name == other.name
          && avgDuration == other.avgDuration
          && maxDuration == other.maxDuration
          && sumDuration == other.sumDuration
    }

    /**
     * Same caching scheme as the parent. With only name and sumDuration = 7 set, and unknownFields
     * hashing to u, the result is (((u*37 + name.hashCode())*37)*37)*37 + 7, since the two nulls
     * in between add 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (avgDuration?.hashCode() ?: 0)
        result = result * 37 + (maxDuration?.hashCode() ?: 0)
        result = result * 37 + (sumDuration?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Only the name is sanitized. For example, name "x" and maxDuration 9 print as
     * "BroadcastDurationAggregation{name=x, max_duration=9}".
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (name != null) result += """name=${sanitize(name)}"""
      if (avgDuration != null) result += """avg_duration=$avgDuration"""
      if (maxDuration != null) result += """max_duration=$maxDuration"""
      if (sumDuration != null) result += """sum_duration=$sumDuration"""
      return result.joinToString(prefix="BroadcastDurationAggregation{", separator=", ", postfix="}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<BroadcastDurationAggregation> = object :
          ProtoAdapter<BroadcastDurationAggregation>(
        FieldEncoding.LENGTH_DELIMITED, 
        BroadcastDurationAggregation::class, 
        "type.googleapis.com/perfetto.protos.AndroidBootMetric.BroadcastDurationAggregation", 
        PROTO_2, 
        null, 
        "src/data/perfetto/protos/perfetto/metrics/android/boot_metric.proto"
      ) {
        // Worked size: name "abc" takes 1 tag byte, 1 length byte and 3 bytes of text, which is 5.
        // A present avgDuration adds 9, maxDuration = 10 adds 2, and sumDuration = 300 adds 3. The
        // total is 19 bytes plus any unknown bytes.
        override fun encodedSize(`value`: BroadcastDurationAggregation): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.avgDuration)
          size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.maxDuration)
          size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.sumDuration)
          return size
        }

        // Writes tags 1 to 4 in order, then the unknown bytes. Keep the fields and tags here in
        // step with encodedSize.
        override fun encode(writer: ProtoWriter, `value`: BroadcastDurationAggregation) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.avgDuration)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.maxDuration)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.sumDuration)
          writer.writeBytes(value.unknownFields)
        }

        // Mirror of the forward encode: unknown bytes first, then tags 4 down to 1, because the
        // reverse writer prepends each piece.
        override fun encode(writer: ReverseProtoWriter, `value`: BroadcastDurationAggregation) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.sumDuration)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.maxDuration)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.avgDuration)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        // Scans tags until the record's bytes are used up. Tags 1 to 4 fill the matching local, a
        // repeated tag keeps the last value, and anything else is kept as unknown bytes.
        override fun decode(reader: ProtoReader): BroadcastDurationAggregation {
          var name: String? = null
          var avgDuration: Double? = null
          var maxDuration: Long? = null
          var sumDuration: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              2 -> avgDuration = ProtoAdapter.DOUBLE.decode(reader)
              3 -> maxDuration = ProtoAdapter.INT64.decode(reader)
              4 -> sumDuration = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return BroadcastDurationAggregation(
            name = name,
            avgDuration = avgDuration,
            maxDuration = maxDuration,
            sumDuration = sumDuration,
            unknownFields = unknownFields
          )
        }

        // All four values are kept as they are. Only the unknown bytes are cleared.
        override fun redact(`value`: BroadcastDurationAggregation): BroadcastDurationAggregation =
            BroadcastDurationAggregation(
          name = value.name,
          avgDuration = value.avgDuration,
          maxDuration = value.maxDuration,
          sumDuration = value.sumDuration,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  // Record with one optional INT64, coldStartDur, under tag 1. A record with nothing set is still
  // a valid message that encodes to just its unknown bytes.
  class LauncherBreakdown(
    val coldStartDur: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<LauncherBreakdown, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError. Construct LauncherBreakdown directly instead.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal when the unknown bytes and coldStartDur both match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is LauncherBreakdown) return false
      return unknownFields == other.unknownFields
          && coldStartDur == other.coldStartDur
    }

    /**
     * With unknownFields hashing to u and coldStartDur = 5, the cached hash is u*37+5. With
     * coldStartDur null it is u*37.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (coldStartDur?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Prints "LauncherBreakdown{cold_start_dur=5}" when the value is set and "LauncherBreakdown{}"
     * when it is null.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (coldStartDur != null) result += """cold_start_dur=$coldStartDur"""
      return result.joinToString(prefix="LauncherBreakdown{", separator=", ", postfix="}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<LauncherBreakdown> = object : ProtoAdapter<LauncherBreakdown>(
        FieldEncoding.LENGTH_DELIMITED, 
        LauncherBreakdown::class, 
        "type.googleapis.com/perfetto.protos.AndroidBootMetric.LauncherBreakdown", 
        PROTO_2, 
        null, 
        "src/data/perfetto/protos/perfetto/metrics/android/boot_metric.proto"
      ) {
        // coldStartDur = 5 adds 2 bytes: one tag byte and one varint byte. coldStartDur = -1 adds
        // 11 bytes, because negative INT64 values take a ten-byte varint. A null value adds
        // nothing.
        override fun encodedSize(`value`: LauncherBreakdown): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.coldStartDur)
          return size
        }

        // Writes the single field and then the unknown bytes, matching the size counted above.
        override fun encode(writer: ProtoWriter, `value`: LauncherBreakdown) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.coldStartDur)
          writer.writeBytes(value.unknownFields)
        }

        // Even with one field, the unknown bytes are written first so that in the reversed output
        // they end up after tag 1, as in the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: LauncherBreakdown) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.coldStartDur)
        }

        // Tag 1 sets coldStartDur. If it appears more than once, the last value wins, and other
        // tags are kept as unknown bytes.
        override fun decode(reader: ProtoReader): LauncherBreakdown {
          var coldStartDur: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> coldStartDur = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return LauncherBreakdown(
            coldStartDur = coldStartDur,
            unknownFields = unknownFields
          )
        }

        // Copies coldStartDur and drops the unknown bytes.
        override fun redact(`value`: LauncherBreakdown): LauncherBreakdown = LauncherBreakdown(
          coldStartDur = value.coldStartDur,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  // Record with two STRING fields, name (tag 1) and bucket (tag 2), and an INT64 totalDur (tag 3).
  // The class does not enforce any uniqueness of name and bucket pairs. A list of these records
  // can hold duplicates.
  class OomAdjBucketDurationAggregation(
    val name: String? = null,
    val bucket: String? = null,
    val totalDur: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<OomAdjBucketDurationAggregation, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError. Use the constructor.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares the unknown bytes, name, bucket and totalDur. String comparison is by content and
     * is case-sensitive.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OomAdjBucketDurationAggregation) return false
      return unknownFields == other.unknownFields
          && name == other.name
          && bucket == other.bucket
          && totalDur == other.totalDur
    }

    /**
     * Mixes name, bucket and totalDur into the cached hash with the 37 multiplier. Swapping the
     * name and bucket strings changes the result, because each field sits at a different depth in
     * the chain.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (bucket?.hashCode() ?: 0)
        result = result * 37 + (totalDur?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Both strings pass through sanitize. totalDur prints as a plain number.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (name != null) result += """name=${sanitize(name)}"""
      if (bucket != null) result += """bucket=${sanitize(bucket)}"""
      if (totalDur != null) result += """total_dur=$totalDur"""
      // For example, name "p", bucket "b" and totalDur 4 give
      // "OomAdjBucketDurationAggregation{name=p, bucket=b, total_dur=4}".
      return result.joinToString(prefix="OomAdjBucketDurationAggregation{", separator=", ",
          postfix="}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<OomAdjBucketDurationAggregation> = object :
          ProtoAdapter<OomAdjBucketDurationAggregation>(
        FieldEncoding.LENGTH_DELIMITED, 
        OomAdjBucketDurationAggregation::class, 
        "type.googleapis.com/perfetto.protos.AndroidBootMetric.OomAdjBucketDurationAggregation", 
        PROTO_2, 
        null, 
        "src/data/perfetto/protos/perfetto/metrics/android/boot_metric.proto"
      ) {
        // Strings cost a tag byte, a length varint and their UTF-8 bytes. "ab" for name and "xyz"
        // for bucket add 4 and 5 bytes, and totalDur = 200 adds 3, since 200 needs a two-byte
        // varint. The total is 12 bytes plus unknown bytes.
        override fun encodedSize(`value`: OomAdjBucketDurationAggregation): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.bucket)
          size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.totalDur)
          return size
        }

        // Writes tags 1 to 3 in order, then the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: OomAdjBucketDurationAggregation) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bucket)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.totalDur)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order of the forward encode, so both writers produce the same bytes.
        override fun encode(writer: ReverseProtoWriter, `value`: OomAdjBucketDurationAggregation) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.totalDur)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.bucket)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        // A tag repeated in the input keeps its last value. Tags other than 1 to 3 are kept as
        // unknown bytes.
        override fun decode(reader: ProtoReader): OomAdjBucketDurationAggregation {
          var name: String? = null
          var bucket: String? = null
          var totalDur: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              2 -> bucket = ProtoAdapter.STRING.decode(reader)
              3 -> totalDur = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Builds the record from the decoded values and the collected unknown bytes.
          return OomAdjBucketDurationAggregation(
            name = name,
            bucket = bucket,
            totalDur = totalDur,
            unknownFields = unknownFields
          )
        }

        // Keeps name, bucket and totalDur and clears only the unknown bytes.
        override fun redact(`value`: OomAdjBucketDurationAggregation):
            OomAdjBucketDurationAggregation = OomAdjBucketDurationAggregation(
          name = value.name,
          bucket = value.bucket,
          totalDur = value.totalDur,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  // Record with two INT64 values, totalStartSum (tag 1) and numOfProcesses (tag 2), and a DOUBLE
  // averageStartTime (tag 3). The average is stored, not computed from the other two, so a record
  // can carry an average that differs from totalStartSum divided by numOfProcesses. A count of
  // zero raises no error here.
  class ProcessStartAggregation(
    val totalStartSum: Long? = null,
    val numOfProcesses: Long? = null,
    val averageStartTime: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ProcessStartAggregation, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError. Create instances with the constructor.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares the unknown bytes and the three values. A null on one side matches only a null on
     * the other.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ProcessStartAggregation) return false
      return unknownFields == other.unknownFields
          && totalStartSum == other.totalStartSum
          && numOfProcesses == other.numOfProcesses
          && averageStartTime == other.averageStartTime
    }

    /**
     * With unknownFields hashing to u, totalStartSum = 2 and the rest null, the cached hash is
     * ((u*37+2)*37)*37.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (totalStartSum?.hashCode() ?: 0)
        result = result * 37 + (numOfProcesses?.hashCode() ?: 0)
        result = result * 37 + (averageStartTime?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * For example, only numOfProcesses = 3 set prints
     * "ProcessStartAggregation{num_of_processes=3}".
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (totalStartSum != null) result += """total_start_sum=$totalStartSum"""
      if (numOfProcesses != null) result += """num_of_processes=$numOfProcesses"""
      if (averageStartTime != null) result += """average_start_time=$averageStartTime"""
      return result.joinToString(prefix="ProcessStartAggregation{", separator=", ", postfix="}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ProcessStartAggregation> = object :
          ProtoAdapter<ProcessStartAggregation>(
        FieldEncoding.LENGTH_DELIMITED, 
        ProcessStartAggregation::class, 
        "type.googleapis.com/perfetto.protos.AndroidBootMetric.ProcessStartAggregation", 
        PROTO_2, 
        null, 
        "src/data/perfetto/protos/perfetto/metrics/android/boot_metric.proto"
      ) {
        // All three fields set with small non-negative integers add 2 + 2 + 9 = 13 bytes, because
        // the DOUBLE is always 9 bytes with its tag.
        override fun encodedSize(`value`: ProcessStartAggregation): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.totalStartSum)
          size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.numOfProcesses)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.averageStartTime)
          return size
        }

        // Writes tags 1 to 3, then the unknown bytes. Keep this in step with encodedSize.
        override fun encode(writer: ProtoWriter, `value`: ProcessStartAggregation) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.totalStartSum)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.numOfProcesses)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.averageStartTime)
          writer.writeBytes(value.unknownFields)
        }

        // Same fields as the forward encode in reverse order, with the unknown bytes written
        // first.
        override fun encode(writer: ReverseProtoWriter, `value`: ProcessStartAggregation) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.averageStartTime)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.numOfProcesses)
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.totalStartSum)
        }

        // Fills the three locals from tags 1 to 3, with the last occurrence winning, and keeps
        // other tags as unknown bytes.
        override fun decode(reader: ProtoReader): ProcessStartAggregation {
          var totalStartSum: Long? = null
          var numOfProcesses: Long? = null
          var averageStartTime: Double? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> totalStartSum = ProtoAdapter.INT64.decode(reader)
              2 -> numOfProcesses = ProtoAdapter.INT64.decode(reader)
              3 -> averageStartTime = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Any field missing from the input stays null in the result.
          return ProcessStartAggregation(
            totalStartSum = totalStartSum,
            numOfProcesses = numOfProcesses,
            averageStartTime = averageStartTime,
            unknownFields = unknownFields
          )
        }

        // Copies the three values and clears the unknown bytes.
        override fun redact(`value`: ProcessStartAggregation): ProcessStartAggregation =
            ProcessStartAggregation(
          totalStartSum = value.totalStartSum,
          numOfProcesses = value.numOfProcesses,
          averageStartTime = value.averageStartTime,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  // The constructor lists count first, but on the wire name is tag 1, srcBucket tag 2, destBucket
  // tag 3 and count tag 4. Callers passing arguments by position must follow the constructor
  // order, not the tag order. The adapter and toString follow the tag order.
  class OomAdjusterTransitionCounts(
    val count: Long? = null,
    val name: String? = null,
    val srcBucket: String? = null,
    val destBucket: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<OomAdjusterTransitionCounts, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError. Use the constructor.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares fields in tag order rather than constructor order. The result is the same, since
     * every field must match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OomAdjusterTransitionCounts) return false
      return unknownFields == other.unknownFields
          && name == other.name
          && srcBucket == other.srcBucket
          && destBucket == other.destBucket
          && count == other.count
    }

    /**
     * The hash mixes name, srcBucket, destBucket and then count. With only count = 1 set and
     * unknownFields hashing to u, it is u*37*37*37*37 + 1.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (srcBucket?.hashCode() ?: 0)
        result = result * 37 + (destBucket?.hashCode() ?: 0)
        result = result * 37 + (count?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * All three strings are sanitized. For example, name "a", srcBucket "x", destBucket "y" and
     * count 2 print as "OomAdjusterTransitionCounts{name=a, src_bucket=x, dest_bucket=y,
     * count=2}".
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (name != null) result += """name=${sanitize(name)}"""
      if (srcBucket != null) result += """src_bucket=${sanitize(srcBucket)}"""
      if (destBucket != null) result += """dest_bucket=${sanitize(destBucket)}"""
      if (count != null) result += """count=$count"""
      return result.joinToString(prefix="OomAdjusterTransitionCounts{", separator=", ", postfix="}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<OomAdjusterTransitionCounts> = object :
          ProtoAdapter<OomAdjusterTransitionCounts>(
        FieldEncoding.LENGTH_DELIMITED, 
        OomAdjusterTransitionCounts::class, 
        "type.googleapis.com/perfetto.protos.AndroidBootMetric.OomAdjusterTransitionCounts", 
        PROTO_2, 
        null, 
        "src/data/perfetto/protos/perfetto/metrics/android/boot_metric.proto"
      ) {
        // "a", "x" and "y" cost 3 bytes each and count = 2 costs 2, for 11 bytes plus unknown
        // bytes.
        override fun encodedSize(`value`: OomAdjusterTransitionCounts): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.srcBucket)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.destBucket)
          size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.count)
          return size
        }

        // Writes tags 1 to 4 in order, with count last even though it comes first in the
        // constructor, and then the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: OomAdjusterTransitionCounts) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.srcBucket)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.destBucket)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.count)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse of the forward sequence: unknown bytes, then count under tag 4, then tags 3, 2
        // and 1.
        override fun encode(writer: ReverseProtoWriter, `value`: OomAdjusterTransitionCounts) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.count)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.destBucket)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.srcBucket)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        // Maps each tag back to its field by number. A reordered constructor does not affect
        // decoding, because the result is built with named arguments.
        override fun decode(reader: ProtoReader): OomAdjusterTransitionCounts {
          var name: String? = null
          var srcBucket: String? = null
          var destBucket: String? = null
          var count: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              2 -> srcBucket = ProtoAdapter.STRING.decode(reader)
              3 -> destBucket = ProtoAdapter.STRING.decode(reader)
              4 -> count = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Named arguments keep count in its place despite its different position in the
          // constructor.
          return OomAdjusterTransitionCounts(
            name = name,
            srcBucket = srcBucket,
            destBucket = destBucket,
            count = count,
            unknownFields = unknownFields
          )
        }

        // Keeps all four values and drops the unknown bytes.
        override fun redact(`value`: OomAdjusterTransitionCounts): OomAdjusterTransitionCounts =
            OomAdjusterTransitionCounts(
          name = value.name,
          srcBucket = value.srcBucket,
          destBucket = value.destBucket,
          count = value.count,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  // Record with twelve optional values. Tags 1 to 3 and 6 to 11 are INT64 counts, and tags 4, 5
  // and 12 are DOUBLE averages or rates. No relation between them is checked. For example, the
  // per-kind counts need not add up to totalGcCount.
  class GarbageCollectionAggregation(
    val totalGcCount: Long? = null,
    val numOfProcessesWithGc: Long? = null,
    val numOfThreadsWithGc: Long? = null,
    val avgGcDuration: Double? = null,
    val avgRunningGcDuration: Double? = null,
    val fullGcCount: Long? = null,
    val collectorTransitionGcCount: Long? = null,
    val youngGcCount: Long? = null,
    val nativeAllocGcCount: Long? = null,
    val explicitGcCount: Long? = null,
    val allocGcCount: Long? = null,
    val mbPerMsOfGc: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<GarbageCollectionAggregation, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError. Build instances through the constructor.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal only if the unknown bytes and all twelve fields match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is GarbageCollectionAggregation) return false
      return unknownFields == other.unknownFields
          && totalGcCount == other.totalGcCount
          && numOfProcessesWithGc == other.numOfProcessesWithGc
          && numOfThreadsWithGc == other.numOfThreadsWithGc
          && avgGcDuration == other.avgGcDuration
          && avgRunningGcDuration == other.avgRunningGcDuration
          && fullGcCount == other.fullGcCount
          && collectorTransitionGcCount == other.collectorTransitionGcCount
          && youngGcCount == other.youngGcCount
          && nativeAllocGcCount == other.nativeAllocGcCount
          && explicitGcCount == other.explicitGcCount
          && allocGcCount == other.allocGcCount
          && mbPerMsOfGc == other.mbPerMsOfGc
    }

    /**
     * Chains twelve fields after the unknown bytes with the 37 multiplier. Int overflow wraps
     * silently, which is acceptable for a hash. The value is cached like the other records'
     * hashes.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (totalGcCount?.hashCode() ?: 0)
        result = result * 37 + (numOfProcessesWithGc?.hashCode() ?: 0)
        result = result * 37 + (numOfThreadsWithGc?.hashCode() ?: 0)
        result = result * 37 + (avgGcDuration?.hashCode() ?: 0)
        result = result * 37 + (avgRunningGcDuration?.hashCode() ?: 0)
        result = result * 37 + (fullGcCount?.hashCode() ?: 0)
        result = result * 37 + (collectorTransitionGcCount?.hashCode() ?: 0)
        result = result * 37 + (youngGcCount?.hashCode() ?: 0)
        result = result * 37 + (nativeAllocGcCount?.hashCode() ?: 0)
        result = result * 37 + (explicitGcCount?.hashCode() ?: 0)
        result = result * 37 + (allocGcCount?.hashCode() ?: 0)
        result = result * 37 + (mbPerMsOfGc?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Each present field prints under its proto name in tag order, and null fields are skipped.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (totalGcCount != null) result += """total_gc_count=$totalGcCount"""
      if (numOfProcessesWithGc != null) result += """num_of_processes_with_gc=$numOfProcessesWithGc"""
      if (numOfThreadsWithGc != null) result += """num_of_threads_with_gc=$numOfThreadsWithGc"""
      if (avgGcDuration != null) result += """avg_gc_duration=$avgGcDuration"""
      if (avgRunningGcDuration != null) result +=
          """avg_running_gc_duration=$avgRunningGcDuration"""
      if (fullGcCount != null) result += """full_gc_count=$fullGcCount"""
      if (collectorTransitionGcCount != null) result +=
          """collector_transition_gc_count=$collectorTransitionGcCount"""
      if (youngGcCount != null) result += """young_gc_count=$youngGcCount"""
      if (nativeAllocGcCount != null) result += """native_alloc_gc_count=$nativeAllocGcCount"""
      if (explicitGcCount != null) result += """explicit_gc_count=$explicitGcCount"""
      if (allocGcCount != null) result += """alloc_gc_count=$allocGcCount"""
      if (mbPerMsOfGc != null) result += """mb_per_ms_of_gc=$mbPerMsOfGc"""
      return result.joinToString(prefix="GarbageCollectionAggregation{", separator=", ", postfix="}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<GarbageCollectionAggregation> = object :
          ProtoAdapter<GarbageCollectionAggregation>(
        FieldEncoding.LENGTH_DELIMITED, 
        GarbageCollectionAggregation::class, 
        "type.googleapis.com/perfetto.protos.AndroidBootMetric.GarbageCollectionAggregation", 
        PROTO_2, 
        null, 
        "src/data/perfetto/protos/perfetto/metrics/android/boot_metric.proto"
      ) {
        // With all twelve fields set and each INT64 between 0 and 127, the nine integers add 2
        // bytes each (18) and the three doubles add 9 each (27), for 45 bytes plus unknown bytes.
        override fun encodedSize(`value`: GarbageCollectionAggregation): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.totalGcCount)
          size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.numOfProcessesWithGc)
          size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.numOfThreadsWithGc)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.avgGcDuration)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.avgRunningGcDuration)
          size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.fullGcCount)
          size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.collectorTransitionGcCount)
          size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.youngGcCount)
          size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.nativeAllocGcCount)
          size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.explicitGcCount)
          size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.allocGcCount)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(12, value.mbPerMsOfGc)
          return size
        }

        // Writes tags 1 to 12 in ascending order, then the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: GarbageCollectionAggregation) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.totalGcCount)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.numOfProcessesWithGc)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.numOfThreadsWithGc)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.avgGcDuration)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.avgRunningGcDuration)
          ProtoAdapter.INT64.encodeWithTag(writer, 6, value.fullGcCount)
          ProtoAdapter.INT64.encodeWithTag(writer, 7, value.collectorTransitionGcCount)
          ProtoAdapter.INT64.encodeWithTag(writer, 8, value.youngGcCount)
          ProtoAdapter.INT64.encodeWithTag(writer, 9, value.nativeAllocGcCount)
          ProtoAdapter.INT64.encodeWithTag(writer, 10, value.explicitGcCount)
          ProtoAdapter.INT64.encodeWithTag(writer, 11, value.allocGcCount)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 12, value.mbPerMsOfGc)
          writer.writeBytes(value.unknownFields)
        }

        // Writes tags 12 down to 1 after the unknown bytes. The reverse writer turns this into the
        // same layout as the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: GarbageCollectionAggregation) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 12, value.mbPerMsOfGc)
          ProtoAdapter.INT64.encodeWithTag(writer, 11, value.allocGcCount)
          ProtoAdapter.INT64.encodeWithTag(writer, 10, value.explicitGcCount)
          ProtoAdapter.INT64.encodeWithTag(writer, 9, value.nativeAllocGcCount)
          ProtoAdapter.INT64.encodeWithTag(writer, 8, value.youngGcCount)
          ProtoAdapter.INT64.encodeWithTag(writer, 7, value.collectorTransitionGcCount)
          ProtoAdapter.INT64.encodeWithTag(writer, 6, value.fullGcCount)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.avgRunningGcDuration)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.avgGcDuration)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.numOfThreadsWithGc)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.numOfProcessesWithGc)
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.totalGcCount)
        }

        // Twelve nullable locals, each set only if its tag appears, with the last occurrence
        // winning. Tags outside 1 to 12 are kept as unknown bytes.
        override fun decode(reader: ProtoReader): GarbageCollectionAggregation {
          var totalGcCount: Long? = null
          var numOfProcessesWithGc: Long? = null
          var numOfThreadsWithGc: Long? = null
          var avgGcDuration: Double? = null
          var avgRunningGcDuration: Double? = null
          var fullGcCount: Long? = null
          var collectorTransitionGcCount: Long? = null
          var youngGcCount: Long? = null
          var nativeAllocGcCount: Long? = null
          var explicitGcCount: Long? = null
          var allocGcCount: Long? = null
          var mbPerMsOfGc: Double? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> totalGcCount = ProtoAdapter.INT64.decode(reader)
              2 -> numOfProcessesWithGc = ProtoAdapter.INT64.decode(reader)
              3 -> numOfThreadsWithGc = ProtoAdapter.INT64.decode(reader)
              4 -> avgGcDuration = ProtoAdapter.DOUBLE.decode(reader)
              5 -> avgRunningGcDuration = ProtoAdapter.DOUBLE.decode(reader)
              6 -> fullGcCount = ProtoAdapter.INT64.decode(reader)
              7 -> collectorTransitionGcCount = ProtoAdapter.INT64.decode(reader)
              8 -> youngGcCount = ProtoAdapter.INT64.decode(reader)
              9 -> nativeAllocGcCount = ProtoAdapter.INT64.decode(reader)
              10 -> explicitGcCount = ProtoAdapter.INT64.decode(reader)
              11 -> allocGcCount = ProtoAdapter.INT64.decode(reader)
              12 -> mbPerMsOfGc = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Passes all twelve decoded values by name, together with the unknown bytes.
          return GarbageCollectionAggregation(
            totalGcCount = totalGcCount,
            numOfProcessesWithGc = numOfProcessesWithGc,
            numOfThreadsWithGc = numOfThreadsWithGc,
            avgGcDuration = avgGcDuration,
            avgRunningGcDuration = avgRunningGcDuration,
            fullGcCount = fullGcCount,
            collectorTransitionGcCount = collectorTransitionGcCount,
            youngGcCount = youngGcCount,
            nativeAllocGcCount = nativeAllocGcCount,
            explicitGcCount = explicitGcCount,
            allocGcCount = allocGcCount,
            mbPerMsOfGc = mbPerMsOfGc,
            unknownFields = unknownFields
          )
        }

        // Copies all twelve values and clears the unknown bytes.
        override fun redact(`value`: GarbageCollectionAggregation): GarbageCollectionAggregation =
            GarbageCollectionAggregation(
          totalGcCount = value.totalGcCount,
          numOfProcessesWithGc = value.numOfProcessesWithGc,
          numOfThreadsWithGc = value.numOfThreadsWithGc,
          avgGcDuration = value.avgGcDuration,
          avgRunningGcDuration = value.avgRunningGcDuration,
          fullGcCount = value.fullGcCount,
          collectorTransitionGcCount = value.collectorTransitionGcCount,
          youngGcCount = value.youngGcCount,
          nativeAllocGcCount = value.nativeAllocGcCount,
          explicitGcCount = value.explicitGcCount,
          allocGcCount = value.allocGcCount,
          mbPerMsOfGc = value.mbPerMsOfGc,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  // Record pairing an INT64 count with a STRING name. The constructor lists count first, but name
  // is tag 1 and count is tag 2, so positional callers must follow the constructor order.
  class BroadcastCountAggregation(
    val count: Long? = null,
    val name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<BroadcastCountAggregation, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError. Use the constructor.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares the unknown bytes, then name and count.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BroadcastCountAggregation) return false
      return unknownFields == other.unknownFields
          && name == other.name
          && count == other.count
    }

    /**
     * With unknownFields hashing to u, name null and count = 3, the hash is (u*37)*37+3.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (count?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Prints name first, then count. For example: "BroadcastCountAggregation{name=n, count=3}".
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (name != null) result += """name=${sanitize(name)}"""
      if (count != null) result += """count=$count"""
      return result.joinToString(prefix="BroadcastCountAggregation{", separator=", ", postfix="}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<BroadcastCountAggregation> = object :
          ProtoAdapter<BroadcastCountAggregation>(
        FieldEncoding.LENGTH_DELIMITED, 
        BroadcastCountAggregation::class, 
        "type.googleapis.com/perfetto.protos.AndroidBootMetric.BroadcastCountAggregation", 
        PROTO_2, 
        null, 
        "src/data/perfetto/protos/perfetto/metrics/android/boot_metric.proto"
      ) {
        // name "n" adds 3 bytes and count = 3 adds 2, so the record is 5 bytes plus unknown bytes.
        override fun encodedSize(`value`: BroadcastCountAggregation): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.count)
          return size
        }

        // Writes name under tag 1 and count under tag 2, then the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: BroadcastCountAggregation) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.count)
          writer.writeBytes(value.unknownFields)
        }

        // Unknown bytes first, then tag 2, then tag 1, which mirrors the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: BroadcastCountAggregation) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.count)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        // Tag 1 sets name and tag 2 sets count, with the last occurrence winning. Other tags are
        // kept as unknown bytes.
        override fun decode(reader: ProtoReader): BroadcastCountAggregation {
          var name: String? = null
          var count: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              2 -> count = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Built with named arguments, so the constructor's count-first order does not matter
          // here.
          return BroadcastCountAggregation(
            name = name,
            count = count,
            unknownFields = unknownFields
          )
        }

        // Copies name and count and clears the unknown bytes.
        override fun redact(`value`: BroadcastCountAggregation): BroadcastCountAggregation =
            BroadcastCountAggregation(
          name = value.name,
          count = value.count,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  companion object {
    /**
     * Static field for Java callers. It is the entry point for turning AndroidBootMetric to and
     * from bytes.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AndroidBootMetric> = object :
        ProtoAdapter<AndroidBootMetric>(
      FieldEncoding.LENGTH_DELIMITED, 
      AndroidBootMetric::class, 
      "type.googleapis.com/perfetto.protos.AndroidBootMetric", 
      PROTO_2, 
      null, 
      "src/data/perfetto/protos/perfetto/metrics/android/boot_metric.proto"
    ) {
      // Each nested message adds its tag key, a length varint and its own encodedSize, and absent
      // ones add nothing. A LauncherBreakdown with coldStartDur = 5 has a 2-byte body, so it adds
      // 1 + 1 + 2 = 4 bytes here. The sizes of the ProcessStateDurations fields come from that
      // type's adapter.
      override fun encodedSize(`value`: AndroidBootMetric): Int {
        var size = value.unknownFields.size
        size += ProcessStateDurations.ADAPTER.encodedSizeWithTag(1, value.systemServerDurations)
        size += ProcessStateDurations.ADAPTER.encodedSizeWithTag(2, value.systemuiDurations)
        size += ProcessStateDurations.ADAPTER.encodedSizeWithTag(3, value.launcherDurations)
        size += ProcessStateDurations.ADAPTER.encodedSizeWithTag(4, value.gmsDurations)
        size += LauncherBreakdown.ADAPTER.encodedSizeWithTag(5, value.launcherBreakdown)
        size += ProcessStartAggregation.ADAPTER.encodedSizeWithTag(6,
            value.fullTraceProcessStartAggregation)
        size += ProcessStartAggregation.ADAPTER.encodedSizeWithTag(7,
            value.postBootProcessStartAggregation)
        // Tags 17 and 18 are above 15, so their key needs two varint bytes: (17<<3)|2 = 138 does
        // not fit in seven bits. Each GC aggregation therefore costs one byte more than a field
        // with a tag of 15 or less.
        size += GarbageCollectionAggregation.ADAPTER.encodedSizeWithTag(17,
            value.fullTraceGcAggregation)
        size += GarbageCollectionAggregation.ADAPTER.encodedSizeWithTag(18,
            value.postBootGcAggregation)
        // A repeated message field counts each element as its own tagged, length-prefixed record,
        // and an empty list adds 0. Two elements with 5-byte bodies add (1+1+5)*2 = 14 bytes.
        size += OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodedSizeWithTag(8,
            value.postBootOomAdjusterTransitionCountsGlobal)
        size += OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodedSizeWithTag(9,
            value.postBootOomAdjusterTransitionCountsByProcess)
        size += OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodedSizeWithTag(10,
            value.postBootOomAdjusterTransitionCountsByOomAdjReason)
        size += OomAdjBucketDurationAggregation.ADAPTER.asRepeated().encodedSizeWithTag(11,
            value.postBootOomAdjBucketDurationAggGlobal)
        size += OomAdjBucketDurationAggregation.ADAPTER.asRepeated().encodedSizeWithTag(12,
            value.postBootOomAdjBucketDurationAggByProcess)
        size += OomAdjDurationAggregation.ADAPTER.asRepeated().encodedSizeWithTag(13,
            value.postBootOomAdjDurationAgg)
        // Tags 14 and 15 both carry BroadcastCountAggregation lists. They are sized separately,
        // and their keys still fit in one byte.
        size += BroadcastCountAggregation.ADAPTER.asRepeated().encodedSizeWithTag(14,
            value.postBootBroadcastProcessCountByIntent)
        size += BroadcastCountAggregation.ADAPTER.asRepeated().encodedSizeWithTag(15,
            value.postBootBroadcastCountByProcess)
        // Tag 16 has a two-byte key ((16<<3)|2 = 130), as does tag 19 below, so each element of
        // these two lists costs one more key byte than in the lists above.
        size += BroadcastDurationAggregation.ADAPTER.asRepeated().encodedSizeWithTag(16,
            value.postBootBroadcastDurationAggByIntent)
        size += BroadcastDurationAggregation.ADAPTER.asRepeated().encodedSizeWithTag(19,
            value.postBootBroadcastDurationAggByProcess)
        return size
      }

      // Writes tags 1 to 7, then 17 and 18, then the lists 8 to 16 and 19, and finally the unknown
      // bytes. Decoding accepts fields in any order, so this sequence only sets the byte layout. A
      // field added here must also be added to encodedSize and the reverse encode.
      override fun encode(writer: ProtoWriter, `value`: AndroidBootMetric) {
        ProcessStateDurations.ADAPTER.encodeWithTag(writer, 1, value.systemServerDurations)
        ProcessStateDurations.ADAPTER.encodeWithTag(writer, 2, value.systemuiDurations)
        ProcessStateDurations.ADAPTER.encodeWithTag(writer, 3, value.launcherDurations)
        ProcessStateDurations.ADAPTER.encodeWithTag(writer, 4, value.gmsDurations)
        LauncherBreakdown.ADAPTER.encodeWithTag(writer, 5, value.launcherBreakdown)
        ProcessStartAggregation.ADAPTER.encodeWithTag(writer, 6,
            value.fullTraceProcessStartAggregation)
        ProcessStartAggregation.ADAPTER.encodeWithTag(writer, 7,
            value.postBootProcessStartAggregation)
        GarbageCollectionAggregation.ADAPTER.encodeWithTag(writer, 17,
            value.fullTraceGcAggregation)
        GarbageCollectionAggregation.ADAPTER.encodeWithTag(writer, 18, value.postBootGcAggregation)
        // Writes one tagged record per element and keeps the list order. An empty list writes
        // nothing.
        OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodeWithTag(writer, 8,
            value.postBootOomAdjusterTransitionCountsGlobal)
        OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodeWithTag(writer, 9,
            value.postBootOomAdjusterTransitionCountsByProcess)
        OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodeWithTag(writer, 10,
            value.postBootOomAdjusterTransitionCountsByOomAdjReason)
        OomAdjBucketDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 11,
            value.postBootOomAdjBucketDurationAggGlobal)
        OomAdjBucketDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 12,
            value.postBootOomAdjBucketDurationAggByProcess)
        OomAdjDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 13,
            value.postBootOomAdjDurationAgg)
        BroadcastCountAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 14,
            value.postBootBroadcastProcessCountByIntent)
        BroadcastCountAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 15,
            value.postBootBroadcastCountByProcess)
        BroadcastDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 16,
            value.postBootBroadcastDurationAggByIntent)
        BroadcastDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 19,
            value.postBootBroadcastDurationAggByProcess)
        // The preserved unknown bytes go last, after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      // The exact reverse of the forward sequence, with the unknown bytes first and
      // systemServerDurations last. The reverse writer prepends, so both encoders produce the same
      // bytes, and any change to one method must be mirrored in the other.
      override fun encode(writer: ReverseProtoWriter, `value`: AndroidBootMetric) {
        writer.writeBytes(value.unknownFields)
        BroadcastDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 19,
            value.postBootBroadcastDurationAggByProcess)
        BroadcastDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 16,
            value.postBootBroadcastDurationAggByIntent)
        BroadcastCountAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 15,
            value.postBootBroadcastCountByProcess)
        BroadcastCountAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 14,
            value.postBootBroadcastProcessCountByIntent)
        OomAdjDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 13,
            value.postBootOomAdjDurationAgg)
        OomAdjBucketDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 12,
            value.postBootOomAdjBucketDurationAggByProcess)
        OomAdjBucketDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 11,
            value.postBootOomAdjBucketDurationAggGlobal)
        OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodeWithTag(writer, 10,
            value.postBootOomAdjusterTransitionCountsByOomAdjReason)
        OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodeWithTag(writer, 9,
            value.postBootOomAdjusterTransitionCountsByProcess)
        OomAdjusterTransitionCounts.ADAPTER.asRepeated().encodeWithTag(writer, 8,
            value.postBootOomAdjusterTransitionCountsGlobal)
        GarbageCollectionAggregation.ADAPTER.encodeWithTag(writer, 18, value.postBootGcAggregation)
        GarbageCollectionAggregation.ADAPTER.encodeWithTag(writer, 17,
            value.fullTraceGcAggregation)
        ProcessStartAggregation.ADAPTER.encodeWithTag(writer, 7,
            value.postBootProcessStartAggregation)
        ProcessStartAggregation.ADAPTER.encodeWithTag(writer, 6,
            value.fullTraceProcessStartAggregation)
        LauncherBreakdown.ADAPTER.encodeWithTag(writer, 5, value.launcherBreakdown)
        ProcessStateDurations.ADAPTER.encodeWithTag(writer, 4, value.gmsDurations)
        ProcessStateDurations.ADAPTER.encodeWithTag(writer, 3, value.launcherDurations)
        ProcessStateDurations.ADAPTER.encodeWithTag(writer, 2, value.systemuiDurations)
        ProcessStateDurations.ADAPTER.encodeWithTag(writer, 1, value.systemServerDurations)
      }

      // Singular nested messages start as null. Repeated fields start as empty mutable lists that
      // are filled during the scan and then handed to the constructor, which stores them in the
      // read-only list properties.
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
        // The locals use the constructor's snake_case parameter names so that the named arguments
        // at the end line up.
        val post_boot_oom_adjuster_transition_counts_global =
            mutableListOf<OomAdjusterTransitionCounts>()
        val post_boot_oom_adjuster_transition_counts_by_process =
            mutableListOf<OomAdjusterTransitionCounts>()
        val post_boot_oom_adjuster_transition_counts_by_oom_adj_reason =
            mutableListOf<OomAdjusterTransitionCounts>()
        val post_boot_oom_adj_bucket_duration_agg_global =
            mutableListOf<OomAdjBucketDurationAggregation>()
        val post_boot_oom_adj_bucket_duration_agg_by_process =
            mutableListOf<OomAdjBucketDurationAggregation>()
        val post_boot_oom_adj_duration_agg = mutableListOf<OomAdjDurationAggregation>()
        val post_boot_broadcast_process_count_by_intent =
            mutableListOf<BroadcastCountAggregation>()
        val post_boot_broadcast_count_by_process = mutableListOf<BroadcastCountAggregation>()
        val post_boot_brodcast_duration_agg_by_intent =
            mutableListOf<BroadcastDurationAggregation>()
        val post_boot_brodcast_duration_agg_by_process =
            mutableListOf<BroadcastDurationAggregation>()
        // Each nested decode reads only the bytes of its own length-delimited record, then control
        // returns to this loop for the next tag. Records for different list tags can be
        // interleaved, and each list keeps arrival order for its own tag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A singular nested message seen twice is replaced by the later decode. The two are
            // not merged.
            1 -> systemServerDurations = ProcessStateDurations.ADAPTER.decode(reader)
            2 -> systemuiDurations = ProcessStateDurations.ADAPTER.decode(reader)
            3 -> launcherDurations = ProcessStateDurations.ADAPTER.decode(reader)
            4 -> gmsDurations = ProcessStateDurations.ADAPTER.decode(reader)
            5 -> launcherBreakdown = LauncherBreakdown.ADAPTER.decode(reader)
            6 -> fullTraceProcessStartAggregation =
                ProcessStartAggregation.ADAPTER.decode(reader)
            7 -> postBootProcessStartAggregation =
                ProcessStartAggregation.ADAPTER.decode(reader)
            // Tags 17 and 18 appear between 7 and 8 in this when block. Only the numbers matter
            // for dispatch, not their order here.
            17 -> fullTraceGcAggregation = GarbageCollectionAggregation.ADAPTER.decode(reader)
            18 -> postBootGcAggregation = GarbageCollectionAggregation.ADAPTER.decode(reader)
            // Each occurrence of tag 8 adds one element. Three tag-8 records in the input give a
            // three-element list.
            8 -> post_boot_oom_adjuster_transition_counts_global.add(OomAdjusterTransitionCounts.ADAPTER.decode(reader))
            9 -> post_boot_oom_adjuster_transition_counts_by_process.add(OomAdjusterTransitionCounts.ADAPTER.decode(reader))
            10 -> post_boot_oom_adjuster_transition_counts_by_oom_adj_reason.add(OomAdjusterTransitionCounts.ADAPTER.decode(reader))
            11 -> post_boot_oom_adj_bucket_duration_agg_global.add(OomAdjBucketDurationAggregation.ADAPTER.decode(reader))
            12 -> post_boot_oom_adj_bucket_duration_agg_by_process.add(OomAdjBucketDurationAggregation.ADAPTER.decode(reader))
            13 -> post_boot_oom_adj_duration_agg.add(OomAdjDurationAggregation.ADAPTER.decode(reader))
            14 -> post_boot_broadcast_process_count_by_intent.add(BroadcastCountAggregation.ADAPTER.decode(reader))
            15 -> post_boot_broadcast_count_by_process.add(BroadcastCountAggregation.ADAPTER.decode(reader))
            16 -> post_boot_brodcast_duration_agg_by_intent.add(BroadcastDurationAggregation.ADAPTER.decode(reader))
            // Tag 19 is the second BroadcastDurationAggregation list. Tag 16 above is the first.
            19 -> post_boot_brodcast_duration_agg_by_process.add(BroadcastDurationAggregation.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // Absent singular fields stay null and absent lists stay empty in the result.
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
          post_boot_oom_adjuster_transition_counts_global =
              post_boot_oom_adjuster_transition_counts_global,
          post_boot_oom_adjuster_transition_counts_by_process =
              post_boot_oom_adjuster_transition_counts_by_process,
          post_boot_oom_adjuster_transition_counts_by_oom_adj_reason =
              post_boot_oom_adjuster_transition_counts_by_oom_adj_reason,
          post_boot_oom_adj_bucket_duration_agg_global =
              post_boot_oom_adj_bucket_duration_agg_global,
          post_boot_oom_adj_bucket_duration_agg_by_process =
              post_boot_oom_adj_bucket_duration_agg_by_process,
          post_boot_oom_adj_duration_agg = post_boot_oom_adj_duration_agg,
          post_boot_broadcast_process_count_by_intent =
              post_boot_broadcast_process_count_by_intent,
          post_boot_broadcast_count_by_process = post_boot_broadcast_count_by_process,
          post_boot_brodcast_duration_agg_by_intent =
              post_boot_brodcast_duration_agg_by_intent,
          post_boot_brodcast_duration_agg_by_process =
              post_boot_brodcast_duration_agg_by_process,
          unknownFields = unknownFields
        )
      }

      // Builds a redacted copy. Each present nested message goes through its own adapter's redact,
      // null stays null, and each list element goes through redactElements with its element
      // adapter. For the nested record types defined here, redact copies the values and clears
      // only their unknown bytes. The parent's unknown bytes are dropped as well.
      override fun redact(`value`: AndroidBootMetric): AndroidBootMetric = AndroidBootMetric(
        systemServerDurations =
        value.systemServerDurations?.let(ProcessStateDurations.ADAPTER::redact),
        systemuiDurations = value.systemuiDurations?.let(ProcessStateDurations.ADAPTER::redact),
        launcherDurations = value.launcherDurations?.let(ProcessStateDurations.ADAPTER::redact),
        gmsDurations = value.gmsDurations?.let(ProcessStateDurations.ADAPTER::redact),
        launcherBreakdown = value.launcherBreakdown?.let(LauncherBreakdown.ADAPTER::redact),
        fullTraceProcessStartAggregation =
        value.fullTraceProcessStartAggregation?.let(ProcessStartAggregation.ADAPTER::redact),
        postBootProcessStartAggregation =
        value.postBootProcessStartAggregation?.let(ProcessStartAggregation.ADAPTER::redact),
        fullTraceGcAggregation = value.fullTraceGcAggregation?.let(GarbageCollectionAggregation.ADAPTER::redact),
        postBootGcAggregation = value.postBootGcAggregation?.let(GarbageCollectionAggregation.ADAPTER::redact),
        post_boot_oom_adjuster_transition_counts_global =
            value.postBootOomAdjusterTransitionCountsGlobal.redactElements(OomAdjusterTransitionCounts.ADAPTER),
        post_boot_oom_adjuster_transition_counts_by_process =
            value.postBootOomAdjusterTransitionCountsByProcess.redactElements(OomAdjusterTransitionCounts.ADAPTER),
        post_boot_oom_adjuster_transition_counts_by_oom_adj_reason =
            value.postBootOomAdjusterTransitionCountsByOomAdjReason.redactElements(OomAdjusterTransitionCounts.ADAPTER),
        post_boot_oom_adj_bucket_duration_agg_global =
            value.postBootOomAdjBucketDurationAggGlobal.redactElements(OomAdjBucketDurationAggregation.ADAPTER),
        post_boot_oom_adj_bucket_duration_agg_by_process =
            value.postBootOomAdjBucketDurationAggByProcess.redactElements(OomAdjBucketDurationAggregation.ADAPTER),
        post_boot_oom_adj_duration_agg =
            value.postBootOomAdjDurationAgg.redactElements(OomAdjDurationAggregation.ADAPTER),
        post_boot_broadcast_process_count_by_intent =
            value.postBootBroadcastProcessCountByIntent.redactElements(BroadcastCountAggregation.ADAPTER),
        post_boot_broadcast_count_by_process =
            value.postBootBroadcastCountByProcess.redactElements(BroadcastCountAggregation.ADAPTER),
        post_boot_brodcast_duration_agg_by_intent =
            value.postBootBroadcastDurationAggByIntent.redactElements(BroadcastDurationAggregation.ADAPTER),
        post_boot_brodcast_duration_agg_by_process =
            value.postBootBroadcastDurationAggByProcess.redactElements(BroadcastDurationAggregation.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
