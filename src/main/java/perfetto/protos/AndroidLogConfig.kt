/*
 * Immutable Wire message that holds a list of AndroidLogId values, an optional AndroidLogPriority
 * and a list of tag strings, plus any unknownFields kept from decoding. AndroidLogConfigAdapter,
 * exposed through the companion, builds it while decoding and reads its fields back when encoding.
 * Equality and hashing both cover all three fields and unknownFields, so two messages that differ
 * only in unknown data are not equal.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class AndroidLogConfig(
  log_ids: ArrayList<AndroidLogId>,
  priorityParam: AndroidLogPriority?,
  filter_tags: ArrayList<String>,
  unknownFields: ByteString
) : Message<AndroidLogConfig, Nothing>(adapter, unknownFields) {
  public val logIds: List<AndroidLogId> = immutableCopyOf("log_ids", log_ids)

  public val priority: AndroidLogPriority? = priorityParam

  public val filterTags: List<String> = immutableCopyOf("filter_tags", filter_tags)

  /**
   * There is no builder, so newBuilder always throws AssertionError and callers must use the
   * constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AndroidLogConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (logIds != other.logIds) return false
    if (priority != other.priority) return false
    if (filterTags != other.filterTags) return false
    return true
  }

  override fun hashCode(): Int {
    // The computed hash is cached in the message's hashCode field.
    var result = hashCode
    // Zero means the hash has not been computed yet; a message whose real hash is 0 recomputes it
    // on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + logIds.hashCode()
      result = result * 37 + (priority?.hashCode() ?: 0)
      result = result * 37 + filterTags.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (logIds.isNotEmpty()) result += """log_ids=$logIds"""
    // The label uses the wire field name min_prio rather than the property name priority.
    if (priority != null) result += """min_prio=$priority"""
    // Tags go through sanitize before they are printed, unlike logIds, which are printed as they
    // are.
    if (filterTags.isNotEmpty()) result += """filter_tags=${sanitize(filterTags)}"""
    return result.joinToString(prefix = "AndroidLogConfig{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * JvmField lets Java code read adapter as a plain static field.
     */
    @JvmField
    public val adapter: ProtoAdapter<AndroidLogConfig> = AndroidLogConfigAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      AndroidLogConfig::class,
      Syntax.PROTO_2,
      null
    )
  }
}
