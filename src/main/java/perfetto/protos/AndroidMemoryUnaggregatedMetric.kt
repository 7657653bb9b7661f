/*
 * Holds three proto2 message types that carry a per-process memory time series, using the Wire
 * runtime. ProcessValues pairs an optional process name with one ProcessMemoryValues, which holds
 * four lists of Value samples (anon_rss, file_rss, swap, anon_and_swap), and each Value carries an
 * optional ts, oom_score and value_. Each type extends Message and exposes a companion ADAPTER
 * that computes encoded size, encodes forward and in reverse, decodes and redacts. ProcessValues
 * has its adapter written inline, while the other two hand that work to ProcessMemoryValuesAdapter
 * and ValueAdapter. Decoding nests in that order, and any field number not recognised is kept as
 * raw unknownFields bytes and written back out on encode.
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
 * Android Memory metric normalized as a time-series.
 */
class AndroidMemoryUnaggregatedMetric {
  /**
   * Both fields are optional in proto2 terms, and null means the field was absent on the wire.
   * Instances are immutable and are built only through this constructor.
   */
  class ProcessValues(
    @JvmField
    val processName: String? = null,
    @JvmField
    val memValues: ProcessMemoryValues? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ProcessValues, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so callers cannot mutate through a builder and must construct a new instance
     * instead.
     */
    override fun newBuilder(): Nothing {
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ProcessValues) return false
      // Compares unknownFields first, so two messages with the same known fields but different
      // unrecognised bytes are not equal.
      if (unknownFields != other.unknownFields) return false
      if (processName != other.processName) return false
      if (memValues != other.memValues) return false
      return true
    }

    override fun hashCode(): Int {
      // The hash is cached in the Message base field, where 0 means not yet computed. Immutability
      // makes the cache sound, but a hash that really comes out as 0 is recomputed on every call.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Each step multiplies by 37, and an absent field adds 0, so a null processName and a null
        // memValues still give a stable hash.
        result = result * 37 + (processName?.hashCode() ?: 0)
        result = result * 37 + (memValues?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = ArrayList<String>()
      // Absent fields are left out, so an instance with both fields null prints as
      // ProcessValues{}.
      if (processName != null) result += "process_name=${sanitize(processName)}"
      if (memValues != null) result += "mem_values=$memValues"
      return result.joinToString(prefix = "ProcessValues{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER = object : ProtoAdapter<ProcessValues>(
        FieldEncoding.LENGTH_DELIMITED,
        ProcessValues::class,
        null, Syntax.PROTO_2,
        null
      ) {
        // A null field adds nothing, because encodedSizeWithTag returns 0 for null. The total must
        // match the bytes that encode writes, since an enclosing message uses it as the length
        // prefix.
        override fun encodedSize(value: ProcessValues): Int = ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.processName) + ProcessMemoryValues.ADAPTER.encodedSizeWithTag(2, value.memValues) +
            value.unknownFields.size

        override fun encode(writer: ProtoWriter, value: ProcessValues) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.processName)
          ProcessMemoryValues.ADAPTER.encodeWithTag(writer, 2, value.memValues)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so unknown fields go first and field 2
        // goes before field 1. This yields the same byte order as the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: ProcessValues) {
          writer.writeBytes(value.unknownFields)
          ProcessMemoryValues.ADAPTER.encodeWithTag(writer, 2, value.memValues)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.processName)
        }

        override fun decode(reader: ProtoReader): ProcessValues {
          var processName: String? = null
          var memValues: ProcessMemoryValues? = null
          // If field 1 or 2 appears more than once, the last occurrence wins. A repeated field 2
          // replaces the earlier memValues outright rather than merging into it.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> processName = ProtoAdapter.STRING.decode(reader)
              2 -> memValues = ProcessMemoryValues.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ProcessValues(
            processName = processName,
            memValues = memValues,
            unknownFields = unknownFields
          )
        }

        // Keeps processName, redacts the nested memValues through its own adapter and discards
        // unknownFields.
        override fun redact(value: ProcessValues): ProcessValues = ProcessValues(
          processName = value.processName,
          memValues = value.memValues?.let(ProcessMemoryValues.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Each list maps to a repeated message field, numbered 1 to 4 in declaration order, and an empty
   * list means that field does not appear on the wire.
   */
  class ProcessMemoryValues(
    anon_rss: List<Value> = emptyList(),
    file_rss: List<Value> = emptyList(),
    swap: List<Value> = emptyList(),
    anon_and_swap: List<Value> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ProcessMemoryValues, Nothing>(ADAPTER, unknownFields) {
    /**
     * Each list is stored as an immutable copy, so later changes to the caller's list do not reach
     * the message.
     */
    @JvmField
    val anon_rss: List<Value> = immutableCopyOf("anon_rss", anon_rss)

    @JvmField
    val file_rss: List<Value> = immutableCopyOf("file_rss", file_rss)

    @JvmField
    val swap: List<Value> = immutableCopyOf("swap", swap)

    @JvmField
    val anon_and_swap: List<Value> = immutableCopyOf("anon_and_swap", anon_and_swap)

    override fun newBuilder(): Nothing {
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ProcessMemoryValues) return false
      if (unknownFields != other.unknownFields) return false
      if (anon_rss != other.anon_rss) return false
      if (file_rss != other.file_rss) return false
      if (swap != other.swap) return false
      if (anon_and_swap != other.anon_and_swap) return false
      return true
    }

    /**
     * List hashes depend on element order, so the same samples in a different order give a
     * different hash.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + anon_rss.hashCode()
        result = result * 37 + file_rss.hashCode()
        result = result * 37 + swap.hashCode()
        result = result * 37 + anon_and_swap.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = ArrayList<String>()
      // Empty lists are left out, so a message with no samples prints as ProcessMemoryValues{}.
      if (anon_rss.isNotEmpty()) result += "anon_rss=$anon_rss"
      if (file_rss.isNotEmpty()) result += "file_rss=$file_rss"
      if (swap.isNotEmpty()) result += "swap=$swap"
      if (anon_and_swap.isNotEmpty()) result += "anon_and_swap=$anon_and_swap"
      return result.joinToString(prefix = "ProcessMemoryValues{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER = ProcessMemoryValuesAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        ProcessMemoryValues::class,
        Syntax.PROTO_2,
        null
      )
    }
  }

  /**
   * Fields are declared as value_, oom_score, ts, but equals, hashCode, toString and the adapter
   * all handle them in wire order ts (1), oom_score (2), value_ (3).
   */
  class Value(
    @JvmField
    val value_: Double? = null,
    @JvmField
    val oom_score: Int? = null,
    @JvmField
    val ts: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Value, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing {
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Value) return false
      if (unknownFields != other.unknownFields) return false
      if (ts != other.ts) return false
      if (oom_score != other.oom_score) return false
      // Because value_ is compared as a boxed Double, NaN equals NaN here, and 0.0 and -0.0 are
      // unequal.
      if (value_ != other.value_) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (ts?.hashCode() ?: 0)
        result = result * 37 + (oom_score?.hashCode() ?: 0)
        result = result * 37 + (value_?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = ArrayList<String>()
      // For example, a Value with only ts=5 prints as Value{ts=5}.
      if (ts != null) result += "ts=$ts"
      if (oom_score != null) result += "oom_score=$oom_score"
      if (value_ != null) result += "value_=$value_"
      return result.joinToString(prefix = "Value{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER = ValueAdapter(
        FieldEncoding.LENGTH_DELIMITED,
        Value::class,
        Syntax.PROTO_2,
        null
      )
    }
  }
}
