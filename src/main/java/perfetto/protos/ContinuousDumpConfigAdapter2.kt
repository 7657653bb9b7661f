/*
 * Encodes and decodes the two-field ContinuousDumpConfig message in protobuf wire format for the
 * Wire runtime. decode reads fields 1 and 2 as unsigned 32-bit varints and keeps any other tags as
 * raw bytes. The two encode methods and encodedSize must agree on tags and presence, so a change
 * to one must be mirrored in the other three.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class ContinuousDumpConfigAdapter2(
  encoding: FieldEncoding,
  messageType: KClass<*>,
  syntax: Syntax,
  identity: JavaHprofConfig.ContinuousDumpConfig?,
) : ProtoAdapter<JavaHprofConfig.ContinuousDumpConfig>(encoding, messageType, null, syntax, identity) {
  override fun redact(value: JavaHprofConfig.ContinuousDumpConfig): JavaHprofConfig.ContinuousDumpConfig = value
  /**
   * When a tag repeats, its later value overwrites the earlier one, so the last occurrence wins. A
   * field that never appears stays null.
   */
  override fun decode(reader: ProtoReader): JavaHprofConfig.ContinuousDumpConfig {
    var dumpPhaseMs: Int? = null
    var dumpIntervalMs: Int? = null
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> dumpPhaseMs = ProtoAdapter.UINT32.decode(reader)
        2 -> dumpIntervalMs = ProtoAdapter.UINT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return JavaHprofConfig.ContinuousDumpConfig(
      dumpPhaseMs = dumpPhaseMs,
      dumpIntervalMs = dumpIntervalMs,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, `value`: JavaHprofConfig.ContinuousDumpConfig) {
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.dumpPhaseMs)
    ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.dumpIntervalMs)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so fields are written in reverse: unknown
   * bytes, then 2, then 1. The output then has the same byte order as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter,
      `value`: JavaHprofConfig.ContinuousDumpConfig) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.dumpIntervalMs)
    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.dumpPhaseMs)
  }

  override fun encodedSize(`value`: JavaHprofConfig.ContinuousDumpConfig): Int {
    var size = value.unknownFields.size
    size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.dumpPhaseMs)
    size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.dumpIntervalMs)
    return size
  }
}
