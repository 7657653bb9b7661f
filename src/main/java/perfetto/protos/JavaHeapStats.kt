/*
 * Defines three immutable protobuf messages for heap statistics, each paired with a Wire
 * ProtoAdapter that sizes, encodes and decodes it. An InstanceStats holds an optional upid and a
 * list of Sample, and each Sample holds optional counters plus a list of HeapRoots, so decoding
 * runs top-down, with each adapter handing nested fields to the nested type's ADAPTER. Tags an
 * adapter does not recognise are kept as raw unknownFields bytes and written back on encode, so a
 * decode-then-encode round trip preserves them. Each message caches its hashCode in the base class
 * after the first nonzero computation.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Has no members of its own and only namespaces the three message classes, so callers refer to
 * them as JavaHeapStats.InstanceStats, JavaHeapStats.Sample and JavaHeapStats.HeapRoots.
 */
class JavaHeapStats {
  /**
   * Stats for a single process over time.
   */
  class InstanceStats : Message<InstanceStats, Nothing> {
    /**
     * The process' upid the samples are for.
     */
    val upid: Int?

    /**
     * Samples of the process.
     */
    val samples: List<Sample>

    /**
     * The decode method below is the main caller; it passes its local ArrayList here, and the
     * string "samples" names the field in immutableCopyOf's errors.
     */
    constructor(upid: Int?, samples: ArrayList<Sample>, unknownFields: ByteString) :
        super(ADAPTER, unknownFields) {
      this.upid = upid
      this.samples = immutableCopyOf("samples", samples)
    }

    /**
     * Always throws, so instances can only be built through the constructor or decoded through
     * ADAPTER.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Preserved unknownFields take part in equality, so two messages with the same upid and
     * samples but different unrecognised bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is InstanceStats) return false
      if (unknownFields != other.unknownFields) return false
      if (upid != other.upid) return false
      if (samples != other.samples) return false
      return true
    }

    /**
     * super.hashCode acts as a cache where 0 means not yet computed; a combination that happens to
     * equal 0 is simply recomputed on each call. With unknown-bytes hash h, upid null and samples
     * hash s, the result is (h*37+0)*37+s.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (upid?.hashCode() ?: 0)
        result = result * 37 + samples.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Absent and empty fields are skipped, so upid 5 with no samples prints as
     * InstanceStats{upid=5}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (upid != null) result += "upid=$upid"
      if (samples.isNotEmpty()) result += "samples=$samples"
      return result.joinToString(prefix = "InstanceStats{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * Declared LENGTH_DELIMITED with proto2 syntax, which is how an InstanceStats nested inside
       * another message is framed.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<InstanceStats> = object : ProtoAdapter<InstanceStats>(
        FieldEncoding.LENGTH_DELIMITED,
        InstanceStats::class,
        null, Syntax.PROTO_2,
        null
      ) {
        // Returns the same instance unchanged, so redacted output is identical to the input.
        override fun redact(value: InstanceStats): InstanceStats = value
        // Must agree byte-for-byte with both encode methods, because writers use it to size length
        // prefixes. A null upid or an empty samples list adds 0.
        override fun encodedSize(value: InstanceStats): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.upid)
          // Samples use field number 3. Field 2 has no branch in decode, so any field-2 data ends
          // up in unknownFields.
          size += Sample.ADAPTER.asRepeated().encodedSizeWithTag(3, value.samples)
          return size
        }

        // The forward writer emits tag 1 and then tag 3, and appends the preserved unknown bytes
        // last.
        override fun encode(writer: ProtoWriter, value: InstanceStats) {
          ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.upid)
          Sample.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.samples)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds output from the end backwards, so the calls run in mirror
        // order; unknownFields written first here lands last, giving the same bytes as the forward
        // encode.
        override fun encode(writer: ReverseProtoWriter, value: InstanceStats) {
          writer.writeBytes(value.unknownFields)
          Sample.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.samples)
          ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.upid)
        }

        // forEachTag visits each tag in wire order and returns the bytes gathered by
        // readUnknownField. A repeated tag 1 overwrites upid, so the last value wins, while every
        // tag 3 appends another sample.
        override fun decode(reader: ProtoReader): InstanceStats {
          var upid: Int? = null
          val samples = ArrayList<Sample>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> upid = ProtoAdapter.UINT32.decode(reader)
              3 -> samples.add(Sample.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          // An input with no recognised tags still yields a message, with upid null and an empty
          // sample list.
          return InstanceStats(upid = upid, samples = samples, unknownFields = unknownFields)
        }
      }
    }
  }

  /**
   * One snapshot of a process's heap counters; every scalar is nullable, and null means the field
   * was absent on the wire.
   */
  class Sample : Message<Sample, Nothing> {
    /**
     * Timestamp of the sample.
     */
    val ts: Long?

