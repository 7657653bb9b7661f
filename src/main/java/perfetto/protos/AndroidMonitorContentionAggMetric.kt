/*
 * Defines two read-only protobuf (proto2) messages: an outer one holding a repeated list of
 * records, and a nested record with an optional string and four optional 64-bit integers. Each has
 * a ProtoAdapter in its companion object that decodes, sizes and encodes it. The outer adapter
 * passes every field-1 entry to the nested adapter and collects the results into a list; on
 * encoding it writes that list back through the nested adapter's repeated form. Unrecognized
 * fields are kept as raw bytes in unknownFields, so they survive a decode-encode round trip and
 * take part in equality and hashing.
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
import okio.ByteString

class AndroidMonitorContentionAggMetric(
    processAggregations: ArrayList<ProcessAggregation>,
    unknownFields: ByteString
) : Message<AndroidMonitorContentionAggMetric, Nothing>(ADAPTER, unknownFields)  {
        /**
         * The passed ArrayList is copied into a read-only list, so later changes to the caller's
         * ArrayList do not show through this message.
         */
        val processAggregations: List<ProcessAggregation> =
            immutableCopyOf("process_aggregation", processAggregations)

    /**
     * Retained unknown bytes count toward equality, so two messages with equal lists but different
     * unknownFields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AndroidMonitorContentionAggMetric) return false
        if (unknownFields != other.unknownFields) return false
        if (processAggregations != other.processAggregations) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means "not yet computed", so a
     * hash that really is 0 is recomputed on every call. For example, unknownFields hash 5 and
     * list hash 2 give 5 * 37 + 2 = 187.
     */
    override fun hashCode(): Int {
        var result = this.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + processAggregations.hashCode()
            this.hashCode = result
        }
        return result
    }

    /**
     * This always throws, so instances come only from the constructor or from ADAPTER.decode.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
        )
    }

    /**
     * An empty list is left out, so a message with no records prints as
     * AndroidMonitorContentionAggMetric{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (processAggregations.isNotEmpty()) result += """process_aggregation=$processAggregations"""
        return result.joinToString(prefix = "AndroidMonitorContentionAggMetric{", separator = ", ", postfix = "}")
    }

    /**
     * Every field is nullable, and null means the field was absent on the wire. Absent fields are
     * neither written nor counted in the encoded size.
     */
    class ProcessAggregation(
        name: String?,
        totalContentionCount: Long?,
        totalContentionDur: Long?,
        mainThreadContentionCount: Long?,
        mainThreadContentionDur: Long?,
        unknownFields: ByteString
    ) : Message<ProcessAggregation, Nothing>(ADAPTER, unknownFields) {
        
        val name: String? = name
        val totalContentionCount: Long? = totalContentionCount
        val totalContentionDur: Long? = totalContentionDur
        val mainThreadContentionCount: Long? = mainThreadContentionCount
        val mainThreadContentionDur: Long? = mainThreadContentionDur

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ProcessAggregation) return false
            if (unknownFields != other.unknownFields) return false
            if (name != other.name) return false
            if (totalContentionCount != other.totalContentionCount) return false
            if (totalContentionDur != other.totalContentionDur) return false
            if (mainThreadContentionCount != other.mainThreadContentionCount) return false
            if (mainThreadContentionDur != other.mainThreadContentionDur) return false
            return true
        }

        /**
         * A null field adds 0 to the hash, the same as a value whose hash is 0 such as 0L. The
         * hashes collide, but equals still tells the two apart.
         */
        override fun hashCode(): Int {
            var result = this.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (name?.hashCode() ?: 0)
                result = result * 37 + (totalContentionCount?.hashCode() ?: 0)
                result = result * 37 + (totalContentionDur?.hashCode() ?: 0)
                result = result * 37 + (mainThreadContentionCount?.hashCode() ?: 0)
                result = result * 37 + (mainThreadContentionDur?.hashCode() ?: 0)
                this.hashCode = result
            }
            return result
        }

        override fun newBuilder(): Nothing {
            throw AssertionError(
                "Builders are deprecated and only available in a javaInterop build; " +
                    "see https://square.github.io/wire/wire_compiler/#kotlin"
            )
        }

        /**
         * Only non-null fields are listed, under their wire field names. A record with all fields
         * null prints as ProcessAggregation{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (name != null) result += """name=${name}"""
            if (totalContentionCount != null) result += """total_contention_count=${totalContentionCount}"""
            if (totalContentionDur != null) result += """total_contention_dur=${totalContentionDur}"""
            if (mainThreadContentionCount != null) result += """main_thread_contention_count=${mainThreadContentionCount}"""
            if (mainThreadContentionDur != null) result += """main_thread_contention_dur=${mainThreadContentionDur}"""
            return result.joinToString(prefix = "ProcessAggregation{", separator = ", ", postfix = "}")
        }
                
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ProcessAggregation> = object : ProtoAdapter<ProcessAggregation>(
                FieldEncoding.LENGTH_DELIMITED,
                ProcessAggregation::class,
                null, Syntax.PROTO_2,
                null
            ) {
                // The value is returned unchanged because no field of this record is marked for
                // redaction.
                override fun redact(value: ProcessAggregation): ProcessAggregation = value
                // All fields start as null, and each is set only if its tag appears in the input.
                override fun decode(reader: ProtoReader): ProcessAggregation {
                    var name: String? = null
                    var totalContentionCount: Long? = null
                    var totalContentionDur: Long? = null
                    var mainThreadContentionCount: Long? = null
                    var mainThreadContentionDur: Long? = null
                    // The token is taken before the first tag is read and is passed to reader.endMessageAndGetUnknownFields
                    // only after the loop ends. Both calls must bracket the whole loop.
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        // nextTag returns -1 once the bytes of this message are used up, which
                        // ends the loop.
                        if (tag == -1) break
                        when (tag) {
                            // If a tag appears more than once, the later value overwrites the
                            // earlier one, so the last occurrence wins.
                            1 -> name = ProtoAdapter.STRING.decode(reader)
                            2 -> totalContentionCount = ProtoAdapter.INT64.decode(reader)
                            3 -> totalContentionDur = ProtoAdapter.INT64.decode(reader)
                            4 -> mainThreadContentionCount = ProtoAdapter.INT64.decode(reader)
                            5 -> mainThreadContentionDur = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The unknown bytes are collected only here, after the loop, together with
                    // every field that was seen.
                    return ProcessAggregation(
                        name,
                        totalContentionCount,
                        totalContentionDur,
                        mainThreadContentionCount,
                        mainThreadContentionDur,
                        reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // encodedSizeWithTag gives 0 for a null value, so absent fields add nothing. This
                // sum must match exactly what the encode methods write.
                override fun encodedSize(value: ProcessAggregation): Int {
                    return value.unknownFields.size + 
                            ProtoAdapter.STRING.encodedSizeWithTag(1, value.name) +
                            ProtoAdapter.INT64.encodedSizeWithTag(2, value.totalContentionCount) +
                            ProtoAdapter.INT64.encodedSizeWithTag(3, value.totalContentionDur) +
                            ProtoAdapter.INT64.encodedSizeWithTag(4, value.mainThreadContentionCount) +
                            ProtoAdapter.INT64.encodedSizeWithTag(5, value.mainThreadContentionDur)
                }

                // The forward writer emits fields in ascending tag order, then the retained
                // unknown bytes.
                override fun encode(writer: ProtoWriter, value: ProcessAggregation) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.totalContentionCount)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.totalContentionDur)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.mainThreadContentionCount)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.mainThreadContentionDur)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter builds its output from the end backward, so the steps run in
                // the opposite order to produce the same byte layout as the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: ProcessAggregation) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.mainThreadContentionDur)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.mainThreadContentionCount)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.totalContentionDur)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.totalContentionCount)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                }
            }
        }
    }
    
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AndroidMonitorContentionAggMetric> = object : ProtoAdapter<AndroidMonitorContentionAggMetric>(
            FieldEncoding.LENGTH_DELIMITED,
            AndroidMonitorContentionAggMetric::class,
            null, Syntax.PROTO_2,
            null
        ) {
            // The outer message is returned unchanged, and the nested records are not redacted
            // either.
            override fun redact(value: AndroidMonitorContentionAggMetric): AndroidMonitorContentionAggMetric = value
            // The list is built fresh for each decode and is handed to the constructor, which
            // copies it.
            override fun decode(reader: ProtoReader): AndroidMonitorContentionAggMetric {
                val processAggregations = ArrayList<ProcessAggregation>()
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        // Each occurrence of tag 1 appends one record, so the wire order is kept.
                        // The nested adapter reads only that entry's length-delimited bytes.
                        1 -> processAggregations.add(ProcessAggregation.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // If tag 1 never appears, the message gets an empty list, not null.
                return AndroidMonitorContentionAggMetric(
                    processAggregations,
                    reader.endMessageAndGetUnknownFields(token)
                )
            }

            // The repeated adapter adds, for every record, its own tag, length prefix and body
            // size. An empty list therefore adds 0.
            override fun encodedSize(value: AndroidMonitorContentionAggMetric): Int {
                return value.unknownFields.size + 
                        ProcessAggregation.ADAPTER.asRepeated().encodedSizeWithTag(1, value.processAggregations)
            }

            override fun encode(writer: ProtoWriter, value: AndroidMonitorContentionAggMetric) {
                // Each record is written as a separate tag-1 entry in list order, followed by the
                // retained unknown bytes.
                ProcessAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.processAggregations)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: AndroidMonitorContentionAggMetric) {
                // The unknown bytes are written first here because the reverse writer places them
                // last in the final output, which matches the forward encode.
                writer.writeBytes(value.unknownFields)
                ProcessAggregation.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.processAggregations)
            }
        }
    }
}
