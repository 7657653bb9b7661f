/*
 * Reads and writes InodeFileConfig.MountPointMappingEntry in proto2 wire format, with mountPoint
 * at tag 1 and each scan root at tag 2. The outer InodeFileConfigAdapter calls it for every tag 6
 * element, so its encodedSize must agree byte for byte with what encode produces. Both encoders
 * give the same order: tag 1, then the scan roots in list order, then the unknown bytes.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class MountPointMappingEntryAdapter : ProtoAdapter<InodeFileConfig.MountPointMappingEntry>(
  FieldEncoding.LENGTH_DELIMITED, 
  InodeFileConfig.MountPointMappingEntry::class, 
  null, 
  Syntax.PROTO_2, 
  null
) {
  override fun encodedSize(`value`: InodeFileConfig.MountPointMappingEntry): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.mountPoint)
    // A list of two roots, for example, yields two separate tag 2 entries, each with its own key
    // and length prefix.
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.scanRoots)
    return size
  }

  override fun encode(writer: ProtoWriter, `value`: InodeFileConfig.MountPointMappingEntry) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mountPoint)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.scanRoots)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, `value`:
      InodeFileConfig.MountPointMappingEntry) {
    writer.writeBytes(value.unknownFields)
    // Written before tag 1 because the reverse writer places later calls earlier in the output.
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.scanRoots)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mountPoint)
  }

  override fun decode(reader: ProtoReader): InodeFileConfig.MountPointMappingEntry {
    var mountPoint: String? = null
    val scanRoots = ArrayList<String>()
    // A repeated tag 1 keeps the last value read, while tag 2 values accumulate in order.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> mountPoint = ProtoAdapter.STRING.decode(reader)
        2 -> scanRoots.add(ProtoAdapter.STRING.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return InodeFileConfig.MountPointMappingEntry(
      mountPoint = mountPoint,
      scan_roots = scanRoots,
      unknownFields = unknownFields
    )
  }

  /**
   * Copies the roots into a new ArrayList, as the constructor requires, and empties unknownFields;
   * no known field is blanked.
   */
  override fun redact(`value`: InodeFileConfig.MountPointMappingEntry):
      InodeFileConfig.MountPointMappingEntry = InodeFileConfig.MountPointMappingEntry(
    mountPoint = value.mountPoint,
    scan_roots = ArrayList(value.scanRoots),
    unknownFields = ByteString.EMPTY
  )
}