    /**
     * Bytes used by the heap.
     */
    val heap_size: Long?

    /**
     * Bytes used by the native heap.
     */
    val heap_native_size: Long?

    /**
     * Number of objects on the heap.
     */
    val obj_count: Long?

    /**
     * Bytes used by reachable objects by the heap.
     */
    val reachable_heap_size: Long?

    /**
     * Bytes used by the reachable parts of the native heap.
     */
    val reachable_heap_native_size: Long?

    /**
     * Number of reachable objects on the heap.
     */
    val reachable_obj_count: Long?

    /**
     * Sum of anonymous RSS and swap size.
     */
    val anon_rss_and_swap_size: Long?

    /**
     * Groups by root type.
     */
    val roots: List<HeapRoots>

    /**
     * Carried on tags 10 and 11, after roots on tag 7, both as INT64.
     */
    val oom_score_adj: Long?

    val process_uptime_ms: Long?

    constructor(
      ts: Long?,
      heap_size: Long?,
      heap_native_size: Long?,
      obj_count: Long?,
      reachable_heap_size: Long?,
      reachable_heap_native_size: Long?,
      reachable_obj_count: Long?,
      anon_rss_and_swap_size: Long?,
      roots: ArrayList<HeapRoots>,
      oom_score_adj: Long?,
      process_uptime_ms: Long?,
      unknownFields: ByteString
    ) : super(ADAPTER, unknownFields) {
      this.ts = ts
      this.heap_size = heap_size
      this.heap_native_size = heap_native_size
      this.obj_count = obj_count
      this.reachable_heap_size = reachable_heap_size
      this.reachable_heap_native_size = reachable_heap_native_size
      this.reachable_obj_count = reachable_obj_count
      this.anon_rss_and_swap_size = anon_rss_and_swap_size
      // The string "roots" labels immutableCopyOf's errors, as with samples in InstanceStats.
      this.roots = immutableCopyOf("roots", roots)
      this.oom_score_adj = oom_score_adj
      this.process_uptime_ms = process_uptime_ms
    }

    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Checks unknownFields and then all eleven fields in declaration order; roots compare element
     * by element through HeapRoots.equals.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Sample) return false
      if (unknownFields != other.unknownFields) return false
      if (ts != other.ts) return false
      if (heap_size != other.heap_size) return false
      if (heap_native_size != other.heap_native_size) return false
      if (obj_count != other.obj_count) return false
      if (reachable_heap_size != other.reachable_heap_size) return false
      if (reachable_heap_native_size != other.reachable_heap_native_size) return false
      if (reachable_obj_count != other.reachable_obj_count) return false
      if (anon_rss_and_swap_size != other.anon_rss_and_swap_size) return false
      if (roots != other.roots) return false
      if (oom_score_adj != other.oom_score_adj) return false
      if (process_uptime_ms != other.process_uptime_ms) return false
      return true
    }

