/*
 * Holds four optional settings as an immutable proto2 message and converts it to and from the
 * protobuf wire format through Wire. The settings are a DropTrackEventDataBefore enum under tag 1
 * and three booleans under tags 2 to 4. The companion ADAPTER does all the byte work: encodedSize,
 * both encode overloads and decode handle the same four tags, and bytes under any other tag are
 * kept in unknownFields and written back out. A null field means the field was absent on the wire,
 * and encoding skips it. equals and hashCode cover unknownFields plus the four fields, while
 * toString lists only the non-null fields.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.EnumAdapter
import okio.ByteString

/**
 * Fields default to null rather than to proto default values, so an instance built with no
 * arguments encodes to nothing beyond its unknownFields.
 */
class ResetTraceProcessorArgs(
  val drop_track_event_data_before: DropTrackEventDataBefore? = null,
  val ingest_ftrace_in_raw_table: Boolean? = null,
  val analyze_trace_proto_content: Boolean? = null,
  val ftrace_drop_until_all_cpus_valid: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResetTraceProcessorArgs, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances can only be made through the constructor; the Nothing return type
   * tells the compiler that a call never returns.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResetTraceProcessorArgs) return false
    // Preserved unknown bytes take part in equality, so two messages with identical known fields
    // but different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (drop_track_event_data_before != other.drop_track_event_data_before) return false
    if (ingest_ftrace_in_raw_table != other.ingest_ftrace_in_raw_table) return false
    if (analyze_trace_proto_content != other.analyze_trace_proto_content) return false
    if (ftrace_drop_until_all_cpus_valid != other.ftrace_drop_until_all_cpus_valid) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cached value held by Message, and 0 marks it as not yet computed; a message
    // whose real hash is 0 recomputes on every call but still returns the same number.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and then adds the next field's hash, with null adding 0; from a
      // running value r, a null field 1 gives r*37, and then ingest_ftrace_in_raw_table=true gives
      // r*37*37 + 1231, 1231 being Boolean true's hash.
      result = result * 37 + (drop_track_event_data_before?.hashCode() ?: 0)
      result = result * 37 + (ingest_ftrace_in_raw_table?.hashCode() ?: 0)
      result = result * 37 + (analyze_trace_proto_content?.hashCode() ?: 0)
      result = result * 37 + (ftrace_drop_until_all_cpus_valid?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Null fields are left out and unknownFields are never shown, so an empty message prints as
    // ResetTraceProcessorArgs{}.
    val result = mutableListOf<String>()
    if (drop_track_event_data_before != null)
        result += """drop_track_event_data_before=$drop_track_event_data_before"""
    if (ingest_ftrace_in_raw_table != null)
        result += """ingest_ftrace_in_raw_table=$ingest_ftrace_in_raw_table"""
    if (analyze_trace_proto_content != null)
        result += """analyze_trace_proto_content=$analyze_trace_proto_content"""
    if (ftrace_drop_until_all_cpus_valid != null)
        result += """ftrace_drop_until_all_cpus_valid=$ftrace_drop_until_all_cpus_valid"""
    return result.joinToString(prefix = "ResetTraceProcessorArgs{", separator = ", ", postfix = "}")
  }

  /**
   * Each constant's value is the number carried on the wire for field 1, and it is kept apart from
   * the enum ordinal.
   */
  enum class DropTrackEventDataBefore(
    override val value: Int,
  ) : WireEnum {
    NO_DROP(0),
    TRACK_EVENT_RANGE_OF_INTEREST(1),
    ;

    companion object {
      /**
       * The adapter is set up for proto2 with NO_DROP as its default constant.
       */
      @JvmField
      val ADAPTER: EnumAdapter<DropTrackEventDataBefore> = object :
          EnumAdapter<DropTrackEventDataBefore>(
        DropTrackEventDataBefore::class,
        Syntax.PROTO_2,
        NO_DROP
      ) {
        // Any number without a constant returns null, and EnumAdapter then throws
        // EnumConstantNotFoundException, which decode catches for tag 1.
        override fun fromValue(`value`: Int): DropTrackEventDataBefore? = when (value) {
          0 -> NO_DROP
          1 -> TRACK_EVENT_RANGE_OF_INTEREST
          else -> null
        }
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ResetTraceProcessorArgs> = object :
        ProtoAdapter<ResetTraceProcessorArgs>(
      FieldEncoding.LENGTH_DELIMITED, 
      ResetTraceProcessorArgs::class, 
      null, Syntax.PROTO_2, 
      null
    ) {
      // Returns the same instance unchanged, so no field is cleared.
      override fun redact(value: ResetTraceProcessorArgs): ResetTraceProcessorArgs = value
      override fun encodedSize(`value`: ResetTraceProcessorArgs): Int {
        // Starts from the preserved unknown bytes and adds each field's key plus value size, with
        // a null field adding 0; with only fields 2 and 3 set, each costs one key byte and one
        // bool byte, so the total is 4.
        var size = value.unknownFields.size
        size += ResetTraceProcessorArgs.DropTrackEventDataBefore.ADAPTER.encodedSizeWithTag(1,
            value.drop_track_event_data_before)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.ingest_ftrace_in_raw_table)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.analyze_trace_proto_content)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.ftrace_drop_until_all_cpus_valid)
        return size
      }

      // Writes tags 1 to 4 in order and then the unknown bytes; encodedSize must count exactly
      // these bytes, because length prefixes come from it.
      override fun encode(writer: ProtoWriter, `value`: ResetTraceProcessorArgs) {
        ResetTraceProcessorArgs.DropTrackEventDataBefore.ADAPTER.encodeWithTag(writer, 1,
            value.drop_track_event_data_before)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.ingest_ftrace_in_raw_table)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.analyze_trace_proto_content)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.ftrace_drop_until_all_cpus_valid)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so the calls run in the
      // opposite order to give the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ResetTraceProcessorArgs) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.ftrace_drop_until_all_cpus_valid)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.analyze_trace_proto_content)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.ingest_ftrace_in_raw_table)
        ResetTraceProcessorArgs.DropTrackEventDataBefore.ADAPTER.encodeWithTag(writer, 1,
            value.drop_track_event_data_before)
      }

      override fun decode(reader: ProtoReader): ResetTraceProcessorArgs {
        var drop_track_event_data_before: ResetTraceProcessorArgs.DropTrackEventDataBefore? = null
        var ingest_ftrace_in_raw_table: Boolean? = null
        var analyze_trace_proto_content: Boolean? = null
        var ftrace_drop_until_all_cpus_valid: Boolean? = null
        // forEachTag calls the block once per field until the message ends and returns the bytes
        // gathered by readUnknownField and addUnknownField; when a tag repeats, the later value
        // overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no constant, such as 5, is stored as a varint unknown field
            // under tag 1, so re-encoding keeps it; drop_track_event_data_before stays null or
            // keeps an earlier value.
            1 -> try {
              drop_track_event_data_before =
                  ResetTraceProcessorArgs.DropTrackEventDataBefore.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> ingest_ftrace_in_raw_table = ProtoAdapter.BOOL.decode(reader)
            3 -> analyze_trace_proto_content = ProtoAdapter.BOOL.decode(reader)
            4 -> ftrace_drop_until_all_cpus_valid = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Any tag that never appeared leaves its field null.
        return ResetTraceProcessorArgs(
          drop_track_event_data_before = drop_track_event_data_before,
          ingest_ftrace_in_raw_table = ingest_ftrace_in_raw_table,
          analyze_trace_proto_content = analyze_trace_proto_content,
          ftrace_drop_until_all_cpus_valid = ftrace_drop_until_all_cpus_valid,
          unknownFields = unknownFields
        )
      }
    }
  }
}
