/*
 * Holds a profiling configuration as immutable protobuf messages. The top-level config has
 * process-selection lists (command lines, pids, installer names), a memory threshold, a smaps flag
 * and ignored type names, plus a nested ContinuousDumpConfig. Each class keeps unrecognized wire
 * bytes in unknownFields, so they survive a decode and re-encode. Serialization goes through the
 * companion ADAPTER passed to Message. equals, hashCode and toString all walk the same field set,
 * so a new field must be added to each of them and to the adapter.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class JavaHprofConfig(
  processCmdline: List<String> = emptyList(),
  pid: List<Long> = emptyList(),
  targetInstalledBy: List<String> = emptyList(),
  continuousDumpConfig: ContinuousDumpConfig? = null,
  minAnonymousMemoryKb: Int? = null,
  dumpSmaps: Boolean? = null,
  ignoredTypes: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<JavaHprofConfig, Nothing>(ADAPTER, unknownFields) {
  /**
   * List fields go through immutableCopyOf, labelled with their proto field name. An absent
   * repeated field is an empty list, never null.
   */
  public val processCmdline: List<String> = immutableCopyOf("process_cmdline", processCmdline)

  public val pid: List<Long> = immutableCopyOf("pid", pid)

  public val targetInstalledBy: List<String> = immutableCopyOf("target_installed_by",
      targetInstalledBy)

  public val continuousDumpConfig: ContinuousDumpConfig? = continuousDumpConfig

  public val minAnonymousMemoryKb: Int? = minAnonymousMemoryKb

  public val dumpSmaps: Boolean? = dumpSmaps

  public val ignoredTypes: List<String> = immutableCopyOf("ignored_types", ignoredTypes)

  /**
   * Builders are unsupported: this always throws AssertionError, so instances come only from the
   * constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared too, so two configs with equal known fields but different
   * unrecognized bytes are not equal. List comparison is order-sensitive.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is JavaHprofConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (processCmdline != other.processCmdline) return false
    if (pid != other.pid) return false
    if (targetInstalledBy != other.targetInstalledBy) return false
    if (continuousDumpConfig != other.continuousDumpConfig) return false
    if (minAnonymousMemoryKb != other.minAnonymousMemoryKb) return false
    if (dumpSmaps != other.dumpSmaps) return false
    if (ignoredTypes != other.ignoredTypes) return false
    return true
  }

  /**
   * The hash is cached in Message's hashCode slot, where 0 means not yet computed. A config whose
   * hash really is 0 is recomputed on every call, and it gives the same answer each time because
   * all fields are vals.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + processCmdline.hashCode()
      result = result * 37 + pid.hashCode()
      result = result * 37 + targetInstalledBy.hashCode()
      result = result * 37 + (continuousDumpConfig?.hashCode() ?: 0)
      result = result * 37 + (minAnonymousMemoryKb?.hashCode() ?: 0)
      result = result * 37 + (dumpSmaps?.hashCode() ?: 0)
      result = result * 37 + ignoredTypes.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-empty lists and non-null fields are printed. An empty config gives JavaHprofConfig{},
   * and one with only pid = [42] gives JavaHprofConfig{pid=[42]}. String lists pass through
   * sanitize, while pid is printed as is.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (processCmdline.isNotEmpty()) result += """process_cmdline=${sanitize(processCmdline)}"""
    if (pid.isNotEmpty()) result += """pid=$pid"""
    if (targetInstalledBy.isNotEmpty()) result +=
        """target_installed_by=${sanitize(targetInstalledBy)}"""
    if (continuousDumpConfig != null) result += """continuous_dump_config=$continuousDumpConfig"""
    if (minAnonymousMemoryKb != null) result += """min_anonymous_memory_kb=$minAnonymousMemoryKb"""
    if (dumpSmaps != null) result += """dump_smaps=$dumpSmaps"""
    if (ignoredTypes.isNotEmpty()) result += """ignored_types=${sanitize(ignoredTypes)}"""
    return result.joinToString(prefix = "JavaHprofConfig{", separator = ", ", postfix = "}")
  }

  /**
   * Holds two optional unsigned 32-bit fields, tags 1 and 2, each null when absent. It follows the
   * same equality, cached hashing and printing rules as the outer class.
   */
  public class ContinuousDumpConfig(
    dumpPhaseMs: Int? = null,
    dumpIntervalMs: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ContinuousDumpConfig, Nothing>(ADAPTER, unknownFields) {
    public val dumpPhaseMs: Int? = dumpPhaseMs

    public val dumpIntervalMs: Int? = dumpIntervalMs

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ContinuousDumpConfig) return false
      if (unknownFields != other.unknownFields) return false
      if (dumpPhaseMs != other.dumpPhaseMs) return false
      if (dumpIntervalMs != other.dumpIntervalMs) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (dumpPhaseMs?.hashCode() ?: 0)
        result = result * 37 + (dumpIntervalMs?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (dumpPhaseMs != null) result += """dump_phase_ms=$dumpPhaseMs"""
      if (dumpIntervalMs != null) result += """dump_interval_ms=$dumpIntervalMs"""
      return result.joinToString(prefix = "ContinuousDumpConfig{", separator = ", ", postfix = "}")
    }

    /**
     * Built as a length-delimited proto2 adapter with no identity, because this message is
     * embedded under tag 3 of the outer config.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ContinuousDumpConfig> =
          ContinuousDumpConfigAdapter2(FieldEncoding.LENGTH_DELIMITED, ContinuousDumpConfig::class, Syntax.PROTO_2, null)
    }
  }

  /**
   * The outer constructor passes this ADAPTER to Message, so encoding or sizing a JavaHprofConfig
   * runs through JavaHprofConfigAdapter.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<JavaHprofConfig> =
        JavaHprofConfigAdapter(FieldEncoding.LENGTH_DELIMITED, JavaHprofConfig::class, Syntax.PROTO_2, null)
  }
}
