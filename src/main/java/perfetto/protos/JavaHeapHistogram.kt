/*
 * Defines three nested proto2 messages that form a tree. InstanceStats carries an optional upid
 * and a list of Sample; each Sample carries an optional ts and a list of TypeCount; each TypeCount
 * carries a type name, a category and six optional counters. Each class is immutable and owns a
 * companion ADAPTER that computes size, writes forward or in reverse, decodes and redacts. Parent
 * adapters delegate to the child ADAPTER wrapped by asRepeated, so encoding and decoding recurse
 * from InstanceStats down to TypeCount. Decoders fill mutable ArrayLists and pass them to
 * constructors that expose them as List properties.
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
 * Holder of the heap histogram message types.
 */
public class JavaHeapHistogram {
  /**
   * Top of the tree. The constructor takes samples as an ArrayList, which is why decode and redact
   * both build ArrayList instances before calling it; unknownFields holds bytes for tags this
   * class does not recognise.
   */
  public class InstanceStats(
    @JvmField
    public val upid: Int?,
    samples: ArrayList<Sample>,
    unknownFields: ByteString,
  ) : Message<InstanceStats, Nothing>(ADAPTER, unknownFields) {
    @JvmField
    public val samples: List<Sample> = immutableCopyOf("samples", samples)

    /**
     * Calling this always throws AssertionError, so instances come only from the constructor or
     * ADAPTER.decode.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is InstanceStats) return false
      // Unknown bytes are compared first, so two messages with equal upid and samples but
      // different unknown fields are not equal.
      if (unknownFields != other.unknownFields) return false
      if (upid != other.upid) return false
      if (samples != other.samples) return false
      return true
    }

    public override fun hashCode(): Int {
      // Cached in the inherited hashCode field, where 0 means not computed yet. Each field extends
      // the value as result * 37 + fieldHash, and a null upid adds 0. With unknown-bytes hash U, a
      // null upid and samples hash S, the result is (U * 37 + 0) * 37 + S.
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (upid?.hashCode() ?: 0)
        result = result * 37 + samples.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // Only fields that are set appear, so an instance with a null upid and no samples prints as
      // InstanceStats{}.
      if (upid != null) result += """upid=$upid"""
      if (samples.isNotEmpty()) result += """samples=$samples"""
      return result.joinToString(prefix = "InstanceStats{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<InstanceStats> = object : ProtoAdapter<InstanceStats>(
        FieldEncoding.LENGTH_DELIMITED,
        InstanceStats::class,
        null,
        Syntax.PROTO_2,
        null
      ) {
        // A null upid adds nothing to the size, and neither does an empty samples list. The sum
        // must match exactly what encode writes, because a nested message is prefixed with this
        // length.
        public override fun encodedSize(`value`: InstanceStats): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.upid)
          size += Sample.ADAPTER.asRepeated().encodedSizeWithTag(3, value.samples)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: InstanceStats) {
          ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.upid)
          Sample.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.samples)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds its output from the end, so fields are written in the reverse
        // of the forward order. That yields the same layout as the forward encode: upid, then
        // samples, then unknown bytes.
        public override fun encode(writer: ReverseProtoWriter, `value`: InstanceStats) {
          writer.writeBytes(value.unknownFields)
          Sample.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.samples)
          ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.upid)
        }

        public override fun decode(reader: ProtoReader): InstanceStats {
          var upid: Int? = null
          val samples = ArrayList<Sample>()
          // Tags may arrive in any order. A repeated tag 1 overwrites upid, so the last value
          // wins, while each tag-3 record appends one Sample; any other tag is kept in the unknown
          // bytes returned by forEachTag.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // UINT32 maps to a Kotlin Int, so an unsigned value above Int.MAX_VALUE reads back
              // as a negative number.
              1 -> upid = ProtoAdapter.UINT32.decode(reader)
              3 -> samples.add(Sample.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return InstanceStats(
            upid = upid,
            samples = samples,
            unknownFields = unknownFields
          )
        }

        // Keeps upid and drops the unknown bytes. Each Sample is redacted by its own adapter, and
        // the result is rewrapped in an ArrayList to fit the constructor.
        public override fun redact(`value`: InstanceStats): InstanceStats = InstanceStats(
          upid = value.upid,
          samples = ArrayList(value.samples.redactElements(Sample.ADAPTER)),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * One entry in InstanceStats.samples, holding an optional ts and its TypeCount list. The
   * constructor takes an ArrayList and exposes a List, as in InstanceStats.
   */
  public class Sample(
    @JvmField
    public val ts: Long?,
    type_count: ArrayList<TypeCount>,
    unknownFields: ByteString,
  ) : Message<Sample, Nothing>(ADAPTER, unknownFields) {
    @JvmField
    public val type_count: List<TypeCount> = immutableCopyOf("type_count", type_count)

    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Sample) return false
      if (unknownFields != other.unknownFields) return false
      if (ts != other.ts) return false
      if (type_count != other.type_count) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // A null ts contributes 0, the same as any field whose hash is 0, so such cases can
        // collide; equals then tells them apart.
        result = result * 37 + (ts?.hashCode() ?: 0)
        result = result * 37 + type_count.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (ts != null) result += """ts=$ts"""
      if (type_count.isNotEmpty()) result += """type_count=$type_count"""
      return result.joinToString(prefix = "Sample{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Sample> = object : ProtoAdapter<Sample>(
        FieldEncoding.LENGTH_DELIMITED,
        Sample::class,
        null,
        Syntax.PROTO_2,
        null
      ) {
        public override fun encodedSize(`value`: Sample): Int {
          var size = value.unknownFields.size
          // ts is sized and written as UINT64 under tag 1. Long is signed, so values at or above
          // 2^63 appear negative in Kotlin.
          size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.ts)
          size += TypeCount.ADAPTER.asRepeated().encodedSizeWithTag(2, value.type_count)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: Sample) {
          ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.ts)
          TypeCount.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.type_count)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: Sample) {
          writer.writeBytes(value.unknownFields)
          TypeCount.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.type_count)
          ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.ts)
        }

        public override fun decode(reader: ProtoReader): Sample {
          var ts: Long? = null
          val type_count = ArrayList<TypeCount>()
          // Same scheme as InstanceStats: the last tag-1 value sets ts, every tag-2 record appends
          // a TypeCount, and other tags are kept as unknown bytes.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> ts = ProtoAdapter.UINT64.decode(reader)
              2 -> type_count.add(TypeCount.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Sample(
            ts = ts,
            type_count = type_count,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are removed here; the TypeCount entries go through
        // TypeCount.ADAPTER's redact.
        public override fun redact(`value`: Sample): Sample = Sample(
          ts = value.ts,
          type_count = ArrayList(value.type_count.redactElements(TypeCount.ADAPTER)),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Leaf message with two optional strings and six optional UINT32 counters, where any field may
   * be null because it was absent on the wire. The names pair each count or size with a reachable_
   * counterpart, but the class neither relates nor checks them.
   */
  public class TypeCount(
    @JvmField
    public val type_name: String?,

    @JvmField
    public val category: String?,

    @JvmField
    public val obj_count: Int?,

    @JvmField
    public val reachable_obj_count: Int?,

    @JvmField
    public val size_kb: Int?,

    @JvmField
    public val reachable_size_kb: Int?,

    @JvmField
    public val native_size_kb: Int?,

    @JvmField
    public val reachable_native_size_kb: Int?,
    unknownFields: ByteString,
  ) : Message<TypeCount, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TypeCount) return false
      if (unknownFields != other.unknownFields) return false
      if (type_name != other.type_name) return false
      if (category != other.category) return false
      if (obj_count != other.obj_count) return false
      if (reachable_obj_count != other.reachable_obj_count) return false
      if (size_kb != other.size_kb) return false
      if (reachable_size_kb != other.reachable_size_kb) return false
      if (native_size_kb != other.native_size_kb) return false
      if (reachable_native_size_kb != other.reachable_native_size_kb) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        // The eight fields fold into the hash in constructor order, each step as result * 37 +
        // hash. A null field adds 0 but still multiplies the running value by 37.
        result = unknownFields.hashCode()
        result = result * 37 + (type_name?.hashCode() ?: 0)
        result = result * 37 + (category?.hashCode() ?: 0)
        result = result * 37 + (obj_count?.hashCode() ?: 0)
        result = result * 37 + (reachable_obj_count?.hashCode() ?: 0)
        result = result * 37 + (size_kb?.hashCode() ?: 0)
        result = result * 37 + (reachable_size_kb?.hashCode() ?: 0)
        result = result * 37 + (native_size_kb?.hashCode() ?: 0)
        result = result * 37 + (reachable_native_size_kb?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // String fields pass through sanitize before being joined, while numbers are inserted as
      // they are.
      if (type_name != null) result += """type_name=${sanitize(type_name)}"""
      if (category != null) result += """category=${sanitize(category)}"""
      if (obj_count != null) result += """obj_count=$obj_count"""
      if (reachable_obj_count != null) result += """reachable_obj_count=$reachable_obj_count"""
      if (size_kb != null) result += """size_kb=$size_kb"""
      if (reachable_size_kb != null) result += """reachable_size_kb=$reachable_size_kb"""
      if (native_size_kb != null) result += """native_size_kb=$native_size_kb"""
      if (reachable_native_size_kb != null) result +=
          """reachable_native_size_kb=$reachable_native_size_kb"""
      return result.joinToString(prefix = "TypeCount{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TypeCount> = object : ProtoAdapter<TypeCount>(
        FieldEncoding.LENGTH_DELIMITED,
        TypeCount::class,
        null,
        Syntax.PROTO_2,
        null
      ) {
        public override fun encodedSize(`value`: TypeCount): Int {
          var size = value.unknownFields.size
          // Field order here and in encode follows declaration order, not tag order: category (tag
          // 4) comes right after type_name (tag 1), before tags 2 and 3.
          size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.type_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.category)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.obj_count)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(3,
              value.reachable_obj_count)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.size_kb)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(6,
              value.reachable_size_kb)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.native_size_kb)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(8,
              value.reachable_native_size_kb)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: TypeCount) {
          // Fields are emitted as tags 1, 4, 2, 3, 5, 6, 7, 8. Decode accepts any order, so this
          // order affects only the byte layout, not what reads back.
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.category)
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.obj_count)
          ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.reachable_obj_count)
          ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.size_kb)
          ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.reachable_size_kb)
          ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.native_size_kb)
          ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.reachable_native_size_kb)
          writer.writeBytes(value.unknownFields)
        }

        // Exactly the reverse of the forward sequence, so both encode overloads produce the same
        // bytes. Changing one order without the other would make their outputs differ.
        public override fun encode(writer: ReverseProtoWriter, `value`: TypeCount) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.reachable_native_size_kb)
          ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.native_size_kb)
          ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.reachable_size_kb)
          ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.size_kb)
          ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.reachable_obj_count)
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.obj_count)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.category)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type_name)
        }

        public override fun decode(reader: ProtoReader): TypeCount {
          var type_name: String? = null
          var category: String? = null
          var obj_count: Int? = null
          var reachable_obj_count: Int? = null
          var size_kb: Int? = null
          var reachable_size_kb: Int? = null
          var native_size_kb: Int? = null
          var reachable_native_size_kb: Int? = null
          // Every known tag replaces the previous value for its field, so a tag seen twice keeps
          // the last one, and all eight fields stay null when absent.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> type_name = ProtoAdapter.STRING.decode(reader)
              4 -> category = ProtoAdapter.STRING.decode(reader)
              2 -> obj_count = ProtoAdapter.UINT32.decode(reader)
              3 -> reachable_obj_count = ProtoAdapter.UINT32.decode(reader)
              5 -> size_kb = ProtoAdapter.UINT32.decode(reader)
              6 -> reachable_size_kb = ProtoAdapter.UINT32.decode(reader)
              7 -> native_size_kb = ProtoAdapter.UINT32.decode(reader)
              8 -> reachable_native_size_kb = ProtoAdapter.UINT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TypeCount(
            type_name = type_name,
            category = category,
            obj_count = obj_count,
            reachable_obj_count = reachable_obj_count,
            size_kb = size_kb,
            reachable_size_kb = reachable_size_kb,
            native_size_kb = native_size_kb,
            reachable_native_size_kb = reachable_native_size_kb,
            unknownFields = unknownFields
          )
        }

        // No field of TypeCount is changed: the result differs from the input only in dropping the
        // unknown bytes.
        public override fun redact(`value`: TypeCount): TypeCount = TypeCount(
          type_name = value.type_name,
          category = value.category,
          obj_count = value.obj_count,
          reachable_obj_count = value.reachable_obj_count,
          size_kb = value.size_kb,
          reachable_size_kb = value.reachable_size_kb,
          native_size_kb = value.native_size_kb,
          reachable_native_size_kb = value.reachable_native_size_kb,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }
}
