/*
 * Defines immutable protobuf (proto2) messages that hold per-process and per-thread CPU usage for
 * codecs, each paired with a Wire ProtoAdapter that sizes, encodes, decodes and redacts it.
 * AndroidCodecMetrics is the root: it holds repeated CpuUsage records under tag 1 and repeated
 * CodecFunction records under tag 2, and its adapter passes each element to the nested type's
 * adapter. CodecFunction in turn nests one optional Detail, and CpuUsage nests repeated
 * AndroidCpuMetric.CoreTypeData. Every adapter keeps fields it does not recognize as raw bytes, so
 * a decode followed by an encode carries them through, while redact drops them.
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
 * Root message; both lists default to empty, so an instance built with no arguments encodes only
 * its unknown bytes.
 */
public class AndroidCodecMetrics(
  cpu_usage: List<CpuUsage> = emptyList(),
  codec_function: List<AndroidCodecMetrics.CodecFunction> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AndroidCodecMetrics, Nothing>(ADAPTER, unknownFields) {
  /**
   * The constructor argument goes through immutableCopyOf rather than being stored as given, and
   * equals and hashCode compare list contents, not identity.
   */
  public val cpu_usage: List<CpuUsage> = immutableCopyOf("cpu_usage", cpu_usage)

  /**
   * Same handling as cpu_usage; element order is the order in which tag 2 records were decoded or
   * the order the caller supplied.
   */
  public val codec_function: List<AndroidCodecMetrics.CodecFunction> =
      immutableCopyOf("codec_function", codec_function)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws, so a changed message has to be built as a new
   * instance through the constructor's named arguments.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields takes part in equality, so two messages with the same known fields but different
   * unrecognized bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidCodecMetrics) return false
    if (unknownFields != other.unknownFields) return false
    if (cpu_usage != other.cpu_usage) return false
    if (codec_function != other.codec_function) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed; a message
   * whose real hash is 0 simply recomputes it on each call, which stays correct.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + cpu_usage.hashCode()
      result = result * 37 + codec_function.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Empty lists are left out, so an empty message prints as AndroidCodecMetrics{} and unknown
   * fields are never printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (cpu_usage.isNotEmpty()) result += """cpu_usage=$cpu_usage"""
    if (codec_function.isNotEmpty()) result += """codec_function=$codec_function"""
    return result.joinToString(prefix = "AndroidCodecMetrics{", separator = ", ", postfix = "}")
  }

  /**
   * Names a codec by codec_string and process_name (tags 1 and 2) with an optional Detail under
   * tag 3; every field is nullable, and null means the tag was absent on the wire.
   */
  public class CodecFunction(
    public val codec_string: String? = null,
    public val process_name: String? = null,
    public val detail: AndroidCodecMetrics.Detail? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AndroidCodecMetrics.CodecFunction, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CodecFunction) return false
      if (unknownFields != other.unknownFields) return false
      if (codec_string != other.codec_string) return false
      if (process_name != other.process_name) return false
      if (detail != other.detail) return false
      return true
    }

    /**
     * Null fields add 0 to the hash, so a null field and an absent field hash alike, which matches
     * equals.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (codec_string?.hashCode() ?: 0)
        result = result * 37 + (process_name?.hashCode() ?: 0)
        result = result * 37 + (detail?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // String fields go through sanitize before printing, while the nested detail prints with its
      // own toString.
      if (codec_string != null) result += """codec_string=${sanitize(codec_string)}"""
      if (process_name != null) result += """process_name=${sanitize(process_name)}"""
      if (detail != null) result += """detail=$detail"""
      return result.joinToString(prefix = "CodecFunction{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<CodecFunction> = object : ProtoAdapter<CodecFunction>(
        FieldEncoding.LENGTH_DELIMITED, 
        CodecFunction::class, 
        null, 
        Syntax.PROTO_2, 
        null
      ) {
        // Must agree byte for byte with both encode methods; for example codec_string "ab" costs 4
        // bytes: one tag byte, one length byte and two data bytes.
        public override fun encodedSize(`value`: CodecFunction): Int {
          var size = value.unknownFields.size
          if (value.codec_string != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.codec_string)
          if (value.process_name != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.process_name)
          // detail is passed without a null check because encodedSizeWithTag counts a null value
          // as 0 bytes, just as encodeWithTag writes nothing for null.
          size += AndroidCodecMetrics.Detail.ADAPTER.encodedSizeWithTag(3, value.detail)
          return size
        }

        // Writes tags in ascending order and appends the preserved unknown bytes last, so a
        // decoded message re-encodes with its unrecognized fields at the end.
        public override fun encode(writer: ProtoWriter, `value`: CodecFunction) {
          if (value.codec_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.codec_string)
          if (value.process_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.process_name)
          AndroidCodecMetrics.Detail.ADAPTER.encodeWithTag(writer, 3, value.detail)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the back, so fields go in the exact reverse of
        // the forward encode to give the same byte order: unknown bytes first here, tag 1 last.
        public override fun encode(writer: ReverseProtoWriter, `value`: CodecFunction) {
          writer.writeBytes(value.unknownFields)
          AndroidCodecMetrics.Detail.ADAPTER.encodeWithTag(writer, 3, value.detail)
          if (value.process_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.process_name)
          if (value.codec_string != null) ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.codec_string)
        }

        // Locals start as null so tags missing from the input stay null in the result; if a tag
        // appears twice, the later value overwrites the earlier one.
        public override fun decode(reader: ProtoReader): CodecFunction {
          var codec_string: String? = null
          var process_name: String? = null
          var detail: AndroidCodecMetrics.Detail? = null
          // forEachTag runs the block once per field and returns every field sent to
          // readUnknownField as one ByteString, which becomes unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> codec_string = ProtoAdapter.STRING.decode(reader)
              2 -> process_name = ProtoAdapter.STRING.decode(reader)
              3 -> detail = AndroidCodecMetrics.Detail.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CodecFunction(
            codec_string = codec_string,
            process_name = process_name,
            detail = detail,
            unknownFields = unknownFields
          )
        }

        // Nothing is masked at this level: both strings are copied as they are, detail is redacted
        // through its own adapter, and unknown bytes are dropped.
        public override fun redact(`value`: CodecFunction): CodecFunction = CodecFunction(
          codec_string = value.codec_string,
          process_name = value.process_name,
          detail = value.detail?.let(AndroidCodecMetrics.Detail.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * One CPU usage record: optional process and thread names, thread_cpu_ns under tag 6,
   * num_threads under tag 4, and repeated core_data under tag 5.
   */
  public class CpuUsage(
    public val process_name: String? = null,
    public val thread_name: String? = null,
    public val thread_cpu_ns: Long? = null,
    public val num_threads: Int? = null,
    core_data: List<AndroidCpuMetric.CoreTypeData> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AndroidCodecMetrics.CpuUsage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Repeated field stored through immutableCopyOf; an empty list writes nothing.
     */
    public val core_data: List<AndroidCpuMetric.CoreTypeData> =
        immutableCopyOf("core_data", core_data)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CpuUsage) return false
      if (unknownFields != other.unknownFields) return false
      if (process_name != other.process_name) return false
      if (thread_name != other.thread_name) return false
      if (thread_cpu_ns != other.thread_cpu_ns) return false
      if (num_threads != other.num_threads) return false
      if (core_data != other.core_data) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (process_name?.hashCode() ?: 0)
        result = result * 37 + (thread_name?.hashCode() ?: 0)
        result = result * 37 + (thread_cpu_ns?.hashCode() ?: 0)
        result = result * 37 + (num_threads?.hashCode() ?: 0)
        result = result * 37 + core_data.hashCode()
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (process_name != null) result += """process_name=${sanitize(process_name)}"""
      if (thread_name != null) result += """thread_name=${sanitize(thread_name)}"""
      if (thread_cpu_ns != null) result += """thread_cpu_ns=$thread_cpu_ns"""
      if (num_threads != null) result += """num_threads=$num_threads"""
      if (core_data.isNotEmpty()) result += """core_data=$core_data"""
      return result.joinToString(prefix = "CpuUsage{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<CpuUsage> = object : ProtoAdapter<CpuUsage>(
        FieldEncoding.LENGTH_DELIMITED, 
        CpuUsage::class, 
        null, 
        Syntax.PROTO_2, 
        null
      ) {
        // Unlike CodecFunction, no null checks are needed here because encodedSizeWithTag returns
        // 0 for null. Example: process_name "ab" (4 bytes) plus thread_cpu_ns 300 (3 bytes) with
        // nothing else gives 7.
        public override fun encodedSize(`value`: CpuUsage): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.process_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.thread_name)
          // INT64 is a plain varint: 300 takes 2 bytes after the single tag byte for tag 6, and
          // any negative value takes 10 bytes.
          size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.thread_cpu_ns)
          // num_threads is a Kotlin Int written as UINT32, so the value is sent as an unsigned
          // varint.
          size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.num_threads)
          size += AndroidCpuMetric.CoreTypeData.ADAPTER.asRepeated().encodedSizeWithTag(5,
              value.core_data)
          return size
        }

        // Fields are written in declaration order 1, 2, 6, 4, 5 rather than tag order; decode
        // accepts tags in any order, so this only changes the byte layout.
        public override fun encode(writer: ProtoWriter, `value`: CpuUsage) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.process_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.thread_name)
          ProtoAdapter.INT64.encodeWithTag(writer, 6, value.thread_cpu_ns)
          ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.num_threads)
          AndroidCpuMetric.CoreTypeData.ADAPTER.asRepeated().encodeWithTag(writer, 5,
              value.core_data)
          writer.writeBytes(value.unknownFields)
        }

        // Mirror of the forward encode for the back-to-front writer: 5, 4, 6, 2, 1 here comes out
        // on the wire as 1, 2, 6, 4, 5 followed by the unknown bytes.
        public override fun encode(writer: ReverseProtoWriter, `value`: CpuUsage) {
          writer.writeBytes(value.unknownFields)
          AndroidCpuMetric.CoreTypeData.ADAPTER.asRepeated().encodeWithTag(writer, 5,
              value.core_data)
          ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.num_threads)
          ProtoAdapter.INT64.encodeWithTag(writer, 6, value.thread_cpu_ns)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.thread_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.process_name)
        }

        // core_data collects every tag 5 record in arrival order, while each scalar keeps only the
        // last value seen for its tag.
        public override fun decode(reader: ProtoReader): CpuUsage {
          val core_data = mutableListOf<AndroidCpuMetric.CoreTypeData>()
          var process_name: String? = null
          var thread_name: String? = null
          var thread_cpu_ns: Long? = null
          var num_threads: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> process_name = ProtoAdapter.STRING.decode(reader)
              2 -> thread_name = ProtoAdapter.STRING.decode(reader)
              4 -> num_threads = ProtoAdapter.UINT32.decode(reader)
              // Each occurrence of tag 5 decodes one CoreTypeData and appends it, so three tag 5
              // records give a list of three.
              5 -> core_data.add(AndroidCpuMetric.CoreTypeData.ADAPTER.decode(reader))
              6 -> thread_cpu_ns = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CpuUsage(
            process_name = process_name,
            thread_name = thread_name,
            thread_cpu_ns = thread_cpu_ns,
            num_threads = num_threads,
            core_data = core_data,
            unknownFields = unknownFields
          )
        }

        // Scalars and names are kept; each core_data element is passed to its own adapter's
        // redact, and unknown bytes are dropped.
        public override fun redact(`value`: CpuUsage): CpuUsage = CpuUsage(
          process_name = value.process_name,
          thread_name = value.thread_name,
          thread_cpu_ns = value.thread_cpu_ns,
          num_threads = value.num_threads,
          core_data = value.core_data.redactElements(AndroidCpuMetric.CoreTypeData.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Per-thread CPU detail: thread_name under tag 1 and two INT64 nanosecond counters, total_cpu_ns
   * under tag 2 and running_cpu_ns under tag 3.
   */
  public class Detail(
    public val thread_name: String? = null,
    public val total_cpu_ns: Long? = null,
    public val running_cpu_ns: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AndroidCodecMetrics.Detail, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Detail) return false
      if (unknownFields != other.unknownFields) return false
      if (thread_name != other.thread_name) return false
      if (total_cpu_ns != other.total_cpu_ns) return false
      if (running_cpu_ns != other.running_cpu_ns) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (thread_name?.hashCode() ?: 0)
        result = result * 37 + (total_cpu_ns?.hashCode() ?: 0)
        result = result * 37 + (running_cpu_ns?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (thread_name != null) result += """thread_name=${sanitize(thread_name)}"""
      if (total_cpu_ns != null) result += """total_cpu_ns=$total_cpu_ns"""
      if (running_cpu_ns != null) result += """running_cpu_ns=$running_cpu_ns"""
      return result.joinToString(prefix = "Detail{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Detail> = object : ProtoAdapter<Detail>(
        FieldEncoding.LENGTH_DELIMITED, 
        Detail::class, 
        null, 
        Syntax.PROTO_2, 
        null
      ) {
        // Each set field adds its tag byte and payload; for example total_cpu_ns 1 alone gives 2
        // bytes, while a null field adds nothing.
        public override fun encodedSize(`value`: Detail): Int {
          var size = value.unknownFields.size
          if (value.thread_name != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.thread_name)
          if (value.total_cpu_ns != null) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
              value.total_cpu_ns)
          if (value.running_cpu_ns != null) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
              value.running_cpu_ns)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: Detail) {
          if (value.thread_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.thread_name)
          if (value.total_cpu_ns != null) ProtoAdapter.INT64.encodeWithTag(writer, 2,
              value.total_cpu_ns)
          if (value.running_cpu_ns != null) ProtoAdapter.INT64.encodeWithTag(writer, 3,
              value.running_cpu_ns)
          writer.writeBytes(value.unknownFields)
        }

        // Same fields as the forward encode in reverse (3, 2, 1 after the unknown bytes), so both
        // writers give identical output.
        public override fun encode(writer: ReverseProtoWriter, `value`: Detail) {
          writer.writeBytes(value.unknownFields)
          if (value.running_cpu_ns != null) ProtoAdapter.INT64.encodeWithTag(writer, 3,
              value.running_cpu_ns)
          if (value.total_cpu_ns != null) ProtoAdapter.INT64.encodeWithTag(writer, 2,
              value.total_cpu_ns)
          if (value.thread_name != null) ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.thread_name)
        }

        // A missing counter stays null instead of becoming 0, so callers can tell "not reported"
        // apart from zero.
        public override fun decode(reader: ProtoReader): Detail {
          var thread_name: String? = null
          var total_cpu_ns: Long? = null
          var running_cpu_ns: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> thread_name = ProtoAdapter.STRING.decode(reader)
              2 -> total_cpu_ns = ProtoAdapter.INT64.decode(reader)
              3 -> running_cpu_ns = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Detail(
            thread_name = thread_name,
            total_cpu_ns = total_cpu_ns,
            running_cpu_ns = running_cpu_ns,
            unknownFields = unknownFields
          )
        }

        // Only unknownFields changes: Detail has no nested messages, so every known field is
        // copied as it is.
        public override fun redact(`value`: Detail): Detail = Detail(
          thread_name = value.thread_name,
          total_cpu_ns = value.total_cpu_ns,
          running_cpu_ns = value.running_cpu_ns,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Adapter for the root message; it delegates every element to CpuUsage.ADAPTER or
   * CodecFunction.ADAPTER through asRepeated, writing one tagged, length-prefixed record per
   * element.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AndroidCodecMetrics> = object :
        ProtoAdapter<AndroidCodecMetrics>(
      FieldEncoding.LENGTH_DELIMITED, 
      AndroidCodecMetrics::class, 
      null, 
      Syntax.PROTO_2, 
      null
    ) {
      // Total size is the unknown bytes plus, for each element, its tag, its length prefix and the
      // element's own encodedSize; empty lists contribute 0.
      public override fun encodedSize(`value`: AndroidCodecMetrics): Int {
        var size = value.unknownFields.size
        size += CpuUsage.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.cpu_usage)
        size += AndroidCodecMetrics.CodecFunction.ADAPTER.asRepeated().encodedSizeWithTag(2,
            value.codec_function)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: AndroidCodecMetrics) {
        CpuUsage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cpu_usage)
        AndroidCodecMetrics.CodecFunction.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.codec_function)
        writer.writeBytes(value.unknownFields)
      }

      // codec_function goes before cpu_usage here because the reverse writer puts later writes in
      // front, giving tag 1 records before tag 2 records in the output.
      public override fun encode(writer: ReverseProtoWriter, `value`: AndroidCodecMetrics) {
        writer.writeBytes(value.unknownFields)
        AndroidCodecMetrics.CodecFunction.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.codec_function)
        CpuUsage.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.cpu_usage)
      }

      // The lists start as null and are created only when their first tag arrives, so a message
      // with no repeated entries does not allocate empty lists.
      public override fun decode(reader: ProtoReader): AndroidCodecMetrics {
        var cpu_usage: MutableList<CpuUsage>? = null
        var codec_function: MutableList<AndroidCodecMetrics.CodecFunction>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Records under tag 1 may arrive interleaved with tag 2 records; each one is appended
            // to cpu_usage, keeping the relative order among tag 1 records.
            1 -> cpu_usage = (cpu_usage ?: mutableListOf()).apply { add(CpuUsage.ADAPTER.decode(reader)) }
            2 -> codec_function = (codec_function ?: mutableListOf()).apply { add(AndroidCodecMetrics.CodecFunction.ADAPTER.decode(reader)) }
            else -> reader.readUnknownField(tag)
          }
        }
        // orEmpty turns a list that was never created into an empty list, so the constructor
        // always gets a non-null list.
        return AndroidCodecMetrics(
          cpu_usage = cpu_usage.orEmpty(),
          codec_function = codec_function.orEmpty(),
          unknownFields = unknownFields
        )
      }

      // Redaction recurses through both lists with each element's adapter and clears the root's
      // unknown bytes; nested unknown bytes are cleared by the element adapters.
      public override fun redact(`value`: AndroidCodecMetrics): AndroidCodecMetrics = AndroidCodecMetrics(
        cpu_usage = value.cpu_usage.redactElements(CpuUsage.ADAPTER),
        codec_function = value.codec_function.redactElements(AndroidCodecMetrics.CodecFunction.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
