/*
 * Holds one heap profiling configuration as an immutable value, with equality, hashing and a text
 * form over every field, plus a nested message for periodic dump timing. Scalar settings are
 * nullable, and null means the field was absent. Repeated settings are lists, and an empty list
 * means absent. Each class passes its companion ADAPTER to the Message base, and the adapters in
 * the sibling files build instances from decoded bytes. Unrecognised bytes travel in unknownFields
 * and take part in equals and hashCode.
 */
package perfetto.protos

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Heap profiling settings message; repeated fields are kept as immutable copies.
 */
class HeapprofdConfig(
  val samplingIntervalBytes: Long?,
  val adaptiveSamplingShmemThreshold: Long?,
  val adaptiveSamplingMaxSamplingIntervalBytes: Long?,
  process_cmdline: List<String> = emptyList(),
  pid: List<Long> = emptyList(),
  target_installed_by: List<String> = emptyList(),
  heaps: List<String> = emptyList(),
  exclude_heaps: List<String> = emptyList(),
  val streamAllocations: Boolean?,
  heap_sampling_intervals: List<Long> = emptyList(),
  val allHeaps: Boolean?,
  val all: Boolean?,
  val minAnonymousMemoryKb: Int?,
  val maxHeapprofdMemoryKb: Int?,
  val maxHeapprofdCpuSecs: Long?,
  skip_symbol_prefix: List<String> = emptyList(),
  val continuousDumpConfig: ContinuousDumpConfig?,
  val shmemSizeBytes: Long?,
  val blockClient: Boolean?,
  val blockClientTimeoutUs: Int?,
  val noStartup: Boolean?,
  val noRunning: Boolean?,
  val dumpAtMax: Boolean?,
  val disableForkTeardown: Boolean?,
  val disableVforkDetection: Boolean?,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<HeapprofdConfig, Nothing>(ADAPTER, unknownFields) {
  /**
   * The snake_case constructor argument is not kept as a property. Readers see only the list
   * returned by immutableCopyOf, whose first argument is the proto field name.
   */
  val processCmdline: List<String> = immutableCopyOf("process_cmdline", process_cmdline)

  val pid: List<Long> = immutableCopyOf("pid", pid)

  val targetInstalledBy: List<String> = immutableCopyOf("target_installed_by", target_installed_by)

  val heaps: List<String> = immutableCopyOf("heaps", heaps)

  val excludeHeaps: List<String> = immutableCopyOf("exclude_heaps", exclude_heaps)

  val heapSamplingIntervals: List<Long> = immutableCopyOf("heap_sampling_intervals",
      heap_sampling_intervals)

  val skipSymbolPrefix: List<String> = immutableCopyOf("skip_symbol_prefix", skip_symbol_prefix)

  /**
   * This always throws, so instances are made only through the primary constructor, passing each
   * field by name.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages with equal known fields but different unknown bytes are not equal. List fields
   * compare element by element in order, so a pid of [1, 2] differs from [2, 1].
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HeapprofdConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (samplingIntervalBytes != other.samplingIntervalBytes) return false
    if (adaptiveSamplingShmemThreshold != other.adaptiveSamplingShmemThreshold) return false
    if (adaptiveSamplingMaxSamplingIntervalBytes !=
        other.adaptiveSamplingMaxSamplingIntervalBytes) return false
    if (processCmdline != other.processCmdline) return false
    if (pid != other.pid) return false
    if (targetInstalledBy != other.targetInstalledBy) return false
    if (heaps != other.heaps) return false
    if (excludeHeaps != other.excludeHeaps) return false
    if (streamAllocations != other.streamAllocations) return false
    if (heapSamplingIntervals != other.heapSamplingIntervals) return false
    if (allHeaps != other.allHeaps) return false
    if (all != other.all) return false
    if (minAnonymousMemoryKb != other.minAnonymousMemoryKb) return false
    if (maxHeapprofdMemoryKb != other.maxHeapprofdMemoryKb) return false
    if (maxHeapprofdCpuSecs != other.maxHeapprofdCpuSecs) return false
    if (skipSymbolPrefix != other.skipSymbolPrefix) return false
    if (continuousDumpConfig != other.continuousDumpConfig) return false
    if (shmemSizeBytes != other.shmemSizeBytes) return false
    if (blockClient != other.blockClient) return false
    if (blockClientTimeoutUs != other.blockClientTimeoutUs) return false
    if (noStartup != other.noStartup) return false
    if (noRunning != other.noRunning) return false
    if (dumpAtMax != other.dumpAtMax) return false
    if (disableForkTeardown != other.disableForkTeardown) return false
    if (disableVforkDetection != other.disableVforkDetection) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. A
   * message whose hash really comes out as 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Null fields add 0 through Kotlin's nullable hashCode. Because each step multiplies by 37
      // before adding, field order matters and must match the list used in equals.
      result = result * 37 + samplingIntervalBytes.hashCode()
      result = result * 37 + adaptiveSamplingShmemThreshold.hashCode()
      result = result * 37 + adaptiveSamplingMaxSamplingIntervalBytes.hashCode()
      result = result * 37 + processCmdline.hashCode()
      result = result * 37 + pid.hashCode()
      result = result * 37 + targetInstalledBy.hashCode()
      result = result * 37 + heaps.hashCode()
      result = result * 37 + excludeHeaps.hashCode()
      result = result * 37 + streamAllocations.hashCode()
      result = result * 37 + heapSamplingIntervals.hashCode()
      result = result * 37 + allHeaps.hashCode()
      result = result * 37 + all.hashCode()
      result = result * 37 + minAnonymousMemoryKb.hashCode()
      result = result * 37 + maxHeapprofdMemoryKb.hashCode()
      result = result * 37 + maxHeapprofdCpuSecs.hashCode()
      result = result * 37 + skipSymbolPrefix.hashCode()
      result = result * 37 + continuousDumpConfig.hashCode()
      result = result * 37 + shmemSizeBytes.hashCode()
      result = result * 37 + blockClient.hashCode()
      result = result * 37 + blockClientTimeoutUs.hashCode()
      result = result * 37 + noStartup.hashCode()
      result = result * 37 + noRunning.hashCode()
      result = result * 37 + dumpAtMax.hashCode()
      result = result * 37 + disableForkTeardown.hashCode()
      result = result * 37 + disableVforkDetection.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only set fields appear, labelled with their proto field names. With samplingIntervalBytes 4096
   * and pid [1, 2] the result is HeapprofdConfig{sampling_interval_bytes=4096, pid=[1, 2]}. With
   * nothing set it is HeapprofdConfig{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (samplingIntervalBytes != null) result +=
        """sampling_interval_bytes=$samplingIntervalBytes"""
    if (adaptiveSamplingShmemThreshold != null) result +=
        """adaptive_sampling_shmem_threshold=$adaptiveSamplingShmemThreshold"""
    if (adaptiveSamplingMaxSamplingIntervalBytes != null) result +=
        """adaptive_sampling_max_sampling_interval_bytes=$adaptiveSamplingMaxSamplingIntervalBytes"""
    // String lists pass through sanitize before printing, while numeric lists such as pid use the
    // list's own toString.
    if (processCmdline.isNotEmpty()) result += """process_cmdline=${sanitize(processCmdline)}"""
    if (pid.isNotEmpty()) result += """pid=$pid"""
    if (targetInstalledBy.isNotEmpty()) result +=
        """target_installed_by=${sanitize(targetInstalledBy)}"""
    if (heaps.isNotEmpty()) result += """heaps=${sanitize(heaps)}"""
    if (excludeHeaps.isNotEmpty()) result += """exclude_heaps=${sanitize(excludeHeaps)}"""
    if (streamAllocations != null) result += """stream_allocations=$streamAllocations"""
    if (heapSamplingIntervals.isNotEmpty()) result +=
        """heap_sampling_intervals=$heapSamplingIntervals"""
    if (allHeaps != null) result += """all_heaps=$allHeaps"""
    if (all != null) result += """all=$all"""
    if (minAnonymousMemoryKb != null) result += """min_anonymous_memory_kb=$minAnonymousMemoryKb"""
    if (maxHeapprofdMemoryKb != null) result += """max_heapprofd_memory_kb=$maxHeapprofdMemoryKb"""
    if (maxHeapprofdCpuSecs != null) result += """max_heapprofd_cpu_secs=$maxHeapprofdCpuSecs"""
    if (skipSymbolPrefix.isNotEmpty()) result += """skip_symbol_prefix=${sanitize(skipSymbolPrefix)}"""
    // The nested message prints through its own toString, for example
    // continuous_dump_config=ContinuousDumpConfig{dump_interval_ms=5000}.
    if (continuousDumpConfig != null) result += """continuous_dump_config=$continuousDumpConfig"""
    if (shmemSizeBytes != null) result += """shmem_size_bytes=$shmemSizeBytes"""
    if (blockClient != null) result += """block_client=$blockClient"""
    if (blockClientTimeoutUs != null) result += """block_client_timeout_us=$blockClientTimeoutUs"""
    if (noStartup != null) result += """no_startup=$noStartup"""
    if (noRunning != null) result += """no_running=$noRunning"""
    if (dumpAtMax != null) result += """dump_at_max=$dumpAtMax"""
    if (disableForkTeardown != null) result += """disable_fork_teardown=$disableForkTeardown"""
    if (disableVforkDetection != null) result += """disable_vfork_detection=$disableVforkDetection"""
    // Entries appear in declaration order, not tag order, separated by a comma and a space.
    return result.joinToString(prefix="HeapprofdConfig{", separator=", ", postfix="}")
  }

  /**
   * Nested message holding two optional millisecond values. The parent carries it as the
   * length-delimited tag 6 and encodes it through ContinuousDumpConfigAdapter.
   */
  class ContinuousDumpConfig(
    val dumpPhaseMs: Int?,
    val dumpIntervalMs: Int?,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ContinuousDumpConfig, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * As in the parent, unknown bytes are compared before the two values.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ContinuousDumpConfig) return false
      if (unknownFields != other.unknownFields) return false
      if (dumpPhaseMs != other.dumpPhaseMs) return false
      if (dumpIntervalMs != other.dumpIntervalMs) return false
      return true
    }

    /**
     * Worked case: with a null phase and an interval of 5, the result is u·37·37 + 0·37 + 5, where
     * u is the unknownFields hash. It is cached unless that sum is 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + dumpPhaseMs.hashCode()
        result = result * 37 + dumpIntervalMs.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (dumpPhaseMs != null) result += """dump_phase_ms=$dumpPhaseMs"""
      if (dumpIntervalMs != null) result += """dump_interval_ms=$dumpIntervalMs"""
      return result.joinToString(prefix="ContinuousDumpConfig{", separator=", ", postfix="}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ContinuousDumpConfig> = ContinuousDumpConfigAdapter()
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<HeapprofdConfig> = HeapprofdConfigAdapter()
  }
}
