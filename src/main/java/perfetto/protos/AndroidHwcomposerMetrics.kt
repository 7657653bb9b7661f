/*
 * Defines two immutable protobuf message types that the Wire runtime turns to and from proto2
 * bytes. Each message holds optional scalar fields, where null means the field is absent. Each
 * also keeps an unknownFields ByteString that holds any tags the decoder did not recognize, so
 * those tags survive a decode-then-encode round trip. Each class owns a companion ADAPTER that the
 * Message base class is constructed with. Inside that adapter, encodedSize, the two encode methods
 * and decode all use the same tag numbers and wire types, so they must be changed together. Values
 * change only by building new instances through the constructor or copy, since newBuilder always
 * throws.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Holds no state of its own; it only groups the two message classes, so they are referred to as
 * AndroidHwcomposerMetrics.MetricsPerDisplay and AndroidHwcomposerMetrics.DpuVoteMetrics.
 */
public class AndroidHwcomposerMetrics {
    /**
     * One display's record: a displayId string, six Double composition values, four Int validation
     * counts and four Double averages, carried on tags 1 to 15. Every field defaults to null, so
     * MetricsPerDisplay() is a valid empty message that encodes to zero bytes when unknownFields
     * is also empty.
     */
    public class MetricsPerDisplay(
        public val displayId: String? = null,
        public val compositionTotalLayers: Double? = null,
        public val compositionDpuLayers: Double? = null,
        public val compositionGpuLayers: Double? = null,
        public val compositionDpuCachedLayers: Double? = null,
        public val compositionSfCachedLayers: Double? = null,
        public val compositionRcdLayers: Double? = null,
        public val skippedValidationCount: Int? = null,
        public val unskippedValidationCount: Int? = null,
        public val separatedValidationCount: Int? = null,
        public val unknownValidationCount: Int? = null,
        public val avgAllExecutionTimeMs: Double? = null,
        public val avgSkippedExecutionTimeMs: Double? = null,
        public val avgUnskippedExecutionTimeMs: Double? = null,
        public val avgSeparatedExecutionTimeMs: Double? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<MetricsPerDisplay, Nothing>(ADAPTER, unknownFields) {
        /**
         * Always throws AssertionError, so any code that holds a Message and calls newBuilder
         * fails at run time; make a changed instance with copy instead.
         */
        public override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * Two messages are equal only when their unknownFields bytes and all fifteen fields match.
         * A null field equals only null, so a message that omits a field is not equal to one that
         * sets it to 0.
         */
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is MetricsPerDisplay) return false
            // Unknown bytes are compared first, so two records decoded from inputs that differ
            // only in unrecognized tags are not equal.
            if (unknownFields != other.unknownFields) return false
            if (displayId != other.displayId) return false
            if (compositionTotalLayers != other.compositionTotalLayers) return false
            if (compositionDpuLayers != other.compositionDpuLayers) return false
            if (compositionGpuLayers != other.compositionGpuLayers) return false
            if (compositionDpuCachedLayers != other.compositionDpuCachedLayers) return false
            if (compositionSfCachedLayers != other.compositionSfCachedLayers) return false
            if (compositionRcdLayers != other.compositionRcdLayers) return false
            if (skippedValidationCount != other.skippedValidationCount) return false
            if (unskippedValidationCount != other.unskippedValidationCount) return false
            if (separatedValidationCount != other.separatedValidationCount) return false
            if (unknownValidationCount != other.unknownValidationCount) return false
            if (avgAllExecutionTimeMs != other.avgAllExecutionTimeMs) return false
            if (avgSkippedExecutionTimeMs != other.avgSkippedExecutionTimeMs) return false
            if (avgUnskippedExecutionTimeMs != other.avgUnskippedExecutionTimeMs) return false
            if (avgSeparatedExecutionTimeMs != other.avgSeparatedExecutionTimeMs) return false
            return true
        }

