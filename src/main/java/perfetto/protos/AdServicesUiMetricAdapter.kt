/*
 * Converts AdServicesUiMetric to and from the protobuf wire format. decode starts all seven
 * readings as null, fills those whose tags 1–7 appear using the double adapter, and keeps every
 * other tag as unknown bytes. The forward encode writes tags 1 to 7 in ascending order and then
 * the unknown bytes. The reverse encode makes the same calls in the opposite order, because the
 * reverse writer prepends. encodedSize adds the same terms, so it agrees with either encode. Null
 * readings are skipped by both encoding and sizing, so a decode–encode round trip keeps absent
 * fields absent.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

class AdServicesUiMetricAdapter(
    fieldEncoding: FieldEncoding,
    adaptedType: KClass<*>,
    syntax: Syntax,
    identity: AdServicesUiMetric?,
) : ProtoAdapter<AdServicesUiMetric>(
    fieldEncoding,
    adaptedType,
    null, syntax,
    identity
) {
    /**
     * Returns the message unchanged; none of the readings or unknown bytes are removed.
     */
    override fun redact(value: AdServicesUiMetric): AdServicesUiMetric = value
    override fun decode(reader: ProtoReader): AdServicesUiMetric {
        // Every local starts as null, so a tag missing from the input leaves its property null
        // rather than 0.0.
        var common_service_initialization_latency: Double? = null
        var common_service_permission_check_latency: Double? = null
        var common_service_ux_engine_flow_latency: Double? = null
        var main_activity_creation_latency: Double? = null
        var consent_manager_initialization_latency: Double? = null
        var consent_manager_read_latency: Double? = null
        var consent_manager_write_latency: Double? = null

        // The token must be paired with endMessageAndGetUnknownFields after the loop; it bounds
        // this message inside its parent.
        val token = reader.beginMessage()
        while (true) {
            // nextTag returns -1 at the end of this message; every other value is either one of
            // the seven known tags or kept as unknown.
            when (val tag = reader.nextTag()) {
                -1 -> break
                // If a tag appears more than once, each new value overwrites the last, so the
                // final occurrence wins.
                1 -> common_service_initialization_latency = ProtoAdapter.DOUBLE.decode(reader)
                2 -> common_service_permission_check_latency = ProtoAdapter.DOUBLE.decode(reader)
                3 -> common_service_ux_engine_flow_latency = ProtoAdapter.DOUBLE.decode(reader)
                4 -> main_activity_creation_latency = ProtoAdapter.DOUBLE.decode(reader)
                5 -> consent_manager_initialization_latency = ProtoAdapter.DOUBLE.decode(reader)
                6 -> consent_manager_read_latency = ProtoAdapter.DOUBLE.decode(reader)
                7 -> consent_manager_write_latency = ProtoAdapter.DOUBLE.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Unknown bytes are gathered only after the loop has read every field.
        return AdServicesUiMetric(
            commonServiceInitializationLatency = common_service_initialization_latency,
            commonServicePermissionCheckLatency = common_service_permission_check_latency,
            commonServiceUxEngineFlowLatency = common_service_ux_engine_flow_latency,
            mainActivityCreationLatency = main_activity_creation_latency,
            consentManagerInitializationLatency = consent_manager_initialization_latency,
            consentManagerReadLatency = consent_manager_read_latency,
            consentManagerWriteLatency = consent_manager_write_latency,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }

    override fun encode(writer: ProtoWriter, value: AdServicesUiMetric) {
        // A null value writes nothing. A present double is written as its tag key followed by 8
        // fixed bytes; because tags 1–7 each fit in a one-byte key, that is 9 bytes per reading.
        ProtoAdapter.DOUBLE.encodeWithTag(
            writer,
            1,
            value.commonServiceInitializationLatency
        )
        ProtoAdapter.DOUBLE.encodeWithTag(
            writer,
            2,
            value.commonServicePermissionCheckLatency
        )
        ProtoAdapter.DOUBLE.encodeWithTag(
            writer,
            3,
            value.commonServiceUxEngineFlowLatency
        )
        ProtoAdapter.DOUBLE.encodeWithTag(
            writer,
            4,
            value.mainActivityCreationLatency
        )
        ProtoAdapter.DOUBLE.encodeWithTag(
            writer,
            5,
            value.consentManagerInitializationLatency
        )
        ProtoAdapter.DOUBLE.encodeWithTag(
            writer,
            6,
            value.consentManagerReadLatency
        )
        ProtoAdapter.DOUBLE.encodeWithTag(
            writer,
            7,
            value.consentManagerWriteLatency
        )
        // Unknown bytes are appended after all known readings.
        writer.writeBytes(value.unknownFields)
    }

    // The reverse writer fills its buffer from the end, so fields go in descending tag order.
    override fun encode(writer: ReverseProtoWriter, value: AdServicesUiMetric) {
        // The reverse writer fills its buffer from the end, so these unknown bytes come last in
        // the output, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.DOUBLE.encodeWithTag(
            writer,
            7,
            value.consentManagerWriteLatency
        )
        ProtoAdapter.DOUBLE.encodeWithTag(
            writer,
            6,
            value.consentManagerReadLatency
        )
        ProtoAdapter.DOUBLE.encodeWithTag(
            writer,
            5,
            value.consentManagerInitializationLatency
        )
        ProtoAdapter.DOUBLE.encodeWithTag(
            writer,
            4,
            value.mainActivityCreationLatency
        )
        ProtoAdapter.DOUBLE.encodeWithTag(
            writer,
            3,
            value.commonServiceUxEngineFlowLatency
        )
        ProtoAdapter.DOUBLE.encodeWithTag(
            writer,
            2,
            value.commonServicePermissionCheckLatency
        )
        // Tag 1 is written last here, so it comes first in the final bytes.
        ProtoAdapter.DOUBLE.encodeWithTag(
            writer,
            1,
            value.commonServiceInitializationLatency
        )
    }

    /**
     * Starts from the size of the unknown bytes and adds 9 for each non-null reading and 0 for
     * each null one. For example, three readings set with no unknown bytes give 27.
     */
    override fun encodedSize(value: AdServicesUiMetric): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(
            1,
            value.commonServiceInitializationLatency
        )
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(
            2,
            value.commonServicePermissionCheckLatency
        )
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(
            3,
            value.commonServiceUxEngineFlowLatency
        )
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(
            4,
            value.mainActivityCreationLatency
        )
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(
            5,
            value.consentManagerInitializationLatency
        )
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(
            6,
            value.consentManagerReadLatency
        )
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(
            7,
            value.consentManagerWriteLatency
        )
        // This must match the byte count of either encode, because a parent message uses it for
        // this message's length prefix.
        return size
    }

}
