/*
 * Converts AdServicesMetric to and from the protobuf wire format. decode reads tagged fields until
 * the message ends, appends each field 1–4 to its list and sends every other tag to the reader's
 * unknown-field buffer, which it then passes to the constructor. The two encode overloads write
 * the same fields: forward in ascending tag order, and backward for the reverse writer.
 * encodedSize adds up the same pieces, so a length prefix taken from it matches what encode emits.
 * Every nested element is handled by its own type's ADAPTER, wrapped with asRepeated.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class AdServicesMetricAdapter(
    fieldEncoding: FieldEncoding,
    adaptedType: KClass<*>,
    syntax: Syntax,
    identity: AdServicesMetric?,
) : ProtoAdapter<AdServicesMetric>(
    fieldEncoding,
    adaptedType,
    null, syntax,
    identity
) {
    /**
     * Returns the message unchanged; nothing is removed, not even unknown fields.
     */
    override fun redact(value: AdServicesMetric): AdServicesMetric = value
    override fun decode(reader: ProtoReader): AdServicesMetric {
        val ui_metric = ArrayList<AdServicesUiMetric>()
        val ad_id_metric = ArrayList<AdServicesAdIdMetric>()
        val app_set_id_metric = ArrayList<AdServicesAppSetIdMetric>()
        val odp_metric = ArrayList<OnDevicePersonalizationMetric>()
        // The token marks this message's bounds and must be passed to
        // endMessageAndGetUnknownFields once the loop is done, so that nested decodes cannot mix
        // up their unknown bytes.
        val token = reader.beginMessage()
        while (true) {
            // nextTag returns -1 once the end of this message is reached, which is the only way
            // out of the loop.
            when (val tag = reader.nextTag()) {
                -1 -> break
                // Repeated fields append, so elements keep the order they were read in, even when
                // entries for different tags are interleaved. An exception from a nested decode
                // stops the whole message.
                1 -> ui_metric.add(AdServicesUiMetric.ADAPTER.decode(reader))
                2 -> ad_id_metric.add(AdServicesAdIdMetric.ADAPTER.decode(reader))
                3 -> app_set_id_metric.add(AdServicesAppSetIdMetric.ADAPTER.decode(reader))
                4 -> odp_metric.add(OnDevicePersonalizationMetric.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        // Unknown fields can only be collected after the loop, because every unrecognised tag must
        // be read first.
        return AdServicesMetric(
            ui_metric = ui_metric,
            ad_id_metric = ad_id_metric,
            app_set_id_metric = app_set_id_metric,
            odp_metric = odp_metric,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }

    override fun encode(writer: ProtoWriter, value: AdServicesMetric) {
        // An empty list writes no bytes; otherwise each element goes out as its own tagged,
        // length-delimited record.
        AdServicesUiMetric.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.uiMetrics)
        AdServicesAdIdMetric.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.adIdMetrics)
        AdServicesAppSetIdMetric.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.appSetIdMetrics)
        OnDevicePersonalizationMetric.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.odpMetrics)
        // Unrecognised bytes go after the known fields, so a round trip keeps them but not their
        // original position.
        writer.writeBytes(value.unknownFields())
    }

    // The reverse writer fills its buffer from the end, so fields go in descending tag order.
    override fun encode(writer: ReverseProtoWriter, value: AdServicesMetric) {
        // Written first here, the unknown bytes end up last in the output, which matches the
        // forward encode.
        writer.writeBytes(value.unknownFields())
        OnDevicePersonalizationMetric.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.odpMetrics)
        AdServicesAppSetIdMetric.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.appSetIdMetrics)
        AdServicesAdIdMetric.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.adIdMetrics)
        AdServicesUiMetric.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.uiMetrics)
    }

    /**
     * The result must equal what encode writes. Each encodedSizeWithTag term includes the tag keys
     * and length prefixes of its elements, and an empty list adds 0.
     */
    override fun encodedSize(value: AdServicesMetric): Int {
        var size = value.unknownFields().size
        size += AdServicesUiMetric.ADAPTER.asRepeated().encodedSizeWithTag(1, value.uiMetrics)
        size += AdServicesAdIdMetric.ADAPTER.asRepeated().encodedSizeWithTag(2, value.adIdMetrics)
        size += AdServicesAppSetIdMetric.ADAPTER.asRepeated()
            .encodedSizeWithTag(3, value.appSetIdMetrics)
        size += OnDevicePersonalizationMetric.ADAPTER.asRepeated()
            .encodedSizeWithTag(4, value.odpMetrics)
        return size
    }

}
