/*
 * Immutable protobuf message naming an interceptor and carrying an optional nested ConsoleConfig,
 * with encoding and decoding done by the companion ADAPTER, an InterceptorConfigAdapter. equals
 * and hashCode cover name, consoleConfig and unknownFields, so equality of the nested config
 * relies on ConsoleConfig's own equals.
 */
package perfetto.protos

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class InterceptorConfig(
  @JvmField public val name: String?,
  @JvmField public val consoleConfig: ConsoleConfig?,
  unknownFields: ByteString,
) : Message<InterceptorConfig, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; instances come only from the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
        )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InterceptorConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (consoleConfig != other.consoleConfig) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and null fields add 0. A result of
   * exactly 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (consoleConfig?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (name != null) {
      // name goes through sanitize before printing, while the nested config is printed with its
      // own toString.
      result += """name=${sanitize(name)}"""
    }
    if (consoleConfig != null) {
      result += """console_config=$consoleConfig"""
    }
    return result.joinToString(prefix = "InterceptorConfig{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InterceptorConfig> = InterceptorConfigAdapter()
  }
}
