/*
 * Holds the OOM adjuster metric as immutable Wire protobuf message objects: one outer message with
 * six lists, plus three nested record types for transition counts, per-bucket durations and
 * per-reason duration statistics. Each class passes its companion ADAPTER to the Wire Message base
 * class, and the separate adapter classes turn wire bytes into these objects and back. Decoded
 * tags the adapters do not recognise come back as unknownFields, and every class counts them in
 * equality, hashing and re-encoding. The classes have value semantics, a hash code cached on first
 * use and a toString that skips absent fields.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Takes its six lists as mutable ArrayLists, which is what AndroidOomAdjusterMetricAdapter.decode
 * fills, and exposes them only as read-only List properties; the adapter writes the lists in
 * constructor order under tags 1 to 6.
 */
class AndroidOomAdjusterMetric(
  oom_adjuster_transition_counts_global: ArrayList<OomAdjusterTransitionCounts>,
  oom_adjuster_transition_counts_by_process: ArrayList<OomAdjusterTransitionCounts>,
  oom_adjuster_transition_counts_by_oom_adj_reason: ArrayList<OomAdjusterTransitionCounts>,
  oom_adj_bucket_duration_agg_global: ArrayList<OomAdjBucketDurationAggregation>,
  oom_adj_bucket_duration_agg_by_process: ArrayList<OomAdjBucketDurationAggregation>,
  oom_adj_duration_agg: ArrayList<OomAdjDurationAggregation>,
  unknownFields: ByteString
) : Message<AndroidOomAdjusterMetric, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each list property goes through Wire's immutableCopyOf with the proto field name, so the
   * object does not hand out the decoder's ArrayList as a mutable list.
   */
  @JvmField
  val transitionCountsGlobal: List<OomAdjusterTransitionCounts> =
      immutableCopyOf("oom_adjuster_transition_counts_global", oom_adjuster_transition_counts_global)

  @JvmField
  val transitionCountsByProcess: List<OomAdjusterTransitionCounts> =
      immutableCopyOf("oom_adjuster_transition_counts_by_process", oom_adjuster_transition_counts_by_process)

  @JvmField
  val transitionCountsByOomAdjReason: List<OomAdjusterTransitionCounts> =
      immutableCopyOf("oom_adjuster_transition_counts_by_oom_adj_reason", oom_adjuster_transition_counts_by_oom_adj_reason)

  @JvmField
  val bucketDurationAggGlobal: List<OomAdjBucketDurationAggregation> =
      immutableCopyOf("oom_adj_bucket_duration_agg_global", oom_adj_bucket_duration_agg_global)

  @JvmField
  val bucketDurationAggByProcess: List<OomAdjBucketDurationAggregation> =
      immutableCopyOf("oom_adj_bucket_duration_agg_by_process", oom_adj_bucket_duration_agg_by_process)

  @JvmField
  val durationAgg: List<OomAdjDurationAggregation> =
      immutableCopyOf("oom_adj_duration_agg", oom_adj_duration_agg)

  /**
   * Always throws AssertionError, and the Nothing return type says so to the compiler; build new
   * values through the constructor instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build;" +
      " see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared as well, so two metrics with equal lists but different preserved
   * unrecognised bytes are not equal.
   */
  override operator fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidOomAdjusterMetric) return false
    if (unknownFields != other.unknownFields) return false
    // Lists compare element by element in order, so the same entries in another order make the
    // metrics unequal.
    if (transitionCountsGlobal != other.transitionCountsGlobal) return false
    if (transitionCountsByProcess != other.transitionCountsByProcess) return false
    if (transitionCountsByOomAdjReason != other.transitionCountsByOomAdjReason) return false
    if (bucketDurationAggGlobal != other.bucketDurationAggGlobal) return false
    if (bucketDurationAggByProcess != other.bucketDurationAggByProcess) return false
    if (durationAgg != other.durationAgg) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cache field kept by the Message base class; 0 means not yet computed, so a
    // message whose real hash is 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash in Int arithmetic, which can
      // wrap; with unknownFields hashing to 2 and two empty lists (an empty List hashes to 1) the
      // first steps give 2*37+1 = 75, then 75*37+1 = 2776.
      result = result * 37 + transitionCountsGlobal.hashCode()
      result = result * 37 + transitionCountsByProcess.hashCode()
      result = result * 37 + transitionCountsByOomAdjReason.hashCode()
      result = result * 37 + bucketDurationAggGlobal.hashCode()
      result = result * 37 + bucketDurationAggByProcess.hashCode()
      result = result * 37 + durationAgg.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Empty lists are left out, so a metric with no entries prints as AndroidOomAdjusterMetric{}.
    val result = mutableListOf<String>()
    if (transitionCountsGlobal.isNotEmpty())
        result += """oom_adjuster_transition_counts_global=$transitionCountsGlobal"""
    if (transitionCountsByProcess.isNotEmpty())
        result += """oom_adjuster_transition_counts_by_process=$transitionCountsByProcess"""
    if (transitionCountsByOomAdjReason.isNotEmpty())
        result += """oom_adjuster_transition_counts_by_oom_adj_reason=$transitionCountsByOomAdjReason"""
    if (bucketDurationAggGlobal.isNotEmpty())
        result += """oom_adj_bucket_duration_agg_global=$bucketDurationAggGlobal"""
    if (bucketDurationAggByProcess.isNotEmpty())
        result += """oom_adj_bucket_duration_agg_by_process=$bucketDurationAggByProcess"""
    if (durationAgg.isNotEmpty()) result += """oom_adj_duration_agg=$durationAgg"""
    return result.joinToString(prefix = "AndroidOomAdjusterMetric{", separator = ", ", postfix =
        "}")
  }

  /**
   * Each property is nullable, and null means the field was absent: the adapter starts every field
   * at null and sets it only when its tag is read.
   */
  class OomAdjusterTransitionCounts(
    @JvmField
    val count: Long?,
    name: String?,
    src_bucket: String?,
    dest_bucket: String?,
    unknownFields: ByteString
  ) : Message<OomAdjusterTransitionCounts, Nothing>(ADAPTER, unknownFields) {
    @JvmField
    val name: String? = name

    @JvmField
    val srcBucket: String? = src_bucket

    @JvmField
    val destBucket: String? = dest_bucket

    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build;" +
        " see https://square.github.io/wire/wire_compiler/#kotlin")

    override operator fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OomAdjusterTransitionCounts) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (srcBucket != other.srcBucket) return false
      if (destBucket != other.destBucket) return false
      // count is declared first in the constructor but compared last; the order has no effect on
      // the result, only on which check fails first.
      if (count != other.count) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // A null field adds 0, so with every field null the result is the unknownFields hash times
        // 37^4 = 1874161, wrapped to Int.
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (srcBucket?.hashCode() ?: 0)
        result = result * 37 + (destBucket?.hashCode() ?: 0)
        result = result * 37 + (count?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // String fields pass through Wire's sanitize while count prints raw; a value with only count
      // = 5 prints OomAdjusterTransitionCounts{count=5}.
      if (name != null) result += """name=${sanitize(name)}"""
      if (srcBucket != null) result += """src_bucket=${sanitize(srcBucket)}"""
      if (destBucket != null) result += """dest_bucket=${sanitize(destBucket)}"""
      if (count != null) result += """count=$count"""
      return result.joinToString(prefix = "OomAdjusterTransitionCounts{", separator = ", ", postfix
          = "}")
    }

    companion object {
      /**
       * This is the adapter the constructor hands to Message; it reads and writes the message as a
       * length-delimited proto2 field with no identity value.
       */
      @JvmField
      val ADAPTER = OomAdjusterTransitionCountsAdapter2(FieldEncoding.LENGTH_DELIMITED,
          OomAdjusterTransitionCounts::class, Syntax.PROTO_2, null)
    }
  }

  /**
   * totalDur is a constructor property while name and bucket are assigned in the body; all three
   * are nullable and stay null when their tag is missing from the input.
   */
  class OomAdjBucketDurationAggregation(
    name: String?,
    bucket: String?,
    @JvmField
    val totalDur: Long?,
    unknownFields: ByteString
  ) : Message<OomAdjBucketDurationAggregation, Nothing>(ADAPTER, unknownFields) {
    @JvmField
    val name: String? = name

    @JvmField
    val bucket: String? = bucket

    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build;" +
        " see https://square.github.io/wire/wire_compiler/#kotlin")

    override operator fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OomAdjBucketDurationAggregation) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (bucket != other.bucket) return false
      if (totalDur != other.totalDur) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // The hash folds name, bucket and totalDur in that order, the same order equals checks
        // them, each null adding 0.
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (bucket?.hashCode() ?: 0)
        result = result * 37 + (totalDur?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (name != null) result += """name=${sanitize(name)}"""
      if (bucket != null) result += """bucket=${sanitize(bucket)}"""
      // total_dur is printed under its proto field name, not the Kotlin property name.
      if (totalDur != null) result += """total_dur=$totalDur"""
      return result.joinToString(prefix = "OomAdjBucketDurationAggregation{", separator = ", ",
          postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER = OomAdjBucketDurationAggregationAdapter2(FieldEncoding.LENGTH_DELIMITED,
          OomAdjBucketDurationAggregation::class, Syntax.PROTO_2, null)
    }
  }

  /**
   * Every field is a constructor property kept under the name it has in the constructor, and the
   * adapter reads and writes them as tags 1 to 5 in declaration order.
   */
  class OomAdjDurationAggregation(
    @JvmField
    val min_oom_adj_dur: Long?,
    @JvmField
    val max_oom_adj_dur: Long?,
    @JvmField
    val avg_oom_adj_dur: Double?,
    @JvmField
    val oom_adj_event_count: Long?,
    @JvmField
    val oom_adj_reason: String?,
    unknownFields: ByteString
  ) : Message<OomAdjDurationAggregation, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build;" +
        " see https://square.github.io/wire/wire_compiler/#kotlin")

    override operator fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OomAdjDurationAggregation) return false
      // As in the sibling types, preserved unknown bytes take part in equality, so a value decoded
      // from input with extra tags differs from one built directly with the same fields.
      if (unknownFields != other.unknownFields) return false
      if (min_oom_adj_dur != other.min_oom_adj_dur) return false
      if (max_oom_adj_dur != other.max_oom_adj_dur) return false
      if (avg_oom_adj_dur != other.avg_oom_adj_dur) return false
      if (oom_adj_event_count != other.oom_adj_event_count) return false
      if (oom_adj_reason != other.oom_adj_reason) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (min_oom_adj_dur?.hashCode() ?: 0)
        result = result * 37 + (max_oom_adj_dur?.hashCode() ?: 0)
        // avg_oom_adj_dur uses Double's own hashCode, with null adding 0 like the other fields.
        result = result * 37 + (avg_oom_adj_dur?.hashCode() ?: 0)
        result = result * 37 + (oom_adj_event_count?.hashCode() ?: 0)
        result = result * 37 + (oom_adj_reason?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (min_oom_adj_dur != null) result += """min_oom_adj_dur=$min_oom_adj_dur"""
      if (max_oom_adj_dur != null) result += """max_oom_adj_dur=$max_oom_adj_dur"""
      if (avg_oom_adj_dur != null) result += """avg_oom_adj_dur=$avg_oom_adj_dur"""
      if (oom_adj_event_count != null) result += """oom_adj_event_count=$oom_adj_event_count"""
      // Only oom_adj_reason is a string and goes through sanitize; the numbers print as Kotlin
      // formats them, so an average of 2.5 shows as avg_oom_adj_dur=2.5.
      if (oom_adj_reason != null) result += """oom_adj_reason=${sanitize(oom_adj_reason)}"""
      return result.joinToString(prefix = "OomAdjDurationAggregation{", separator = ", ", postfix =
          "}")
    }

    companion object {
      /**
       * Length-delimited proto2 adapter used when this type appears as tag 6 of the outer metric.
       */
      @JvmField
      val ADAPTER = OomAdjDurationAggregationAdapter2(FieldEncoding.LENGTH_DELIMITED,
          OomAdjDurationAggregation::class, Syntax.PROTO_2, null)
    }
  }

  companion object {
    /**
     * The outer message's adapter, which also calls the three nested ADAPTERs for its list
     * elements.
     */
    @JvmField
    val ADAPTER = AndroidOomAdjusterMetricAdapter(FieldEncoding.LENGTH_DELIMITED,
        AndroidOomAdjusterMetric::class, Syntax.PROTO_2, null)
  }
}
