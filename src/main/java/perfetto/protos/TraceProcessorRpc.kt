/*
 * Models one proto2 message exchanged with a trace processor over RPC. It holds a sequence number,
 * an optional fatal error text, a method tag in one of three roles (request, response or
 * invalid_request), and at most one argument or result payload. Instances are immutable, and their
 * oneof rules are checked when they are built. The companion ADAPTER sizes, encodes (forward and
 * reverse), decodes and redacts instances, and hands nested payloads to each payload type's own
 * ADAPTER. Tags it does not model are kept in unknownFields on decode and written back on encode,
 * so a round trip keeps them.
 */
package perfetto.protos

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable, and null means the field is absent from the wire. Build instances with
 * named constructor arguments, because newBuilder is not available. Decoding also goes through
 * this constructor, so the init checks apply to parsed input too.
 */
class TraceProcessorRpc(
  @JvmField
  val seq: Long? = null,
  @JvmField
  val fatalError: String? = null,
  @JvmField
  val request: TraceProcessorRpc.TraceProcessorMethod? = null,
  @JvmField
  val response: TraceProcessorRpc.TraceProcessorMethod? = null,
  @JvmField
  val invalid_request: TraceProcessorRpc.TraceProcessorMethod? = null,
  @JvmField
  val append_trace_data: ByteString? = null,
  @JvmField
  val query_args: QueryArgs? = null,
  @JvmField
  val compute_metric_args: ComputeMetricArgs? = null,
  @JvmField
  val enable_metatrace_args: EnableMetatraceArgs? = null,
  @JvmField
  val reset_trace_processor_args: ResetTraceProcessorArgs? = null,
  @JvmField
  val append_result: AppendTraceDataResult? = null,
  @JvmField
  val query_result: QueryResult? = null,
  @JvmField
  val metric_result: ComputeMetricResult? = null,
  @JvmField
  val metric_descriptors: DescriptorSet? = null,
  @JvmField
  val metatrace: DisableAndReadMetatraceResult? = null,
  @JvmField
  val status: StatusResult? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TraceProcessorRpc, Nothing>(ADAPTER, unknownFields) {
  /**
   * require throws IllegalArgumentException when a rule is broken, so a second member of the same
   * group cannot be set silently.
   */
  init {
    // Each oneof group may have at most one field set.
    require(countNonNull(request, response, invalid_request) <= 1) {
      "At most one of request, response, invalid_request may be non-null"
    }

    // The eleven payload fields share one group. For example, query_args plus status together
    // fails, while query_args alone or no payload at all passes.
    require(countNonNull(append_trace_data, query_args, compute_metric_args, enable_metatrace_args, reset_trace_processor_args, append_result, query_result, metric_result, metric_descriptors, metatrace, status) <= 1) {
      "At most one of append_trace_data, query_args, compute_metric_args, enable_metatrace_args, reset_trace_processor_args, append_result, query_result, metric_result, metric_descriptors, metatrace, status may be non-null"
    }
  }

  /**
   * Returns true only if every field is equal, including the retained unknownFields bytes. Two
   * messages that differ only in unknown tags are therefore unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TraceProcessorRpc) return false
    if (unknownFields != other.unknownFields) return false
    if (seq != other.seq) return false
    if (fatalError != other.fatalError) return false
    if (request != other.request) return false
    if (response != other.response) return false
    if (invalid_request != other.invalid_request) return false
    if (append_trace_data != other.append_trace_data) return false
    if (query_args != other.query_args) return false
    if (compute_metric_args != other.compute_metric_args) return false
    if (enable_metatrace_args != other.enable_metatrace_args) return false
    if (reset_trace_processor_args != other.reset_trace_processor_args) return false
    if (append_result != other.append_result) return false
    if (query_result != other.query_result) return false
    if (metric_result != other.metric_result) return false
    if (metric_descriptors != other.metric_descriptors) return false
    if (metatrace != other.metatrace) return false
    if (status != other.status) return false
    return true
  }

  /**
   * Caches the hash in the inherited super.hashCode, with 0 meaning not yet computed. A message
   * whose hash really comes out as 0 is recomputed on every call, which gives the same answer
   * because the fields never change. Each field folds in as result * 37 + hash, and null adds 0.
   * For example, with unknownFields hashing to h and only seq = 1 set, the first two steps give h
   * * 37 + 1.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (seq?.hashCode() ?: 0)
      result = result * 37 + (fatalError?.hashCode() ?: 0)
      result = result * 37 + (request?.hashCode() ?: 0)
      result = result * 37 + (response?.hashCode() ?: 0)
      result = result * 37 + (invalid_request?.hashCode() ?: 0)
      result = result * 37 + (append_trace_data?.hashCode() ?: 0)
      result = result * 37 + (query_args?.hashCode() ?: 0)
      result = result * 37 + (compute_metric_args?.hashCode() ?: 0)
      result = result * 37 + (enable_metatrace_args?.hashCode() ?: 0)
      result = result * 37 + (reset_trace_processor_args?.hashCode() ?: 0)
      result = result * 37 + (append_result?.hashCode() ?: 0)
      result = result * 37 + (query_result?.hashCode() ?: 0)
      result = result * 37 + (metric_result?.hashCode() ?: 0)
      result = result * 37 + (metric_descriptors?.hashCode() ?: 0)
      result = result * 37 + (metatrace?.hashCode() ?: 0)
      result = result * 37 + (status?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Always throws AssertionError, so any caller that reaches for a builder fails at runtime and
   * must use the constructor instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Lists only the non-null fields, in declaration order, using the proto field names (fatal_error
   * rather than fatalError), and leaves unknownFields out. The fatal error text goes through
   * sanitize before it is printed. For example, seq = 3 with request = TPM_GET_STATUS prints
   * TraceProcessorRpc{seq=3, request=TPM_GET_STATUS}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (seq != null) result += """seq=$seq"""
    if (fatalError != null) result += """fatal_error=${sanitize(fatalError)}"""
    if (request != null) result += """request=$request"""
    if (response != null) result += """response=$response"""
    if (invalid_request != null) result += """invalid_request=$invalid_request"""
    if (append_trace_data != null) result += """append_trace_data=$append_trace_data"""
    if (query_args != null) result += """query_args=$query_args"""
    if (compute_metric_args != null) result += """compute_metric_args=$compute_metric_args"""
    if (enable_metatrace_args != null) result +=
        """enable_metatrace_args=$enable_metatrace_args"""
    if (reset_trace_processor_args != null) result +=
        """reset_trace_processor_args=$reset_trace_processor_args"""
    if (append_result != null) result += """append_result=$append_result"""
    if (query_result != null) result += """query_result=$query_result"""
    if (metric_result != null) result += """metric_result=$metric_result"""
    if (metric_descriptors != null) result += """metric_descriptors=$metric_descriptors"""
    if (metatrace != null) result += """metatrace=$metatrace"""
    if (status != null) result += """status=$status"""
    return result.joinToString(prefix = "TraceProcessorRpc{", separator = ", ", postfix = "}")
  }

  /**
   * Each constant carries its wire number as value. No constant uses number 4, so that number
   * decodes as unknown.
   */
  enum class TraceProcessorMethod(
    override val `value`: Int,
  ) : WireEnum {
    TPM_UNSPECIFIED(0),
    TPM_APPEND_TRACE_DATA(1),
    TPM_FINALIZE_TRACE_DATA(2),
    TPM_QUERY_STREAMING(3),
    TPM_COMPUTE_METRIC(5),
    TPM_GET_METRIC_DESCRIPTORS(6),
    TPM_RESTORE_INITIAL_TABLES(7),
    TPM_ENABLE_METATRACE(8),
    TPM_DISABLE_AND_READ_METATRACE(9),
    TPM_GET_STATUS(10),
    TPM_RESET_TRACE_PROCESSOR(11),
    ;

    companion object {
      /**
       * Uses proto2 rules with TPM_UNSPECIFIED as the default constant, and resolves numbers
       * through the fromValue below. A number with no constant makes decoding throw
       * EnumConstantNotFoundException, which the message decode catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<TraceProcessorMethod> = object :
          EnumAdapter<TraceProcessorMethod>(
        TraceProcessorMethod::class,
        Syntax.PROTO_2,
        TPM_UNSPECIFIED
      ) {
        override fun fromValue(`value`: Int): TraceProcessorMethod? = TraceProcessorMethod.fromValue(value)
      }

      /**
       * Maps a wire number to its constant, or null when there is none. For example, 5 gives
       * TPM_COMPUTE_METRIC, while 4 and 12 both give null.
       */
      @JvmStatic
      fun fromValue(`value`: Int): TraceProcessorMethod? = when (value) {
        0 -> TPM_UNSPECIFIED
        1 -> TPM_APPEND_TRACE_DATA
        2 -> TPM_FINALIZE_TRACE_DATA
        3 -> TPM_QUERY_STREAMING
        5 -> TPM_COMPUTE_METRIC
        6 -> TPM_GET_METRIC_DESCRIPTORS
        7 -> TPM_RESTORE_INITIAL_TABLES
        8 -> TPM_ENABLE_METATRACE
        9 -> TPM_DISABLE_AND_READ_METATRACE
        10 -> TPM_GET_STATUS
        11 -> TPM_RESET_TRACE_PROCESSOR
        else -> null
      }
    }
  }

  companion object {
    /**
     * LENGTH_DELIMITED because this message is written length-prefixed when it is embedded. Both
     * the type URL and the source file argument are null.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<TraceProcessorRpc> = object : ProtoAdapter<TraceProcessorRpc>(
      FieldEncoding.LENGTH_DELIMITED, 
      TraceProcessorRpc::class, 
      null, 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the bytes of the retained unknown fields plus each field's tag and value size. A null
      // field adds 0, so absent fields cost nothing. The field numbers are seq 1, methods 2 to 4,
      // fatal error 5, arguments 101 to 107 and results 201 to 210. They must match in
      // encodedSize, both encode methods and decode, or the output would be sized wrongly or
      // unreadable.
      override fun encodedSize(value: TraceProcessorRpc): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.seq)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.fatalError)
        size += TraceProcessorMethod.ADAPTER.encodedSizeWithTag(2, value.request)
        size += TraceProcessorMethod.ADAPTER.encodedSizeWithTag(3, value.response)
        size += TraceProcessorMethod.ADAPTER.encodedSizeWithTag(4, value.invalid_request)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(101, value.append_trace_data)
        size += QueryArgs.ADAPTER.encodedSizeWithTag(103, value.query_args)
        size += ComputeMetricArgs.ADAPTER.encodedSizeWithTag(105, value.compute_metric_args)
        size += EnableMetatraceArgs.ADAPTER.encodedSizeWithTag(106, value.enable_metatrace_args)
        size += ResetTraceProcessorArgs.ADAPTER.encodedSizeWithTag(107,
            value.reset_trace_processor_args)
        size += AppendTraceDataResult.ADAPTER.encodedSizeWithTag(201, value.append_result)
        size += QueryResult.ADAPTER.encodedSizeWithTag(203, value.query_result)
        size += ComputeMetricResult.ADAPTER.encodedSizeWithTag(205, value.metric_result)
        size += DescriptorSet.ADAPTER.encodedSizeWithTag(206, value.metric_descriptors)
        size += DisableAndReadMetatraceResult.ADAPTER.encodedSizeWithTag(209, value.metatrace)
        size += StatusResult.ADAPTER.encodedSizeWithTag(210, value.status)
        return size
      }

      // Writes the fields in declaration order, so fatal error (5) comes before request (2). Null
      // fields write nothing, and unknown bytes are appended last.
      override fun encode(writer: ProtoWriter, value: TraceProcessorRpc) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seq)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.fatalError)
        TraceProcessorMethod.ADAPTER.encodeWithTag(writer, 2, value.request)
        TraceProcessorMethod.ADAPTER.encodeWithTag(writer, 3, value.response)
        TraceProcessorMethod.ADAPTER.encodeWithTag(writer, 4, value.invalid_request)
        ProtoAdapter.BYTES.encodeWithTag(writer, 101, value.append_trace_data)
        QueryArgs.ADAPTER.encodeWithTag(writer, 103, value.query_args)
        ComputeMetricArgs.ADAPTER.encodeWithTag(writer, 105, value.compute_metric_args)
        EnableMetatraceArgs.ADAPTER.encodeWithTag(writer, 106, value.enable_metatrace_args)
        ResetTraceProcessorArgs.ADAPTER.encodeWithTag(writer, 107, value.reset_trace_processor_args)
        AppendTraceDataResult.ADAPTER.encodeWithTag(writer, 201, value.append_result)
        QueryResult.ADAPTER.encodeWithTag(writer, 203, value.query_result)
        ComputeMetricResult.ADAPTER.encodeWithTag(writer, 205, value.metric_result)
        DescriptorSet.ADAPTER.encodeWithTag(writer, 206, value.metric_descriptors)
        DisableAndReadMetatraceResult.ADAPTER.encodeWithTag(writer, 209, value.metatrace)
        StatusResult.ADAPTER.encodeWithTag(writer, 210, value.status)
        // Writing the unknown bytes after the known fields lets a decode and encode round trip
        // keep tags this adapter does not handle.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output from the end backwards. These calls therefore run in
      // the exact reverse order of the forward encode, so both methods produce the same byte
      // order, with unknown bytes written first here ending up last.
      override fun encode(writer: ReverseProtoWriter, value: TraceProcessorRpc) {
        writer.writeBytes(value.unknownFields)
        StatusResult.ADAPTER.encodeWithTag(writer, 210, value.status)
        DisableAndReadMetatraceResult.ADAPTER.encodeWithTag(writer, 209, value.metatrace)
        DescriptorSet.ADAPTER.encodeWithTag(writer, 206, value.metric_descriptors)
        ComputeMetricResult.ADAPTER.encodeWithTag(writer, 205, value.metric_result)
        QueryResult.ADAPTER.encodeWithTag(writer, 203, value.query_result)
        AppendTraceDataResult.ADAPTER.encodeWithTag(writer, 201, value.append_result)
        ResetTraceProcessorArgs.ADAPTER.encodeWithTag(writer, 107,
            value.reset_trace_processor_args)
        EnableMetatraceArgs.ADAPTER.encodeWithTag(writer, 106, value.enable_metatrace_args)
        ComputeMetricArgs.ADAPTER.encodeWithTag(writer, 105, value.compute_metric_args)
        QueryArgs.ADAPTER.encodeWithTag(writer, 103, value.query_args)
        ProtoAdapter.BYTES.encodeWithTag(writer, 101, value.append_trace_data)
        TraceProcessorMethod.ADAPTER.encodeWithTag(writer, 4, value.invalid_request)
        TraceProcessorMethod.ADAPTER.encodeWithTag(writer, 3, value.response)
        TraceProcessorMethod.ADAPTER.encodeWithTag(writer, 2, value.request)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.fatalError)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.seq)
      }

      // Starts every field as null, then handles each tag as it arrives. A repeated tag replaces
      // the earlier value. forEachTag returns the bytes of every tag sent to readUnknownField as
      // the new message's unknownFields.
      override fun decode(reader: ProtoReader): TraceProcessorRpc {
        var seq: Long? = null
        var fatalError: String? = null
        var request: TraceProcessorMethod? = null
        var response: TraceProcessorMethod? = null
        var invalid_request: TraceProcessorMethod? = null
        var append_trace_data: ByteString? = null
        var query_args: QueryArgs? = null
        var compute_metric_args: ComputeMetricArgs? = null
        var enable_metatrace_args: EnableMetatraceArgs? = null
        var reset_trace_processor_args: ResetTraceProcessorArgs? = null
        var append_result: AppendTraceDataResult? = null
        var query_result: QueryResult? = null
        var metric_result: ComputeMetricResult? = null
        var metric_descriptors: DescriptorSet? = null
        var metatrace: DisableAndReadMetatraceResult? = null
        var status: StatusResult? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> seq = ProtoAdapter.INT64.decode(reader)
            5 -> fatalError = ProtoAdapter.STRING.decode(reader)
            // For an unknown enum number, such as 12 under tag 2, request stays null and the raw
            // number is saved as a VARINT unknown field under the same tag. That field is then
            // written back on encode instead of being lost.
            2 -> try {
              request = TraceProcessorMethod.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> try {
              response = TraceProcessorMethod.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> try {
              invalid_request = TraceProcessorMethod.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each payload tag fills its own local variable. Nothing here stops two payload tags
            // from both arriving; the constructor call below rejects that case.
            101 -> append_trace_data = ProtoAdapter.BYTES.decode(reader)
            103 -> query_args = QueryArgs.ADAPTER.decode(reader)
            105 -> compute_metric_args = ComputeMetricArgs.ADAPTER.decode(reader)
            106 -> enable_metatrace_args = EnableMetatraceArgs.ADAPTER.decode(reader)
            107 -> reset_trace_processor_args = ResetTraceProcessorArgs.ADAPTER.decode(reader)
            201 -> append_result = AppendTraceDataResult.ADAPTER.decode(reader)
            203 -> query_result = QueryResult.ADAPTER.decode(reader)
            205 -> metric_result = ComputeMetricResult.ADAPTER.decode(reader)
            206 -> metric_descriptors = DescriptorSet.ADAPTER.decode(reader)
            209 -> metatrace = DisableAndReadMetatraceResult.ADAPTER.decode(reader)
            210 -> status = StatusResult.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor's init checks run here. Input that carries, for example, both tag 103
        // and tag 203 makes decode throw IllegalArgumentException rather than return a message.
        return TraceProcessorRpc(
          seq = seq,
          fatalError = fatalError,
          request = request,
          response = response,
          invalid_request = invalid_request,
          append_trace_data = append_trace_data,
          query_args = query_args,
          compute_metric_args = compute_metric_args,
          enable_metatrace_args = enable_metatrace_args,
          reset_trace_processor_args = reset_trace_processor_args,
          append_result = append_result,
          query_result = query_result,
          metric_result = metric_result,
          metric_descriptors = metric_descriptors,
          metatrace = metatrace,
          status = status,
          unknownFields = unknownFields
        )
      }

      // Copies every declared field unchanged, including nested payload messages, which are not
      // redacted themselves, and drops only unknownFields. The redacted copy therefore differs
      // from the input only when the input held unknown tags.
      override fun redact(`value`: TraceProcessorRpc): TraceProcessorRpc = TraceProcessorRpc(
        seq = value.seq,
        fatalError = value.fatalError,
        request = value.request,
        response = value.response,
        invalid_request = value.invalid_request,
        append_trace_data = value.append_trace_data,
        query_args = value.query_args,
        compute_metric_args = value.compute_metric_args,
        enable_metatrace_args = value.enable_metatrace_args,
        reset_trace_processor_args = value.reset_trace_processor_args,
        append_result = value.append_result,
        query_result = value.query_result,
        metric_result = value.metric_result,
        metric_descriptors = value.metric_descriptors,
        metatrace = value.metatrace,
        status = value.status,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
