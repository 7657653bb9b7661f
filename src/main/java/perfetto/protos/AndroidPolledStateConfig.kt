/*
 * Holds one optional polling interval, in milliseconds, as a protobuf message. All encoding and
 * decoding is handed to AndroidPolledStateConfigAdapter through the ADAPTER field. Equality,
 * hashing and printing here use the interval and any unknown bytes.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

public class AndroidPolledStateConfig(
  /**
   * Polling interval in milliseconds
   */
  public val poll_ms: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AndroidPolledStateConfig, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidPolledStateConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (poll_ms != other.poll_ms) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cache as empty, so a hash that works out to 0 is recomputed each time.
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (poll_ms?.hashCode() ?: 0)
    super.hashCode = result
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (poll_ms != null) result += """poll_ms=$poll_ms"""
    return result.joinToString(prefix = "AndroidPolledStateConfig{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    /**
     * A single shared adapter instance. The message class and PROTO_2 syntax are passed in rather
     * than fixed inside the adapter class.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<AndroidPolledStateConfig> =
        AndroidPolledStateConfigAdapter(FieldEncoding.LENGTH_DELIMITED,
        AndroidPolledStateConfig::class, Syntax.PROTO_2, null)
  }
}
