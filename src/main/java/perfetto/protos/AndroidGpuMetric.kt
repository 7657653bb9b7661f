/*
 * Defines proto2 message types for GPU metrics. The first holds per-GPU frequency statistics with
 * a list of per-frequency time breakdowns, and the second holds per-process memory figures. Each
 * message class keeps nullable scalar fields plus the raw bytes of any fields it did not
 * recognise. Its companion ADAPTER converts it to and from the protobuf wire format through Wire's
 * ProtoReader, ProtoWriter and ReverseProtoWriter. FrequencyMetric's adapter hands each element of
 * used_freqs to MetricsPerFrequency.ADAPTER as repeated field 5, so nesting on the wire mirrors
 * the nesting of the classes. Instances are immutable, and newBuilder always throws, so new values
 * are made only through the constructors.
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
 * Holds no state of its own; it only groups the nested message classes.
 */
class AndroidGpuMetric {
  /**
   * Statistics for one GPU: tags 1 to 4 are optional scalars that stay null when absent from the
   * input, and tag 5 is a repeated list that is empty rather than null when absent.
   */
  class FrequencyMetric(
    val gpu_id: Int? = null,
    val freq_max: Long? = null,
    val freq_min: Long? = null,
    val freq_avg: Double? = null,
    used_freqs: kotlin.collections.List<MetricsPerFrequency>,
    unknownFields: ByteString,
  ) : Message<FrequencyMetric, Nothing>(ADAPTER, unknownFields) {
    /**
     * Copies the caller's list into an immutable one, so later changes to the passed-in list (such
     * as the decoder's mutable list) cannot alter this message after its hash has been cached.
     */
    val used_freqs: List<MetricsPerFrequency> = immutableCopyOf("used_freqs", used_freqs)
    /**
     * One entry per GPU frequency, giving time spent there and a share; all three fields are
     * optional.
     */
    class MetricsPerFrequency(
      val freq: Long? = null,
      val dur_ms: Double? = null,
      val percentage: Double? = null,
      unknownFields: ByteString,
    ) : Message<MetricsPerFrequency, Nothing>(ADAPTER, unknownFields) {

      // Compares unknown bytes before the known fields, so two messages that differ only in
      // unrecognised fields are not equal.
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MetricsPerFrequency) return false
        if (unknownFields != other.unknownFields) return false
        if (freq != other.freq) return false
        if (dur_ms != other.dur_ms) return false
        if (percentage != other.percentage) return false
        return true
      }

      override fun hashCode(): Int {
        // The hash is cached in super.hashCode, where 0 means not yet computed; a message whose
        // real hash is 0 just recomputes it on every call.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // Each step multiplies by 37 and adds a field's hash, with null adding 0: if result were
          // 1 and freq were 5L, result becomes 1*37+5=42.
          result = result * 37 + (freq?.hashCode() ?: 0)
          result = result * 37 + (dur_ms?.hashCode() ?: 0)
          result = result * 37 + (percentage?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so a message with only freq=5 prints as
        // MetricsPerFrequency{freq=5}.
        if (freq != null) result += "freq=$freq"
        if (dur_ms != null) result += "dur_ms=$dur_ms"
        if (percentage != null) result += "percentage=$percentage"
        return result.joinToString(", ", "MetricsPerFrequency{", "}")
      }

      // Always throws; to change a field, build a new instance with the constructor.
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      companion object {
        // @JvmField exposes ADAPTER as a plain static field to Java; LENGTH_DELIMITED means that,
        // when nested, this message is written as a length-prefixed block.
        @JvmField
        val ADAPTER: ProtoAdapter<MetricsPerFrequency> = object :
            ProtoAdapter<MetricsPerFrequency>(
          FieldEncoding.LENGTH_DELIMITED, 
          MetricsPerFrequency::class, 
          null, Syntax.PROTO_2,
          null
        ) {
          // The size is the sum of the unknown bytes plus each field's tag and value; Wire's
          // encodedSizeWithTag counts 0 for a null value, so absent fields cost nothing.
          override fun encodedSize(value: MetricsPerFrequency): Int = value.run {
            
            var size = unknownFields.size
            size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.freq)
            size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.dur_ms)
            size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.percentage)
            size
          }

