/*
 * Defines an immutable protobuf message holding inode-scan settings: three optional unsigned
 * counters (interval, delay, batch size), an optional do-not-scan flag, a repeated list of
 * mount-point strings and a repeated list of nested mount-point mapping entries. Instances are
 * built directly from the constructor, usually by InodeFileConfigAdapter.decode. The shared
 * ADAPTER in the companion object handles encoding, decoding and redaction. equals, hashCode and
 * toString all cover the same six fields plus unknownFields, so adding a field means changing each
 * of them and the adapter.
 */
package perfetto.protos

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class InodeFileConfig(
  @JvmField val scanIntervalMs: Int?,
  @JvmField val scanDelayMs: Int?,
  @JvmField val scanBatchSize: Int?,
  @JvmField val doNotScan: Boolean?,
  scan_mount_points: ArrayList<String>,
  mount_point_mapping: ArrayList<MountPointMappingEntry>,
  unknownFields: ByteString,
) : Message<InodeFileConfig, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so there is no builder path and callers must pass every field to the
     * constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
        )

  /**
   * The constructor takes a mutable ArrayList, but the public property is typed as a read-only
   * List, so callers read the values through scanMountPoints rather than through the parameter.
   */
  @JvmField
  val scanMountPoints: List<String> = immutableCopyOf("scan_mount_points", scan_mount_points)

  @JvmField
  val mountPointMapping: List<MountPointMappingEntry> = immutableCopyOf("mount_point_mapping",
      mount_point_mapping)

  /**
   * unknownFields is compared first, so two messages with equal known fields but different
   * unrecognised bytes from the wire are still unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InodeFileConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (scanIntervalMs != other.scanIntervalMs) return false
    if (scanDelayMs != other.scanDelayMs) return false
    if (scanBatchSize != other.scanBatchSize) return false
    if (doNotScan != other.doNotScan) return false
    if (scanMountPoints != other.scanMountPoints) return false
    if (mountPointMapping != other.mountPointMapping) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field. A computed value of 0 looks the same as
   * "not yet computed", so it is recomputed on every call. Each step multiplies by 37 and adds the
   * next field's hash, and null fields add 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (scanIntervalMs?.hashCode() ?: 0)
      result = result * 37 + (scanDelayMs?.hashCode() ?: 0)
      result = result * 37 + (scanBatchSize?.hashCode() ?: 0)
      result = result * 37 + (doNotScan?.hashCode() ?: 0)
      result = result * 37 + scanMountPoints.hashCode()
      result = result * 37 + mountPointMapping.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null scalars and empty lists are skipped. With scanIntervalMs = 100, doNotScan = true and
   * nothing else set, the output is InodeFileConfig{scan_interval_ms=100, do_not_scan=true}.
   * String lists pass through sanitize first.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (scanIntervalMs != null) {
      result += """scan_interval_ms=$scanIntervalMs"""
    }
    if (scanDelayMs != null) {
      result += """scan_delay_ms=$scanDelayMs"""
    }
    if (scanBatchSize != null) {
      result += """scan_batch_size=$scanBatchSize"""
    }
    if (doNotScan != null) {
      result += """do_not_scan=$doNotScan"""
    }
    if (scanMountPoints.isNotEmpty()) {
      result += """scan_mount_points=${sanitize(scanMountPoints)}"""
    }
    if (mountPointMapping.isNotEmpty()) {
      result += """mount_point_mapping=$mountPointMapping"""
    }
    return result.joinToString(prefix = "InodeFileConfig{", separator = ", ", postfix = "}")
  }

  /**
   * Nested message pairing one optional mount point with a repeated list of scan roots. It follows
   * the same equals, hashCode and toString pattern as the outer class and is encoded by
   * MountPointMappingEntryAdapter, reached through its own companion ADAPTER.
   */
  public class MountPointMappingEntry(
    @JvmField public val mountPoint: String?,
    scan_roots: ArrayList<String>,
    unknownFields: ByteString,
  ) : Message<MountPointMappingEntry, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw AssertionError(
                "Builders are deprecated and only available in a javaInterop build; " +
                    "see https://square.github.io/wire/wire_compiler/#kotlin"
            )

    @JvmField
    public val scanRoots: List<String> = immutableCopyOf("scan_roots", scan_roots)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MountPointMappingEntry) return false
      if (unknownFields != other.unknownFields) return false
      if (mountPoint != other.mountPoint) return false
      if (scanRoots != other.scanRoots) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (mountPoint?.hashCode() ?: 0)
        result = result * 37 + scanRoots.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (mountPoint != null) {
        // The label here is mountpoint, not mount_point, so any text matching on this output must
        // use that spelling.
        result += """mountpoint=${sanitize(mountPoint)}"""
      }
      if (scanRoots.isNotEmpty()) {
        result += """scan_roots=${sanitize(scanRoots)}"""
      }
      return result.joinToString(prefix = "MountPointMappingEntry{", separator = ", ", postfix =
          "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<MountPointMappingEntry> = MountPointMappingEntryAdapter()
    }
  }

  /**
   * Single adapter instance shared by all InodeFileConfig objects; it is also the ADAPTER passed
   * to the Message superclass constructor.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<InodeFileConfig> = InodeFileConfigAdapter()
  }
}