        public override fun hashCode(): Int {
            // super.hashCode is a cache field in the Message base, and 0 is read as not yet
            // computed. Because the message is immutable, the value stored on the first call stays
            // correct for every later call.
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // Each step multiplies the running value by 37 and adds the next field's hash,
                // with 0 for null, so field order matters and Int overflow simply wraps. For
                // example, from a running value h, a null displayId gives h*37 + 0.
                result = result * 37 + (displayId?.hashCode() ?: 0)
                result = result * 37 + (compositionTotalLayers?.hashCode() ?: 0)
                result = result * 37 + (compositionDpuLayers?.hashCode() ?: 0)
                result = result * 37 + (compositionGpuLayers?.hashCode() ?: 0)
                result = result * 37 + (compositionDpuCachedLayers?.hashCode() ?: 0)
                result = result * 37 + (compositionSfCachedLayers?.hashCode() ?: 0)
                result = result * 37 + (compositionRcdLayers?.hashCode() ?: 0)
                result = result * 37 + (skippedValidationCount?.hashCode() ?: 0)
                result = result * 37 + (unskippedValidationCount?.hashCode() ?: 0)
                result = result * 37 + (separatedValidationCount?.hashCode() ?: 0)
                result = result * 37 + (unknownValidationCount?.hashCode() ?: 0)
                result = result * 37 + (avgAllExecutionTimeMs?.hashCode() ?: 0)
                result = result * 37 + (avgSkippedExecutionTimeMs?.hashCode() ?: 0)
                result = result * 37 + (avgUnskippedExecutionTimeMs?.hashCode() ?: 0)
                result = result * 37 + (avgSeparatedExecutionTimeMs?.hashCode() ?: 0)
                // Stores the result so later calls skip the arithmetic. If the computed hash
                // happens to be 0, it is recomputed on each call, which still returns the same
                // number.
                super.hashCode = result
            }
            return result
        }

        /**
         * Lists only the non-null fields, under their snake_case proto names and in tag order;
         * unknownFields are never printed. An empty message prints MetricsPerDisplay{}, and one
         * with only skippedValidationCount = 3 prints
         * MetricsPerDisplay{skipped_validation_count=3}.
         */
        public override fun toString(): String {
            val result = mutableListOf<String>()
            // Only the string field goes through Wire's sanitize before being embedded. The
            // numeric fields use Kotlin's default number formatting, so a Double of 2 shows as
            // 2.0.
            if (displayId != null) result += """display_id=${sanitize(displayId)}"""
            if (compositionTotalLayers != null) result +=
                    """composition_total_layers=$compositionTotalLayers"""
            if (compositionDpuLayers != null) result +=
                    """composition_dpu_layers=$compositionDpuLayers"""
            if (compositionGpuLayers != null) result +=
                    """composition_gpu_layers=$compositionGpuLayers"""
            if (compositionDpuCachedLayers != null) result +=
                    """composition_dpu_cached_layers=$compositionDpuCachedLayers"""
            if (compositionSfCachedLayers != null) result +=
                    """composition_sf_cached_layers=$compositionSfCachedLayers"""
            if (compositionRcdLayers != null) result +=
                    """composition_rcd_layers=$compositionRcdLayers"""
            if (skippedValidationCount != null) result +=
                    """skipped_validation_count=$skippedValidationCount"""
            if (unskippedValidationCount != null) result +=
                    """unskipped_validation_count=$unskippedValidationCount"""
            if (separatedValidationCount != null) result +=
                    """separated_validation_count=$separatedValidationCount"""
            if (unknownValidationCount != null) result +=
                    """unknown_validation_count=$unknownValidationCount"""
            if (avgAllExecutionTimeMs != null) result +=
                    """avg_all_execution_time_ms=$avgAllExecutionTimeMs"""
            if (avgSkippedExecutionTimeMs != null) result +=
                    """avg_skipped_execution_time_ms=$avgSkippedExecutionTimeMs"""
            if (avgUnskippedExecutionTimeMs != null) result +=
                    """avg_unskipped_execution_time_ms=$avgUnskippedExecutionTimeMs"""
            if (avgSeparatedExecutionTimeMs != null) result +=
                    """avg_separated_execution_time_ms=$avgSeparatedExecutionTimeMs"""
            return result.joinToString(prefix = "MetricsPerDisplay{", separator = ", ", postfix =
                    "}")
        }

        /**
         * Returns a new instance with the named arguments replaced and every other field,
         * unknownFields included, taken from this one. Passing null clears a field, so
         * copy(displayId = null) yields a record that encodes without tag 1.
         */
        public fun copy(
            displayId: String? = this.displayId,
            compositionTotalLayers: Double? = this.compositionTotalLayers,
            compositionDpuLayers: Double? = this.compositionDpuLayers,
            compositionGpuLayers: Double? = this.compositionGpuLayers,
            compositionDpuCachedLayers: Double? = this.compositionDpuCachedLayers,
            compositionSfCachedLayers: Double? = this.compositionSfCachedLayers,
            compositionRcdLayers: Double? = this.compositionRcdLayers,
            skippedValidationCount: Int? = this.skippedValidationCount,
            unskippedValidationCount: Int? = this.unskippedValidationCount,
            separatedValidationCount: Int? = this.separatedValidationCount,
            unknownValidationCount: Int? = this.unknownValidationCount,
            avgAllExecutionTimeMs: Double? = this.avgAllExecutionTimeMs,
            avgSkippedExecutionTimeMs: Double? = this.avgSkippedExecutionTimeMs,
            avgUnskippedExecutionTimeMs: Double? = this.avgUnskippedExecutionTimeMs,
            avgSeparatedExecutionTimeMs: Double? = this.avgSeparatedExecutionTimeMs,
            unknownFields: ByteString = this.unknownFields
        ): MetricsPerDisplay = MetricsPerDisplay(displayId, compositionTotalLayers,
            compositionDpuLayers, compositionGpuLayers, compositionDpuCachedLayers,
            compositionSfCachedLayers, compositionRcdLayers, skippedValidationCount,
            unskippedValidationCount, separatedValidationCount, unknownValidationCount,
            avgAllExecutionTimeMs, avgSkippedExecutionTimeMs, avgUnskippedExecutionTimeMs,
            avgSeparatedExecutionTimeMs, unknownFields)

        /**
         * ADAPTER is handed to the Message constructor of every instance, so serialization of this
         * type goes through this one object.
         */
        public companion object {
            // JvmField exposes ADAPTER as a plain static field for Java callers. LENGTH_DELIMITED
            // is the wire type used when this message is nested in another, and PROTO_2 means the
            // adapter applies no default values to absent fields.
            @JvmField
            public val ADAPTER: ProtoAdapter<MetricsPerDisplay> = object :
                    ProtoAdapter<MetricsPerDisplay>(
                FieldEncoding.LENGTH_DELIMITED, 
                MetricsPerDisplay::class, 
                null, 
                Syntax.PROTO_2, 
                null
            ) {
                // Returns the exact byte count that encode will write, which a ProtoWriter relies
                // on for length prefixes of nested messages. It must list the same tags and
                // adapters as both encode methods, or the prefix will not match the bytes. A null
                // field adds 0.
                public override fun encodedSize(`value`: MetricsPerDisplay): Int {
                    var size = value.unknownFields.size
                    // Every tag in this message is below 16, so each key takes one byte. For
                    // example, displayId = "abc" adds 1 key + 1 length + 3 bytes = 5, and any set
                    // Double field adds 1 key + 8 fixed bytes = 9, whatever its value.
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.displayId)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.compositionTotalLayers)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.compositionDpuLayers)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.compositionGpuLayers)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.compositionDpuCachedLayers)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.compositionSfCachedLayers)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(7, value.compositionRcdLayers)
                    // INT32 values are varints, so their size depends on the value.
                    // skippedValidationCount = 5 adds 1 key + 1 byte = 2, 300 adds 1 + 2 = 3, and
                    // any negative count takes 10 varint bytes plus the key.
                    size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.skippedValidationCount)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.unskippedValidationCount)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.separatedValidationCount)
                    size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.unknownValidationCount)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(12, value.avgAllExecutionTimeMs)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(13,
                            value.avgSkippedExecutionTimeMs)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(14,
                            value.avgUnskippedExecutionTimeMs)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(15,
                            value.avgSeparatedExecutionTimeMs)
                    return size
                }

                // Writes set fields in ascending tag order, skipping nulls, then appends the
                // preserved unknown bytes. Re-encoding a decoded message therefore keeps tags this
                // code does not know.
                public override fun encode(writer: ProtoWriter, `value`: MetricsPerDisplay): Unit {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.displayId)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.compositionTotalLayers)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.compositionDpuLayers)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.compositionGpuLayers)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.compositionDpuCachedLayers)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.compositionSfCachedLayers)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.compositionRcdLayers)
                    ProtoAdapter.INT32.encodeWithTag(writer, 8, value.skippedValidationCount)
                    ProtoAdapter.INT32.encodeWithTag(writer, 9, value.unskippedValidationCount)
                    ProtoAdapter.INT32.encodeWithTag(writer, 10, value.separatedValidationCount)
                    ProtoAdapter.INT32.encodeWithTag(writer, 11, value.unknownValidationCount)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 12, value.avgAllExecutionTimeMs)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 13, value.avgSkippedExecutionTimeMs)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 14, value.avgUnskippedExecutionTimeMs)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 15, value.avgSeparatedExecutionTimeMs)
                    // Unknown bytes always go after the known fields, so unrecognized tags are
                    // re-emitted unchanged but no longer sit where they were in the input.
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter builds its output from the end backward, so calls here run in
                // the opposite order to the forward encode. The finished bytes match the forward
                // writer's: fields in ascending tag order, with unknown bytes last.
                public override fun encode(writer: ReverseProtoWriter, `value`: MetricsPerDisplay):
                        Unit {
                    // Written first here so that these bytes end up after every known field in the
                    // finished output.
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 15, value.avgSeparatedExecutionTimeMs)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 14, value.avgUnskippedExecutionTimeMs)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 13, value.avgSkippedExecutionTimeMs)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 12, value.avgAllExecutionTimeMs)
                    ProtoAdapter.INT32.encodeWithTag(writer, 11, value.unknownValidationCount)
                    ProtoAdapter.INT32.encodeWithTag(writer, 10, value.separatedValidationCount)
                    ProtoAdapter.INT32.encodeWithTag(writer, 9, value.unskippedValidationCount)
                    ProtoAdapter.INT32.encodeWithTag(writer, 8, value.skippedValidationCount)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 7, value.compositionRcdLayers)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.compositionSfCachedLayers)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.compositionDpuCachedLayers)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.compositionGpuLayers)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.compositionDpuLayers)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.compositionTotalLayers)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.displayId)
                }

                // Starts every field at null and fills only the tags present in the input, so an
                // absent field stays null rather than becoming 0 or an empty string.
                public override fun decode(reader: ProtoReader): MetricsPerDisplay {
                    var displayId: String? = null
                    var compositionTotalLayers: Double? = null
                    var compositionDpuLayers: Double? = null
                    var compositionGpuLayers: Double? = null
                    var compositionDpuCachedLayers: Double? = null
                    var compositionSfCachedLayers: Double? = null
                    var compositionRcdLayers: Double? = null
                    var skippedValidationCount: Int? = null
                    var unskippedValidationCount: Int? = null
                    var separatedValidationCount: Int? = null
                    var unknownValidationCount: Int? = null
                    var avgAllExecutionTimeMs: Double? = null
                    var avgSkippedExecutionTimeMs: Double? = null
                    var avgUnskippedExecutionTimeMs: Double? = null
                    var avgSeparatedExecutionTimeMs: Double? = null
                    // forEachTag reads tags until this message ends and returns the bytes
                    // collected by readUnknownField. A known tag that appears more than once is
                    // simply reassigned, so the last value read wins.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // The pairing of tag number and adapter in each branch must match
                            // encodedSize and both encode methods; tag 1 is read as STRING, just
                            // as it is written.
                            1 -> displayId = ProtoAdapter.STRING.decode(reader)
                            2 -> compositionTotalLayers = ProtoAdapter.DOUBLE.decode(reader)
                            3 -> compositionDpuLayers = ProtoAdapter.DOUBLE.decode(reader)
                            4 -> compositionGpuLayers = ProtoAdapter.DOUBLE.decode(reader)
                            5 -> compositionDpuCachedLayers = ProtoAdapter.DOUBLE.decode(reader)
                            6 -> compositionSfCachedLayers = ProtoAdapter.DOUBLE.decode(reader)
                            7 -> compositionRcdLayers = ProtoAdapter.DOUBLE.decode(reader)
                            8 -> skippedValidationCount = ProtoAdapter.INT32.decode(reader)
                            9 -> unskippedValidationCount = ProtoAdapter.INT32.decode(reader)
                            10 -> separatedValidationCount = ProtoAdapter.INT32.decode(reader)
                            11 -> unknownValidationCount = ProtoAdapter.INT32.decode(reader)
                            12 -> avgAllExecutionTimeMs = ProtoAdapter.DOUBLE.decode(reader)
                            13 -> avgSkippedExecutionTimeMs = ProtoAdapter.DOUBLE.decode(reader)
                            14 -> avgUnskippedExecutionTimeMs = ProtoAdapter.DOUBLE.decode(reader)
                            15 -> avgSeparatedExecutionTimeMs = ProtoAdapter.DOUBLE.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Named arguments keep each local tied to its constructor parameter, so
                    // reordering either list cannot silently swap two same-typed Doubles.
                    return MetricsPerDisplay(
                        displayId = displayId,
                        compositionTotalLayers = compositionTotalLayers,
                        compositionDpuLayers = compositionDpuLayers,
                        compositionGpuLayers = compositionGpuLayers,
                        compositionDpuCachedLayers = compositionDpuCachedLayers,
                        compositionSfCachedLayers = compositionSfCachedLayers,
                        compositionRcdLayers = compositionRcdLayers,
                        skippedValidationCount = skippedValidationCount,
                        unskippedValidationCount = unskippedValidationCount,
                        separatedValidationCount = separatedValidationCount,
                        unknownValidationCount = unknownValidationCount,
                        avgAllExecutionTimeMs = avgAllExecutionTimeMs,
                        avgSkippedExecutionTimeMs = avgSkippedExecutionTimeMs,
                        avgUnskippedExecutionTimeMs = avgUnskippedExecutionTimeMs,
                        avgSeparatedExecutionTimeMs = avgSeparatedExecutionTimeMs,
                        unknownFields = unknownFields
                    )
                }

                // No field in this message is marked for redaction, so redact keeps all fifteen
                // values and drops only unknownFields. For example, a record with a displayId and
                // extra unknown tags comes back with that displayId and no unknown bytes.
                public override fun redact(`value`: MetricsPerDisplay): MetricsPerDisplay =
                        value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * A record with tid as an Int on tag 1 and four Double averages on tags 2 to 5. As in
     * MetricsPerDisplay, every field is optional and null means absent.
     */
    public class DpuVoteMetrics(
        public val tid: Int? = null,
        public val avgDpuVoteClock: Double? = null,
        public val avgDpuVoteAvgBw: Double? = null,
        public val avgDpuVotePeakBw: Double? = null,
        public val avgDpuVoteRtBw: Double? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<DpuVoteMetrics, Nothing>(ADAPTER, unknownFields) {
        /**
         * Always throws, as in MetricsPerDisplay, so use copy or the constructor to get a changed
         * instance.
         */
        public override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        /**
         * Compares unknownFields first and then each of the five fields, so a set tid and an unset
         * tid never compare equal.
         */
        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is DpuVoteMetrics) return false
            if (unknownFields != other.unknownFields) return false
            if (tid != other.tid) return false
            if (avgDpuVoteClock != other.avgDpuVoteClock) return false
            if (avgDpuVoteAvgBw != other.avgDpuVoteAvgBw) return false
            if (avgDpuVotePeakBw != other.avgDpuVotePeakBw) return false
            if (avgDpuVoteRtBw != other.avgDpuVoteRtBw) return false
            return true
        }

        /**
         * Cached hash built the same way as MetricsPerDisplay's: unknownFields first, then the
         * five fields in tag order with multiplier 37, each null counting as 0.
         */
        public override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (tid?.hashCode() ?: 0)
                result = result * 37 + (avgDpuVoteClock?.hashCode() ?: 0)
                result = result * 37 + (avgDpuVoteAvgBw?.hashCode() ?: 0)
                result = result * 37 + (avgDpuVotePeakBw?.hashCode() ?: 0)
                result = result * 37 + (avgDpuVoteRtBw?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Prints set fields only, in tag order; DpuVoteMetrics(tid = 7) gives
         * DpuVoteMetrics{tid=7}. None of these fields is a string, so nothing passes through
         * sanitize.
         */
        public override fun toString(): String {
            val result = mutableListOf<String>()
            if (tid != null) result += """tid=$tid"""
            if (avgDpuVoteClock != null) result += """avg_dpu_vote_clock=$avgDpuVoteClock"""
            if (avgDpuVoteAvgBw != null) result += """avg_dpu_vote_avg_bw=$avgDpuVoteAvgBw"""
            if (avgDpuVotePeakBw != null) result += """avg_dpu_vote_peak_bw=$avgDpuVotePeakBw"""
            if (avgDpuVoteRtBw != null) result += """avg_dpu_vote_rt_bw=$avgDpuVoteRtBw"""
            return result.joinToString(prefix = "DpuVoteMetrics{", separator = ", ", postfix = "}")
        }

        /**
         * Replaces only the named arguments and carries unknownFields over unless a new value is
         * passed.
         */
        public fun copy(
            tid: Int? = this.tid,
            avgDpuVoteClock: Double? = this.avgDpuVoteClock,
            avgDpuVoteAvgBw: Double? = this.avgDpuVoteAvgBw,
            avgDpuVotePeakBw: Double? = this.avgDpuVotePeakBw,
            avgDpuVoteRtBw: Double? = this.avgDpuVoteRtBw,
            unknownFields: ByteString = this.unknownFields
        ): DpuVoteMetrics = DpuVoteMetrics(tid, avgDpuVoteClock, avgDpuVoteAvgBw, avgDpuVotePeakBw,
            avgDpuVoteRtBw, unknownFields)

        /**
         * Companion adapter for DpuVoteMetrics, set up like MetricsPerDisplay.ADAPTER as proto2
         * and length-delimited.
         */
        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<DpuVoteMetrics> = object :
                    ProtoAdapter<DpuVoteMetrics>(
                FieldEncoding.LENGTH_DELIMITED, 
                DpuVoteMetrics::class, 
                null, 
                Syntax.PROTO_2, 
                null
            ) {
                public override fun encodedSize(`value`: DpuVoteMetrics): Int {
                    var size = value.unknownFields.size
                    // tid uses UINT32, unlike the INT32 counts in MetricsPerDisplay, so its varint
                    // is at most 5 bytes. tid = 1234 adds 1 key + 2 bytes = 3, and a negative Int
                    // is written as its unsigned 32-bit pattern in 5 bytes.
                    size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.tid)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.avgDpuVoteClock)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.avgDpuVoteAvgBw)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.avgDpuVotePeakBw)
                    size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.avgDpuVoteRtBw)
                    return size
                }

                // Forward encoding in ascending tag order with unknown bytes appended last. Keep
                // it in step with encodedSize and the reverse encode.
                public override fun encode(writer: ProtoWriter, `value`: DpuVoteMetrics): Unit {
                    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.tid)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.avgDpuVoteClock)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avgDpuVoteAvgBw)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.avgDpuVotePeakBw)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.avgDpuVoteRtBw)
                    writer.writeBytes(value.unknownFields)
                }

                // Mirror of the forward encode: unknown bytes first, then tags 5 down to 1, which
                // gives the same finished byte order.
                public override fun encode(writer: ReverseProtoWriter, `value`: DpuVoteMetrics):
                        Unit {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.avgDpuVoteRtBw)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.avgDpuVotePeakBw)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.avgDpuVoteAvgBw)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.avgDpuVoteClock)
                    ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.tid)
                }

                // Nulls mark absent tags. After forEachTag, each local holds the last value seen
                // for its tag.
                public override fun decode(reader: ProtoReader): DpuVoteMetrics {
                    var tid: Int? = null
                    var avgDpuVoteClock: Double? = null
                    var avgDpuVoteAvgBw: Double? = null
                    var avgDpuVotePeakBw: Double? = null
                    var avgDpuVoteRtBw: Double? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // UINT32 here must match the encoder. A value written above
                            // Int.MAX_VALUE comes back as a negative Int, because the decoded
                            // value is held in 32 bits.
                            1 -> tid = ProtoAdapter.UINT32.decode(reader)
                            2 -> avgDpuVoteClock = ProtoAdapter.DOUBLE.decode(reader)
                            3 -> avgDpuVoteAvgBw = ProtoAdapter.DOUBLE.decode(reader)
                            4 -> avgDpuVotePeakBw = ProtoAdapter.DOUBLE.decode(reader)
                            5 -> avgDpuVoteRtBw = ProtoAdapter.DOUBLE.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return DpuVoteMetrics(
                        tid = tid,
                        avgDpuVoteClock = avgDpuVoteClock,
                        avgDpuVoteAvgBw = avgDpuVoteAvgBw,
                        avgDpuVotePeakBw = avgDpuVotePeakBw,
                        avgDpuVoteRtBw = avgDpuVoteRtBw,
                        unknownFields = unknownFields
                    )
                }

                // As in MetricsPerDisplay, redact drops only unknownFields and returns every known
                // field unchanged.
                public override fun redact(`value`: DpuVoteMetrics): DpuVoteMetrics = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }
}
