/*
 * Defines immutable proto2 messages with Wire adapters: IrqRuntimeMetric holds two optional int64
 * values, an optional nested ThresholdMetric and a repeated list of IrqSlice records.
 * AndroidIrqRuntimeMetric holds no state and only groups the three types. Each type's companion
 * ADAPTER computes encoded size, writes fields through ProtoWriter or ReverseProtoWriter, decodes
 * them tag by tag, and redacts them. IrqRuntimeMetric's adapter hands the nested message and each
 * list element to ThresholdMetric.ADAPTER and IrqSlice.ADAPTER, so bytes flow through the outer
 * adapter into the inner ones. Field tags that are not recognised are kept as unknownFields bytes
 * and written back out unchanged on encode.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class AndroidIrqRuntimeMetric() {
    /**
     * All fields are optional, and null means the field is absent from the wire. Encoding skips a
     * null field entirely instead of writing a default value.
     */
    class IrqRuntimeMetric(
        val max_runtime: Long? = null,
        val total_count: Long? = null,
        val threshold_metric: ThresholdMetric? = null,
        longest_irq_slices: List<IrqSlice> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<IrqRuntimeMetric, Nothing>(ADAPTER, unknownFields) {
        /**
         * The constructor parameter is not itself a property; this stored list is the one that
         * equals, hashCode, toString and the adapter read.
         */
        val longest_irq_slices: List<IrqSlice> = immutableCopyOf("longest_irq_slices", longest_irq_slices)

        /**
         * This always throws, so an instance can only come from the constructor or from
         * ADAPTER.decode.
         */
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Because unknownFields is compared too, two messages with the same known fields but
         * different preserved unknown bytes are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is IrqRuntimeMetric) return false
            if (unknownFields != other.unknownFields) return false
            if (max_runtime != other.max_runtime) return false
            if (total_count != other.total_count) return false
            if (threshold_metric != other.threshold_metric) return false
            if (longest_irq_slices != other.longest_irq_slices) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash is cached in the base class, and 0 means "not yet computed", so a message
            // whose hash works out to exactly 0 recomputes it on every call.
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // A null field contributes 0 here, because Kotlin's hashCode on a null receiver
                // returns 0; an absent value and an explicit zero therefore hash alike.
                result = result * 37 + max_runtime.hashCode()
                result = result * 37 + total_count.hashCode()
                result = result * 37 + threshold_metric.hashCode()
                result = result * 37 + longest_irq_slices.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Null fields and an empty list are left out, so IrqRuntimeMetric(max_runtime = 7) prints
         * as IrqRuntimeMetric{max_runtime=7} and a message with no fields set prints as
         * IrqRuntimeMetric{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            max_runtime?.let { result += """max_runtime=$it""" }
            total_count?.let { result += """total_count=$it""" }
            threshold_metric?.let { result += """threshold_metric=$it""" }
            if (longest_irq_slices.isNotEmpty()) result += """longest_irq_slices=$longest_irq_slices"""
            return result.joinToString(prefix = "IrqRuntimeMetric{", separator = ", ", postfix = "}")
        }

        companion object {
            /**
             * JvmField exposes the adapter to Java callers as a static field instead of through a
             * getter.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<IrqRuntimeMetric> = object : ProtoAdapter<IrqRuntimeMetric>(
                FieldEncoding.LENGTH_DELIMITED,
                IrqRuntimeMetric::class,
                null,
                Syntax.PROTO_2,
                null
            ) {
                // encodedSizeWithTag returns 0 for a null value, so absent fields add nothing. For
                // example, max_runtime = 300 costs 3 bytes: one key byte for tag 1, plus two
                // varint bytes because 300 needs nine bits.
                override fun encodedSize(value: IrqRuntimeMetric): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.max_runtime)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.total_count)
                    size += ThresholdMetric.ADAPTER.encodedSizeWithTag(3, value.threshold_metric)
                    // The repeated adapter sizes each slice as its own length-delimited record
                    // under tag 4, so the total grows with the list length; an empty list adds 0.
                    size += IrqSlice.ADAPTER.asRepeated().encodedSizeWithTag(4, value.longest_irq_slices)
                    return size
                }

                // Fields go out in ascending tag order, and any preserved unknown bytes are
                // appended after the known fields.
                override fun encode(writer: ProtoWriter, value: IrqRuntimeMetric) {
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.max_runtime)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.total_count)
                    ThresholdMetric.ADAPTER.encodeWithTag(writer, 3, value.threshold_metric)
                    IrqSlice.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.longest_irq_slices)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its output from the end toward the front, so the calls
                // run in the opposite order. Unknown bytes are written first so that they land
                // last, which gives the same byte layout as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: IrqRuntimeMetric) {
                    writer.writeBytes(value.unknownFields)
                    IrqSlice.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.longest_irq_slices)
                    ThresholdMetric.ADAPTER.encodeWithTag(writer, 3, value.threshold_metric)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.total_count)
                    ProtoAdapter.INT64.encodeWithTag(writer, 1, value.max_runtime)
                }

                // Locals start as null or an empty list, so any tag missing from the input leaves
                // that field absent in the result.
                override fun decode(reader: ProtoReader): IrqRuntimeMetric {
                    var max_runtime: Long? = null
                    var total_count: Long? = null
                    var threshold_metric: ThresholdMetric? = null
                    val longest_irq_slices = mutableListOf<IrqSlice>()
                    // forEachTag calls the block once per field in the input and returns the bytes
                    // gathered by readUnknownField for tags not handled below.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // If a scalar tag appears more than once, each decode overwrites the
                            // variable, so the last occurrence wins.
                            1 -> max_runtime = ProtoAdapter.INT64.decode(reader)
                            2 -> total_count = ProtoAdapter.INT64.decode(reader)
                            // A repeated tag 3 replaces the earlier ThresholdMetric instead of
                            // merging the two into one message.
                            3 -> threshold_metric = ThresholdMetric.ADAPTER.decode(reader)
                            // Slices are appended in the order they appear on the wire, and that
                            // order is kept in the final list.
                            4 -> longest_irq_slices.add(IrqSlice.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return IrqRuntimeMetric(
                        max_runtime = max_runtime,
                        total_count = total_count,
                        threshold_metric = threshold_metric,
                        longest_irq_slices = longest_irq_slices,
                        unknownFields = unknownFields
                    )
                }

                // Scalar values are kept as they are. The nested message and each list element are
                // redacted by their own adapters, and unknown bytes are dropped at every level.
                override fun redact(value: IrqRuntimeMetric): IrqRuntimeMetric = IrqRuntimeMetric(
                    max_runtime = value.max_runtime,
                    total_count = value.total_count,
                    threshold_metric = value.threshold_metric?.let(ThresholdMetric.ADAPTER::redact),
                    longest_irq_slices = value.longest_irq_slices.redactElements(IrqSlice.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Holds one optional name and two optional int64 values, tagged 1 to 3; it appears as an
     * element of IrqRuntimeMetric.longest_irq_slices.
     */
    class IrqSlice(
        val irq_name: String? = null,
        val ts: Long? = null,
        val dur: Long? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<IrqSlice, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is IrqSlice) return false
            if (unknownFields != other.unknownFields) return false
            if (irq_name != other.irq_name) return false
            if (ts != other.ts) return false
            if (dur != other.dur) return false
            return true
        }

        /**
         * The hash is folded with a multiplier of 37 in field order. With empty unknown bytes
         * hashing to h, and only ts = 5 set, the result is ((h*37 + 0)*37 + 5)*37 + 0.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + irq_name.hashCode()
                result = result * 37 + ts.hashCode()
                result = result * 37 + dur.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // The name is passed through sanitize before it is put into the text, whereas numeric
            // fields are printed directly.
            irq_name?.let { result += """irq_name=${sanitize(it)}""" }
            ts?.let { result += """ts=$it""" }
            dur?.let { result += """dur=$it""" }
            return result.joinToString(prefix = "IrqSlice{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<IrqSlice> = object : ProtoAdapter<IrqSlice>(
                FieldEncoding.LENGTH_DELIMITED,
                IrqSlice::class,
                null,
                Syntax.PROTO_2,
                null
            ) {
                override fun encodedSize(value: IrqSlice): Int {
                    var size = value.unknownFields.size
                    // A string costs its key byte, a varint holding its UTF-8 byte length, and the
                    // bytes themselves; a null name costs nothing.
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.irq_name)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.ts)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.dur)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: IrqSlice) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.irq_name)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.ts)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.dur)
                    writer.writeBytes(value.unknownFields)
                }

                // The order is reversed relative to the forward encode above so that the finished
                // bytes read tag 1, then 2, then 3, then the unknown bytes.
                override fun encode(writer: ReverseProtoWriter, value: IrqSlice) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.dur)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.ts)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.irq_name)
                }

                override fun decode(reader: ProtoReader): IrqSlice {
                    var irq_name: String? = null
                    var ts: Long? = null
                    var dur: Long? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> irq_name = ProtoAdapter.STRING.decode(reader)
                            2 -> ts = ProtoAdapter.INT64.decode(reader)
                            // A tag read here is recorded only in its variable, and an
                            // unrecognised tag is routed to readUnknownField so that it survives a
                            // re-encode.
                            3 -> dur = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return IrqSlice(
                        irq_name = irq_name,
                        ts = ts,
                        dur = dur,
                        unknownFields = unknownFields
                    )
                }

                // No field of this type is redacted, so the only change is that unknownFields is
                // cleared.
                override fun redact(value: IrqSlice): IrqSlice = IrqSlice(
                    irq_name = value.irq_name,
                    ts = value.ts,
                    dur = value.dur,
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Holds threshold as a string, a count as int64 and anomaly_ratio as a double. It is carried
     * as tag 3 of IrqRuntimeMetric.
     */
    class ThresholdMetric(
        val threshold: String? = null,
        val over_threshold_count: Long? = null,
        val anomaly_ratio: Double? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ThresholdMetric, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ThresholdMetric) return false
            if (unknownFields != other.unknownFields) return false
            if (threshold != other.threshold) return false
            if (over_threshold_count != other.over_threshold_count) return false
            if (anomaly_ratio != other.anomaly_ratio) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // Even though it is a double, anomaly_ratio is folded in through hashCode just
                // like the other fields, and a null value counts as 0.
                result = result * 37 + threshold.hashCode()
                result = result * 37 + over_threshold_count.hashCode()
                result = result * 37 + anomaly_ratio.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // Only threshold is sanitized; the count and the ratio are printed with their default
            // string form.
            threshold?.let { result += """threshold=${sanitize(it)}""" }
            over_threshold_count?.let { result += """over_threshold_count=$it""" }
            anomaly_ratio?.let { result += """anomaly_ratio=$it""" }
            return result.joinToString(prefix = "ThresholdMetric{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ThresholdMetric> = object : ProtoAdapter<ThresholdMetric>(
                FieldEncoding.LENGTH_DELIMITED,
                ThresholdMetric::class,
                null,
                Syntax.PROTO_2,
                null
            ) {
                override fun encodedSize(value: ThresholdMetric): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.threshold)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.over_threshold_count)
                    // A double always uses fixed 64-bit encoding, so a present anomaly_ratio costs
                    // 9 bytes (one key byte plus eight data bytes) whatever its value.
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.anomaly_ratio)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: ThresholdMetric) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.threshold)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.over_threshold_count)
                    // Unlike the int64 count, whose varint size grows with its magnitude, this
                    // field always writes exactly eight bytes after its key.
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.anomaly_ratio)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: ThresholdMetric) {
                    writer.writeBytes(value.unknownFields)
                    // Tag 3 is written first because the reverse writer prepends, which puts the
                    // ratio after the count and the threshold in the final output.
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.anomaly_ratio)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.over_threshold_count)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.threshold)
                }

                override fun decode(reader: ProtoReader): ThresholdMetric {
                    var threshold: String? = null
                    var over_threshold_count: Long? = null
                    var anomaly_ratio: Double? = null
                    // Unknown tags are collected here exactly as they are in the other two
                    // adapters, so a ThresholdMetric nested in IrqRuntimeMetric keeps its own
                    // unknown bytes separate from those of the outer message.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> threshold = ProtoAdapter.STRING.decode(reader)
                            2 -> over_threshold_count = ProtoAdapter.INT64.decode(reader)
                            3 -> anomaly_ratio = ProtoAdapter.DOUBLE.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ThresholdMetric(
                        threshold = threshold,
                        over_threshold_count = over_threshold_count,
                        anomaly_ratio = anomaly_ratio,
                        unknownFields = unknownFields
                    )
                }

                // Because IrqRuntimeMetric's redact calls this, redacting an outer message also
                // clears the unknown bytes of its nested ThresholdMetric.
                override fun redact(value: ThresholdMetric): ThresholdMetric = ThresholdMetric(
                    threshold = value.threshold,
                    over_threshold_count = value.over_threshold_count,
                    anomaly_ratio = value.anomaly_ratio,
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }
}
