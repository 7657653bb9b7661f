/*
 * Encodes and decodes SlowStartReason messages, which carry nine fields under tags 1 to 9: an enum
 * reason id, text, nested threshold and actual values, two int64 durations, two repeated section
 * lists and extra text. Enum and nested fields go through each type's own ADAPTER, so this class
 * only fixes which tag holds which field. decode, the two encoders and encodedSize must keep the
 * same mapping. encodedSize must also agree byte for byte with what the encoders emit.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.AndroidStartupMetric.ActualValue
import perfetto.protos.AndroidStartupMetric.SlowStartReason
import perfetto.protos.AndroidStartupMetric.SlowStartReason.ReasonId
import perfetto.protos.AndroidStartupMetric.ThresholdValue
import perfetto.protos.AndroidStartupMetric.TraceSliceSection
import perfetto.protos.AndroidStartupMetric.TraceThreadSection

class SlowStartReasonAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax,
  identity: SlowStartReason?
) : ProtoAdapter<SlowStartReason>(
  fieldEncoding,
  type,
  null, syntax,
  identity
) {
  /**
   * Returns the input as is; no field is cleared.
   */
  override fun redact(value: SlowStartReason): SlowStartReason = value

  override fun decode(reader: ProtoReader): SlowStartReason {
    var reasonId: ReasonId? = null
    var reason: String? = null
    var expectedValue: ThresholdValue? = null
    var actualValue: ActualValue? = null
    var launchDur: Long? = null
    var duration: Long? = null
    // Repeated fields start as empty lists, so a message without tag 7 or 8 decodes to empty lists
    // rather than null.
    val traceSliceSections = mutableListOf<TraceSliceSection>()
    val traceThreadSections = mutableListOf<TraceThreadSection>()
    var additionalInfo: String? = null

    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // An enum number this code does not know, such as 25, leaves reasonId null. The number is
        // re-added as an unknown varint under tag 1, so re-encoding still writes it.
        1 -> try {
          reasonId = ReasonId.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        2 -> reason = ProtoAdapter.STRING.decode(reader)
        // Nested messages are length-delimited and read by their own adapters. If tag 3 or 4
        // repeats, the later value replaces the earlier one without merging.
        3 -> expectedValue = ThresholdValue.ADAPTER.decode(reader)
        4 -> actualValue = ActualValue.ADAPTER.decode(reader)
        5 -> launchDur = ProtoAdapter.INT64.decode(reader)
        6 -> duration = ProtoAdapter.INT64.decode(reader)
        // Each occurrence of tag 7 or 8 appends one element, preserving the order seen on the
        // wire.
        7 -> traceSliceSections.add(TraceSliceSection.ADAPTER.decode(reader))
        8 -> traceThreadSections.add(TraceThreadSection.ADAPTER.decode(reader))
        9 -> additionalInfo = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return SlowStartReason(
      reasonId,
      reason,
      expectedValue,
      actualValue,
      launchDur,
      duration,
      traceSliceSections,
      traceThreadSections,
      additionalInfo,
      unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, value: SlowStartReason) {
    ReasonId.ADAPTER.encodeWithTag(writer, 1, value.reasonId)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
    ThresholdValue.ADAPTER.encodeWithTag(writer, 3, value.expectedValue)
    ActualValue.ADAPTER.encodeWithTag(writer, 4, value.actualValue)
    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.launchDur)
    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.duration)
    // asRepeated writes one tagged, length-prefixed entry per element and nothing for an empty
    // list.
    TraceSliceSection.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.traceSliceSections)
    TraceThreadSection.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.traceThreadSections)
    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.additionalInfo)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Tags are written from 9 down to 1, after the unknown fields, because the reverse writer
   * prepends; the bytes read forward match the forward encoder.
   */
  override fun encode(writer: ReverseProtoWriter, value: SlowStartReason) {
    writer.writeBytes(value.unknownFields)
    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.additionalInfo)
    TraceThreadSection.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.traceThreadSections)
    TraceSliceSection.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.traceSliceSections)
    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.duration)
    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.launchDur)
    ActualValue.ADAPTER.encodeWithTag(writer, 4, value.actualValue)
    ThresholdValue.ADAPTER.encodeWithTag(writer, 3, value.expectedValue)
    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
    ReasonId.ADAPTER.encodeWithTag(writer, 1, value.reasonId)
  }

  /**
   * Each term is 0 for a null field or an empty list. For example, a message holding only
   * launchDur 1500 sizes to 3: a 1-byte tag plus a 2-byte varint.
   */
  override fun encodedSize(value: SlowStartReason): Int {
    var size = value.unknownFields.size

    size += ReasonId.ADAPTER.encodedSizeWithTag(1, value.reasonId)
    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.reason)
    size += ThresholdValue.ADAPTER.encodedSizeWithTag(3, value.expectedValue)
    size += ActualValue.ADAPTER.encodedSizeWithTag(4, value.actualValue)
    size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.launchDur)
    size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.duration)
    size += TraceSliceSection.ADAPTER.asRepeated().encodedSizeWithTag(7, value.traceSliceSections)
    size += TraceThreadSection.ADAPTER.asRepeated().encodedSizeWithTag(8, value.traceThreadSections)
    size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.additionalInfo)
    return size
  }
}
