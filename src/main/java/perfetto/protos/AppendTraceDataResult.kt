/*
 * Holds the outcome of appending trace data, an optional count of bytes parsed and an optional
 * error string, as an immutable proto2 message. Its serialization lives in the separate
 * AppendTraceDataResultAdapter, which the companion exposes as ADAPTER and which the base Message
 * constructor receives.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

class AppendTraceDataResult(
  total_bytes_parsed: Long?,
  error: String?,
  unknownFields: ByteString
) : Message<AppendTraceDataResult, Nothing>(ADAPTER, unknownFields) {
  @JvmField
  val total_bytes_parsed: Long? = total_bytes_parsed

  @JvmField
  val error: String? = error

  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Equality compares the retained unknown bytes as well as both fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppendTraceDataResult) return false
    if (unknownFields != other.unknownFields) return false
    if (total_bytes_parsed != other.total_bytes_parsed) return false
    if (error != other.error) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field and is recomputed whenever the stored value is 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + total_bytes_parsed.hashCode()
      result = result * 37 + error.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are printed, and error is passed through sanitize.
    if (total_bytes_parsed != null) result += """total_bytes_parsed=$total_bytes_parsed"""
    if (error != null) result += """error=${sanitize(error)}"""
    return result.joinToString(prefix = "AppendTraceDataResult{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: AppendTraceDataResultAdapter = AppendTraceDataResultAdapter(
      FieldEncoding.LENGTH_DELIMITED, 
      AppendTraceDataResult::class, 
      Syntax.PROTO_2,
      null
    )
  }
}
