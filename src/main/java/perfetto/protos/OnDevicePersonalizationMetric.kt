/*
 * Holds four optional latency readings as an immutable proto2 message and converts it to and from
 * the protobuf wire format through the ADAPTER in its companion object. Each latency is a nullable
 * Double on its own field number, 1 to 4, and null means the field is absent, so it is neither
 * sized nor written. encodedSize, both encode methods and decode must agree on those field
 * numbers. Fields that decode does not recognize are kept in unknownFields and written back out,
 * so a round trip preserves them. equals, hashCode and toString all work from the same four values
 * plus unknownFields.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class OnDevicePersonalizationMetric(
    val managingServiceInitializationLatency: Double? = null,
    val serviceDelegateExecuteFlowLatency: Double? = null,
    val serviceDelegateRequestSurfacePackageLatency: Double? = null,
    val serviceDelegateRegisterWebTriggerLatency: Double? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OnDevicePersonalizationMetric, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so this message has no builder and instances are made only through the
     * constructor with named arguments.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two messages are equal only when their unknownFields bytes match and each latency matches,
     * with null matching only null; the identity check returns early for self-comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OnDevicePersonalizationMetric) return false
        if (unknownFields != other.unknownFields) return false
        if (managingServiceInitializationLatency != other.managingServiceInitializationLatency)
            return false
        if (serviceDelegateExecuteFlowLatency != other.serviceDelegateExecuteFlowLatency) return false
        if (serviceDelegateRequestSurfacePackageLatency !=
            other.serviceDelegateRequestSurfacePackageLatency
        ) return false
        if (serviceDelegateRegisterWebTriggerLatency !=
            other.serviceDelegateRegisterWebTriggerLatency
        ) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is the cached field inherited from Message, where 0 means not yet computed. The
        // first call folds unknownFields and each latency into it with multiplier 37, using 0 for
        // a null latency, and stores the result. A combined result of exactly 0 cannot be told
        // apart from the unset state, so it is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (managingServiceInitializationLatency?.hashCode() ?: 0)
            result = result * 37 + (serviceDelegateExecuteFlowLatency?.hashCode() ?: 0)
            result = result * 37 + (serviceDelegateRequestSurfacePackageLatency?.hashCode() ?: 0)
            result = result * 37 + (serviceDelegateRegisterWebTriggerLatency?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Lists only the non-null latencies under their proto field names. A message with none set
     * prints as OnDevicePersonalizationMetric{}, and one with only field 2 set to 1.5 prints as
     * OnDevicePersonalizationMetric{service_delegate_execute_flow_latency=1.5}.
     */
    override fun toString(): String = mutableListOf<String>().apply {
        if (managingServiceInitializationLatency != null)
            add("managing_service_initialization_latency=$managingServiceInitializationLatency")
        if (serviceDelegateExecuteFlowLatency != null)
            add("service_delegate_execute_flow_latency=$serviceDelegateExecuteFlowLatency")
        if (serviceDelegateRequestSurfacePackageLatency != null)
            add("service_delegate_request_surface_package_latency=" +
                serviceDelegateRequestSurfacePackageLatency)
        if (serviceDelegateRegisterWebTriggerLatency != null)
            add("service_delegate_register_web_trigger_latency=" +
                serviceDelegateRegisterWebTriggerLatency)
        }.joinToString(
            prefix = "OnDevicePersonalizationMetric{",
            separator = ", ",
            postfix = "}",
        )

    companion object {
        // Shared adapter, exposed as a static field for Java callers, that sizes, writes and reads
        // this message as length-delimited proto2 data; the constructor hands it to Message.
        @JvmField
        val ADAPTER: ProtoAdapter<OnDevicePersonalizationMetric> =
            object : ProtoAdapter<OnDevicePersonalizationMetric>(
                FieldEncoding.LENGTH_DELIMITED,
                OnDevicePersonalizationMetric::class,
                null, Syntax.PROTO_2,
            ) {
                // Returns the message unchanged, so redaction leaves every latency in place.
                override fun redact(value: OnDevicePersonalizationMetric): OnDevicePersonalizationMetric = value
                override fun encodedSize(`value`: OnDevicePersonalizationMetric): Int {
                    // Sums the unknownFields bytes and each present field's tag-plus-value size. A
                    // set double costs one tag byte plus eight value bytes, so all four set with
                    // no unknown fields gives 4 × 9 = 36 bytes, while a null field adds 0.
                    var size = value.unknownFields.size
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1,
                        value.managingServiceInitializationLatency)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2,
                        value.serviceDelegateExecuteFlowLatency)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3,
                        value.serviceDelegateRequestSurfacePackageLatency)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4,
                        value.serviceDelegateRegisterWebTriggerLatency)
                return size
                }

                // Writes fields in ascending field number, skipping null ones, and then appends
                // unknownFields last; the bytes written must total what encodedSize reports.
                override fun encode(writer: ProtoWriter, `value`: OnDevicePersonalizationMetric) {
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 1,
                        value.managingServiceInitializationLatency)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2,
                        value.serviceDelegateExecuteFlowLatency)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3,
                        value.serviceDelegateRequestSurfacePackageLatency)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 4,
                        value.serviceDelegateRegisterWebTriggerLatency)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter builds output from the end backward, so the steps run
                // opposite to the forward encode: unknown fields first, then fields 4 down to 1.
                // This yields the same byte sequence as the forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`:
                OnDevicePersonalizationMetric) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 4,
                        value.serviceDelegateRegisterWebTriggerLatency)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3,
                        value.serviceDelegateRequestSurfacePackageLatency)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2,
                        value.serviceDelegateExecuteFlowLatency)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 1,
                        value.managingServiceInitializationLatency)
                }

                override fun decode(reader: ProtoReader): OnDevicePersonalizationMetric {
                    var managingServiceInitializationLatency: Double? = null
                    var serviceDelegateExecuteFlowLatency: Double? = null
                    var serviceDelegateRequestSurfacePackageLatency: Double? = null
                    var serviceDelegateRegisterWebTriggerLatency: Double? = null
                    // forEachTag reads tags until the message ends and returns the bytes kept by
                    // readUnknownField. If a field number appears more than once, the later value
                    // overwrites the earlier one, and fields never seen stay null.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> managingServiceInitializationLatency =
                            ProtoAdapter.DOUBLE.decode(reader)
                            2 -> serviceDelegateExecuteFlowLatency =
                            ProtoAdapter.DOUBLE.decode(reader)
                            3 -> serviceDelegateRequestSurfacePackageLatency =
                            ProtoAdapter.DOUBLE.decode(reader)
                            4 -> serviceDelegateRegisterWebTriggerLatency =
                            ProtoAdapter.DOUBLE.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                return OnDevicePersonalizationMetric(
                        managingServiceInitializationLatency =
                        managingServiceInitializationLatency,
                        serviceDelegateExecuteFlowLatency = serviceDelegateExecuteFlowLatency,
                        serviceDelegateRequestSurfacePackageLatency =
                        serviceDelegateRequestSurfacePackageLatency,
                        serviceDelegateRegisterWebTriggerLatency =
                        serviceDelegateRegisterWebTriggerLatency,
                        unknownFields = unknownFields,
                    )
                }
            }
    }
}