    /**
     * Folds fields in declaration order rather than tag order. Reordering these lines changes hash
     * values but not equality.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (ts?.hashCode() ?: 0)
        result = result * 37 + (heap_size?.hashCode() ?: 0)
        result = result * 37 + (heap_native_size?.hashCode() ?: 0)
        result = result * 37 + (obj_count?.hashCode() ?: 0)
        result = result * 37 + (reachable_heap_size?.hashCode() ?: 0)
        result = result * 37 + (reachable_heap_native_size?.hashCode() ?: 0)
        result = result * 37 + (reachable_obj_count?.hashCode() ?: 0)
        result = result * 37 + (anon_rss_and_swap_size?.hashCode() ?: 0)
        result = result * 37 + roots.hashCode()
        result = result * 37 + (oom_score_adj?.hashCode() ?: 0)
        result = result * 37 + (process_uptime_ms?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * The long roots entry relies on HeapRoots.toString, so a Sample with a single root prints its
     * nested HeapRoots{...} inline.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (ts != null) result += "ts=$ts"
      if (heap_size != null) result += "heap_size=$heap_size"
      if (heap_native_size != null) result += "heap_native_size=$heap_native_size"
      if (obj_count != null) result += "obj_count=$obj_count"
      if (reachable_heap_size != null) result += "reachable_heap_size=$reachable_heap_size"
      if (reachable_heap_native_size != null) result +=
          "reachable_heap_native_size=$reachable_heap_native_size"
      if (reachable_obj_count != null) result += "reachable_obj_count=$reachable_obj_count"
      if (anon_rss_and_swap_size != null) result += "anon_rss_and_swap_size=$anon_rss_and_swap_size"
      if (roots.isNotEmpty()) result += "roots=$roots"
      if (oom_score_adj != null) result += "oom_score_adj=$oom_score_adj"
      if (process_uptime_ms != null) result += "process_uptime_ms=$process_uptime_ms"
      return result.joinToString(prefix = "Sample{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Sample> = object : ProtoAdapter<Sample>(
        FieldEncoding.LENGTH_DELIMITED,
        Sample::class,
        null, Syntax.PROTO_2,
        null
      ) {
        // Returns the input as is, so redaction leaves every counter visible.
        override fun redact(value: Sample): Sample = value
        // Fields are sized in declaration order, but the sum does not depend on that order. For
        // heap_size 300, the tag-2 key is 1 byte and the varint is 2 bytes, which adds 3 bytes.
        override fun encodedSize(value: Sample): Int {
          var size = value.unknownFields.size
          // INT64 uses a plain varint, so any negative value costs 10 bytes.
          size += INT64.encodedSizeWithTag(1, value.ts)
          size += INT64.encodedSizeWithTag(2, value.heap_size)
          size += INT64.encodedSizeWithTag(8, value.heap_native_size)
          size += INT64.encodedSizeWithTag(4, value.obj_count)
          size += INT64.encodedSizeWithTag(3, value.reachable_heap_size)
          size += INT64.encodedSizeWithTag(9, value.reachable_heap_native_size)
          size += INT64.encodedSizeWithTag(5, value.reachable_obj_count)
          size += INT64.encodedSizeWithTag(6, value.anon_rss_and_swap_size)
          size += HeapRoots.ADAPTER.asRepeated().encodedSizeWithTag(7, value.roots)
          size += INT64.encodedSizeWithTag(10, value.oom_score_adj)
          size += INT64.encodedSizeWithTag(11, value.process_uptime_ms)
          return size
        }

        // Written in declaration order, so tags appear on the wire as 1,2,8,4,3,9,5,6,7,10,11,
        // which is not ascending; decode dispatches by number, so that order is accepted.
        override fun encode(writer: ProtoWriter, value: Sample) {
          INT64.encodeWithTag(writer, 1, value.ts)
          INT64.encodeWithTag(writer, 2, value.heap_size)
          INT64.encodeWithTag(writer, 8, value.heap_native_size)
          INT64.encodeWithTag(writer, 4, value.obj_count)
          INT64.encodeWithTag(writer, 3, value.reachable_heap_size)
          INT64.encodeWithTag(writer, 9, value.reachable_heap_native_size)
          INT64.encodeWithTag(writer, 5, value.reachable_obj_count)
          INT64.encodeWithTag(writer, 6, value.anon_rss_and_swap_size)
          HeapRoots.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.roots)
          INT64.encodeWithTag(writer, 10, value.oom_score_adj)
          INT64.encodeWithTag(writer, 11, value.process_uptime_ms)
          writer.writeBytes(value.unknownFields)
        }

        // An exact mirror of the forward encode, so the resulting byte order is again
        // 1,2,8,4,3,9,5,6,7,10,11 followed by unknown bytes. Any field added to one encode method
        // must be added to the other in the mirrored position.
        override fun encode(writer: ReverseProtoWriter, value: Sample) {
          writer.writeBytes(value.unknownFields)
          INT64.encodeWithTag(writer, 11, value.process_uptime_ms)
          INT64.encodeWithTag(writer, 10, value.oom_score_adj)
          HeapRoots.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.roots)
          INT64.encodeWithTag(writer, 6, value.anon_rss_and_swap_size)
          INT64.encodeWithTag(writer, 5, value.reachable_obj_count)
          INT64.encodeWithTag(writer, 9, value.reachable_heap_native_size)
          INT64.encodeWithTag(writer, 3, value.reachable_heap_size)
          INT64.encodeWithTag(writer, 4, value.obj_count)
          INT64.encodeWithTag(writer, 8, value.heap_native_size)
          INT64.encodeWithTag(writer, 2, value.heap_size)
          INT64.encodeWithTag(writer, 1, value.ts)
        }

        // Every scalar starts null and stays null unless its tag appears, and a repeated scalar
        // tag keeps its last value.
        override fun decode(reader: ProtoReader): Sample {
          var ts: Long? = null
          var heap_size: Long? = null
          var heap_native_size: Long? = null
          var obj_count: Long? = null
          var reachable_heap_size: Long? = null
          var reachable_heap_native_size: Long? = null
          var reachable_obj_count: Long? = null
          var anon_rss_and_swap_size: Long? = null
          val roots = ArrayList<HeapRoots>()
          var oom_score_adj: Long? = null
          var process_uptime_ms: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> ts = INT64.decode(reader)
              2 -> heap_size = INT64.decode(reader)
              8 -> heap_native_size = INT64.decode(reader)
              4 -> obj_count = INT64.decode(reader)
              3 -> reachable_heap_size = INT64.decode(reader)
              9 -> reachable_heap_native_size = INT64.decode(reader)
              5 -> reachable_obj_count = INT64.decode(reader)
              6 -> anon_rss_and_swap_size = INT64.decode(reader)
              // Each occurrence of tag 7 decodes one HeapRoots through the nested adapter and
              // appends it, keeping wire order.
              7 -> roots.add(HeapRoots.ADAPTER.decode(reader))
              10 -> oom_score_adj = INT64.decode(reader)
              11 -> process_uptime_ms = INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Hands the mutable roots list to the constructor, which copies it.
          return Sample(
            ts = ts,
            heap_size = heap_size,
            heap_native_size = heap_native_size,
            obj_count = obj_count,
            reachable_heap_size = reachable_heap_size,
            reachable_heap_native_size = reachable_heap_native_size,
            reachable_obj_count = reachable_obj_count,
            anon_rss_and_swap_size = anon_rss_and_swap_size,
            roots = roots,
            oom_score_adj = oom_score_adj,
            process_uptime_ms = process_uptime_ms,
            unknownFields = unknownFields
          )
        }
      }
    }
  }

  /**
   * Reference types for roots.
   */
  class HeapRoots : Message<HeapRoots, Nothing> {
    /**
     * All three fields are optional, so a HeapRoots with none set encodes to just its unknown
     * bytes.
     */
    val root_type: String?

