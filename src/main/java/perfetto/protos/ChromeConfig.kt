/*
 * Holds five optional settings as an immutable protobuf message, read and written by
 * ChromeConfigAdapter through the companion ADAPTER. Each field is null when absent. Bytes for
 * unrecognized tags are kept in unknownFields, so they survive a decode and re-encode. The nested
 * ClientPriority enum maps wire numbers 0 to 2 through ChromeConfigClientPriorityAdapter. equals,
 * hashCode and toString all cover the same five fields, and the first two also cover
 * unknownFields.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class ChromeConfig(
  @JvmField
  public val trace_config: String? = null,
  @JvmField
  public val privacy_filtering_enabled: Boolean? = null,
  @JvmField
  public val convert_to_legacy_json: Boolean? = null,
  @JvmField
  public val client_priority: ClientPriority? = null,
  @JvmField
  public val json_agent_label_filter: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChromeConfig, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each constant's value is its wire number. UNKNOWN (0) is also passed to the adapter as the
   * enum's identity value.
   */
  public enum class ClientPriority(
    override val value: Int,
  ) : WireEnum {
    UNKNOWN(0),
    BACKGROUND(1),
    USER_INITIATED(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ChromeConfigClientPriorityAdapter =
          ChromeConfigClientPriorityAdapter(ClientPriority::class, Syntax.PROTO_2, UNKNOWN)
    }
  }

  /**
   * Always throws, so no builder can be obtained and instances come only from the constructor.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChromeConfig) return false
    // Unknown bytes are compared first. Two messages with equal known fields but different
    // retained unknown data are therefore not equal.
    if (unknownFields != other.unknownFields) return false
    if (trace_config != other.trace_config) return false
    if (privacy_filtering_enabled != other.privacy_filtering_enabled) return false
    if (convert_to_legacy_json != other.convert_to_legacy_json) return false
    if (client_priority != other.client_priority) return false
    if (json_agent_label_filter != other.json_agent_label_filter) return false
    return true
  }

  public override fun hashCode(): Int {
    // Reads the hash cached in the Message base. Zero means not yet computed, so a hash that truly
    // comes out as zero is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (trace_config?.hashCode() ?: 0)
      result = result * 37 + (privacy_filtering_enabled?.hashCode() ?: 0)
      result = result * 37 + (convert_to_legacy_json?.hashCode() ?: 0)
      result = result * 37 + (client_priority?.hashCode() ?: 0)
      result = result * 37 + (json_agent_label_filter?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are skipped, and strings pass through sanitize. For example, a message with only
    // privacy_filtering_enabled = true and client_priority = BACKGROUND prints
    // ChromeConfig{privacy_filtering_enabled=true, client_priority=BACKGROUND}.
    if (trace_config != null) result += """trace_config=${sanitize(trace_config)}"""
    if (privacy_filtering_enabled != null) result +=
        """privacy_filtering_enabled=$privacy_filtering_enabled"""
    if (convert_to_legacy_json != null) result += """convert_to_legacy_json=$convert_to_legacy_json"""
    if (client_priority != null) result += """client_priority=$client_priority"""
    if (json_agent_label_filter != null) result +=
        """json_agent_label_filter=${sanitize(json_agent_label_filter)}"""
    return result.joinToString(prefix = "ChromeConfig{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * Uses length-delimited encoding, proto2 syntax and a null identity value. Encoding and
     * decoding of this type go through this instance.
     */
    @JvmField
    public val ADAPTER: ChromeConfigAdapter = ChromeConfigAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ChromeConfig::class,
      Syntax.PROTO_2,
      null
    )
  }
}
