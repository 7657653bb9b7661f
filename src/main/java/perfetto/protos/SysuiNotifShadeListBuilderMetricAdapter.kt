/*
 * Converts SysuiNotifShadeListBuilderMetric to and from protobuf wire bytes. Decoding reads tags 1
 * to 4 into local variables and builds the message only after the reader reports the end of the
 * message. Both encode methods write the same fields: the forward writer goes in tag order 1 to 4,
 * and the reverse writer goes in the opposite order. encodedSize adds up the same per-field sizes.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class SysuiNotifShadeListBuilderMetricAdapter(
    encoding: FieldEncoding,
    kotlinClass: KClass<*>,
    syntax: Syntax,
    identity: SysuiNotifShadeListBuilderMetric?
) : ProtoAdapter<SysuiNotifShadeListBuilderMetric>(
  encoding, kotlinClass, null, syntax, identity)  {
  /**
   * Redaction returns the value unchanged.
   */
  override fun redact(value: SysuiNotifShadeListBuilderMetric): SysuiNotifShadeListBuilderMetric = value
  override fun decode(reader: ProtoReader): SysuiNotifShadeListBuilderMetric {
    val arrayList = ArrayList<SysuiNotifShadeListBuilderMetric.SliceDuration>()
    // The token from beginMessage must be handed back to endMessageAndGetUnknownFields. That call
    // closes this nested read and returns the bytes of every tag routed to readUnknownField.
    val token = reader.beginMessage()
    var allSlicesPerformance: SysUiSlicePerformanceStatisticalData? = null
    var slicesWithInflationPerformance: SysUiSlicePerformanceStatisticalData? = null
    var slicesWithModificationPerformance: SysUiSlicePerformanceStatisticalData? = null
    while (true) {
      val nextTag = reader.nextTag()
      if (nextTag == -1) {
        break
      }
      when (nextTag) {
        // Tags 1 to 3 are plain assignments, so if a tag repeats, its last occurrence replaces the
        // earlier ones. Tag 4 appends instead, keeping each entry in arrival order.
        1 -> allSlicesPerformance = SysUiSlicePerformanceStatisticalData.ADAPTER.decode(reader)
        2 -> slicesWithInflationPerformance = SysUiSlicePerformanceStatisticalData.ADAPTER.decode(reader)
        3 -> slicesWithModificationPerformance = SysUiSlicePerformanceStatisticalData.ADAPTER.decode(reader)
        4 -> arrayList.add(SysuiNotifShadeListBuilderMetric.SliceDuration.ADAPTER.decode(reader))
        else -> reader.readUnknownField(nextTag)
      }
    }
    val endMessageAndGetUnknownFields = reader.endMessageAndGetUnknownFields(token)
    return SysuiNotifShadeListBuilderMetric(
        allSlicesPerformance, slicesWithInflationPerformance, slicesWithModificationPerformance, arrayList, endMessageAndGetUnknownFields)
  }

  /**
   * Null summaries produce no bytes, and an empty slice list writes nothing for tag 4. Unknown
   * bytes always go last.
   */
  override fun encode(writer: ProtoWriter, value: SysuiNotifShadeListBuilderMetric) {
    SysUiSlicePerformanceStatisticalData.ADAPTER.encodeWithTag(writer, 1,
        value.all_slices_performance)
    SysUiSlicePerformanceStatisticalData.ADAPTER.encodeWithTag(writer, 2,
        value.slices_with_inflation_performance)
    SysUiSlicePerformanceStatisticalData.ADAPTER.encodeWithTag(writer, 3,
        value.slices_with_modification_performance)
    SysuiNotifShadeListBuilderMetric.SliceDuration.ADAPTER.asRepeated().encodeWithTag(writer, 4,
        value.slice)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills its buffer from the end, so writing fields in the opposite order
   * yields the same final byte layout as the forward encoder.
   */
  override fun encode(writer: ReverseProtoWriter, value: SysuiNotifShadeListBuilderMetric) {
    writer.writeBytes(value.unknownFields)
    SysuiNotifShadeListBuilderMetric.SliceDuration.ADAPTER.asRepeated().encodeWithTag(writer, 4,
        value.slice)
    SysUiSlicePerformanceStatisticalData.ADAPTER.encodeWithTag(writer, 3,
        value.slices_with_modification_performance)
    SysUiSlicePerformanceStatisticalData.ADAPTER.encodeWithTag(writer, 2,
        value.slices_with_inflation_performance)
    SysUiSlicePerformanceStatisticalData.ADAPTER.encodeWithTag(writer, 1,
        value.all_slices_performance)
  }

  /**
   * This sum must match what encode writes. Absent fields contribute 0, so a message with no
   * fields set and no unknown bytes has size 0.
   */
  override fun encodedSize(value: SysuiNotifShadeListBuilderMetric): Int {
    return SysUiSlicePerformanceStatisticalData.ADAPTER.encodedSizeWithTag(3,
        value.slices_with_modification_performance) + SysUiSlicePerformanceStatisticalData.ADAPTER.encodedSizeWithTag(2,
        value.slices_with_inflation_performance) + SysUiSlicePerformanceStatisticalData.ADAPTER.encodedSizeWithTag(1,
        value.all_slices_performance) + SysuiNotifShadeListBuilderMetric.SliceDuration.ADAPTER.asRepeated().encodedSizeWithTag(4,
        value.slice) + value.unknownFields.size
  }
}