    val type_name: String?

    val obj_count: Long?

    constructor(
      root_type: String?,
      type_name: String?,
      obj_count: Long?,
      unknownFields: ByteString
    ) : super(ADAPTER, unknownFields) {
      this.root_type = root_type
      this.type_name = type_name
      this.obj_count = obj_count
    }

    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields first and then the two strings and the count, so field values must
     * match exactly, including case.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is HeapRoots) return false
      if (unknownFields != other.unknownFields) return false
      if (root_type != other.root_type) return false
      if (type_name != other.type_name) return false
      if (obj_count != other.obj_count) return false
      return true
    }

    /**
     * Uses the same cache-on-nonzero scheme as the other messages, with String.hashCode for the
     * two text fields.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (root_type?.hashCode() ?: 0)
        result = result * 37 + (type_name?.hashCode() ?: 0)
        result = result * 37 + (obj_count?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Strings pass through sanitize, which escapes characters that would clash with the braces and
     * commas of the joined output.
     */
    override fun toString(): String {
      val result = ArrayList<String>()
      if (root_type != null) result += "root_type=${sanitize(root_type)}"
      if (type_name != null) result += "type_name=${sanitize(type_name)}"
      if (obj_count != null) result += "obj_count=$obj_count"
      return result.joinToString(prefix = "HeapRoots{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<HeapRoots> = object : ProtoAdapter<HeapRoots>(
        FieldEncoding.LENGTH_DELIMITED,
        HeapRoots::class,
        null, Syntax.PROTO_2,
        null
      ) {
        // Returns the value unchanged, as the other two adapters do.
        override fun redact(value: HeapRoots): HeapRoots = value
        // A root_type of "ab" adds 4 bytes: a 1-byte key, a 1-byte length and 2 bytes of UTF-8.
        override fun encodedSize(value: HeapRoots): Int {
          var size = value.unknownFields.size
          size += STRING.encodedSizeWithTag(1, value.root_type)
          size += STRING.encodedSizeWithTag(2, value.type_name)
          size += INT64.encodedSizeWithTag(3, value.obj_count)
          return size
        }

        // Unlike Sample, tags here are written in ascending order, 1, 2 and then 3.
        override fun encode(writer: ProtoWriter, value: HeapRoots) {
          STRING.encodeWithTag(writer, 1, value.root_type)
          STRING.encodeWithTag(writer, 2, value.type_name)
          INT64.encodeWithTag(writer, 3, value.obj_count)
          writer.writeBytes(value.unknownFields)
        }

        // Mirrors the forward encode so that both writers produce identical bytes.
        override fun encode(writer: ReverseProtoWriter, value: HeapRoots) {
          writer.writeBytes(value.unknownFields)
          INT64.encodeWithTag(writer, 3, value.obj_count)
          STRING.encodeWithTag(writer, 2, value.type_name)
          STRING.encodeWithTag(writer, 1, value.root_type)
        }

        // Strings are decoded as UTF-8 text, and a repeated tag keeps its last value.
        override fun decode(reader: ProtoReader): HeapRoots {
          var root_type: String? = null
          var type_name: String? = null
          var obj_count: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> root_type = STRING.decode(reader)
              2 -> type_name = STRING.decode(reader)
              3 -> obj_count = INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // A HeapRoots decoded from an empty input has all three fields null.
          return HeapRoots(
            root_type = root_type,
            type_name = type_name,
            obj_count = obj_count,
            unknownFields = unknownFields
          )
        }
      }
    }
  }
}
