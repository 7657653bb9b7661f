/*
 * Reads and writes SysUiSlicePerformanceStatisticalData in protobuf binary form: tag 1 is the
 * string name, and tags 2, 3, 4, 6 and 7 are INT64 values. decode fills locals until the reader
 * ends the message, then builds the record with the collected unknown fields. Both encode paths
 * and encodedSize go over the same tags, so the computed size matches the bytes written.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class SysUiSlicePerformanceStatisticalDataAdapter(
  encoding: FieldEncoding,
  kt: KClass<*>,
  syntax: Syntax,
  identity: SysUiSlicePerformanceStatisticalData?,
) : ProtoAdapter<SysUiSlicePerformanceStatisticalData>(encoding, kt, null, syntax, identity) {
  /**
   * No field is marked for redaction, so the record is returned unchanged.
   */
  override fun redact(value: SysUiSlicePerformanceStatisticalData): SysUiSlicePerformanceStatisticalData = value
  override fun decode(reader: ProtoReader): SysUiSlicePerformanceStatisticalData {
    var name: String? = null
    var cnt: Long? = null
    var avgDurMs: Long? = null
    var maxDurMs: Long? = null
    var avgDurNs: Long? = null
    var maxDurNs: Long? = null
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> name = ProtoAdapter.STRING.decode(reader)
        // If a tag appears more than once, each occurrence overwrites the earlier value, so only
        // the last one is kept.
        2 -> cnt = ProtoAdapter.INT64.decode(reader)
        3 -> avgDurMs = ProtoAdapter.INT64.decode(reader)
        4 -> maxDurMs = ProtoAdapter.INT64.decode(reader)
        // Tag 5 has no case, so it falls to readUnknownField and is kept with the unknown fields
        // rather than dropped.
        6 -> avgDurNs = ProtoAdapter.INT64.decode(reader)
        7 -> maxDurNs = ProtoAdapter.INT64.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return SysUiSlicePerformanceStatisticalData(
      name = name,
      cnt = cnt,
      avgDurMs = avgDurMs,
      maxDurMs = maxDurMs,
      avgDurNs = avgDurNs,
      maxDurNs = maxDurNs,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  /**
   * Null fields write nothing, and the unknown bytes follow the known tags.
   */
  override fun encode(writer: ProtoWriter, value: SysUiSlicePerformanceStatisticalData) {
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.cnt)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.avgDurMs)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.maxDurMs)
    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.avgDurNs)
    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.maxDurNs)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills its output from the end, so the steps run backward, with
   * unknownFields first, to give the forward byte order.
   */
  override fun encode(writer: ReverseProtoWriter, value: SysUiSlicePerformanceStatisticalData) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.maxDurNs)
    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.avgDurNs)
    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.maxDurMs)
    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.avgDurMs)
    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.cnt)
    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
  }

  override fun encodedSize(value: SysUiSlicePerformanceStatisticalData): Int {
    var size = value.unknownFields.size
    // For example, name "ab" costs 4 bytes (key, length and two characters) and cnt 3 costs 2. A
    // negative INT64 always takes 10 bytes as a varint.
    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.cnt)
    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.avgDurMs)
    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.maxDurMs)
    size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.avgDurNs)
    size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.maxDurNs)
    return size
  }
}
