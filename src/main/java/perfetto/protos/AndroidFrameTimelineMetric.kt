/*
 * Defines two immutable proto2 message types for per-process frame timing statistics, built on the
 * Wire runtime's Message and ProtoAdapter classes. ProcessBreakdown holds frame counts, duration
 * statistics and a repeated list of JankTypeMetric entries; each JankTypeMetric holds a type
 * string and a set of counts. Each class's companion ADAPTER handles size computation, forward and
 * reverse encoding, decoding and redaction. ProcessBreakdown's adapter hands every tag-19 entry to
 * JankTypeMetric.ADAPTER. On decode, each class keeps unrecognised tags as raw unknownFields
 * bytes, and encoding writes those bytes back out.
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

/**
 * Has no members of its own and acts only as a namespace for the two nested message classes, which
 * refer to each other as JankTypeMetric and ProcessBreakdown.
 */
class AndroidFrameTimelineMetric {
    /**
     * Every scalar field is nullable, and null means the field was absent on the wire. Decode
     * accepts tags 4 through 19, so any tags 1 to 3 that appear in input are kept only as
     * unknownFields bytes.
     */
    class ProcessBreakdown(
        val total_frames: Long?,
        val missed_frames: Long?,
        val missed_app_frames: Long?,
        val missed_sf_frames: Long?,
        val frame_dur_max: Long?,
        val frame_dur_avg: Long?,
        val frame_dur_p50: Long?,
        val frame_dur_p90: Long?,
        val frame_dur_p95: Long?,
        val frame_dur_p99: Long?,
        val frame_dur_ms_p50: Double?,
        val frame_dur_ms_p90: Double?,
        val frame_dur_ms_p95: Double?,
        val frame_dur_ms_p99: Double?,
        val dropped_frames: Long?,
        jank_types: List<JankTypeMetric>,
        unknownFields: ByteString
    ) : Message<ProcessBreakdown, Nothing>(ADAPTER, unknownFields) {
        /**
         * The constructor parameter of the same name is shadowed by this property, and equals,
         * hashCode, toString, the encoders and redact all read the property rather than the
         * parameter.
         */
        val jank_types: List<JankTypeMetric> = immutableCopyOf("jank_types", jank_types)

        /**
         * Always throws AssertionError, so an instance can't be modified through a builder; to get
         * a changed value, call the constructor again with the new fields.
         */
        override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
        )

