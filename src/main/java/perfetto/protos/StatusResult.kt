/*
 * Holds four optional values as an immutable proto2 message: strings under tags 1, 2 and 4 and an
 * int32 under tag 3. Wire converts the message to and from bytes through the companion ADAPTER.
 * Encoding leaves out null fields, and decoding leaves fields null when their tags never appear.
 * Bytes under any other tag are kept in unknownFields, so they survive a decode followed by an
 * encode. equals and hashCode cover those bytes plus the four fields, and the hash is computed
 * once and then cached.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class StatusResult(
  val loaded_trace_name: String? = null,
  val human_readable_version: String? = null,
  val api_version: Int? = null,
  val version_code: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<StatusResult, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances are created only with the constructor and named arguments.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is StatusResult) return false
    // Messages whose known fields match but whose unknown bytes differ compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (loaded_trace_name != other.loaded_trace_name) return false
    if (human_readable_version != other.human_readable_version) return false
    if (api_version != other.api_version) return false
    if (version_code != other.version_code) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored 0 means the hash has not been computed yet, so the fold below runs only on the
    // first call, or on every call if the hash really is 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (loaded_trace_name?.hashCode() ?: 0)
      result = result * 37 + (human_readable_version?.hashCode() ?: 0)
      // Int's hash is the value itself, so api_version = 5 adds exactly 5 after the multiply by
      // 37.
      result = result * 37 + (api_version?.hashCode() ?: 0)
      result = result * 37 + (version_code?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so an instance with no fields set prints StatusResult{}.
    if (loaded_trace_name != null) result += """loaded_trace_name=$loaded_trace_name"""
    if (human_readable_version != null)
        result += """human_readable_version=$human_readable_version"""
    if (api_version != null) result += """api_version=$api_version"""
    if (version_code != null) result += """version_code=$version_code"""
    return result.joinToString(prefix = "StatusResult{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<StatusResult> = object : ProtoAdapter<StatusResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      StatusResult::class, 
      null, Syntax.PROTO_2, 
      null
    ) {
      override fun redact(value: StatusResult): StatusResult = value
      // A string costs one key byte, a varint length and its UTF-8 bytes, so loaded_trace_name =
      // "a.pftrace" adds 1 + 1 + 9 = 11; INT32 writes a negative number as a 10-byte varint, so
      // api_version = -1 adds 11.
      override fun encodedSize(`value`: StatusResult): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.loaded_trace_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.human_readable_version)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.api_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.version_code)
        return size
      }

      // Fields go out in tag order with the unknown bytes last, matching what encodedSize counted.
      override fun encode(writer: ProtoWriter, `value`: StatusResult) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.loaded_trace_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.human_readable_version)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.api_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.version_code)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the steps run backwards to give the same layout as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: StatusResult) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.version_code)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.api_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.human_readable_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.loaded_trace_name)
      }

      override fun decode(reader: ProtoReader): StatusResult {
        var loaded_trace_name: String? = null
        var human_readable_version: String? = null
        var api_version: Int? = null
        var version_code: String? = null
        // A repeated tag overwrites the earlier value, and tags other than 1 to 4 are saved as
        // unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> loaded_trace_name = ProtoAdapter.STRING.decode(reader)
            2 -> human_readable_version = ProtoAdapter.STRING.decode(reader)
            3 -> api_version = ProtoAdapter.INT32.decode(reader)
            4 -> version_code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Absent fields stay null rather than becoming empty strings or 0.
        return StatusResult(
          loaded_trace_name = loaded_trace_name,
          human_readable_version = human_readable_version,
          api_version = api_version,
          version_code = version_code,
          unknownFields = unknownFields
        )
      }
    }
  }
}
