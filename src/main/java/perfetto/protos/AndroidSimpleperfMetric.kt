/*
 * Models a three-level protobuf message tree in proto2 form. A PerfEventMetric holds an optional
 * name and total plus a list of Process messages, and each Process holds its own list of Thread
 * messages. Each class is an immutable Wire Message, and its equality, hash and text form cover
 * its declared fields plus any unknown bytes kept from decoding. Serialization goes through each
 * class's ADAPTER: PerfEventMetric's adapter is defined inline here, while Process and Thread hand
 * off to ProcessAdapter2 and ThreadAdapter. Encoding a metric therefore walks down to the threads,
 * and decoding builds the tree from the threads up. Builders are disabled, so instances are made
 * with named constructor arguments.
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
 * Holds no state or behavior of its own and is not a Message; it only scopes the nested message
 * classes.
 */
class AndroidSimpleperfMetric(
) {
  /**
   * Its ADAPTER maps name to field 1, processes to field 2 and total to field 3. A null value
   * means the field was absent and is left out of the encoding.
   */
  public class PerfEventMetric(
    public val name: String? = null,
    processes: ArrayList<Process> = ArrayList(),
    public val total: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PerfEventMetric, Nothing>(ADAPTER, unknownFields) {
    /**
     * The stored list is what equals, hashCode, toString and the adapter read; the constructor
     * parameter is only passed through immutableCopyOf.
     */
    public val processes: List<Process> = immutableCopyOf("processes", processes)

    /**
     * This always throws, so code that needs a changed copy must call the constructor with the
     * wanted arguments.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PerfEventMetric) return false
      // Unknown fields take part in equality, so two metrics with the same declared fields but
      // different retained unknown bytes are not equal.
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (processes != other.processes) return false
      if (total != other.total) return false
      return true
    }

    public override fun hashCode(): Int {
      // The hash is cached in super.hashCode, and 0 means not yet computed, so a value that really
      // hashes to 0 is recomputed on each call. Fields fold in with multiplier 37 in declaration
      // order, and a null field adds 0 through Kotlin's nullable hashCode; with name null, for
      // example, that step gives result * 37 + 0.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + processes.hashCode()
        result = result * 37 + total.hashCode()
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // Null fields and an empty process list are skipped, so a metric with every field at its
      // default prints as PerfEventMetric{}.
      if (name != null) result += """name=${sanitize(name)}"""
      if (processes.isNotEmpty()) result += """processes=$processes"""
      if (total != null) result += """total=$total"""
      return result.joinToString(prefix = "PerfEventMetric{", separator = ", ", postfix = "}")
    }

    public companion object {
      /**
       * This adapter is LENGTH_DELIMITED because a message nested in another is written as a
       * length-prefixed field.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<PerfEventMetric> = object :
          ProtoAdapter<PerfEventMetric>(
        FieldEncoding.LENGTH_DELIMITED, 
        PerfEventMetric::class, 
        null, 
        Syntax.PROTO_2, 
        null
      ) {
        // This must equal the byte count encode writes, because a parent that nests this message
        // uses it as the length prefix. Null fields add nothing, and each process adds its tag,
        // its length and its own encodedSize.
        public override fun encodedSize(`value`: PerfEventMetric): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          size += Process.ADAPTER.asRepeated().encodedSizeWithTag(2, value.processes)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.total)
          return size
        }

        // Fields are written in field-number order, and the unknown bytes kept from decoding go
        // last so they survive a round trip.
        public override fun encode(writer: ProtoWriter, `value`: PerfEventMetric) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          Process.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.processes)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.total)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse to give
        // the same byte layout as the forward encode.
        public override fun encode(writer: ReverseProtoWriter, `value`: PerfEventMetric) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.total)
          Process.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.processes)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        // forEachTag reads tags up to the end of this message and returns the bytes of
        // unrecognized fields. If a singular field appears twice, the last value wins. Each tag-2
        // entry appends one Process, and absent fields stay null or empty.
        public override fun decode(reader: ProtoReader): PerfEventMetric {
          var name: String? = null
          val processes = ArrayList<Process>()
          var total: Double? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              2 -> processes.add(Process.ADAPTER.decode(reader))
              3 -> total = ProtoAdapter.DOUBLE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PerfEventMetric(
            name = name,
            processes = processes,
            total = total,
            unknownFields = unknownFields
          )
        }

        // No declared field is marked for redaction, so all values are kept. Each nested Process
        // goes through its own adapter's redact, and the unknown fields are discarded.
        public override fun redact(`value`: PerfEventMetric): PerfEventMetric = PerfEventMetric(
          name = value.name,
          processes = ArrayList(value.processes.redactElements(Process.ADAPTER)),
          total = value.total,
          unknownFields = ByteString.EMPTY
        )
      }
    }

    /**
     * Process uses fields 1 pid, 2 name, 3 threads and 4 total; its wire format is handled by
     * ProcessAdapter2.
     */
    class Process(
      public val pid: Int? = null,
      public val name: String? = null,
      threads: ArrayList<Thread> = ArrayList(),
      public val total: Double? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Process, Nothing>(ADAPTER, unknownFields) {
      public val threads: List<Thread> = immutableCopyOf("threads", threads)

      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Process) return false
        if (unknownFields != other.unknownFields) return false
        if (pid != other.pid) return false
        if (name != other.name) return false
        if (threads != other.threads) return false
        if (total != other.total) return false
        return true
      }

      /**
       * Same caching and multiplier-37 scheme as PerfEventMetric, with pid folded in before name.
       */
      public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + pid.hashCode()
          result = result * 37 + name.hashCode()
          result = result * 37 + threads.hashCode()
          result = result * 37 + total.hashCode()
          super.hashCode = result
        }
        return result
      }

      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (pid != null) result += """pid=$pid"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (threads.isNotEmpty()) result += """threads=$threads"""
        if (total != null) result += """total=$total"""
        return result.joinToString(prefix = "Process{", separator = ", ", postfix = "}")
      }

      public companion object {
        /**
         * One ProcessAdapter2 instance serves every Process, and PerfEventMetric's adapter calls
         * it for each element of processes.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<Process> = ProcessAdapter2()
      }
    }

    /**
     * Thread is a leaf message with no nested list. It uses fields 1 tid, 2 name, 3 cpu and 4
     * total, encoded by ThreadAdapter.
     */
    public class Thread(
      public val tid: Int? = null,
      public val name: String? = null,
      public val cpu: Int? = null,
      public val total: Double? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Thread, Nothing>(ADAPTER, unknownFields) {
      public override fun newBuilder(): Nothing = throw
          AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Thread) return false
        if (unknownFields != other.unknownFields) return false
        if (tid != other.tid) return false
        if (name != other.name) return false
        if (cpu != other.cpu) return false
        if (total != other.total) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + tid.hashCode()
          result = result * 37 + name.hashCode()
          result = result * 37 + cpu.hashCode()
          result = result * 37 + total.hashCode()
          super.hashCode = result
        }
        return result
      }

      public override fun toString(): String {
        val result = mutableListOf<String>()
        if (tid != null) result += """tid=$tid"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (cpu != null) result += """cpu=$cpu"""
        if (total != null) result += """total=$total"""
        return result.joinToString(prefix = "Thread{", separator = ", ", postfix = "}")
      }

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Thread> = ThreadAdapter()
      }
    }
  }
}