        /**
         * Compares unknownFields first and then every declared field in order, so two messages
         * that differ only in unrecognised tags are unequal. The check stops at the first
         * difference.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ProcessBreakdown) return false
            if (unknownFields != other.unknownFields) return false
            if (total_frames != other.total_frames) return false
            if (missed_frames != other.missed_frames) return false
            if (missed_app_frames != other.missed_app_frames) return false
            if (missed_sf_frames != other.missed_sf_frames) return false
            if (frame_dur_max != other.frame_dur_max) return false
            if (frame_dur_avg != other.frame_dur_avg) return false
            if (frame_dur_p50 != other.frame_dur_p50) return false
            if (frame_dur_p90 != other.frame_dur_p90) return false
            if (frame_dur_p95 != other.frame_dur_p95) return false
            if (frame_dur_p99 != other.frame_dur_p99) return false
            if (frame_dur_ms_p50 != other.frame_dur_ms_p50) return false
            if (frame_dur_ms_p90 != other.frame_dur_ms_p90) return false
            if (frame_dur_ms_p95 != other.frame_dur_ms_p95) return false
            if (frame_dur_ms_p99 != other.frame_dur_ms_p99) return false
            if (dropped_frames != other.dropped_frames) return false
            if (jank_types != other.jank_types) return false
            return true
        }

        /**
         * The result is cached in the base class's hashCode slot, and 0 means "not yet computed",
         * so a message whose hash really is 0 is recomputed on every call. Because every field is
         * a val, recomputing always gives the same value. Each step is result * 37 plus the
         * field's hash, or 0 for null, and Int overflow simply wraps. For example, with an
         * unknownFields hash of h and total_frames = 2, the total_frames step gives h * 37 + 2; a
         * null missed_frames then gives (h * 37 + 2) * 37.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (total_frames?.hashCode() ?: 0)
                result = result * 37 + (missed_frames?.hashCode() ?: 0)
                result = result * 37 + (missed_app_frames?.hashCode() ?: 0)
                result = result * 37 + (missed_sf_frames?.hashCode() ?: 0)
                result = result * 37 + (frame_dur_max?.hashCode() ?: 0)
                result = result * 37 + (frame_dur_avg?.hashCode() ?: 0)
                result = result * 37 + (frame_dur_p50?.hashCode() ?: 0)
                result = result * 37 + (frame_dur_p90?.hashCode() ?: 0)
                result = result * 37 + (frame_dur_p95?.hashCode() ?: 0)
                result = result * 37 + (frame_dur_p99?.hashCode() ?: 0)
                result = result * 37 + (frame_dur_ms_p50?.hashCode() ?: 0)
                result = result * 37 + (frame_dur_ms_p90?.hashCode() ?: 0)
                result = result * 37 + (frame_dur_ms_p95?.hashCode() ?: 0)
                result = result * 37 + (frame_dur_ms_p99?.hashCode() ?: 0)
                result = result * 37 + (dropped_frames?.hashCode() ?: 0)
                result = result * 37 + jank_types.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Only non-null scalars and a non-empty jank_types list are listed, and unknownFields
         * never appear. For example, total_frames = 10 and dropped_frames = 2 with everything else
         * unset give ProcessBreakdown{total_frames=10, dropped_frames=2}. An all-unset message
         * gives ProcessBreakdown{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            total_frames?.let { result += """total_frames=$it""" }
            missed_frames?.let { result += """missed_frames=$it""" }
            missed_app_frames?.let { result += """missed_app_frames=$it""" }
            missed_sf_frames?.let { result += """missed_sf_frames=$it""" }
            frame_dur_max?.let { result += """frame_dur_max=$it""" }
            frame_dur_avg?.let { result += """frame_dur_avg=$it""" }
            frame_dur_p50?.let { result += """frame_dur_p50=$it""" }
            frame_dur_p90?.let { result += """frame_dur_p90=$it""" }
            frame_dur_p95?.let { result += """frame_dur_p95=$it""" }
            frame_dur_p99?.let { result += """frame_dur_p99=$it""" }
            frame_dur_ms_p50?.let { result += """frame_dur_ms_p50=$it""" }
            frame_dur_ms_p90?.let { result += """frame_dur_ms_p90=$it""" }
            frame_dur_ms_p95?.let { result += """frame_dur_ms_p95=$it""" }
            frame_dur_ms_p99?.let { result += """frame_dur_ms_p99=$it""" }
            dropped_frames?.let { result += """dropped_frames=$it""" }
            // An empty repeated field is left out, matching the encoders, which write nothing for
            // an empty list.
            if (jank_types.isNotEmpty()) result += """jank_types=$jank_types"""
            return result.joinToString(prefix = "ProcessBreakdown{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ProcessBreakdown> = object : ProtoAdapter<ProcessBreakdown>(
                FieldEncoding.LENGTH_DELIMITED, 
                ProcessBreakdown::class, 
                null, 
                Syntax.PROTO_2, 
                null
            ) {
                // Must return exactly the byte count that encode writes, because a parent writer
                // uses it for this message's length prefix. Null fields add 0. For example,
                // total_frames = 5 costs 2 bytes: key (4 << 3 | 0) = 32 in one byte plus a
                // one-byte varint. A negative INT64 always takes a 10-byte varint. A DOUBLE at tag
                // 14 or 15 takes a one-byte key plus 8 bytes. Tags 16 and 17 have keys of 129 and
                // 137, which need two varint bytes each, so those fields cost 10 bytes.
                override fun encodedSize(value: ProcessBreakdown): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.total_frames)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.missed_frames)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.missed_app_frames)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.missed_sf_frames)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.frame_dur_max)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.frame_dur_avg)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.frame_dur_p50)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.frame_dur_p90)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(12, value.frame_dur_p95)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.frame_dur_p99)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(14, value.frame_dur_ms_p50)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(15, value.frame_dur_ms_p90)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(16, value.frame_dur_ms_p95)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(17, value.frame_dur_ms_p99)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(18, value.dropped_frames)
                    // Each list element is sized separately, with its own two-byte key (19 << 3 |
                    // 2 = 154), a length varint and the body from
                    // JankTypeMetric.ADAPTER.encodedSize. Message fields can't be packed, so there
                    // is no single shared prefix.
                    size += JankTypeMetric.ADAPTER.asRepeated().encodedSizeWithTag(19,
                            value.jank_types)
                    return size
                }

                // Writes fields in ascending tag order and skips null values, and an empty
                // jank_types list writes nothing. Any field added here must also be added to
                // encodedSize, the reverse encoder and decode under the same tag.
                override fun encode(writer: ProtoWriter, value: ProcessBreakdown): Unit {
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.total_frames)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.missed_frames)
                    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.missed_app_frames)
                    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.missed_sf_frames)
                    ProtoAdapter.INT64.encodeWithTag(writer, 8, value.frame_dur_max)
                    ProtoAdapter.INT64.encodeWithTag(writer, 9, value.frame_dur_avg)
                    ProtoAdapter.INT64.encodeWithTag(writer, 10, value.frame_dur_p50)
                    ProtoAdapter.INT64.encodeWithTag(writer, 11, value.frame_dur_p90)
                    ProtoAdapter.INT64.encodeWithTag(writer, 12, value.frame_dur_p95)
                    ProtoAdapter.INT64.encodeWithTag(writer, 13, value.frame_dur_p99)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 14, value.frame_dur_ms_p50)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 15, value.frame_dur_ms_p90)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 16, value.frame_dur_ms_p95)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 17, value.frame_dur_ms_p99)
                    ProtoAdapter.INT64.encodeWithTag(writer, 18, value.dropped_frames)
                    JankTypeMetric.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.jank_types)
                    // Unknown bytes go last, so after a decode-encode round trip unrecognised tags
                    // survive but come after all known fields, whatever their original position.
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end backwards, so the calls run in
                // exact reverse of the forward encode: unknown bytes first, then tags 19 down to
                // 4. The output bytes therefore come out in the same order as the forward
                // encoder's. Any reordering in one encoder must be mirrored here.
                override fun encode(writer: ReverseProtoWriter, value: ProcessBreakdown): Unit {
                    writer.writeBytes(value.unknownFields)
                    JankTypeMetric.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.jank_types)
                    ProtoAdapter.INT64.encodeWithTag(writer, 18, value.dropped_frames)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 17, value.frame_dur_ms_p99)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 16, value.frame_dur_ms_p95)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 15, value.frame_dur_ms_p90)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 14, value.frame_dur_ms_p50)
                    ProtoAdapter.INT64.encodeWithTag(writer, 13, value.frame_dur_p99)
                    ProtoAdapter.INT64.encodeWithTag(writer, 12, value.frame_dur_p95)
                    ProtoAdapter.INT64.encodeWithTag(writer, 11, value.frame_dur_p90)
                    ProtoAdapter.INT64.encodeWithTag(writer, 10, value.frame_dur_p50)
                    ProtoAdapter.INT64.encodeWithTag(writer, 9, value.frame_dur_avg)
                    ProtoAdapter.INT64.encodeWithTag(writer, 8, value.frame_dur_max)
                    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.missed_sf_frames)
                    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.missed_app_frames)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.missed_frames)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.total_frames)
                }

                // Every local starts as null, and forEachTag visits each field until the end of
                // this message. If a scalar tag occurs more than once, the last value wins because
                // each occurrence overwrites the local.
                override fun decode(reader: ProtoReader): ProcessBreakdown {
                    var total_frames: Long? = null
                    var missed_frames: Long? = null
                    var missed_app_frames: Long? = null
                    var missed_sf_frames: Long? = null
                    var frame_dur_max: Long? = null
                    var frame_dur_avg: Long? = null
                    var frame_dur_p50: Long? = null
                    var frame_dur_p90: Long? = null
                    var frame_dur_p95: Long? = null
                    var frame_dur_p99: Long? = null
                    var frame_dur_ms_p50: Double? = null
                    var frame_dur_ms_p90: Double? = null
                    var frame_dur_ms_p95: Double? = null
                    var frame_dur_ms_p99: Double? = null
                    var dropped_frames: Long? = null
                    val jank_types = mutableListOf<JankTypeMetric>()
                    // forEachTag returns the bytes collected by readUnknownField, which become the
                    // message's unknownFields; it is empty when every tag was recognised.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            4 -> total_frames = ProtoAdapter.INT64.decode(reader)
                            5 -> missed_frames = ProtoAdapter.INT64.decode(reader)
                            6 -> missed_app_frames = ProtoAdapter.INT64.decode(reader)
                            7 -> missed_sf_frames = ProtoAdapter.INT64.decode(reader)
                            8 -> frame_dur_max = ProtoAdapter.INT64.decode(reader)
                            9 -> frame_dur_avg = ProtoAdapter.INT64.decode(reader)
                            10 -> frame_dur_p50 = ProtoAdapter.INT64.decode(reader)
                            11 -> frame_dur_p90 = ProtoAdapter.INT64.decode(reader)
                            12 -> frame_dur_p95 = ProtoAdapter.INT64.decode(reader)
                            13 -> frame_dur_p99 = ProtoAdapter.INT64.decode(reader)
                            14 -> frame_dur_ms_p50 = ProtoAdapter.DOUBLE.decode(reader)
                            15 -> frame_dur_ms_p90 = ProtoAdapter.DOUBLE.decode(reader)
                            16 -> frame_dur_ms_p95 = ProtoAdapter.DOUBLE.decode(reader)
                            17 -> frame_dur_ms_p99 = ProtoAdapter.DOUBLE.decode(reader)
                            18 -> dropped_frames = ProtoAdapter.INT64.decode(reader)
                            // Each occurrence of tag 19 decodes one nested message and appends it.
                            // Entries spread across the stream with other tags between them are
                            // all kept, in the order they were read.
                            19 -> jank_types.add(JankTypeMetric.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The mutable list built during decoding is passed straight in, and the
                    // constructor stores it through immutableCopyOf.
                    return ProcessBreakdown(
                        total_frames = total_frames,
                        missed_frames = missed_frames,
                        missed_app_frames = missed_app_frames,
                        missed_sf_frames = missed_sf_frames,
                        frame_dur_max = frame_dur_max,
                        frame_dur_avg = frame_dur_avg,
                        frame_dur_p50 = frame_dur_p50,
                        frame_dur_p90 = frame_dur_p90,
                        frame_dur_p95 = frame_dur_p95,
                        frame_dur_p99 = frame_dur_p99,
                        frame_dur_ms_p50 = frame_dur_ms_p50,
                        frame_dur_ms_p90 = frame_dur_ms_p90,
                        frame_dur_ms_p95 = frame_dur_ms_p95,
                        frame_dur_ms_p99 = frame_dur_ms_p99,
                        dropped_frames = dropped_frames,
                        jank_types = jank_types,
                        unknownFields = unknownFields
                    )
                }

                // No scalar field is marked as redacted, so all 15 scalars are copied unchanged.
                // Each jank_types entry is redacted with JankTypeMetric.ADAPTER, and unknownFields
                // are replaced with ByteString.EMPTY. A redacted message therefore drops every
                // unrecognised tag, at every level of nesting.
                override fun redact(value: ProcessBreakdown): ProcessBreakdown = ProcessBreakdown(
                    value.total_frames, value.missed_frames, value.missed_app_frames,
                    value.missed_sf_frames, value.frame_dur_max, value.frame_dur_avg,
                    value.frame_dur_p50, value.frame_dur_p90, value.frame_dur_p95,
                    value.frame_dur_p99, value.frame_dur_ms_p50, value.frame_dur_ms_p90,
                    value.frame_dur_ms_p95, value.frame_dur_ms_p99, value.dropped_frames,
                    value.jank_types.redactElements(JankTypeMetric.ADAPTER),
                    ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Holds a type string at tag 1 and seven nullable Long counts at tags 2 to 8. It has no
     * repeated fields, so the constructor needs no list handling.
     */
    class JankTypeMetric(
        val type: String?,
        val total_count: Long?,
        val present_unspecified_count: Long?,
        val present_on_time_count: Long?,
        val present_late_count: Long?,
        val present_early_count: Long?,
        val present_dropped_count: Long?,
        val present_unknown_count: Long?,
        unknownFields: ByteString
    ) : Message<JankTypeMetric, Nothing>(ADAPTER, unknownFields) {
        /**
         * Always throws AssertionError, as in ProcessBreakdown, so new values come only from the
         * constructor.
         */
        override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
        )

