/*
 * Models one protobuf message that holds four repeated sub-message lists, plus the bytes of any
 * fields the reader did not recognise. The companion ADAPTER is handed to the Message base class
 * and does all reading and writing. This class only stores the lists and gives them value
 * semantics: equality, a cached hash and a compact string form. Instances are built through the
 * constructor, usually by the adapter's decode, because there is no builder.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class AdServicesMetric(
    ui_metric: ArrayList<AdServicesUiMetric>,
    ad_id_metric: ArrayList<AdServicesAdIdMetric>,
    app_set_id_metric: ArrayList<AdServicesAppSetIdMetric>,
    odp_metric: ArrayList<OnDevicePersonalizationMetric>,
    unknownFields: ByteString,
) : Message<AdServicesMetric, Nothing>(ADAPTER, unknownFields) {
    /**
     * Each list is stored as the List returned by immutableCopyOf, not as the caller's ArrayList;
     * the string passed with it is the proto field name that toString also prints.
     */
    val uiMetrics: List<AdServicesUiMetric> = immutableCopyOf("ui_metric", ui_metric)

    val adIdMetrics: List<AdServicesAdIdMetric> = immutableCopyOf("ad_id_metric", ad_id_metric)

    val appSetIdMetrics: List<AdServicesAppSetIdMetric> =
        immutableCopyOf("app_set_id_metric", app_set_id_metric)

    val odpMetrics: List<OnDevicePersonalizationMetric> = immutableCopyOf("odp_metric", odp_metric)

    /**
     * The builder type parameter is Nothing, so this always throws; create instances with the
     * constructor or by decoding.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown fields count toward equality, so two messages with the same metrics differ if one
     * carried unrecognised bytes. List comparison is element by element in order, so the same
     * metrics in a different order are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AdServicesMetric) return false
        if (unknownFields() != other.unknownFields()) return false
        if (uiMetrics != other.uiMetrics) return false
        if (adIdMetrics != other.adIdMetrics) return false
        if (appSetIdMetrics != other.appSetIdMetrics) return false
        if (odpMetrics != other.odpMetrics) return false
        return true
    }

    /**
     * The result is cached in the base class's hashCode field, with 0 meaning not yet computed. A
     * message whose combined hash really is 0 is therefore recomputed on every call; this is
     * harmless because every field is read-only.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields().hashCode()
            result = result * 37 + uiMetrics.hashCode()
            result = result * 37 + adIdMetrics.hashCode()
            result = result * 37 + appSetIdMetrics.hashCode()
            result = result * 37 + odpMetrics.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Empty lists are left out and unknown fields are never shown. With nothing set this yields
     * "AdServicesMetric{}"; with only one UI metric it yields "AdServicesMetric{ui_metric=[...]}".
     */
    override fun toString(): String = buildList {
        if (uiMetrics.isNotEmpty()) add("ui_metric=$uiMetrics")
        if (adIdMetrics.isNotEmpty()) add("ad_id_metric=$adIdMetrics")
        if (appSetIdMetrics.isNotEmpty()) add("app_set_id_metric=$appSetIdMetrics")
        if (odpMetrics.isNotEmpty()) add("odp_metric=$odpMetrics")
    }.joinToString(prefix = "AdServicesMetric{", separator = ", ", postfix = "}")

    companion object {
        // The message is length-delimited because it is embedded in other messages, and it uses
        // proto2 rules; @JvmField exposes the adapter to Java as a static field.
        @JvmField
        val ADAPTER: ProtoAdapter<AdServicesMetric> = AdServicesMetricAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            AdServicesMetric::class,
            Syntax.PROTO_2,
            null,
        )
    }
}
