/*
 * Holds notification list builder timings as an immutable message: three optional
 * SysUiSlicePerformanceStatisticalData summaries and a repeated list of SliceDuration entries,
 * each with an optional name and optional millisecond and nanosecond durations. Both classes pass
 * their companion ADAPTER and their unrecognized field bytes to the Message base class. Their
 * equals, hashCode and toString cover every field.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A null summary means the field was absent. unknownFields keeps the bytes of tags not modelled
 * here, so the adapter can write them back out.
 */
class SysuiNotifShadeListBuilderMetric(
    @JvmField
    val all_slices_performance: SysUiSlicePerformanceStatisticalData?,
    @JvmField
    val slices_with_inflation_performance: SysUiSlicePerformanceStatisticalData?,
    @JvmField
    val slices_with_modification_performance: SysUiSlicePerformanceStatisticalData?,
    slice: List<SysuiNotifShadeListBuilderMetric.SliceDuration>,
    unknownFields: ByteString
) : Message<SysuiNotifShadeListBuilderMetric, Nothing>(ADAPTER, unknownFields) {
    /**
     * The list is typed as non-null, so an absent repeated field is an empty list.
     */
    @JvmField
    val slice: List<SysuiNotifShadeListBuilderMetric.SliceDuration> = immutableCopyOf("slice", slice)

    class SliceDuration(
        @JvmField
        val name: String?,
        @JvmField
        val dur_ms: Long?,
        @JvmField
        val dur_ns: Long?,
        unknownFields: ByteString
    ) : Message<SysuiNotifShadeListBuilderMetric.SliceDuration, Nothing>(ADAPTER, unknownFields) {
        // Always throws AssertionError, so values can be built only through the constructor.
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SysuiNotifShadeListBuilderMetric.SliceDuration) return false
            // Unknown bytes are compared first, so two messages with equal known fields but
            // different unrecognized data are unequal.
            if (unknownFields != other.unknownFields) return false
            if (name != other.name) return false
            if (dur_ms != other.dur_ms) return false
            if (dur_ns != other.dur_ns) return false
            return true
        }

        override fun hashCode(): Int {
            // super.hashCode caches the result, with 0 meaning not yet computed, so a message
            // whose true hash is 0 recomputes on every call. Each field folds in as result * 37
            // plus its hash, with null adding 0.
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (name?.hashCode() ?: 0)
                result = result * 37 + (dur_ms?.hashCode() ?: 0)
                result = result * 37 + (dur_ns?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (name != null) result += """name=${sanitize(name)}"""
            if (dur_ms != null) result += """dur_ms=$dur_ms"""
            if (dur_ns != null) result += """dur_ns=$dur_ns"""
            // With dur_ms 5 and the other fields null, this gives SliceDuration{dur_ms=5}. With
            // all fields null, it gives SliceDuration{}.
            return result.joinToString(prefix = "SliceDuration{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: SysuiNotifShadeListBuilderMetricSliceDurationAdapter =
                    SysuiNotifShadeListBuilderMetricSliceDurationAdapter(
                FieldEncoding.LENGTH_DELIMITED,
                SysuiNotifShadeListBuilderMetric.SliceDuration::class,
                Syntax.PROTO_2,
                null
            )
        }
    }

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SysuiNotifShadeListBuilderMetric) return false
        if (unknownFields != other.unknownFields) return false
        if (all_slices_performance != other.all_slices_performance) return false
        if (slices_with_inflation_performance != other.slices_with_inflation_performance) return false
        if (slices_with_modification_performance != other.slices_with_modification_performance) return false
        // List equality goes element by element in order, so the same slices in a different order
        // make the messages unequal.
        if (slice != other.slice) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (all_slices_performance?.hashCode() ?: 0)
            result = result * 37 + (slices_with_inflation_performance?.hashCode() ?: 0)
            result = result * 37 + (slices_with_modification_performance?.hashCode() ?: 0)
            // Take unknownFields hash 1, all summaries null and an empty slice list (list hash 1).
            // The steps give 37, 1369 and 50653, then 50653 * 37 + 1 = 1874162.
            result = result * 37 + slice.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (all_slices_performance != null) result += """all_slices_performance=$all_slices_performance"""
        if (slices_with_inflation_performance != null) result +=
                """slices_with_inflation_performance=$slices_with_inflation_performance"""
        if (slices_with_modification_performance != null) result +=
                """slices_with_modification_performance=$slices_with_modification_performance"""
        // The slice list is printed only when it is non-empty, just as null summaries are left
        // out.
        if (slice.isNotEmpty()) result += """slice=$slice"""
        return result.joinToString(prefix = "SysuiNotifShadeListBuilderMetric{", separator = ", ",
                postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: SysuiNotifShadeListBuilderMetricAdapter = SysuiNotifShadeListBuilderMetricAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            SysuiNotifShadeListBuilderMetric::class,
            Syntax.PROTO_2,
            null
        )
    }
}
