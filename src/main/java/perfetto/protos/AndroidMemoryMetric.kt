/*
 * Defines immutable proto2 message types for per-process memory figures, each paired with a Wire
 * adapter that sizes, encodes, decodes and redacts it. The types nest: a process record holds
 * overall counters and a list of per-priority breakdowns, each breakdown holds a group of
 * counters, and each counter holds four optional doubles. Outer adapters hand each nested value to
 * the inner type's ADAPTER, so decoding a process record goes down through every level in turn.
 * Tags a type does not know are kept as unknownFields bytes and written back after the known
 * fields, so a decode followed by an encode keeps them.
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
 * Only a namespace: it has no fields or methods of its own, and the message classes nested in it
 * are reached as AndroidMemoryMetric.Counter and so on.
 */
class AndroidMemoryMetric {
  /**
   * Four optional double readings; null means the field was absent on the wire, and absent fields
   * are neither sized nor written. Instances are immutable, so the hash cached by hashCode stays
   * valid.
   */
  public class Counter(
    public val min: Double? = null,
    public val max: Double? = null,
    public val avg: Double? = null,
    public val delta: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Counter, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so instances come only from the constructor or from decode; to
     * change a field, construct a new instance.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields before the values, so two Counters with the same four numbers but
     * different preserved unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Counter) return false
      if (unknownFields != other.unknownFields) return false
      if (min != other.min) return false
      if (max != other.max) return false
      if (avg != other.avg) return false
      if (delta != other.delta) return false
      return true
    }

    /**
     * Caches the result in the inherited hashCode field, where 0 means not yet computed, so a hash
     * that really works out to 0 is recomputed on every call. Each step multiplies by 37 and adds
     * the next field's hash, with 0 for null, so field order changes the result.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (min?.hashCode() ?: 0)
        result = result * 37 + (max?.hashCode() ?: 0)
        result = result * 37 + (avg?.hashCode() ?: 0)
        result = result * 37 + (delta?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Lists only non-null fields: a Counter with just max = 2.5 prints Counter{max=2.5}, and one
     * with no fields prints Counter{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (min != null) result += """min=$min"""
      if (max != null) result += """max=$max"""
      if (avg != null) result += """avg=$avg"""
      if (delta != null) result += """delta=$delta"""
      return result.joinToString(prefix = "Counter{", separator = ", ", postfix = "}")
    }

    public companion object {
      /**
       * LENGTH_DELIMITED is how a Counter is framed when it is nested inside another message.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Counter> = object : ProtoAdapter<Counter>(
        FieldEncoding.LENGTH_DELIMITED, 
        Counter::class, 
        null, 
        Syntax.PROTO_2, 
        null
      ) {
        // Adds the unknown bytes to the cost of each present field. A double with tag 1 to 4 costs
        // one key byte plus eight fixed bytes, so min and max set with no unknown bytes gives 9 +
        // 9 = 18. Null fields add 0.
        public override fun encodedSize(`value`: Counter): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.min)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.max)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.avg)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.delta)
          return size
        }

        // Writes tags 1 to 4 in ascending order, then the unknown bytes, so known fields always
        // come before preserved ones.
        public override fun encode(writer: ProtoWriter, `value`: Counter) {
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.min)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.max)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avg)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.delta)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds its output from the end backwards, so writing the unknown
        // bytes first and tags 4 down to 1 gives the same byte order as the forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: Counter) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.delta)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avg)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.max)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.min)
        }

        // Every field starts as null and is filled as its tag arrives. If a tag appears twice, the
        // later value replaces the earlier one.
        public override fun decode(reader: ProtoReader): Counter {
          var min: Double? = null
          var max: Double? = null
          var avg: Double? = null
          var delta: Double? = null
          // forEachTag reads until the message ends and returns the bytes of every field passed to
          // readUnknownField; those bytes become the new message's unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> min = ProtoAdapter.DOUBLE.decode(reader)
              2 -> max = ProtoAdapter.DOUBLE.decode(reader)
              3 -> avg = ProtoAdapter.DOUBLE.decode(reader)
              4 -> delta = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Counter(
            min = min,
            max = max,
            avg = avg,
            delta = delta,
            unknownFields = unknownFields
          )
        }

        // No Counter field is marked for redaction, so redacting keeps all four values and only
        // drops unknownFields.
        public override fun redact(`value`: Counter): Counter = Counter(
          min = value.min,
          max = value.max,
          avg = value.avg,
          delta = value.delta,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  public class ProcessMemoryCounters(
    public val anon_rss: Counter? = null,
    public val file_rss: Counter? = null,
    public val swap: Counter? = null,
    public val anon_and_swap: Counter? = null,
    public val java_heap: Counter? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ProcessMemoryCounters, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Nested Counters are compared with their own equals, so equality is deep, unknown bytes
     * included at every level.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ProcessMemoryCounters) return false
      if (unknownFields != other.unknownFields) return false
      if (anon_rss != other.anon_rss) return false
      if (file_rss != other.file_rss) return false
      if (swap != other.swap) return false
      if (anon_and_swap != other.anon_and_swap) return false
      if (java_heap != other.java_heap) return false
      return true
    }

    /**
     * Folds in each nested Counter's hash, so the first call here also computes and caches the
     * hash of every present Counter.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (anon_rss?.hashCode() ?: 0)
        result = result * 37 + (file_rss?.hashCode() ?: 0)
        result = result * 37 + (swap?.hashCode() ?: 0)
        result = result * 37 + (anon_and_swap?.hashCode() ?: 0)
        result = result * 37 + (java_heap?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Nested Counters print through their own toString, giving output such as
     * ProcessMemoryCounters{swap=Counter{max=1.0}}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (anon_rss != null) result += """anon_rss=$anon_rss"""
      if (file_rss != null) result += """file_rss=$file_rss"""
      if (swap != null) result += """swap=$swap"""
      if (anon_and_swap != null) result += """anon_and_swap=$anon_and_swap"""
      if (java_heap != null) result += """java_heap=$java_heap"""
      return result.joinToString(prefix = "ProcessMemoryCounters{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ProcessMemoryCounters> = object :
          ProtoAdapter<ProcessMemoryCounters>(
        FieldEncoding.LENGTH_DELIMITED, 
        ProcessMemoryCounters::class, 
        null, 
        Syntax.PROTO_2, 
        null
      ) {
        // Each present Counter costs a key byte, a varint length and the Counter's own size. A
        // swap Counter holding only min has a 9-byte body, so it adds 1 + 1 + 9 = 11.
        public override fun encodedSize(`value`: ProcessMemoryCounters): Int {
          var size = value.unknownFields.size
          size += Counter.ADAPTER.encodedSizeWithTag(1, value.anon_rss)
          size += Counter.ADAPTER.encodedSizeWithTag(2, value.file_rss)
          size += Counter.ADAPTER.encodedSizeWithTag(3, value.swap)
          size += Counter.ADAPTER.encodedSizeWithTag(4, value.anon_and_swap)
          size += Counter.ADAPTER.encodedSizeWithTag(5, value.java_heap)
          return size
        }

        // The forward writer puts each nested Counter's length before its body, taken from
        // Counter's encodedSize, so that method must agree with what Counter's encode writes.
        public override fun encode(writer: ProtoWriter, `value`: ProcessMemoryCounters) {
          Counter.ADAPTER.encodeWithTag(writer, 1, value.anon_rss)
          Counter.ADAPTER.encodeWithTag(writer, 2, value.file_rss)
          Counter.ADAPTER.encodeWithTag(writer, 3, value.swap)
          Counter.ADAPTER.encodeWithTag(writer, 4, value.anon_and_swap)
          Counter.ADAPTER.encodeWithTag(writer, 5, value.java_heap)
          writer.writeBytes(value.unknownFields)
        }

        // Here each nested body is written before its length prefix, so no size needs computing in
        // advance; tags go 5 down to 1 so they come out ascending.
        public override fun encode(writer: ReverseProtoWriter, `value`: ProcessMemoryCounters) {
          writer.writeBytes(value.unknownFields)
          Counter.ADAPTER.encodeWithTag(writer, 5, value.java_heap)
          Counter.ADAPTER.encodeWithTag(writer, 4, value.anon_and_swap)
          Counter.ADAPTER.encodeWithTag(writer, 3, value.swap)
          Counter.ADAPTER.encodeWithTag(writer, 2, value.file_rss)
          Counter.ADAPTER.encodeWithTag(writer, 1, value.anon_rss)
        }

        // Each nested Counter is decoded by Counter.ADAPTER from its own length-delimited span. A
        // repeated tag keeps only the last Counter, which is not merged into the earlier one.
        public override fun decode(reader: ProtoReader): ProcessMemoryCounters {
          var anon_rss: Counter? = null
          var file_rss: Counter? = null
          var swap: Counter? = null
          var anon_and_swap: Counter? = null
          var java_heap: Counter? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> anon_rss = Counter.ADAPTER.decode(reader)
              2 -> file_rss = Counter.ADAPTER.decode(reader)
              3 -> swap = Counter.ADAPTER.decode(reader)
              4 -> anon_and_swap = Counter.ADAPTER.decode(reader)
              5 -> java_heap = Counter.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ProcessMemoryCounters(
            anon_rss = anon_rss,
            file_rss = file_rss,
            swap = swap,
            anon_and_swap = anon_and_swap,
            java_heap = java_heap,
            unknownFields = unknownFields
          )
        }

        // Each present Counter is redacted through Counter.ADAPTER, which also strips its unknown
        // bytes; absent categories stay null.
        public override fun redact(`value`: ProcessMemoryCounters): ProcessMemoryCounters =
            ProcessMemoryCounters(
          anon_rss = value.anon_rss?.let(Counter.ADAPTER::redact),
          file_rss = value.file_rss?.let(Counter.ADAPTER::redact),
          swap = value.swap?.let(Counter.ADAPTER::redact),
          anon_and_swap = value.anon_and_swap?.let(Counter.ADAPTER::redact),
          java_heap = value.java_heap?.let(Counter.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Pairs a priority label with the memory counters recorded under it; either one may be null.
   */
  public class PriorityBreakdown(
    public val priority: String? = null,
    public val counters: ProcessMemoryCounters? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PriorityBreakdown, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PriorityBreakdown) return false
      if (unknownFields != other.unknownFields) return false
      if (priority != other.priority) return false
      if (counters != other.counters) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (priority?.hashCode() ?: 0)
        result = result * 37 + (counters?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * The priority text goes through sanitize before it is placed inside the braces, while the
     * counters print through ProcessMemoryCounters.toString.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (priority != null) result += """priority=${sanitize(priority)}"""
      if (counters != null) result += """counters=$counters"""
      return result.joinToString(prefix = "PriorityBreakdown{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<PriorityBreakdown> = object : ProtoAdapter<PriorityBreakdown>(
        FieldEncoding.LENGTH_DELIMITED, 
        PriorityBreakdown::class, 
        null, 
        Syntax.PROTO_2, 
        null
      ) {
        // A string costs a key byte, a varint of its UTF-8 byte length and the bytes themselves,
        // so a priority of "abc" with nothing else gives 1 + 1 + 3 = 5.
        public override fun encodedSize(`value`: PriorityBreakdown): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.priority)
          size += ProcessMemoryCounters.ADAPTER.encodedSizeWithTag(2, value.counters)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: PriorityBreakdown) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.priority)
          ProcessMemoryCounters.ADAPTER.encodeWithTag(writer, 2, value.counters)
          writer.writeBytes(value.unknownFields)
        }

        // Writes tag 2 before tag 1 so that, read forwards, the priority comes first, as in the
        // forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: PriorityBreakdown) {
          writer.writeBytes(value.unknownFields)
          ProcessMemoryCounters.ADAPTER.encodeWithTag(writer, 2, value.counters)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.priority)
        }

        // Tag 1 is decoded as UTF-8 text and tag 2 as a nested ProcessMemoryCounters; any other
        // tag is kept as unknown bytes.
        public override fun decode(reader: ProtoReader): PriorityBreakdown {
          var priority: String? = null
          var counters: ProcessMemoryCounters? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> priority = ProtoAdapter.STRING.decode(reader)
              2 -> counters = ProcessMemoryCounters.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PriorityBreakdown(
            priority = priority,
            counters = counters,
            unknownFields = unknownFields
          )
        }

        // The priority text is kept unchanged because no field is marked for redaction; the nested
        // counters are redacted level by level.
        public override fun redact(`value`: PriorityBreakdown): PriorityBreakdown = PriorityBreakdown(
          priority = value.priority,
          counters = value.counters?.let(ProcessMemoryCounters.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Top-level record for one process: its name, its overall counters, and zero or more
   * per-priority breakdowns kept in the order they were received.
   */
  public class ProcessMetrics(
    public val process_name: String? = null,
    public val total_counters: ProcessMemoryCounters? = null,
    priority_breakdown: List<PriorityBreakdown> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ProcessMetrics, Nothing>(ADAPTER, unknownFields) {
    /**
     * Built through immutableCopyOf, which the Wire runtime uses to give repeated fields a
     * read-only list. The constructor parameter with the same name is only the input to that call.
     */
    public val priority_breakdown: List<PriorityBreakdown> = immutableCopyOf("priority_breakdown",
        priority_breakdown)

    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * List equality compares breakdowns one by one in order, so the same entries in a different
     * order are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ProcessMetrics) return false
      if (unknownFields != other.unknownFields) return false
      if (process_name != other.process_name) return false
      if (total_counters != other.total_counters) return false
      if (priority_breakdown != other.priority_breakdown) return false
      return true
    }

    /**
     * The list always contributes its own hash, even when it is empty, whereas a null field adds
     * 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (process_name?.hashCode() ?: 0)
        result = result * 37 + (total_counters?.hashCode() ?: 0)
        result = result * 37 + priority_breakdown.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Leaves out priority_breakdown when it is empty; otherwise prints every entry,
     * comma-separated, inside square brackets.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (process_name != null) result += """process_name=${sanitize(process_name)}"""
      if (total_counters != null) result += """total_counters=$total_counters"""
      if (priority_breakdown.isNotEmpty()) result +=
          """priority_breakdown=${priority_breakdown.joinToString(prefix = "[", postfix = "]")}"""
      return result.joinToString(prefix = "ProcessMetrics{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ProcessMetrics> = object : ProtoAdapter<ProcessMetrics>(
        FieldEncoding.LENGTH_DELIMITED, 
        ProcessMetrics::class, 
        null, 
        Syntax.PROTO_2, 
        null
      ) {
        // asRepeated sizes each breakdown as its own tag-3 record, so two breakdowns add two keys
        // and two length prefixes. An empty list adds 0.
        public override fun encodedSize(`value`: ProcessMetrics): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.process_name)
          size += ProcessMemoryCounters.ADAPTER.encodedSizeWithTag(2, value.total_counters)
          size += PriorityBreakdown.ADAPTER.asRepeated().encodedSizeWithTag(3,
              value.priority_breakdown)
          return size
        }

        // Each breakdown is written as a separate tag-3 field in list order, since message
        // elements cannot be packed.
        public override fun encode(writer: ProtoWriter, `value`: ProcessMetrics) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.process_name)
          ProcessMemoryCounters.ADAPTER.encodeWithTag(writer, 2, value.total_counters)
          PriorityBreakdown.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.priority_breakdown)
          writer.writeBytes(value.unknownFields)
        }

        // The repeated adapter handles the reverse writer's back-to-front order, so the entries
        // still read in list order.
        public override fun encode(writer: ReverseProtoWriter, `value`: ProcessMetrics) {
          writer.writeBytes(value.unknownFields)
          PriorityBreakdown.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.priority_breakdown)
          ProcessMemoryCounters.ADAPTER.encodeWithTag(writer, 2, value.total_counters)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.process_name)
        }

        // Each tag-3 occurrence appends one decoded breakdown, so the list keeps the order in
        // which entries appeared on the wire.
        public override fun decode(reader: ProtoReader): ProcessMetrics {
          var process_name: String? = null
          var total_counters: ProcessMemoryCounters? = null
          val priority_breakdown = mutableListOf<PriorityBreakdown>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> process_name = ProtoAdapter.STRING.decode(reader)
              2 -> total_counters = ProcessMemoryCounters.ADAPTER.decode(reader)
              3 -> priority_breakdown.add(PriorityBreakdown.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return ProcessMetrics(
            process_name = process_name,
            total_counters = total_counters,
            priority_breakdown = priority_breakdown,
            unknownFields = unknownFields
          )
        }

        // redactElements applies PriorityBreakdown.ADAPTER.redact to every entry, keeping the
        // list's length and order.
        public override fun redact(`value`: ProcessMetrics): ProcessMetrics = ProcessMetrics(
          process_name = value.process_name,
          total_counters = value.total_counters?.let(ProcessMemoryCounters.ADAPTER::redact),
          priority_breakdown =
              value.priority_breakdown.redactElements(PriorityBreakdown.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }
}