          // The forward writer emits fields in ascending tag order and appends the unknown bytes
          // last.
          override fun encode(writer: ProtoWriter, value: MetricsPerFrequency) {
            
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.freq)
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.dur_ms)
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.percentage)
            writer.writeBytes(value.unknownFields)
          }

          // ReverseProtoWriter fills its buffer from back to front, so the calls run in reverse
          // (unknown bytes, then tags 3 to 1) to produce the same byte layout as the forward
          // encoder.
          override fun encode(writer: ReverseProtoWriter, value: MetricsPerFrequency) {
            writer.writeBytes(value.unknownFields)
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.percentage)
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.dur_ms)
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.freq)
          }

          override fun decode(reader: ProtoReader): MetricsPerFrequency {
            var freq: Long? = null
            var dur_ms: Double? = null
            var percentage: Double? = null
            // forEachTag visits every field in the input and returns the bytes gathered by
            // readUnknownField; if a scalar tag appears twice, the later value overwrites the
            // earlier one.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> freq = ProtoAdapter.INT64.decode(reader)
                2 -> dur_ms = ProtoAdapter.DOUBLE.decode(reader)
                3 -> percentage = ProtoAdapter.DOUBLE.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return MetricsPerFrequency(
              freq = freq,
              dur_ms = dur_ms,
              percentage = percentage,
              unknownFields = unknownFields
            )
          }

          // Keeps every known field, since none is marked redacted, and drops only the unknown
          // bytes.
          override fun redact(value: MetricsPerFrequency): MetricsPerFrequency = MetricsPerFrequency(
            freq = value.freq,
            dur_ms = value.dur_ms,
            percentage = value.percentage,
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FrequencyMetric) return false
      if (unknownFields != other.unknownFields) return false
      if (gpu_id != other.gpu_id) return false
      if (freq_max != other.freq_max) return false
      if (freq_min != other.freq_min) return false
      if (freq_avg != other.freq_avg) return false
      // List equality is element by element, so the same entries in a different order are not
      // equal.
      if (used_freqs != other.used_freqs) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (gpu_id?.hashCode() ?: 0)
        result = result * 37 + (freq_max?.hashCode() ?: 0)
        result = result * 37 + (freq_min?.hashCode() ?: 0)
        result = result * 37 + (freq_avg?.hashCode() ?: 0)
        result = result * 37 + used_freqs.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (gpu_id != null) result += "gpu_id=$gpu_id"
      if (freq_max != null) result += "freq_max=$freq_max"
      if (freq_min != null) result += "freq_min=$freq_min"
      if (freq_avg != null) result += "freq_avg=$freq_avg"
      // used_freqs is never null, so it is printed only when it has at least one entry.
      if (used_freqs.isNotEmpty()) result += "used_freqs=$used_freqs"
      return result.joinToString(", ", "FrequencyMetric{", "}")
    }

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FrequencyMetric> = object :
          ProtoAdapter<FrequencyMetric>(
        FieldEncoding.LENGTH_DELIMITED, 
        FrequencyMetric::class, 
        null, Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: FrequencyMetric): Int = value.run {
          
          var size = unknownFields.size
          size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.gpu_id)
          size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.freq_max)
          size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.freq_min)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.freq_avg)
          // asRepeated writes each element as its own tag-5 record, each with its own length
          // prefix; an empty list adds 0 bytes.
          size += MetricsPerFrequency.ADAPTER.asRepeated().encodedSizeWithTag(5, value.used_freqs)
          size
        }

        override fun encode(writer: ProtoWriter, value: FrequencyMetric) {
          
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.gpu_id)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.freq_max)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.freq_min)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.freq_avg)
          MetricsPerFrequency.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.used_freqs)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: FrequencyMetric) {
          writer.writeBytes(value.unknownFields)
          // Written before field 4 here, so in the final bytes it lands after field 4, matching
          // the forward encoder.
          MetricsPerFrequency.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.used_freqs)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.freq_avg)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.freq_min)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.freq_max)
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.gpu_id)
        }

        override fun decode(reader: ProtoReader): FrequencyMetric {
          var gpu_id: Int? = null
          var freq_max: Long? = null
          var freq_min: Long? = null
          var freq_avg: Double? = null
          // Collects the tag-5 records in the order they arrive; the constructor then copies this
          // into an immutable list.
          val used_freqs = mutableListOf<MetricsPerFrequency>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> gpu_id = ProtoAdapter.INT32.decode(reader)
              2 -> freq_max = ProtoAdapter.INT64.decode(reader)
              3 -> freq_min = ProtoAdapter.INT64.decode(reader)
              4 -> freq_avg = ProtoAdapter.DOUBLE.decode(reader)
              // Each occurrence of tag 5 appends one element, so entries spread across the input
              // are merged in their original order.
              5 -> used_freqs.add(MetricsPerFrequency.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return FrequencyMetric(
            gpu_id = gpu_id,
            freq_max = freq_max,
            freq_min = freq_min,
            freq_avg = freq_avg,
            used_freqs = used_freqs,
            unknownFields = unknownFields
          )
        }

        // redactElements runs MetricsPerFrequency.ADAPTER.redact on each element, so unknown bytes
        // are dropped at both levels.
        override fun redact(value: FrequencyMetric): FrequencyMetric = FrequencyMetric(
          gpu_id = value.gpu_id,
          freq_max = value.freq_max,
          freq_min = value.freq_min,
          freq_avg = value.freq_avg,
          used_freqs = value.used_freqs.redactElements(MetricsPerFrequency.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Memory figures for one process identified by name; all four fields are optional and null when
   * absent.
   */
  class Process(
    val name: String? = null,
    val mem_max: Long? = null,
    val mem_min: Long? = null,
    val mem_avg: Long? = null,
    unknownFields: ByteString,
  ) : Message<Process, Nothing>(ADAPTER, unknownFields) {

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Process) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (mem_max != other.mem_max) return false
      if (mem_min != other.mem_min) return false
      if (mem_avg != other.mem_avg) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (mem_max?.hashCode() ?: 0)
        result = result * 37 + (mem_min?.hashCode() ?: 0)
        result = result * 37 + (mem_avg?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The name goes through Wire's sanitize before printing, so characters that would clash with
      // the comma-separated format are escaped.
      if (name != null) result += "name=${sanitize(name)}"
      if (mem_max != null) result += "mem_max=$mem_max"
      if (mem_min != null) result += "mem_min=$mem_min"
      if (mem_avg != null) result += "mem_avg=$mem_avg"
      return result.joinToString(", ", "Process{", "}")
    }

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Process> = object :
          ProtoAdapter<Process>(
        FieldEncoding.LENGTH_DELIMITED, 
        Process::class, 
        null, Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: Process): Int = value.run {
          
          var size = unknownFields.size
          // A string's size counts its UTF-8 bytes plus the tag and a length prefix.
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.mem_max)
          size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.mem_min)
          size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.mem_avg)
          size
        }

        override fun encode(writer: ProtoWriter, value: Process) {
          
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.mem_max)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.mem_min)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.mem_avg)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: Process) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.mem_avg)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.mem_min)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.mem_max)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        }

        // Fields missing from the input keep their null defaults.
        override fun decode(reader: ProtoReader): Process {
          var name: String? = null
          var mem_max: Long? = null
          var mem_min: Long? = null
          var mem_avg: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              2 -> mem_max = ProtoAdapter.INT64.decode(reader)
              3 -> mem_min = ProtoAdapter.INT64.decode(reader)
              4 -> mem_avg = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Process(
            name = name,
            mem_max = mem_max,
            mem_min = mem_min,
            mem_avg = mem_avg,
            unknownFields = unknownFields
          )
        }

        // Known fields are copied as they are; only the unknown bytes are removed.
        override fun redact(value: Process): Process = Process(
          name = value.name,
          mem_max = value.mem_max,
          mem_min = value.mem_min,
          mem_avg = value.mem_avg,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }
}
