/*
 * Defines the protobuf message classes and their binary codecs for a list of per-collection
 * garbage collection event records, using the Wire runtime. The outer message holds a repeated
 * field of events. Each event holds nineteen optional proto2 fields: strings, int64 values and
 * doubles. Each class has a companion ADAPTER that computes encoded sizes, writes fields forwards
 * or backwards, decodes by tag, and redacts. Encoding an outer message runs the inner adapter once
 * per event. Unknown tags found while decoding are kept in unknownFields and written back out
 * after the known fields.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Top-level message whose only known field is the repeated gc_events (tag 1). An empty list means
 * no events were present on the wire or none were supplied. The constructor defaults let a caller
 * build an empty message with no arguments.
 */
class AndroidGarbageCollectionUnaggMetric(
  gcEvents: List<GarbageCollectionEvent> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AndroidGarbageCollectionUnaggMetric, Nothing>(ADAPTER, unknownFields) {
  /**
   * The list is passed through immutableCopyOf, with the proto field name as its label, before it
   * is stored. equals, hashCode and the adapter all read this property, not the constructor
   * argument.
   */
  val gcEvents: List<GarbageCollectionEvent> = immutableCopyOf("gc_events", gcEvents)

  /**
   * There is no builder in this build, and calling this always throws AssertionError. Make new
   * instances through the constructor with named arguments instead.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build;" +
      " see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part in the comparison. Two messages with equal gc_events are therefore
   * unequal if they carried different unrecognised bytes when decoded.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidGarbageCollectionUnaggMetric) return false
    if (unknownFields != other.unknownFields) return false
    if (gcEvents != other.gcEvents) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode slot, and 0 means "not yet computed". The formula
   * is hash(unknownFields) * 37 + hash(gcEvents). If the true hash happens to be 0, it is
   * recomputed on every call, but the result is still correct.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + gcEvents.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty event list is left out entirely, so a message with no events prints as just the
    // bare class name in braces.
    if (gcEvents.isNotEmpty()) result += """gc_events=$gcEvents"""
    return result.joinToString(prefix = "AndroidGarbageCollectionUnaggMetric{", separator = ", ", postfix = "}")
  }

  /**
   * A single garbage collection record. Every field is nullable, because proto2 optional fields
   * may be absent, and null means "not present on the wire". The adapter below assigns tags 1 to
   * 19 in constructor order: three strings, then isMarkCompact as int64, five doubles, and ten
   * int64 values.
   */
  class GarbageCollectionEvent(
    val threadName: String? = null,
    val processName: String? = null,
    val gcType: String? = null,
    val isMarkCompact: Long? = null,
    val reclaimedMb: Double? = null,
    val minHeapMb: Double? = null,
    val maxHeapMb: Double? = null,
    val mbPerMsOfRunningGc: Double? = null,
    val mbPerMsOfWallGc: Double? = null,
    val gcDur: Long? = null,
    val gcRunningDur: Long? = null,
    val gcRunnableDur: Long? = null,
    val gcUnintIoDur: Long? = null,
    val gcUnintNonIoDur: Long? = null,
    val gcIntDur: Long? = null,
    val gcTs: Long? = null,
    val pid: Long? = null,
    val tid: Long? = null,
    val gcMonotonicDur: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<GarbageCollectionEvent, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, as in the outer class. Use the constructor, or copy fields into a new
     * instance, to change a value.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build;" +
        " see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * The checks run field by field in declaration order and return at the first difference.
     * Doubles are compared as boxed Double, so two NaN values compare equal here.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is GarbageCollectionEvent) return false
      if (unknownFields != other.unknownFields) return false
      if (threadName != other.threadName) return false
      if (processName != other.processName) return false
      if (gcType != other.gcType) return false
      if (isMarkCompact != other.isMarkCompact) return false
      if (reclaimedMb != other.reclaimedMb) return false
      if (minHeapMb != other.minHeapMb) return false
      if (maxHeapMb != other.maxHeapMb) return false
      if (mbPerMsOfRunningGc != other.mbPerMsOfRunningGc) return false
      if (mbPerMsOfWallGc != other.mbPerMsOfWallGc) return false
      if (gcDur != other.gcDur) return false
      if (gcRunningDur != other.gcRunningDur) return false
      if (gcRunnableDur != other.gcRunnableDur) return false
      if (gcUnintIoDur != other.gcUnintIoDur) return false
      if (gcUnintNonIoDur != other.gcUnintNonIoDur) return false
      if (gcIntDur != other.gcIntDur) return false
      if (gcTs != other.gcTs) return false
      if (pid != other.pid) return false
      if (tid != other.tid) return false
      if (gcMonotonicDur != other.gcMonotonicDur) return false
      return true
    }

    /**
     * The hash is cached the same way as in the outer class. Kotlin's hashCode on a null value
     * gives 0, so each absent field adds 0 after the multiply. For example, if only pid = 5 is
     * set, the hash is the unknownFields hash times 37^19, plus 5 times 37^2, plus the tid and
     * gcMonotonicDur steps adding 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + threadName.hashCode()
        result = result * 37 + processName.hashCode()
        result = result * 37 + gcType.hashCode()
        result = result * 37 + isMarkCompact.hashCode()
        result = result * 37 + reclaimedMb.hashCode()
        result = result * 37 + minHeapMb.hashCode()
        result = result * 37 + maxHeapMb.hashCode()
        result = result * 37 + mbPerMsOfRunningGc.hashCode()
        result = result * 37 + mbPerMsOfWallGc.hashCode()
        result = result * 37 + gcDur.hashCode()
        result = result * 37 + gcRunningDur.hashCode()
        result = result * 37 + gcRunnableDur.hashCode()
        result = result * 37 + gcUnintIoDur.hashCode()
        result = result * 37 + gcUnintNonIoDur.hashCode()
        result = result * 37 + gcIntDur.hashCode()
        result = result * 37 + gcTs.hashCode()
        result = result * 37 + pid.hashCode()
        result = result * 37 + tid.hashCode()
        result = result * 37 + gcMonotonicDur.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Only non-null fields are listed, and they appear in tag order. String fields go through
     * sanitize before they are embedded, while numbers are printed with their default toString.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (threadName != null) result += """thread_name=${sanitize(threadName)}"""
      if (processName != null) result += """process_name=${sanitize(processName)}"""
      if (gcType != null) result += """gc_type=${sanitize(gcType)}"""
      if (isMarkCompact != null) result += """is_mark_compact=$isMarkCompact"""
      if (reclaimedMb != null) result += """reclaimed_mb=$reclaimedMb"""
      if (minHeapMb != null) result += """min_heap_mb=$minHeapMb"""
      if (maxHeapMb != null) result += """max_heap_mb=$maxHeapMb"""
      if (mbPerMsOfRunningGc != null) result += """mb_per_ms_of_running_gc=$mbPerMsOfRunningGc"""
      if (mbPerMsOfWallGc != null) result += """mb_per_ms_of_wall_gc=$mbPerMsOfWallGc"""
      if (gcDur != null) result += """gc_dur=$gcDur"""
      if (gcRunningDur != null) result += """gc_running_dur=$gcRunningDur"""
      if (gcRunnableDur != null) result += """gc_runnable_dur=$gcRunnableDur"""
      if (gcUnintIoDur != null) result += """gc_unint_io_dur=$gcUnintIoDur"""
      if (gcUnintNonIoDur != null) result += """gc_unint_non_io_dur=$gcUnintNonIoDur"""
      if (gcIntDur != null) result += """gc_int_dur=$gcIntDur"""
      if (gcTs != null) result += """gc_ts=$gcTs"""
      if (pid != null) result += """pid=$pid"""
      if (tid != null) result += """tid=$tid"""
      if (gcMonotonicDur != null) result += """gc_monotonic_dur=$gcMonotonicDur"""
      return result.joinToString(prefix = "GarbageCollectionEvent{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * LENGTH_DELIMITED is used because an event is always written as an embedded message with a
       * length prefix inside its parent. PROTO_2 matches the optional, nullable field model.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<GarbageCollectionEvent> = object : ProtoAdapter<GarbageCollectionEvent>(
        FieldEncoding.LENGTH_DELIMITED, 
        GarbageCollectionEvent::class, 
        null, 
        Syntax.PROTO_2, 
        null
      ) {
        // Wire's encodedSizeWithTag returns 0 for a null value, so absent fields cost nothing.
        // This total must equal the number of bytes encode writes, because the parent writes it as
        // the length prefix. For example, pid = 5 needs a 2-byte key (17 << 3 = 136, which needs
        // two varint bytes) plus 1 value byte, giving 3 bytes. A double at tag 5 needs a 1-byte
        // key plus 8 bytes, giving 9.
        override fun encodedSize(value: GarbageCollectionEvent): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.threadName)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.processName)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.gcType)
          // INT64 uses plain varints, so a negative value such as -1 always takes 10 bytes. The
          // same applies to every INT64 field here.
          size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.isMarkCompact)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.reclaimedMb)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.minHeapMb)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.maxHeapMb)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(8, value.mbPerMsOfRunningGc)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(9, value.mbPerMsOfWallGc)
          size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.gcDur)
          size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.gcRunningDur)
          size += ProtoAdapter.INT64.encodedSizeWithTag(12, value.gcRunnableDur)
          size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.gcUnintIoDur)
          size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.gcUnintNonIoDur)
          size += ProtoAdapter.INT64.encodedSizeWithTag(15, value.gcIntDur)
          size += ProtoAdapter.INT64.encodedSizeWithTag(16, value.gcTs)
          size += ProtoAdapter.INT64.encodedSizeWithTag(17, value.pid)
          size += ProtoAdapter.INT64.encodedSizeWithTag(18, value.tid)
          size += ProtoAdapter.INT64.encodedSizeWithTag(19, value.gcMonotonicDur)
          return size
        }

        // The forward writer emits fields in ascending tag order and appends the preserved unknown
        // bytes last. Null fields are skipped by encodeWithTag.
        override fun encode(writer: ProtoWriter, value: GarbageCollectionEvent) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.threadName)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.processName)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gcType)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.isMarkCompact)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.reclaimedMb)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.minHeapMb)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.maxHeapMb)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.mbPerMsOfRunningGc)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.mbPerMsOfWallGc)
          ProtoAdapter.INT64.encodeWithTag(writer, 10, value.gcDur)
          ProtoAdapter.INT64.encodeWithTag(writer, 11, value.gcRunningDur)
          ProtoAdapter.INT64.encodeWithTag(writer, 12, value.gcRunnableDur)
          ProtoAdapter.INT64.encodeWithTag(writer, 13, value.gcUnintIoDur)
          ProtoAdapter.INT64.encodeWithTag(writer, 14, value.gcUnintNonIoDur)
          ProtoAdapter.INT64.encodeWithTag(writer, 15, value.gcIntDur)
          ProtoAdapter.INT64.encodeWithTag(writer, 16, value.gcTs)
          ProtoAdapter.INT64.encodeWithTag(writer, 17, value.pid)
          ProtoAdapter.INT64.encodeWithTag(writer, 18, value.tid)
          ProtoAdapter.INT64.encodeWithTag(writer, 19, value.gcMonotonicDur)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds the output from the end towards the start, so the steps run in
        // exactly the opposite order to the forward encode. That way both writers produce the same
        // byte layout, with tags 1 to 19 followed by the unknown fields. Keep the two methods
        // mirrored when adding a field.
        override fun encode(writer: ReverseProtoWriter, value: GarbageCollectionEvent) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.INT64.encodeWithTag(writer, 19, value.gcMonotonicDur)
          ProtoAdapter.INT64.encodeWithTag(writer, 18, value.tid)
          ProtoAdapter.INT64.encodeWithTag(writer, 17, value.pid)
          ProtoAdapter.INT64.encodeWithTag(writer, 16, value.gcTs)
          ProtoAdapter.INT64.encodeWithTag(writer, 15, value.gcIntDur)
          ProtoAdapter.INT64.encodeWithTag(writer, 14, value.gcUnintNonIoDur)
          ProtoAdapter.INT64.encodeWithTag(writer, 13, value.gcUnintIoDur)
          ProtoAdapter.INT64.encodeWithTag(writer, 12, value.gcRunnableDur)
          ProtoAdapter.INT64.encodeWithTag(writer, 11, value.gcRunningDur)
          ProtoAdapter.INT64.encodeWithTag(writer, 10, value.gcDur)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 9, value.mbPerMsOfWallGc)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 8, value.mbPerMsOfRunningGc)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.maxHeapMb)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.minHeapMb)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.reclaimedMb)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.isMarkCompact)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gcType)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.processName)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.threadName)
        }

        // Each local starts as null and stays null if its tag never appears. If a tag occurs more
        // than once, the later value overwrites the earlier one. Tags outside 1 to 19 are read by
        // readUnknownField, and forEachTag returns their raw bytes as unknownFields, so
        // re-encoding keeps them.
        override fun decode(reader: ProtoReader): GarbageCollectionEvent {
          var threadName: String? = null
          var processName: String? = null
          var gcType: String? = null
          var isMarkCompact: Long? = null
          var reclaimedMb: Double? = null
          var minHeapMb: Double? = null
          var maxHeapMb: Double? = null
          var mbPerMsOfRunningGc: Double? = null
          var mbPerMsOfWallGc: Double? = null
          var gcDur: Long? = null
          var gcRunningDur: Long? = null
          var gcRunnableDur: Long? = null
          var gcUnintIoDur: Long? = null
          var gcUnintNonIoDur: Long? = null
          var gcIntDur: Long? = null
          var gcTs: Long? = null
          var pid: Long? = null
          var tid: Long? = null
          var gcMonotonicDur: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> threadName = ProtoAdapter.STRING.decode(reader)
              2 -> processName = ProtoAdapter.STRING.decode(reader)
              3 -> gcType = ProtoAdapter.STRING.decode(reader)
              4 -> isMarkCompact = ProtoAdapter.INT64.decode(reader)
              5 -> reclaimedMb = ProtoAdapter.DOUBLE.decode(reader)
              6 -> minHeapMb = ProtoAdapter.DOUBLE.decode(reader)
              7 -> maxHeapMb = ProtoAdapter.DOUBLE.decode(reader)
              8 -> mbPerMsOfRunningGc = ProtoAdapter.DOUBLE.decode(reader)
              9 -> mbPerMsOfWallGc = ProtoAdapter.DOUBLE.decode(reader)
              10 -> gcDur = ProtoAdapter.INT64.decode(reader)
              11 -> gcRunningDur = ProtoAdapter.INT64.decode(reader)
              12 -> gcRunnableDur = ProtoAdapter.INT64.decode(reader)
              13 -> gcUnintIoDur = ProtoAdapter.INT64.decode(reader)
              14 -> gcUnintNonIoDur = ProtoAdapter.INT64.decode(reader)
              15 -> gcIntDur = ProtoAdapter.INT64.decode(reader)
              16 -> gcTs = ProtoAdapter.INT64.decode(reader)
              17 -> pid = ProtoAdapter.INT64.decode(reader)
              18 -> tid = ProtoAdapter.INT64.decode(reader)
              19 -> gcMonotonicDur = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // The message is built only after the whole length-delimited body has been consumed. The
          // order in which tags arrive does not matter.
          return GarbageCollectionEvent(
            threadName = threadName,
            processName = processName,
            gcType = gcType,
            isMarkCompact = isMarkCompact,
            reclaimedMb = reclaimedMb,
            minHeapMb = minHeapMb,
            maxHeapMb = maxHeapMb,
            mbPerMsOfRunningGc = mbPerMsOfRunningGc,
            mbPerMsOfWallGc = mbPerMsOfWallGc,
            gcDur = gcDur,
            gcRunningDur = gcRunningDur,
            gcRunnableDur = gcRunnableDur,
            gcUnintIoDur = gcUnintIoDur,
            gcUnintNonIoDur = gcUnintNonIoDur,
            gcIntDur = gcIntDur,
            gcTs = gcTs,
            pid = pid,
            tid = tid,
            gcMonotonicDur = gcMonotonicDur,
            unknownFields = unknownFields,
          )
        }

        // No field is marked for redaction, so all nineteen values are copied unchanged. The only
        // effect is that unknownFields is dropped.
        override fun redact(value: GarbageCollectionEvent): GarbageCollectionEvent = GarbageCollectionEvent(
          threadName = value.threadName,
          processName = value.processName,
          gcType = value.gcType,
          isMarkCompact = value.isMarkCompact,
          reclaimedMb = value.reclaimedMb,
          minHeapMb = value.minHeapMb,
          maxHeapMb = value.maxHeapMb,
          mbPerMsOfRunningGc = value.mbPerMsOfRunningGc,
          mbPerMsOfWallGc = value.mbPerMsOfWallGc,
          gcDur = value.gcDur,
          gcRunningDur = value.gcRunningDur,
          gcRunnableDur = value.gcRunnableDur,
          gcUnintIoDur = value.gcUnintIoDur,
          gcUnintNonIoDur = value.gcUnintNonIoDur,
          gcIntDur = value.gcIntDur,
          gcTs = value.gcTs,
          pid = value.pid,
          tid = value.tid,
          gcMonotonicDur = value.gcMonotonicDur,
          unknownFields = ByteString.EMPTY,
        )
      }
    }
  }

  /**
   * Adapter for the outer message. It delegates each element of gc_events to the event adapter.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AndroidGarbageCollectionUnaggMetric> = object : ProtoAdapter<AndroidGarbageCollectionUnaggMetric>(
      FieldEncoding.LENGTH_DELIMITED, 
      AndroidGarbageCollectionUnaggMetric::class, 
      null, 
      Syntax.PROTO_2, 
      null
    ) {
      // asRepeated treats each event as its own tag-1 record with its own length prefix, because
      // message fields cannot be packed. For example, two events of 3 and 9 bytes add (1 + 1 + 3)
      // + (1 + 1 + 9) = 16 bytes.
      override fun encodedSize(value: AndroidGarbageCollectionUnaggMetric): Int {
        var size = value.unknownFields.size
        size += GarbageCollectionEvent.ADAPTER.asRepeated().encodedSizeWithTag(1, value.gcEvents)
        return size
      }

      // Events are written in list order, followed by the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: AndroidGarbageCollectionUnaggMetric) {
        GarbageCollectionEvent.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.gcEvents)
        writer.writeBytes(value.unknownFields)
      }

      // This is the mirror of the forward encode for the reverse writer: unknown bytes first, then
      // the events. The resulting layout is the same as the forward writer's.
      override fun encode(writer: ReverseProtoWriter, value: AndroidGarbageCollectionUnaggMetric) {
        writer.writeBytes(value.unknownFields)
        GarbageCollectionEvent.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.gcEvents)
      }

      // Each tag-1 occurrence is decoded as one embedded event and appended, so wire order is kept
      // and duplicates are not merged. Missing events produce an empty list, never null.
      override fun decode(reader: ProtoReader): AndroidGarbageCollectionUnaggMetric {
        val gcEvents = mutableListOf<GarbageCollectionEvent>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> gcEvents.add(GarbageCollectionEvent.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AndroidGarbageCollectionUnaggMetric(
          gcEvents = gcEvents,
          unknownFields = unknownFields,
        )
      }

      // redactElements runs the event adapter's redact on every element. Unknown fields are
      // therefore cleared both on the outer message and on each event, while all known event
      // values remain.
      override fun redact(value: AndroidGarbageCollectionUnaggMetric): AndroidGarbageCollectionUnaggMetric = AndroidGarbageCollectionUnaggMetric(
        gcEvents = value.gcEvents.redactElements(GarbageCollectionEvent.ADAPTER),
        unknownFields = ByteString.EMPTY,
      )
    }
  }
}
