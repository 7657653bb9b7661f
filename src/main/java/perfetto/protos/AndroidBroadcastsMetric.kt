/*
 * Holds a broadcast metric as immutable protobuf messages and converts them to and from the proto2
 * wire format through Wire adapters. The outer message keeps four repeated lists of nested
 * aggregation messages under tags 1 to 4. Count aggregations carry a name and a count, and
 * duration aggregations carry a name with average, maximum and summed durations. Each class's
 * companion ADAPTER does sizing, forward and reverse encoding, and decoding, and the outer adapter
 * hands each list element to the nested class's ADAPTER. Tags the decoder does not know are kept
 * in unknownFields, written back on encode and counted in equality, hashing and size.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

/**
 * Instances are built directly from the four lists and the preserved unknown bytes, since
 * newBuilder offers no builder. An empty list stands for an absent field: it adds nothing to the
 * encoding and is left out of toString.
 */
class AndroidBroadcastsMetric(
    process_count_by_intent: List<BroadcastCountAggregation>,
    broadcast_count_by_process: List<BroadcastCountAggregation>,
    brodcast_duration_agg_by_intent: List<BroadcastDurationAggregation>,
    brodcast_duration_agg_by_process: List<BroadcastDurationAggregation>,
    unknownFields: ByteString,
) : Message<AndroidBroadcastsMetric, Nothing>(ADAPTER, unknownFields) {
    /**
     * Tag 1 of the outer message. Each element came from one length-delimited occurrence of that
     * tag on the wire, in the order it was read.
     */
    val processCountByIntent: List<BroadcastCountAggregation>
            = immutableCopyOf("process_count_by_intent", process_count_by_intent)

    /**
     * Tag 2, holding BroadcastCountAggregation entries in the same way as tag 1.
     */
    val broadcastCountByProcess: List<BroadcastCountAggregation>
            = immutableCopyOf("broadcast_count_by_process", broadcast_count_by_process)

    /**
     * Tag 3. The label handed to immutableCopyOf keeps the field spelling
     * brodcast_duration_agg_by_intent, which toString also prints.
     */
    val broadcastDurationAggByIntent: List<BroadcastDurationAggregation>
            = immutableCopyOf("brodcast_duration_agg_by_intent", brodcast_duration_agg_by_intent)

    /**
     * Tag 4. Like the other three lists it is never null and may be empty.
     */
    val broadcastDurationAggByProcess: List<BroadcastDurationAggregation>
            = immutableCopyOf("brodcast_duration_agg_by_process", brodcast_duration_agg_by_process)


    /**
     * Always throws AssertionError, so callers must use the constructor. The same holds for both
     * nested classes.
     */
    override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is compared before the lists, so two metrics with equal lists but different
     * preserved unknown bytes are not equal. The list comparison is element by element and depends
     * on order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AndroidBroadcastsMetric) return false
        if (unknownFields != other.unknownFields) return false
        if (processCountByIntent != other.processCountByIntent) return false
        if (broadcastCountByProcess != other.broadcastCountByProcess) return false
        if (broadcastDurationAggByIntent != other.broadcastDurationAggByIntent) return false
        if (broadcastDurationAggByProcess != other.broadcastDurationAggByProcess) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * value that really hashes to 0 is recomputed on each call with the same result. Each step is
     * result * 37 + next. For example, an unknown-fields hash of 0 and list hashes of 1, 1, 1, 1
     * give 0*37+1=1, then 1*37+1=38, then 38*37+1=1407, then 1407*37+1=52060.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + processCountByIntent.hashCode()
            result = result * 37 + broadcastCountByProcess.hashCode()
            result = result * 37 + broadcastDurationAggByIntent.hashCode()
            result = result * 37 + broadcastDurationAggByProcess.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only non-empty lists are printed, joined with commas, so a metric with all four lists empty
     * prints AndroidBroadcastsMetric{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (processCountByIntent.isNotEmpty())
            result += """process_count_by_intent=$processCountByIntent"""
        if (broadcastCountByProcess.isNotEmpty())
            result += """broadcast_count_by_process=$broadcastCountByProcess"""
        if (broadcastDurationAggByIntent.isNotEmpty())
            result += """brodcast_duration_agg_by_intent=$broadcastDurationAggByIntent"""
        if (broadcastDurationAggByProcess.isNotEmpty())
            result += """brodcast_duration_agg_by_process=$broadcastDurationAggByProcess"""
        return result.joinToString(prefix = "AndroidBroadcastsMetric{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * Adapter for the outer message, declared LENGTH_DELIMITED with proto2 syntax and no type
         * URL.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AndroidBroadcastsMetric> = object : ProtoAdapter<AndroidBroadcastsMetric>(
            FieldEncoding.LENGTH_DELIMITED, 
            AndroidBroadcastsMetric::class, 
            null, Syntax.PROTO_2,
            null
        ) {
            // Adds the preserved unknown bytes to each repeated field's size. Every element costs
            // a one-byte key, a varint length and its own body, so one tag-1 element with a 5-byte
            // body adds 1+1+5=7, and an empty list adds 0. The result must agree with what encode
            // writes.
            override fun encodedSize(value: AndroidBroadcastsMetric): Int {
                var size = value.unknownFields.size
                size += BroadcastCountAggregation.ADAPTER.asRepeated().encodedSizeWithTag(1, value.processCountByIntent)
                size += BroadcastCountAggregation.ADAPTER.asRepeated().encodedSizeWithTag(2, value.broadcastCountByProcess)
                size += BroadcastDurationAggregation.ADAPTER.asRepeated().encodedSizeWithTag(3, value.broadcastDurationAggByIntent)
                size += BroadcastDurationAggregation.ADAPTER.asRepeated().encodedSizeWithTag(4, value.broadcastDurationAggByProcess)
                return size
            }

            // Writes fields in tag order 1 to 4 and the unknown bytes last, so after a round trip
            // the unknown data sits after the known fields.
            override fun encode(writer: ProtoWriter, value: AndroidBroadcastsMetric) {
                BroadcastCountAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.processCountByIntent)
                BroadcastCountAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.broadcastCountByProcess)
                BroadcastDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.broadcastDurationAggByIntent)
                BroadcastDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.broadcastDurationAggByProcess)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds the output from the end backwards. The calls therefore run
            // in the opposite order, unknown bytes first and then tags 4 down to 1, to give the
            // same byte layout as the forward encode.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: AndroidBroadcastsMetric) {
                writer.writeBytes(value.unknownFields)
                BroadcastDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.broadcastDurationAggByProcess)
                BroadcastDurationAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.broadcastDurationAggByIntent)
                BroadcastCountAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.broadcastCountByProcess)
                BroadcastCountAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.processCountByIntent)
            }

            // Each tag occurrence appends one element to its list, so elements of one field keep
            // their wire order even when other tags are interleaved. The lists are created fresh
            // on each call.
            override fun decode(reader: ProtoReader): AndroidBroadcastsMetric {
                val process_count_by_intent = mutableListOf<BroadcastCountAggregation>()
                val broadcast_count_by_process = mutableListOf<BroadcastCountAggregation>()
                val brodcast_duration_agg_by_intent= mutableListOf<BroadcastDurationAggregation>()
                val brodcast_duration_agg_by_process = mutableListOf<BroadcastDurationAggregation>()

                // The token from beginMessage must be passed to endMessageAndGetUnknownFields once
                // nextTag returns -1, which marks the end of this message. That call returns the
                // fields gathered by readUnknownField.
                val unknownFields = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> {
                            // Construction happens only at the end of the message, so the lists
                            // passed in are complete.
                            return AndroidBroadcastsMetric(
                                process_count_by_intent,
                                broadcast_count_by_process,
                                brodcast_duration_agg_by_intent,
                                brodcast_duration_agg_by_process,
                                reader.endMessageAndGetUnknownFields(unknownFields)
                            )
                        }
                        // The nested adapter reads one length-delimited element at the reader's
                        // current position.
                        1 -> {
                           process_count_by_intent.add(BroadcastCountAggregation.ADAPTER.decode(reader))
                        }
                        2 -> {
                            broadcast_count_by_process.add(BroadcastCountAggregation.ADAPTER.decode(reader))
                        }
                        3 -> {
                            brodcast_duration_agg_by_intent.add(BroadcastDurationAggregation.ADAPTER.decode(reader))
                        }
                        4 -> {
                            brodcast_duration_agg_by_process.add(BroadcastDurationAggregation.ADAPTER.decode(reader))
                        }

                        else -> reader.readUnknownField(tag)
                    }
                }
            }

            // Returns the value unchanged. No field is marked for redaction, so the nested lists
            // are not visited.
            override fun redact(value: AndroidBroadcastsMetric): AndroidBroadcastsMetric = value
        }
    }

    /**
     * A single count aggregation whose two optional proto2 scalars are nullable, with null meaning
     * absent from the wire. The constructor takes count before name, so positional calls must
     * follow that order; decode passes named arguments.
     */
    class BroadcastCountAggregation(
        count: Long?,
        name: String?,
        unknownFields: ByteString,
    ) : Message<BroadcastCountAggregation, Nothing>(
        ADAPTER, 
        unknownFields
    ) {
        val name: String? = name

        val count: Long? = count


        override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * A null field equals only null, so an absent count differs from an explicit 0.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is BroadcastCountAggregation) return false
            if (unknownFields != other.unknownFields) return false
            if (name != other.name) return false
            if (count != other.count) return false
            return true
        }

        /**
         * Uses the same cached 37-multiplier scheme as the outer class, with 0 for each null
         * field. For example, an unknown-fields hash of 0, a name hash of 5 and a null count give
         * (0*37+5)*37+0=185.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (name?.hashCode() ?: 0)
                result = result * 37 + (count?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Null fields are omitted, and the name passes through sanitize before printing.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (name != null) result += """name=${sanitize(name)}"""
            if (count != null) result += """count=$count"""
            return result.joinToString(prefix = "BroadcastCountAggregation{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<BroadcastCountAggregation> = object : ProtoAdapter<BroadcastCountAggregation>(
                FieldEncoding.LENGTH_DELIMITED, 
                BroadcastCountAggregation::class, 
                null, Syntax.PROTO_2,
                null
            ) {
                // A null field adds 0. A present name costs a key, a varint length and its UTF-8
                // bytes, so "abc" adds 1+1+3=5. A count costs a key plus a varint of up to 10
                // bytes, and negative values always take 10.
                override fun encodedSize(value: BroadcastCountAggregation): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.count)
                    return size
                }

                // Writes tags 1 and 2 in order, skipping null ones, and then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: BroadcastCountAggregation) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.count)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirrors the forward encode in reverse: unknown bytes first, then count, then
                // name.
                @Throws(IOException::class)
                override fun encode(writer: ReverseProtoWriter, value: BroadcastCountAggregation) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.count)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                }

                // If a tag repeats, the later occurrence overwrites the earlier, so the last value
                // on the wire wins. A missing tag leaves its field null.
                override fun decode(reader: ProtoReader): BroadcastCountAggregation {
                    var name: String? = null
                    var count: Long? = null
                    val unknownFields = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        when (tag) {
                            -1 -> break
                            1 -> name = ProtoAdapter.STRING.decode(reader)
                            2 -> count = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return BroadcastCountAggregation(
                        name = name,
                        count = count,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }

                // Returns the value unchanged, as the outer adapter does.
                override fun redact(value: BroadcastCountAggregation): BroadcastCountAggregation = value
            }
        }
    }

    /**
     * Per-name duration figures: avgDuration is a double, and maxDuration and sumDuration are
     * 64-bit integers. All are optional and null when absent, and no relation between them is
     * checked here.
     */
    class BroadcastDurationAggregation(
        name: String?,
        avgDuration: Double?,
        maxDuration: Long?,
        sumDuration: Long?,
        unknownFields: ByteString,
    ) : Message<BroadcastDurationAggregation, Nothing>(
        ADAPTER, 
        unknownFields
    ) {
        val name: String? = name

        val avgDuration: Double? = avgDuration

        val maxDuration: Long? = maxDuration

        val sumDuration: Long? = sumDuration


        override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * An absent average (null) is not equal to an average of 0.0, and the same holds for the
         * two integer fields.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is BroadcastDurationAggregation) return false
            if (unknownFields != other.unknownFields) return false
            if (name != other.name) return false
            if (avgDuration != other.avgDuration) return false
            if (maxDuration != other.maxDuration) return false
            if (sumDuration != other.sumDuration) return false
            return true
        }

        /**
         * Hashing follows the same cached scheme, mixing in five parts: unknown bytes, name and
         * the three durations.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (name?.hashCode() ?: 0)
                result = result * 37 + (avgDuration?.hashCode() ?: 0)
                result = result * 37 + (maxDuration?.hashCode() ?: 0)
                result = result * 37 + (sumDuration?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Printed keys use the underscore spellings avg_duration, max_duration and sum_duration.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (name != null) result += """name=${sanitize(name)}"""
            if (avgDuration != null) result += """avg_duration=$avgDuration"""
            if (maxDuration != null) result += """max_duration=$maxDuration"""
            if (sumDuration != null) result += """sum_duration=$sumDuration"""
            return result.joinToString(prefix = "BroadcastDurationAggregation{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<BroadcastDurationAggregation> = object : ProtoAdapter<BroadcastDurationAggregation>(
                FieldEncoding.LENGTH_DELIMITED, 
                BroadcastDurationAggregation::class, 
                null, Syntax.PROTO_2,
                null
            ) {
                // DOUBLE is a fixed 64-bit encoding, so a present tag 2 always costs a one-byte
                // key plus 8 bytes, 9 in all. The INT64 fields are varints, so a maxDuration of
                // 300 takes a key plus 2 bytes.
                override fun encodedSize(value: BroadcastDurationAggregation): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.avgDuration)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.maxDuration)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.sumDuration)
                    return size
                }

                // Writes tags 1 to 4 in order, skipping null ones, and then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: BroadcastDurationAggregation) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.avgDuration)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.maxDuration)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.sumDuration)
                    writer.writeBytes(value.unknownFields)
                }

                // Runs in reverse: unknown bytes first, then tags 4 down to 1, matching the
                // forward layout.
                @Throws(IOException::class)
                override fun encode(writer: ReverseProtoWriter, value: BroadcastDurationAggregation) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.sumDuration)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.maxDuration)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.avgDuration)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                }

                // Follows the same loop as the count decoder with four tags. A value read from a
                // tag replaces any earlier one, and unread tags stay null.
                override fun decode(reader: ProtoReader): BroadcastDurationAggregation {
                    var name: String? = null
                    var avgDuration: Double? = null
                    var maxDuration: Long? = null
                    var sumDuration: Long? = null
                    val unknownFields = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        when (tag) {
                            -1 -> break
                            1 -> name = ProtoAdapter.STRING.decode(reader)
                            2 -> avgDuration = ProtoAdapter.DOUBLE.decode(reader)
                            3 -> maxDuration = ProtoAdapter.INT64.decode(reader)
                            4 -> sumDuration = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return BroadcastDurationAggregation(
                        name = name,
                        avgDuration = avgDuration,
                        maxDuration = maxDuration,
                        sumDuration = sumDuration,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }

                // Returns the value unchanged, since no duration field is marked for redaction.
                override fun redact(value: BroadcastDurationAggregation): BroadcastDurationAggregation = value
            }
        }
    }
}
