/*
 * Converts the two-field dump schedule message to and from protobuf wire bytes for the Wire
 * runtime. encodedSize, both encode methods and decode all use tag 5 for the phase and tag 6 for
 * the interval, and they must agree on these. The parent adapter relies on encodedSize for the
 * length prefix it writes before this message's body.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import java.io.IOException
import okio.ByteString

internal class ContinuousDumpConfigAdapter : ProtoAdapter<HeapprofdConfig.ContinuousDumpConfig>(
  FieldEncoding.LENGTH_DELIMITED, 
  HeapprofdConfig.ContinuousDumpConfig::class,
  null,
  Syntax.PROTO_2,
  null
  ) {
  /**
   * Each set field costs a one-byte key plus its varint. A phase of 100 and an interval of 300
   * give 2 + 3 = 5 bytes, plus any unknown bytes that were kept.
   */
  override fun encodedSize(value: HeapprofdConfig.ContinuousDumpConfig): Int {
    var size = value.unknownFields.size
    if (value.dumpPhaseMs != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(5,
        value.dumpPhaseMs)
    if (value.dumpIntervalMs != null) size += ProtoAdapter.UINT32.encodedSizeWithTag(6,
        value.dumpIntervalMs)
    return size
  }

  /**
   * decode matches fields by tag, so the order used here is free to change.
   */
  override fun encode(writer: ProtoWriter, value: HeapprofdConfig.ContinuousDumpConfig) {
    ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.dumpPhaseMs)
    ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.dumpIntervalMs)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so these steps run in the reverse of the
   * forward encode and produce the same byte order, with unknown bytes last.
   */
  @Throws(IOException::class)
  override fun encode(writer: ReverseProtoWriter, value: HeapprofdConfig.ContinuousDumpConfig) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.dumpIntervalMs)
    ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.dumpPhaseMs)
  }

  override fun decode(reader: ProtoReader): HeapprofdConfig.ContinuousDumpConfig {
    var dumpPhaseMs: Int? = null
    var dumpIntervalMs: Int? = null
    val token = reader.beginMessage()
    var tag: Int
    while (true) {
      tag = reader.nextTag()
      when (tag) {
        -1 -> break
        // When a tag appears twice, the later value overwrites the earlier one.
        5 -> dumpPhaseMs = ProtoAdapter.UINT32.decode(reader)
        6 -> dumpIntervalMs = ProtoAdapter.UINT32.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return HeapprofdConfig.ContinuousDumpConfig(
      dumpPhaseMs = dumpPhaseMs,
      dumpIntervalMs = dumpIntervalMs,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  /**
   * Both values are kept; only the unknown bytes are dropped.
   */
  override fun redact(value: HeapprofdConfig.ContinuousDumpConfig): HeapprofdConfig.ContinuousDumpConfig = HeapprofdConfig.ContinuousDumpConfig(
    dumpPhaseMs = value.dumpPhaseMs,
    dumpIntervalMs = value.dumpIntervalMs,
    unknownFields = ByteString.EMPTY
  )
}
