/*
 * Converts AndroidStartupMetric.ThresholdValue, an int64 value, a ThresholdUnit enum and a boolean
 * under tags 1 to 3, to and from protobuf bytes with Wire. The forward and reverse encoders write
 * the same bytes through mirrored call order. decode keeps unrecognised data, including unit
 * numbers the enum lacks, in unknownFields so that re-encoding preserves it.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.AndroidStartupMetric.ThresholdValue
import perfetto.protos.AndroidStartupMetric.ThresholdValue.ThresholdUnit

class ThresholdValueAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    syntax: Syntax,
    identity: AndroidStartupMetric.ThresholdValue?
) :
    ProtoAdapter<AndroidStartupMetric.ThresholdValue>(
        fieldEncoding,
        type,
        null, syntax,
        identity
    ) {
    override fun redact(value: AndroidStartupMetric.ThresholdValue): AndroidStartupMetric.ThresholdValue = value
    override fun encodedSize(value: ThresholdValue): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.value)
        // The enum is sized through its own adapter as a varint of its number; a null unit adds
        // zero.
        size += ThresholdUnit.ADAPTER.encodedSizeWithTag(2, value.unit)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.higherExpected)
        return size
    }

    override fun encode(writer: ProtoWriter, value: AndroidStartupMetric.ThresholdValue) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.value)
        ThresholdUnit.ADAPTER.encodeWithTag(writer, 2, value.unit)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.higherExpected)
        writer.writeBytes(value.unknownFields)
    }

    // The reverse writer takes the fields from last to first.
    override fun encode(writer: ReverseProtoWriter, value: AndroidStartupMetric.ThresholdValue) {
        // Prepended so the unknown bytes end up after the three known fields.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.higherExpected)
        ThresholdUnit.ADAPTER.encodeWithTag(writer, 2, value.unit)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.value)
    }

    /**
     * A tag repeated in the input keeps its last decoded value; absent fields stay null.
     */
    override fun decode(reader: ProtoReader): AndroidStartupMetric.ThresholdValue {
        var `value`: Long? = null
        var unit: ThresholdUnit? = null
        var higher_expected: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> `value` = ProtoAdapter.INT64.decode(reader)
                // An enum number with no ThresholdUnit constant throws. The catch leaves unit as
                // it was (null if unset) and stores the raw number under tag 2, so a later encode
                // writes it back after the known fields.
                2 -> try {
                    unit = ThresholdUnit.ADAPTER.decode(reader)
                } catch (e: EnumConstantNotFoundException) {
                    // An unknown enum number is kept as an unknown varint field.
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                3 -> higher_expected = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return AndroidStartupMetric.ThresholdValue(
            value = value,
            unit = unit,
            higherExpected = higher_expected,
            unknownFields = unknownFields
        )
    }
}