        /**
         * Checks unknownFields first and then each field in declaration order, comparing type by
         * String equality and the counts by Long equality.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is JankTypeMetric) return false
            if (unknownFields != other.unknownFields) return false
            if (type != other.type) return false
            if (total_count != other.total_count) return false
            if (present_unspecified_count != other.present_unspecified_count) return false
            if (present_on_time_count != other.present_on_time_count) return false
            if (present_late_count != other.present_late_count) return false
            if (present_early_count != other.present_early_count) return false
            if (present_dropped_count != other.present_dropped_count) return false
            if (present_unknown_count != other.present_unknown_count) return false
            return true
        }

        /**
         * Uses the same lazily cached 37-multiplier scheme as ProcessBreakdown, starting from the
         * unknownFields hash. A null field contributes 0, so an unset type and an unset
         * total_count both just multiply the running value by 37.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (type?.hashCode() ?: 0)
                result = result * 37 + (total_count?.hashCode() ?: 0)
                result = result * 37 + (present_unspecified_count?.hashCode() ?: 0)
                result = result * 37 + (present_on_time_count?.hashCode() ?: 0)
                result = result * 37 + (present_late_count?.hashCode() ?: 0)
                result = result * 37 + (present_early_count?.hashCode() ?: 0)
                result = result * 37 + (present_dropped_count?.hashCode() ?: 0)
                result = result * 37 + (present_unknown_count?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Prints only non-null fields and never prints unknownFields. The type string goes through
         * Wire's sanitize helper, while the counts are printed as they are.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            type?.let { result += """type=${sanitize(it)}""" }
            total_count?.let { result += """total_count=$it""" }
            present_unspecified_count?.let { result += """present_unspecified_count=$it""" }
            present_on_time_count?.let { result += """present_on_time_count=$it""" }
            present_late_count?.let { result += """present_late_count=$it""" }
            present_early_count?.let { result += """present_early_count=$it""" }
            present_dropped_count?.let { result += """present_dropped_count=$it""" }
            present_unknown_count?.let { result += """present_unknown_count=$it""" }
            return result.joinToString(prefix = "JankTypeMetric{", separator = ", ", postfix = "}")
        }

        companion object {
            /**
             * Shared by this class's constructor and by ProcessBreakdown's adapter, which calls it
             * for sizing, encoding, decoding and redacting each tag-19 entry.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<JankTypeMetric> = object : ProtoAdapter<JankTypeMetric>(
                FieldEncoding.LENGTH_DELIMITED, 
                JankTypeMetric::class, 
                null, 
                Syntax.PROTO_2, 
                null
            ) {
                // All eight keys fit in one byte, since the largest is 8 << 3 = 64. A STRING field
                // costs the key, a varint of its UTF-8 byte length and the bytes themselves; a
                // 3-byte type, for example, takes 1 + 1 + 3 = 5 bytes. Each count costs 1 plus its
                // varint length, or 11 bytes if negative.
                override fun encodedSize(value: JankTypeMetric): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.total_count)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(3,
                            value.present_unspecified_count)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.present_on_time_count)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.present_late_count)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.present_early_count)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.present_dropped_count)
                    size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.present_unknown_count)
                    return size
                }

                // Writes tags 1 through 8 in ascending order and skips nulls, then appends
                // unknownFields. Its total byte count must equal encodedSize.
                override fun encode(writer: ProtoWriter, value: JankTypeMetric): Unit {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.total_count)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.present_unspecified_count)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.present_on_time_count)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.present_late_count)
                    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.present_early_count)
                    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.present_dropped_count)
                    ProtoAdapter.INT64.encodeWithTag(writer, 8, value.present_unknown_count)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirrors the forward encoder in reverse call order, because ReverseProtoWriter
                // prepends, so the final bytes match the forward encoder's output.
                override fun encode(writer: ReverseProtoWriter, value: JankTypeMetric): Unit {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.INT64.encodeWithTag(writer, 8, value.present_unknown_count)
                    ProtoAdapter.INT64.encodeWithTag(writer, 7, value.present_dropped_count)
                    ProtoAdapter.INT64.encodeWithTag(writer, 6, value.present_early_count)
                    ProtoAdapter.INT64.encodeWithTag(writer, 5, value.present_late_count)
                    ProtoAdapter.INT64.encodeWithTag(writer, 4, value.present_on_time_count)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.present_unspecified_count)
                    ProtoAdapter.INT64.encodeWithTag(writer, 2, value.total_count)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
                }

                // As in ProcessBreakdown, a repeated tag overwrites the earlier value, and tags
                // outside 1 to 8 are collected into unknownFields. Tag 1 is read as a
                // length-prefixed UTF-8 string.
                override fun decode(reader: ProtoReader): JankTypeMetric {
                    var type: String? = null
                    var total_count: Long? = null
                    var present_unspecified_count: Long? = null
                    var present_on_time_count: Long? = null
                    var present_late_count: Long? = null
                    var present_early_count: Long? = null
                    var present_dropped_count: Long? = null
                    var present_unknown_count: Long? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> type = ProtoAdapter.STRING.decode(reader)
                            2 -> total_count = ProtoAdapter.INT64.decode(reader)
                            3 -> present_unspecified_count = ProtoAdapter.INT64.decode(reader)
                            4 -> present_on_time_count = ProtoAdapter.INT64.decode(reader)
                            5 -> present_late_count = ProtoAdapter.INT64.decode(reader)
                            6 -> present_early_count = ProtoAdapter.INT64.decode(reader)
                            7 -> present_dropped_count = ProtoAdapter.INT64.decode(reader)
                            8 -> present_unknown_count = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Any field whose tag never appeared stays null in the result, which keeps
                    // "absent" distinct from an explicit zero or empty string.
                    return JankTypeMetric(
                        type = type,
                        total_count = total_count,
                        present_unspecified_count = present_unspecified_count,
                        present_on_time_count = present_on_time_count,
                        present_late_count = present_late_count,
                        present_early_count = present_early_count,
                        present_dropped_count = present_dropped_count,
                        present_unknown_count = present_unknown_count,
                        unknownFields = unknownFields
                    )
                }

                // Keeps every declared field, since none is marked as redacted, and drops only
                // unknownFields. Redacting a message with no unknown tags therefore gives an equal
                // message.
                override fun redact(value: JankTypeMetric): JankTypeMetric = JankTypeMetric(
                    value.type, value.total_count, value.present_unspecified_count,
                    value.present_on_time_count, value.present_late_count,
                    value.present_early_count, value.present_dropped_count,
                    value.present_unknown_count, ByteString.EMPTY
                )
            }
        }
    }
}
