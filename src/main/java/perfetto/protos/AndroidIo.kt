/*
 * Defines an immutable proto2 message that holds two repeated lists, one of F2fsCounterStats and
 * one of F2fsWriteStats, along with the Wire ProtoAdapter objects that convert each of the three
 * types to and from protobuf bytes. Each class keeps its values in read-only properties plus
 * unknownFields, which holds the raw bytes of tags its decoder did not recognize, so decoding and
 * then re-encoding preserves them. The outer adapter hands every list element to the nested type's
 * adapter and writes it under tag 1 or 2. For every type, encodedSize, the forward encode and the
 * reverse encode must agree on which fields are written and how many bytes they take.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The constructor takes mutable ArrayLists, which the adapter's decode fills, but the message
 * exposes them only as read-only List properties. An empty list means the field is absent, and no
 * bytes are written for it.
 */
class AndroidIo(
    f2fs_counter_stats: ArrayList<F2fsCounterStats>,
    f2fs_write_stats: ArrayList<F2fsWriteStats>,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AndroidIo, Nothing>(ADAPTER, unknownFields) {

    /**
     * Elements keep their decode order, which is the order in which tag-1 entries appeared on the
     * wire.
     */
    val f2fsCounterStats: List<F2fsCounterStats> = immutableCopyOf("f2fs_counter_stats", f2fs_counter_stats)

    /**
     * Holds the tag-2 entries in the order they were read or passed in; equals and hashCode
     * compare this list by order as well as by content.
     */
    val f2fsWriteStats: List<F2fsWriteStats> =
        immutableCopyOf("f2fs_write_stats", f2fs_write_stats)

    /**
     * Nothing is the builder type, so this always throws an AssertionError. Instances come only
     * from the constructor or from ADAPTER.decode.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Two messages are equal only if their unknown bytes and both lists match element by element,
     * so the same entries in a different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AndroidIo) return false
        // Unknown fields are compared first, so two messages with equal lists still differ if one
        // of them carried extra unrecognized tags.
        if (unknownFields != other.unknownFields) return false
        if (f2fsCounterStats != other.f2fsCounterStats) return false
        if (f2fsWriteStats != other.f2fsWriteStats) return false
        return true
    }

    // The hash is computed once and cached in the message.
    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks "not yet computed", so a message whose hash really comes out as 0 is
        // recomputed on every call, with the same result each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding, so the field order matters, and Int
            // overflow simply wraps around.
            result = result * 37 + f2fsCounterStats.hashCode()
            result = result * 37 + f2fsWriteStats.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Lists are shown under their proto field names and only when they are non-empty, so a message
     * with both lists empty prints as AndroidIo{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (f2fsCounterStats.isNotEmpty()) {
            result += "f2fs_counter_stats=$f2fsCounterStats"
        }
        if (f2fsWriteStats.isNotEmpty()) {
            result += "f2fs_write_stats=$f2fsWriteStats"
        }
        // Entries are joined with ", " inside braces, for example
        // AndroidIo{f2fs_write_stats=[...]} when only the second list has elements.
        return result.joinToString(
            prefix = "AndroidIo{",
            separator = ", ",
            postfix = "}"
        )
    }

    /**
     * Every field is nullable. Null means the tag was absent on the wire, which is how proto2
     * presence is kept: a null dur is different from dur = 0. Tag 4 is not declared, so if it
     * shows up it is kept in unknownFields.
     */
    class F2fsCounterStats(
        val name: String? = null,
        val max: Double? = null,
        val sum: Double? = null,
        val min: Double? = null,
        val dur: Long? = null,
        val count: Long? = null,
        val avg: Double? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<F2fsCounterStats, Nothing>(ADAPTER, unknownFields) {
        /**
         * Always throws, as the outer newBuilder does; build new values through the constructor.
         */
        override fun newBuilder(): Nothing {
            throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * Compares unknownFields and then each of the seven values, and treats null as equal only
         * to null.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is F2fsCounterStats) return false
            if (unknownFields != other.unknownFields) return false
            if (name != other.name) return false
            if (max != other.max) return false
            if (sum != other.sum) return false
            if (min != other.min) return false
            if (dur != other.dur) return false
            if (count != other.count) return false
            if (avg != other.avg) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // A null field contributes 0 but still takes part in the multiply-by-37 chain, so
                // where a null appears changes the hash.
                result = result * 37 + (name?.hashCode() ?: 0)
                result = result * 37 + (max?.hashCode() ?: 0)
                result = result * 37 + (sum?.hashCode() ?: 0)
                result = result * 37 + (min?.hashCode() ?: 0)
                result = result * 37 + (dur?.hashCode() ?: 0)
                result = result * 37 + (count?.hashCode() ?: 0)
                result = result * 37 + (avg?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Only non-null fields are listed, in tag order. The name passes through sanitize, while
         * the numbers are printed with their default Kotlin formatting.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (name != null) result += "name=${sanitize(name)}"
            if (max != null) result += "max=$max"
            if (sum != null) result += "sum=$sum"
            if (min != null) result += "min=$min"
            if (dur != null) result += "dur=$dur"
            if (count != null) result += "count=$count"
            if (avg != null) result += "avg=$avg"
            return result.joinToString(
                prefix = "F2fsCounterStats{",
                separator = ", ",
                postfix = "}"
            )
        }

        /**
         * The adapter is exposed as a static field for Java callers. The outer AndroidIo adapter
         * uses it to size, write and read each list element.
         */
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<F2fsCounterStats> = object : ProtoAdapter<F2fsCounterStats>(
                FieldEncoding.LENGTH_DELIMITED,
                F2fsCounterStats::class,
                null, Syntax.PROTO_2,
                null
            ) {
                // redact returns the same instance because no field here is marked for redaction.
                override fun redact(value: F2fsCounterStats): F2fsCounterStats = value
                // The result must equal the number of bytes encode writes, because a parent uses
                // it as the length prefix. For example, name "abc" alone takes 1 key byte, 1
                // length byte and 3 data bytes, which is 5. Each set double adds 9 bytes (1 key
                // plus 8 fixed), and each null field adds 0.
                override fun encodedSize(value: F2fsCounterStats): Int {
                    var size = value.unknownFields.size
                    size += STRING.encodedSizeWithTag(1, value.name)
                    size += DOUBLE.encodedSizeWithTag(2, value.max)
                    size += DOUBLE.encodedSizeWithTag(3, value.sum)
                    size += DOUBLE.encodedSizeWithTag(5, value.min)
                    // INT64 is a varint, so a small positive dur such as 100 takes 1 key byte and
                    // 1 value byte, while any negative value takes 1 key byte and 10 value bytes.
                    size += INT64.encodedSizeWithTag(6, value.dur)
                    size += INT64.encodedSizeWithTag(7, value.count)
                    size += DOUBLE.encodedSizeWithTag(8, value.avg)
                    return size
                }

                // Fields go out in ascending tag order, and a null field writes nothing. Unknown
                // bytes are appended last, so a message decoded and re-encoded keeps its
                // unrecognized tags.
                override fun encode(writer: ProtoWriter, value: F2fsCounterStats) {
                    STRING.encodeWithTag(writer, 1, value.name)
                    DOUBLE.encodeWithTag(writer, 2, value.max)
                    DOUBLE.encodeWithTag(writer, 3, value.sum)
                    DOUBLE.encodeWithTag(writer, 5, value.min)
                    INT64.encodeWithTag(writer, 6, value.dur)
                    INT64.encodeWithTag(writer, 7, value.count)
                    DOUBLE.encodeWithTag(writer, 8, value.avg)
                    writer.writeBytes(value.unknownFields)
                }

                // The reverse writer takes the fields from the last tag to the first.
                override fun encode(writer: ReverseProtoWriter, value: F2fsCounterStats) {
                    // Unknown bytes are written first here because this writer places them at the
                    // end of the output, which matches where the forward encode puts them.
                    writer.writeBytes(value.unknownFields)
                    DOUBLE.encodeWithTag(writer, 8, value.avg)
                    INT64.encodeWithTag(writer, 7, value.count)
                    INT64.encodeWithTag(writer, 6, value.dur)
                    DOUBLE.encodeWithTag(writer, 5, value.min)
                    DOUBLE.encodeWithTag(writer, 3, value.sum)
                    DOUBLE.encodeWithTag(writer, 2, value.max)
                    STRING.encodeWithTag(writer, 1, value.name)
                }

                // Each field starts as null and is set only when its tag appears, so absent tags
                // stay null. If a tag repeats, the later value replaces the earlier one.
                override fun decode(reader: ProtoReader): F2fsCounterStats {
                    var min: Double? = null
                    var dur: Long? = null
                    var count: Long? = null
                    var avg: Double? = null
                    var name: String? = null
                    var max: Double? = null
                    var sum: Double? = null
                    // The token from beginMessage must be passed to endMessageAndGetUnknownFields
                    // once the loop ends; that call also returns the bytes collected by
                    // readUnknownField.
                    val token = reader.beginMessage()
                    while (true) {
                        // nextTag returns -1 at the end of this message's bytes. Any other
                        // unmatched tag, including the undeclared tag 4, is stored as unknown
                        // rather than rejected.
                        when (val tag = reader.nextTag()) {
                            1 -> name = STRING.decode(reader)
                            2 -> max = DOUBLE.decode(reader)
                            3 -> sum = DOUBLE.decode(reader)
                            5 -> min = DOUBLE.decode(reader)
                            6 -> dur = INT64.decode(reader)
                            7 -> count = INT64.decode(reader)
                            8 -> avg = DOUBLE.decode(reader)
                            -1 -> break
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Builds the result only after every tag has been read, so all fields reflect
                    // the final values seen.
                    return F2fsCounterStats(
                        name = name,
                        max = max,
                        sum = sum,
                        min = min,
                        dur = dur,
                        count = count,
                        avg = avg,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }
            }
        }
    }

    /**
     * All six values are nullable Longs sent as INT64 varints under tags 1 through 6; null means
     * the tag was absent on the wire.
     */
    class F2fsWriteStats(
        val totalWriteCount: Long? = null,
        val distinctProcesses: Long? = null,
        val totalBytesWritten: Long? = null,
        val distinctDeviceCount: Long? = null,
        val distinctInodeCount: Long? = null,
        val distinctThreadCount: Long? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<F2fsWriteStats, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * Equality requires matching unknownFields and the same value or null in each of the six
         * counters.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is F2fsWriteStats) return false
            if (unknownFields != other.unknownFields) return false
            if (totalWriteCount != other.totalWriteCount) return false
            if (distinctProcesses != other.distinctProcesses) return false
            if (totalBytesWritten != other.totalBytesWritten) return false
            if (distinctDeviceCount != other.distinctDeviceCount) return false
            if (distinctInodeCount != other.distinctInodeCount) return false
            if (distinctThreadCount != other.distinctThreadCount) return false
            return true
        }

        /**
         * Same caching scheme as the outer hashCode: seeded from unknownFields and folded with ×37
         * across the six fields in declaration order.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (totalWriteCount?.hashCode() ?: 0)
                result = result * 37 + (distinctProcesses?.hashCode() ?: 0)
                result = result * 37 + (totalBytesWritten?.hashCode() ?: 0)
                result = result * 37 + (distinctDeviceCount?.hashCode() ?: 0)
                result = result * 37 + (distinctInodeCount?.hashCode() ?: 0)
                result = result * 37 + (distinctThreadCount?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Uses proto field names, so totalWriteCount = 5 and distinctProcesses = 2 print as
         * F2fsWriteStats{total_write_count=5, distinct_processes=2}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (totalWriteCount != null) result += "total_write_count=$totalWriteCount"
            if (distinctProcesses != null) result += "distinct_processes=$distinctProcesses"
            if (totalBytesWritten != null) result += "total_bytes_written=$totalBytesWritten"
            if (distinctDeviceCount != null) result += "distinct_device_count=$distinctDeviceCount"
            if (distinctInodeCount != null) result += "distinct_inode_count=$distinctInodeCount"
            if (distinctThreadCount != null) result += "distinct_thread_count=$distinctThreadCount"
            return result.joinToString(
                prefix = "F2fsWriteStats{",
                separator = ", ",
                postfix = "}"
            )
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<F2fsWriteStats> = object : ProtoAdapter<F2fsWriteStats>(
                FieldEncoding.LENGTH_DELIMITED,
                F2fsWriteStats::class,
                null, Syntax.PROTO_2,
                null
            ) {
                override fun redact(value: F2fsWriteStats): F2fsWriteStats = value
                // With only totalWriteCount = 5 set and no unknown bytes, the size is 2: the key
                // for tag 1 with varint type fits in 1 byte, and so does the value 5.
                override fun encodedSize(value: F2fsWriteStats): Int {
                    var size = value.unknownFields.size
                    size += INT64.encodedSizeWithTag(1, value.totalWriteCount)
                    size += INT64.encodedSizeWithTag(2, value.distinctProcesses)
                    size += INT64.encodedSizeWithTag(3, value.totalBytesWritten)
                    size += INT64.encodedSizeWithTag(4, value.distinctDeviceCount)
                    size += INT64.encodedSizeWithTag(5, value.distinctInodeCount)
                    size += INT64.encodedSizeWithTag(6, value.distinctThreadCount)
                    return size
                }

                // Tags 1 through 6 are written in ascending order, with unknown bytes last. This
                // ordering must stay in line with encodedSize and the reverse encode.
                override fun encode(writer: ProtoWriter, value: F2fsWriteStats) {
                    INT64.encodeWithTag(writer, 1, value.totalWriteCount)
                    INT64.encodeWithTag(writer, 2, value.distinctProcesses)
                    INT64.encodeWithTag(writer, 3, value.totalBytesWritten)
                    INT64.encodeWithTag(writer, 4, value.distinctDeviceCount)
                    INT64.encodeWithTag(writer, 5, value.distinctInodeCount)
                    INT64.encodeWithTag(writer, 6, value.distinctThreadCount)
                    writer.writeBytes(value.unknownFields)
                }

                // Same fields as the forward encode, written from tag 6 down to tag 1 after the
                // unknown bytes, so both writers produce identical output.
                override fun encode(writer: ReverseProtoWriter, value: F2fsWriteStats) {
                    writer.writeBytes(value.unknownFields)
                    INT64.encodeWithTag(writer, 6, value.distinctThreadCount)
                    INT64.encodeWithTag(writer, 5, value.distinctInodeCount)
                    INT64.encodeWithTag(writer, 4, value.distinctDeviceCount)
                    INT64.encodeWithTag(writer, 3, value.totalBytesWritten)
                    INT64.encodeWithTag(writer, 2, value.distinctProcesses)
                    INT64.encodeWithTag(writer, 1, value.totalWriteCount)
                }

                // Reads fields until the end marker; later duplicates overwrite earlier ones, and
                // tags above 6 are kept as unknown fields.
                override fun decode(reader: ProtoReader): F2fsWriteStats {
                    var totalWriteCount: Long? = null
                    var distinctProcesses: Long? = null
                    var totalBytesWritten: Long? = null
                    var distinctDeviceCount: Long? = null
                    var distinctInodeCount: Long? = null
                    var distinctThreadCount: Long? = null
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            1 -> totalWriteCount = INT64.decode(reader)
                            2 -> distinctProcesses = INT64.decode(reader)
                            3 -> totalBytesWritten = INT64.decode(reader)
                            4 -> distinctDeviceCount = INT64.decode(reader)
                            5 -> distinctInodeCount = INT64.decode(reader)
                            6 -> distinctThreadCount = INT64.decode(reader)
                            -1 -> break
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return F2fsWriteStats(
                        totalWriteCount = totalWriteCount,
                        distinctProcesses = distinctProcesses,
                        totalBytesWritten = totalBytesWritten,
                        distinctDeviceCount = distinctDeviceCount,
                        distinctInodeCount = distinctInodeCount,
                        distinctThreadCount = distinctThreadCount,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }
            }
        }
    }

    /**
     * Entry point for reading and writing a whole AndroidIo. Every list element is framed by the
     * nested adapters as a tagged, length-prefixed message.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AndroidIo> = object : ProtoAdapter<AndroidIo>(
            FieldEncoding.LENGTH_DELIMITED,
            AndroidIo::class,
            null, Syntax.PROTO_2,
            null
        ) {
            // Returned unchanged, since neither list's element type redacts anything.
            override fun redact(value: AndroidIo): AndroidIo = value
            // A repeated message field is not packed: each element costs its own key and length
            // prefix. For example, one F2fsWriteStats with only totalWriteCount = 5 adds 1 key
            // byte, 1 length byte and 2 body bytes, which is 4.
            override fun encodedSize(value: AndroidIo): Int {
                var size = value.unknownFields.size
                size += F2fsCounterStats.ADAPTER.asRepeated().encodedSizeWithTag(1, value.f2fsCounterStats)
                size += F2fsWriteStats.ADAPTER.asRepeated().encodedSizeWithTag(2, value.f2fsWriteStats)
                return size
            }

            // Writes every counter entry under tag 1, then every write entry under tag 2, then the
            // unknown bytes; empty lists write nothing.
            override fun encode(writer: ProtoWriter, value: AndroidIo) {
                F2fsCounterStats.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.f2fsCounterStats)
                F2fsWriteStats.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.f2fsWriteStats)
                writer.writeBytes(value.unknownFields)
            }

            // Writes in the reverse order of the forward encode, so the final bytes still have the
            // tag-1 entries before the tag-2 entries and the unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, value: AndroidIo) {
                writer.writeBytes(value.unknownFields)
                F2fsWriteStats.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.f2fsWriteStats)
                F2fsCounterStats.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.f2fsCounterStats)
            }

            // Fresh lists are filled during the loop and handed to the constructor at the end. An
            // input with neither tag gives two empty lists, not null.
            override fun decode(reader: ProtoReader): AndroidIo {
                val f2fsCounterStats = ArrayList<F2fsCounterStats>()
                val f2fsWriteStats = ArrayList<F2fsWriteStats>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        // Each tag-1 occurrence is decoded by the nested adapter, which reads
                        // exactly one length-delimited entry and appends it, so repeated tags keep
                        // their arrival order.
                        1 -> f2fsCounterStats.add(F2fsCounterStats.ADAPTER.decode(reader))
                        2 -> f2fsWriteStats.add(F2fsWriteStats.ADAPTER.decode(reader))
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The unknown bytes collected for tags other than 1 and 2 travel with the new
                // message, so a later encode writes them back out.
                return AndroidIo(
                    f2fs_counter_stats = f2fsCounterStats,
                    f2fs_write_stats = f2fsWriteStats,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }
        }
    }
}
