/*
 * Converts InodeFileConfig to and from protobuf wire format under proto2 rules, mapping its fields
 * to tags 1 to 6. encodedSize must add up exactly the bytes the two encode methods emit, because a
 * length-delimited parent writes this size before the body. The forward encoder emits tags in
 * ascending order and then the unknown bytes; the reverse encoder runs the same steps backwards so
 * the output has the same order. decode rebuilds the message from tags arriving in any order, and
 * redact produces a copy stripped of unknown fields.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class InodeFileConfigAdapter : ProtoAdapter<InodeFileConfig>(
  FieldEncoding.LENGTH_DELIMITED, 
  InodeFileConfig::class, 
  null, 
  Syntax.PROTO_2, 
  null
) {
  override fun encodedSize(`value`: InodeFileConfig): Int {
    var size = value.unknownFields.size
    // A null field adds nothing to the size and is not written at all, which is how unset proto2
    // optionals stay absent.
    size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.scanIntervalMs)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.scanDelayMs)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.scanBatchSize)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.doNotScan)
    // Each string in the list is sized and written under its own tag 5 key, so an empty list
    // contributes zero bytes.
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.scanMountPoints)
    size += InodeFileConfig.MountPointMappingEntry.ADAPTER.asRepeated().encodedSizeWithTag(6,
        value.mountPointMapping)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: InodeFileConfig) {
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.scanIntervalMs)
    ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.scanDelayMs)
    ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.scanBatchSize)
    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.doNotScan)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.scanMountPoints)
    InodeFileConfig.MountPointMappingEntry.ADAPTER.asRepeated().encodeWithTag(writer, 6,
        value.mountPointMapping)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end. Writing unknown fields first and tag 1 last
   * therefore puts tag 1 at the front and the unknown bytes at the back, matching the forward
   * encoder.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: InodeFileConfig) {
    writer.writeBytes(value.unknownFields)
    InodeFileConfig.MountPointMappingEntry.ADAPTER.asRepeated().encodeWithTag(writer, 6,
        value.mountPointMapping)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.scanMountPoints)
    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.doNotScan)
    ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.scanBatchSize)
    ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.scanDelayMs)
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.scanIntervalMs)
  }

  override fun decode(reader: ProtoReader): InodeFileConfig {
    var scanIntervalMs: Int? = null
    var scanDelayMs: Int? = null
    var scanBatchSize: Int? = null
    var doNotScan: Boolean? = null
    val scanMountPoints = ArrayList<String>()
    val mountPointMapping = ArrayList<InodeFileConfig.MountPointMappingEntry>()
    // forEachTag returns the bytes set aside by readUnknownField, keeping tags this code does not
    // know so they can be re-encoded. A repeated scalar tag overwrites the earlier value, while
    // tags 5 and 6 append in arrival order.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> scanIntervalMs = ProtoAdapter.UINT32.decode(reader)
        2 -> scanDelayMs = ProtoAdapter.UINT32.decode(reader)
        3 -> scanBatchSize = ProtoAdapter.UINT32.decode(reader)
        4 -> doNotScan = ProtoAdapter.BOOL.decode(reader)
        5 -> scanMountPoints.add(ProtoAdapter.STRING.decode(reader))
        6 -> mountPointMapping.add(InodeFileConfig.MountPointMappingEntry.ADAPTER.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return InodeFileConfig(
      scanIntervalMs = scanIntervalMs,
      scanDelayMs = scanDelayMs,
      scanBatchSize = scanBatchSize,
      doNotScan = doNotScan,
      scan_mount_points = scanMountPoints,
      mount_point_mapping = mountPointMapping,
      unknownFields = unknownFields
    )
  }

  /**
   * Keeps every known value, redacts each nested mapping entry through its own adapter and drops
   * the unknown fields.
   */
  override fun redact(`value`: InodeFileConfig): InodeFileConfig = InodeFileConfig(
    scanIntervalMs = value.scanIntervalMs,
    scanDelayMs = value.scanDelayMs,
    scanBatchSize = value.scanBatchSize,
    doNotScan = value.doNotScan,
    scan_mount_points = ArrayList(value.scanMountPoints),
    mount_point_mapping = ArrayList(
        value.mountPointMapping.map(InodeFileConfig.MountPointMappingEntry.ADAPTER::redact)),
    unknownFields = ByteString.EMPTY
  )
}
