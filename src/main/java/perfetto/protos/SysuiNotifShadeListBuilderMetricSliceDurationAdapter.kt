/*
 * Converts SysuiNotifShadeListBuilderMetric.SliceDuration to and from wire bytes. Tag 1 holds the
 * name string, tags 2 and 3 hold the int64 millisecond and nanosecond durations, and every other
 * tag is kept as unknown bytes that are written back after the known fields.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class SysuiNotifShadeListBuilderMetricSliceDurationAdapter(
    encoding: FieldEncoding,
    kotlinClass: KClass<*>,
    syntax: Syntax,
    identity: SysuiNotifShadeListBuilderMetric.SliceDuration?
) : ProtoAdapter<SysuiNotifShadeListBuilderMetric.SliceDuration>(
  encoding, kotlinClass, null, syntax, identity)  {
  override fun redact(value: SysuiNotifShadeListBuilderMetric.SliceDuration): SysuiNotifShadeListBuilderMetric.SliceDuration = value
  override fun decode(reader: ProtoReader): SysuiNotifShadeListBuilderMetric.SliceDuration {
    val token = reader.beginMessage()
    var name: String? = null
    var durMs: Long? = null
    var durNs: Long? = null
    while (true) {
      val nextTag = reader.nextTag()
      if (nextTag == -1) {
        break
      }
      // The chained checks send tags 1 and 2 to their fields and any tag other than 3 to
      // readUnknownField. Tag 3 reaches the last branch and goes to durNs. A repeated tag keeps
      // its last value.
      if (nextTag == 1) {
        name = ProtoAdapter.STRING.decode(reader)
      } else if (nextTag == 2) {
        durMs = ProtoAdapter.INT64.decode(reader)
      } else if (nextTag != 3) {
        reader.readUnknownField(nextTag)
      } else {
        durNs = ProtoAdapter.INT64.decode(reader)
      }
    }
    val endMessageAndGetUnknownFields = reader.endMessageAndGetUnknownFields(token)
    return SysuiNotifShadeListBuilderMetric.SliceDuration(
        name, durMs, durNs, endMessageAndGetUnknownFields)
  }

  /**
   * For these small tags each int64 is a one-byte key followed by a varint. dur_ms = 5 under tag 2
   * encodes as 0x10 0x05, two bytes, while any negative duration takes ten value bytes. Null
   * fields write nothing.
   */
  override fun encode(writer: ProtoWriter, value: SysuiNotifShadeListBuilderMetric.SliceDuration) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.dur_ms)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.dur_ns)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Fields are written back to front so the finished bytes match the forward encoder's order.
   */
  override fun encode(writer: ReverseProtoWriter, value: SysuiNotifShadeListBuilderMetric.SliceDuration) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.dur_ns)
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.dur_ms)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
  }

  /**
   * The sum must equal what encode writes. A null field adds 0, so the 5 ms example above counts
   * as 2 bytes.
   */
  override fun encodedSize(value: SysuiNotifShadeListBuilderMetric.SliceDuration): Int {
    return ProtoAdapter.INT64.encodedSizeWithTag(3, value.dur_ns) + ProtoAdapter.INT64.encodedSizeWithTag(2, value.dur_ms) + ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) + value.unknownFields.size
  }
}
