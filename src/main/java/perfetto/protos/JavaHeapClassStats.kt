/*
 * Models a three-level message tree: the root holds a list of InstanceStats, each InstanceStats
 * holds an optional upid and a list of Sample, and each Sample holds an optional ts and a list of
 * TypeCount rows of per-type counts and byte sizes. Each class's companion ADAPTER sizes, encodes
 * (forward and reverse), decodes and redacts its own fields, and hands each nested element to the
 * child type's ADAPTER through asRepeated. Tags the decoders do not know are kept as raw bytes in
 * unknownFields and written back on encode; redact drops them at every level. Messages are built
 * through constructors only, and hash codes are cached after first use.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Root message with a single repeated field, tag 1, carrying one InstanceStats per entry; the
 * decoder appends each tag-1 occurrence in wire order.
 */
public class JavaHeapClassStats(
  instance_stats: List<JavaHeapClassStats.InstanceStats> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<JavaHeapClassStats, Nothing>(ADAPTER, unknownFields) {
  public val instance_stats: List<JavaHeapClassStats.InstanceStats> =
      immutableCopyOf("instance_stats", instance_stats)

  /**
   * Always throws, so callers cannot get a builder; to change a field, construct a new instance
   * with named arguments and copy the rest across.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Retained unknown bytes take part in equality, so two messages with the same instance_stats but
   * different leftover tags compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is JavaHeapClassStats) return false
    if (unknownFields != other.unknownFields) return false
    if (instance_stats != other.instance_stats) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode with 0 meaning not yet computed; fields are vals, so the
   * cached value stays valid. It is unknownFields' hash times 37 plus the list's hash, with Int
   * overflow wrapping silently. A result that happens to be 0 is recomputed on every call, giving
   * the same number each time.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + instance_stats.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Empty lists are left out, so a message with no entries prints as JavaHeapClassStats{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (instance_stats.isNotEmpty()) result += """instance_stats=$instance_stats"""
    return result.joinToString(prefix = "JavaHeapClassStats{", separator = ", ", postfix = "}")
  }

  /**
   * Per-instance entry: upid is tag 1 (int32) and samples is tag 3. Tag 2 is not handled by this
   * decoder, so incoming tag-2 data ends up in unknownFields and is written back unchanged on
   * encode.
   */
  public class InstanceStats(
    public val upid: Int? = null,
    samples: List<JavaHeapClassStats.Sample> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<JavaHeapClassStats.InstanceStats, Nothing>(ADAPTER, unknownFields) {
    public val samples: List<JavaHeapClassStats.Sample> = immutableCopyOf("samples", samples)

    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknown bytes first, then upid (null and 0 are different values here), then samples
     * element by element.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is InstanceStats) return false
      if (unknownFields != other.unknownFields) return false
      if (upid != other.upid) return false
      if (samples != other.samples) return false
      return true
    }

    /**
     * A null upid adds 0 to the hash, exactly as upid 0 does, so the two collide on hash while
     * equals still separates them.
     */
    public override fun hashCode(): Int {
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
     * Only fields that are set appear; an InstanceStats with upid 7 and no samples prints
     * InstanceStats{upid=7}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (upid != null) result += """upid=$upid"""
      if (samples.isNotEmpty()) result += """samples=$samples"""
      return result.joinToString(prefix = "InstanceStats{", separator = ", ", postfix = "}")
    }

    public companion object {
      /**
       * LENGTH_DELIMITED because this message is written inside its parent as a length-prefixed
       * field; the size from encodedSize becomes that prefix.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<JavaHeapClassStats.InstanceStats> =
          object : ProtoAdapter<JavaHeapClassStats.InstanceStats>(
        FieldEncoding.LENGTH_DELIMITED,
        JavaHeapClassStats.InstanceStats::class,
        null, Syntax.PROTO_2,
      ) {
        // Must equal the exact byte count encode produces, or the parent's length prefix will not
        // match. Example: upid = 5 costs one key byte (tag 1, varint) plus one value byte, so 2; a
        // negative upid is written as a 10-byte varint, so upid = -1 costs 11. Null fields and
        // empty lists add 0.
        public override fun encodedSize(`value`: JavaHeapClassStats.InstanceStats): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.upid)
          size += JavaHeapClassStats.Sample.ADAPTER.asRepeated().encodedSizeWithTag(3,
              value.samples)
          return size
        }

        // Writes fields in tag order and appends retained unknown bytes last.
        public override fun encode(writer: ProtoWriter, `value`: JavaHeapClassStats.InstanceStats):
            Unit {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.upid)
          JavaHeapClassStats.Sample.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.samples)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so the calls run in the opposite order
        // of the forward encode to produce the same byte layout: unknown bytes end up last, upid
        // first.
        public override fun encode(writer: ReverseProtoWriter,
            `value`: JavaHeapClassStats.InstanceStats): Unit {
          writer.writeBytes(value.unknownFields)
          JavaHeapClassStats.Sample.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.samples)
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.upid)
        }

        // forEachTag reads tags until the end of this message and returns the bytes of every tag
        // sent to readUnknownField. A repeated upid tag overwrites the earlier value, so the last
        // one wins; each tag-3 occurrence appends one decoded Sample in wire order.
        public override fun decode(reader: ProtoReader): JavaHeapClassStats.InstanceStats {
          var upid: Int? = null
          val samples = mutableListOf<JavaHeapClassStats.Sample>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> upid = ProtoAdapter.INT32.decode(reader)
              3 -> samples.add(JavaHeapClassStats.Sample.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return JavaHeapClassStats.InstanceStats(
            upid = upid,
            samples = samples,
            unknownFields = unknownFields
          )
        }

        // Keeps upid as is, passes every sample through Sample.ADAPTER's redact, and discards
        // unknown bytes, so fields the schema does not name never survive redaction.
        public override fun redact(`value`: JavaHeapClassStats.InstanceStats):
            JavaHeapClassStats.InstanceStats = JavaHeapClassStats.InstanceStats(
          upid = value.upid,
          samples = value.samples.redactElements(JavaHeapClassStats.Sample.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * One sample within an instance: ts is tag 1 (int64) and type_count is tag 2, repeated.
   */
  public class Sample(
    public val ts: Long? = null,
    type_count: List<JavaHeapClassStats.TypeCount> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<JavaHeapClassStats.Sample, Nothing>(ADAPTER, unknownFields) {
    public val type_count: List<JavaHeapClassStats.TypeCount> =
        immutableCopyOf("type_count", type_count)

    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Sample) return false
      if (unknownFields != other.unknownFields) return false
      if (ts != other.ts) return false
      if (type_count != other.type_count) return false
      return true
    }

    /**
     * Same caching scheme as the root: unknownFields' hash, then ts (null counts as 0), then the
     * type_count list, each step multiplying by 37.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (ts?.hashCode() ?: 0)
        result = result * 37 + type_count.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * ts is printed as the raw Long, and the nested TypeCount entries are printed through their
     * own toString.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (ts != null) result += """ts=$ts"""
      if (type_count.isNotEmpty()) result += """type_count=$type_count"""
      return result.joinToString(prefix = "Sample{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<JavaHeapClassStats.Sample> = object :
          ProtoAdapter<JavaHeapClassStats.Sample>(
        FieldEncoding.LENGTH_DELIMITED,
        JavaHeapClassStats.Sample::class,
        null, Syntax.PROTO_2,
      ) {
        // Example: ts = 1000 needs one key byte plus a two-byte varint (1000 exceeds 127), so 3
        // bytes; each TypeCount adds its key, its length prefix and its own encodedSize.
        public override fun encodedSize(`value`: JavaHeapClassStats.Sample): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.ts)
          size += JavaHeapClassStats.TypeCount.ADAPTER.asRepeated().encodedSizeWithTag(2,
              value.type_count)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: JavaHeapClassStats.Sample): Unit {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ts)
          JavaHeapClassStats.TypeCount.ADAPTER.asRepeated().encodeWithTag(writer, 2,
              value.type_count)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order of the forward encode: unknown bytes first, then type_count, then ts, so
        // ts lands at the front of the output.
        public override fun encode(writer: ReverseProtoWriter, `value`: JavaHeapClassStats.Sample):
            Unit {
          writer.writeBytes(value.unknownFields)
          JavaHeapClassStats.TypeCount.ADAPTER.asRepeated().encodeWithTag(writer, 2,
              value.type_count)
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ts)
        }

        // A repeated ts tag keeps only the last value; type_count entries accumulate in wire
        // order.
        public override fun decode(reader: ProtoReader): JavaHeapClassStats.Sample {
          var ts: Long? = null
          val type_count = mutableListOf<JavaHeapClassStats.TypeCount>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> ts = ProtoAdapter.INT64.decode(reader)
              2 -> type_count.add(JavaHeapClassStats.TypeCount.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return JavaHeapClassStats.Sample(
            ts = ts,
            type_count = type_count,
            unknownFields = unknownFields
          )
        }

        // Only unknown bytes are removed, here and in each nested TypeCount; ts passes through
        // unchanged.
        public override fun redact(`value`: JavaHeapClassStats.Sample): JavaHeapClassStats.Sample =
            JavaHeapClassStats.Sample(
          ts = value.ts,
          type_count = value.type_count.redactElements(JavaHeapClassStats.TypeCount.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Flat row of ten optional scalars: type_name at tag 1 as a string, and nine int64 counts and
   * byte sizes at tags 2 through 10. Any field may be null, meaning absent on the wire, and there
   * are no nested messages.
   */
  public class TypeCount(
    public val type_name: String? = null,
    public val obj_count: Long? = null,
    public val size_bytes: Long? = null,
    public val native_size_bytes: Long? = null,
    public val reachable_obj_count: Long? = null,
    public val reachable_size_bytes: Long? = null,
    public val reachable_native_size_bytes: Long? = null,
    public val dominated_obj_count: Long? = null,
    public val dominated_size_bytes: Long? = null,
    public val dominated_native_size_bytes: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<JavaHeapClassStats.TypeCount, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * All ten fields plus unknown bytes must match; a field that is null on one side and 0 on the
     * other is a mismatch.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TypeCount) return false
      if (unknownFields != other.unknownFields) return false
      if (type_name != other.type_name) return false
      if (obj_count != other.obj_count) return false
      if (size_bytes != other.size_bytes) return false
      if (native_size_bytes != other.native_size_bytes) return false
      if (reachable_obj_count != other.reachable_obj_count) return false
      if (reachable_size_bytes != other.reachable_size_bytes) return false
      if (reachable_native_size_bytes != other.reachable_native_size_bytes) return false
      if (dominated_obj_count != other.dominated_obj_count) return false
      if (dominated_size_bytes != other.dominated_size_bytes) return false
      if (dominated_native_size_bytes != other.dominated_native_size_bytes) return false
      return true
    }

    /**
     * Folds the ten fields in tag order, each as previous * 37 plus the field's hash, with null
     * counting as 0. Reordering these lines changes every hash value but not equality.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (type_name?.hashCode() ?: 0)
        result = result * 37 + (obj_count?.hashCode() ?: 0)
        result = result * 37 + (size_bytes?.hashCode() ?: 0)
        result = result * 37 + (native_size_bytes?.hashCode() ?: 0)
        result = result * 37 + (reachable_obj_count?.hashCode() ?: 0)
        result = result * 37 + (reachable_size_bytes?.hashCode() ?: 0)
        result = result * 37 + (reachable_native_size_bytes?.hashCode() ?: 0)
        result = result * 37 + (dominated_obj_count?.hashCode() ?: 0)
        result = result * 37 + (dominated_size_bytes?.hashCode() ?: 0)
        result = result * 37 + (dominated_native_size_bytes?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * type_name goes through sanitize before being printed, while the numeric fields are printed
     * as raw numbers; null fields are omitted.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (type_name != null) result += """type_name=${sanitize(type_name)}"""
      if (obj_count != null) result += """obj_count=$obj_count"""
      if (size_bytes != null) result += """size_bytes=$size_bytes"""
      if (native_size_bytes != null) result += """native_size_bytes=$native_size_bytes"""
      if (reachable_obj_count != null) result += """reachable_obj_count=$reachable_obj_count"""
      if (reachable_size_bytes != null) result += """reachable_size_bytes=$reachable_size_bytes"""
      if (reachable_native_size_bytes != null) result +=
          """reachable_native_size_bytes=$reachable_native_size_bytes"""
      if (dominated_obj_count != null) result += """dominated_obj_count=$dominated_obj_count"""
      if (dominated_size_bytes != null) result += """dominated_size_bytes=$dominated_size_bytes"""
      if (dominated_native_size_bytes != null) result +=
          """dominated_native_size_bytes=$dominated_native_size_bytes"""
      return result.joinToString(prefix = "TypeCount{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<JavaHeapClassStats.TypeCount> = object :
          ProtoAdapter<JavaHeapClassStats.TypeCount>(
        FieldEncoding.LENGTH_DELIMITED,
        JavaHeapClassStats.TypeCount::class,
        null, Syntax.PROTO_2,
      ) {
        // Every key here fits in one byte because all tags are below 16 (tag 10 with varint type
        // gives key 80). Example: type_name "Foo" costs 1 key + 1 length + 3 UTF-8 bytes = 5, and
        // obj_count = 2 costs 2.
        public override fun encodedSize(`value`: JavaHeapClassStats.TypeCount): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type_name)
          size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.obj_count)
          size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.size_bytes)
          size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.native_size_bytes)
          size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.reachable_obj_count)
          size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.reachable_size_bytes)
          size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.reachable_native_size_bytes)
          size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.dominated_obj_count)
          size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.dominated_size_bytes)
          size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.dominated_native_size_bytes)
          return size
        }

        // Tag order 1 to 10 with unknown bytes last; encodedSize must list the same fields so the
        // parent's length prefix stays correct.
        public override fun encode(writer: ProtoWriter, `value`: JavaHeapClassStats.TypeCount):
            Unit {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type_name)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.obj_count)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.size_bytes)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.native_size_bytes)
          ProtoAdapter.INT64.encodeWithTag(writer, 5, value.reachable_obj_count)
          ProtoAdapter.INT64.encodeWithTag(writer, 6, value.reachable_size_bytes)
          ProtoAdapter.INT64.encodeWithTag(writer, 7, value.reachable_native_size_bytes)
          ProtoAdapter.INT64.encodeWithTag(writer, 8, value.dominated_obj_count)
          ProtoAdapter.INT64.encodeWithTag(writer, 9, value.dominated_size_bytes)
          ProtoAdapter.INT64.encodeWithTag(writer, 10, value.dominated_native_size_bytes)
          writer.writeBytes(value.unknownFields)
        }

        // Runs from tag 10 down to tag 1 after the unknown bytes, because the reverse writer
        // prepends each write; the resulting bytes match the forward encode.
        public override fun encode(writer: ReverseProtoWriter,
            `value`: JavaHeapClassStats.TypeCount): Unit {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.INT64.encodeWithTag(writer, 10, value.dominated_native_size_bytes)
          ProtoAdapter.INT64.encodeWithTag(writer, 9, value.dominated_size_bytes)
          ProtoAdapter.INT64.encodeWithTag(writer, 8, value.dominated_obj_count)
          ProtoAdapter.INT64.encodeWithTag(writer, 7, value.reachable_native_size_bytes)
          ProtoAdapter.INT64.encodeWithTag(writer, 6, value.reachable_size_bytes)
          ProtoAdapter.INT64.encodeWithTag(writer, 5, value.reachable_obj_count)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.native_size_bytes)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.size_bytes)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.obj_count)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type_name)
        }

        // Each known tag overwrites its variable, so a duplicated tag keeps the last value. Fields
        // never seen stay null rather than 0.
        public override fun decode(reader: ProtoReader): JavaHeapClassStats.TypeCount {
          var type_name: String? = null
          var obj_count: Long? = null
          var size_bytes: Long? = null
          var native_size_bytes: Long? = null
          var reachable_obj_count: Long? = null
          var reachable_size_bytes: Long? = null
          var reachable_native_size_bytes: Long? = null
          var dominated_obj_count: Long? = null
          var dominated_size_bytes: Long? = null
          var dominated_native_size_bytes: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> type_name = ProtoAdapter.STRING.decode(reader)
              2 -> obj_count = ProtoAdapter.INT64.decode(reader)
              3 -> size_bytes = ProtoAdapter.INT64.decode(reader)
              4 -> native_size_bytes = ProtoAdapter.INT64.decode(reader)
              5 -> reachable_obj_count = ProtoAdapter.INT64.decode(reader)
              6 -> reachable_size_bytes = ProtoAdapter.INT64.decode(reader)
              7 -> reachable_native_size_bytes = ProtoAdapter.INT64.decode(reader)
              8 -> dominated_obj_count = ProtoAdapter.INT64.decode(reader)
              9 -> dominated_size_bytes = ProtoAdapter.INT64.decode(reader)
              10 -> dominated_native_size_bytes = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return JavaHeapClassStats.TypeCount(
            type_name = type_name,
            obj_count = obj_count,
            size_bytes = size_bytes,
            native_size_bytes = native_size_bytes,
            reachable_obj_count = reachable_obj_count,
            reachable_size_bytes = reachable_size_bytes,
            reachable_native_size_bytes = reachable_native_size_bytes,
            dominated_obj_count = dominated_obj_count,
            dominated_size_bytes = dominated_size_bytes,
            dominated_native_size_bytes = dominated_native_size_bytes,
            unknownFields = unknownFields
          )
        }

        // Redaction copies every scalar, including type_name, and clears only unknownFields.
        public override fun redact(`value`: JavaHeapClassStats.TypeCount):
            JavaHeapClassStats.TypeCount = JavaHeapClassStats.TypeCount(
          type_name = value.type_name,
          obj_count = value.obj_count,
          size_bytes = value.size_bytes,
          native_size_bytes = value.native_size_bytes,
          reachable_obj_count = value.reachable_obj_count,
          reachable_size_bytes = value.reachable_size_bytes,
          reachable_native_size_bytes = value.reachable_native_size_bytes,
          dominated_obj_count = value.dominated_obj_count,
          dominated_size_bytes = value.dominated_size_bytes,
          dominated_native_size_bytes = value.dominated_native_size_bytes,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Entry point for the whole tree: decoding a root buffer walks InstanceStats, Sample and
   * TypeCount through their adapters in turn.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<JavaHeapClassStats> = object :
        ProtoAdapter<JavaHeapClassStats>(
      FieldEncoding.LENGTH_DELIMITED,
      JavaHeapClassStats::class,
      null, Syntax.PROTO_2,
    ) {
      // Sums unknown bytes plus, for each InstanceStats, its key, its length prefix and its own
      // encodedSize; an empty list contributes 0.
      public override fun encodedSize(`value`: JavaHeapClassStats): Int {
        var size = value.unknownFields.size
        size += JavaHeapClassStats.InstanceStats.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.instance_stats)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: JavaHeapClassStats): Unit {
        JavaHeapClassStats.InstanceStats.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.instance_stats)
        writer.writeBytes(value.unknownFields)
      }

      // With a single field, the reverse order is just unknown bytes followed by the instance
      // list, which yields the list first in the output.
      public override fun encode(writer: ReverseProtoWriter, `value`: JavaHeapClassStats): Unit {
        writer.writeBytes(value.unknownFields)
        JavaHeapClassStats.InstanceStats.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.instance_stats)
      }

      // Each tag-1 occurrence decodes one InstanceStats in full, including its nested samples,
      // before the loop moves on to the next tag.
      public override fun decode(reader: ProtoReader): JavaHeapClassStats {
        val instance_stats = mutableListOf<JavaHeapClassStats.InstanceStats>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> instance_stats.add(JavaHeapClassStats.InstanceStats.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return JavaHeapClassStats(
          instance_stats = instance_stats,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses through every level and strips unknown bytes at each one; all known
      // values are kept.
      public override fun redact(`value`: JavaHeapClassStats): JavaHeapClassStats = JavaHeapClassStats(
        instance_stats = value.instance_stats.redactElements(JavaHeapClassStats.InstanceStats.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
