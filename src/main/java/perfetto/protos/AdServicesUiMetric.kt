/*
 * Holds one protobuf message of seven optional latency readings stored as doubles, plus any
 * unrecognised field bytes. Every reading is nullable: null means the field was absent when
 * decoded, and the adapter skips it when encoding. The companion ADAPTER, an
 * AdServicesUiMetricAdapter, is handed to the Message base class and does all wire conversion. The
 * class adds only value semantics: field-by-field equality, a cached hash and a string form that
 * leaves out absent readings. No builder exists, so every instance comes from the constructor or
 * from decode.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import okio.ByteString

class AdServicesUiMetric(
    val commonServiceInitializationLatency: Double?,
    val commonServicePermissionCheckLatency: Double?,
    val commonServiceUxEngineFlowLatency: Double?,
    val mainActivityCreationLatency: Double?,
    val consentManagerInitializationLatency: Double?,
    val consentManagerReadLatency: Double?,
    val consentManagerWriteLatency: Double?,
    unknownFields: ByteString,
) : Message<AdServicesUiMetric, Nothing>(ADAPTER, unknownFields) {
    /**
     * The builder type parameter is Nothing, so this always throws; construct directly instead.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * A null reading equals only another null reading, so an absent field and a field set to 0.0
     * make two messages unequal. Unknown bytes are compared first.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AdServicesUiMetric) return false
        if (unknownFields != other.unknownFields) return false
        if (commonServiceInitializationLatency != other.commonServiceInitializationLatency) return false
        if (commonServicePermissionCheckLatency != other.commonServicePermissionCheckLatency) return false
        if (commonServiceUxEngineFlowLatency != other.commonServiceUxEngineFlowLatency) return false
        if (mainActivityCreationLatency != other.mainActivityCreationLatency) return false
        if (consentManagerInitializationLatency != other.consentManagerInitializationLatency) return false
        if (consentManagerReadLatency != other.consentManagerReadLatency) return false
        if (consentManagerWriteLatency != other.consentManagerWriteLatency) return false
        return true
    }

    /**
     * Each null reading contributes 0 to the multiply-by-37 chain, so the order of fields affects
     * the result. The value is cached in the base class field, where 0 means not yet computed.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (commonServiceInitializationLatency?.hashCode() ?: 0)
            result = result * 37 + (commonServicePermissionCheckLatency?.hashCode() ?: 0)
            result = result * 37 + (commonServiceUxEngineFlowLatency?.hashCode() ?: 0)
            result = result * 37 + (mainActivityCreationLatency?.hashCode() ?: 0)
            result = result * 37 + (consentManagerInitializationLatency?.hashCode() ?: 0)
            result = result * 37 + (consentManagerReadLatency?.hashCode() ?: 0)
            result = result * 37 + (consentManagerWriteLatency?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Readings that are null are skipped, and printed names use the proto spelling. With only
     * mainActivityCreationLatency = 12.5 this gives
     * "AdServicesUiMetric{main_activity_creation_latency=12.5}"; with nothing set it gives
     * "AdServicesUiMetric{}".
     */
    override fun toString(): String = buildList {
        commonServiceInitializationLatency?.let { add("""common_service_initialization_latency=$it""") }
        commonServicePermissionCheckLatency?.let { add("""common_service_permission_check_latency=$it""") }
        commonServiceUxEngineFlowLatency?.let { add("""common_service_ux_engine_flow_latency=$it""") }
        mainActivityCreationLatency?.let { add("""main_activity_creation_latency=$it""") }
        consentManagerInitializationLatency?.let { add("""consent_manager_initialization_latency=$it""") }
        consentManagerReadLatency?.let { add("""consent_manager_read_latency=$it""") }
        consentManagerWriteLatency?.let { add("""consent_manager_write_latency=$it""") }
    }.joinToString(prefix = "AdServicesUiMetric{", separator = ", ", postfix = "}")

    companion object {
        // The message is length-delimited because it is nested inside AdServicesMetric, and it
        // follows proto2 presence rules, where unset fields stay null.
        @JvmField
        val ADAPTER: ProtoAdapter<AdServicesUiMetric> = AdServicesUiMetricAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            AdServicesUiMetric::class,
            Syntax.PROTO_2,
            null,
        )
    }
}
