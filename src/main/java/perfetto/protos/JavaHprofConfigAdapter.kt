/*
 * Converts JavaHprofConfig to and from protobuf wire format. decode reads tags one at a time into
 * local lists and nullable holders, hands field 3 to the nested message's adapter, and builds the
 * message once input ends. The two encode methods and encodedSize visit the same seven fields with
 * matching tags and types, so the computed size matches the bytes written.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class JavaHprofConfigAdapter(
  encoding: FieldEncoding,
  messageType: KClass<*>,
  syntax: Syntax,
  identity: JavaHprofConfig?,
) : ProtoAdapter<JavaHprofConfig>(encoding, messageType, null, syntax, identity) {
  /**
   * Returns the value unchanged; no field is treated as sensitive.
   */
  override fun redact(value: JavaHprofConfig): JavaHprofConfig = value
  @Suppress("UNCHECKED_CAST")
  override fun decode(reader: ProtoReader): JavaHprofConfig {
    // Repeated fields start empty and gain one element per occurrence of their tag. For example,
    // three tag-1 entries yield a three-element processCmdline in wire order.
    val processCmdline = mutableListOf<String>()
    val pid = mutableListOf<Long>()
    val targetInstalledBy = mutableListOf<String>()
    val ignoredTypes = mutableListOf<String>()
    var continuousDumpConfig: JavaHprofConfig.ContinuousDumpConfig? = null
    var minAnonymousMemoryKb: Int? = null
    var dumpSmaps: Boolean? = null
    // Tags outside 1 to 7 are read by readUnknownField and collected into the ByteString that
    // forEachTag returns, which becomes unknownFields.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> processCmdline.add(ProtoAdapter.STRING.decode(reader))
        2 -> pid.add(ProtoAdapter.UINT64.decode(reader))
        // A second tag-3 entry replaces the earlier ContinuousDumpConfig rather than merging into
        // it. Scalar tags 4 and 5 also keep their last value.
        3 -> continuousDumpConfig = JavaHprofConfig.ContinuousDumpConfig.ADAPTER.decode(reader)
        4 -> minAnonymousMemoryKb = ProtoAdapter.UINT32.decode(reader)
        5 -> dumpSmaps = ProtoAdapter.BOOL.decode(reader)
        6 -> ignoredTypes.add(ProtoAdapter.STRING.decode(reader))
        7 -> targetInstalledBy.add(ProtoAdapter.STRING.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return JavaHprofConfig(
      processCmdline = processCmdline,
      pid = pid,
      targetInstalledBy = targetInstalledBy,
      continuousDumpConfig = continuousDumpConfig,
      minAnonymousMemoryKb = minAnonymousMemoryKb,
      dumpSmaps = dumpSmaps,
      ignoredTypes = ignoredTypes,
      unknownFields = unknownFields
    )
  }

  /**
   * Fields are written in the order 1, 2, 7, 3, 4, 5, 6, followed by unknown bytes. asRepeated
   * writes one tagged entry per list element, and encodeWithTag skips null optionals, so an
   * all-default config encodes to nothing.
   */
  override fun encode(writer: ProtoWriter, `value`: JavaHprofConfig) {
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.processCmdline)
    ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 2, value.pid)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.targetInstalledBy)
    JavaHprofConfig.ContinuousDumpConfig.ADAPTER.encodeWithTag(writer, 3,
        value.continuousDumpConfig)
    ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.minAnonymousMemoryKb)
    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.dumpSmaps)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.ignoredTypes)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer builds output from the end, so this sequence is the forward order reversed.
   * Writing unknown, 6, 5, 4, 3, 7, 2, 1 lands as 1, 2, 7, 3, 4, 5, 6, unknown, which is identical
   * to the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: JavaHprofConfig) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.ignoredTypes)
    ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.dumpSmaps)
    ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.minAnonymousMemoryKb)
    JavaHprofConfig.ContinuousDumpConfig.ADAPTER.encodeWithTag(writer, 3,
        value.continuousDumpConfig)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.targetInstalledBy)
    ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 2, value.pid)
    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.processCmdline)
  }

  /**
   * Sums the same terms the encoders write. A null or empty field adds 0, so an all-default config
   * with no unknown bytes has size 0.
   */
  override fun encodedSize(`value`: JavaHprofConfig): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.processCmdline)
    size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(2, value.pid)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.targetInstalledBy)
    size += JavaHprofConfig.ContinuousDumpConfig.ADAPTER.encodedSizeWithTag(3,
        value.continuousDumpConfig)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.minAnonymousMemoryKb)
    size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.dumpSmaps)
    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.ignoredTypes)
    return size
  }
}
