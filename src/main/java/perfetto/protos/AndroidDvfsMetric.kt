/*
 * Defines two nested protocol-buffer messages, FrequencyResidency and BandStat, each with a
 * companion ADAPTER that reads its wire bytes into an immutable instance and writes them back. A
 * FrequencyResidency holds an optional frequency name and a list of BandStat entries, and its
 * adapter hands every tag-2 entry to BandStat.ADAPTER, so decoding and encoding nest one level
 * deep. Both decoders keep tags they do not recognize as unknownFields, and the encoders write
 * those bytes back out, so a round trip keeps fields from newer schemas. equals, hashCode and
 * toString read the same fields the adapters write.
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
import okio.ByteString

/**
 * Serves only as a namespace for the two message classes; it has no state or members of its own.
 */
class AndroidDvfsMetric {

    /**
     * Frequency residency information.
     */
    class FrequencyResidency(

        @JvmField
        val freq_name: String?,
        band_stat: List<AndroidDvfsMetric.BandStat>,
        unknownFields: ByteString
    ) : Message<AndroidDvfsMetric.FrequencyResidency, Nothing>(ADAPTER, unknownFields) {

        /**
         * The list passes through Wire's immutableCopyOf helper before it is stored, and this
         * field, not the constructor argument, is what encoding, equality and hashing read.
         */
        @JvmField
        val band_stat: List<AndroidDvfsMetric.BandStat> = immutableCopyOf("band_stat", band_stat)
        companion object {
            // Shared, stateless codec for this message, which BandStat-style nesting and other
            // messages use to embed it. LENGTH_DELIMITED means a parent writes it as a
            // length-prefixed blob, and PROTO_2 makes every scalar optional, so an absent field
            // decodes to null.
            @JvmField
            val ADAPTER: ProtoAdapter<AndroidDvfsMetric.FrequencyResidency> = object : ProtoAdapter<AndroidDvfsMetric.FrequencyResidency>(
                FieldEncoding.LENGTH_DELIMITED, 
                AndroidDvfsMetric.FrequencyResidency::class, 
                null, 
                Syntax.PROTO_2, 
                null
            ) {
                // No field is marked for redaction, so the message is returned unchanged.
                override fun redact(value: AndroidDvfsMetric.FrequencyResidency): AndroidDvfsMetric.FrequencyResidency = value
                override fun decode(reader: ProtoReader): AndroidDvfsMetric.FrequencyResidency {
                    var freq_name: String? = null
                    val band_stat = mutableListOf<AndroidDvfsMetric.BandStat>()
                    // beginMessage must come before the first nextTag, and its token must be
                    // handed to endMessageAndGetUnknownFields once the loop ends.
                    val unknownFields = reader.beginMessage()
                    while (true) {
                        // nextTag returns -1 at the end of this message's bytes. If tag 1 appears
                        // twice, the later value overwrites the earlier one.
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> freq_name = ProtoAdapter.STRING.decode(reader)
                            // Each tag-2 occurrence decodes one embedded BandStat and appends it,
                            // so wire order is kept. Three tag-2 records give a list of size 3.
                            2 -> band_stat.add(AndroidDvfsMetric.BandStat.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Any unknown tags skipped in the loop come back here as raw bytes and stay
                    // attached to the message.
                    return AndroidDvfsMetric.FrequencyResidency(
                        freq_name = freq_name,
                        band_stat = band_stat,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }

                // Fields go out in ascending tag order, with preserved unknown bytes last. Null
                // values and empty lists add no bytes.
                override fun encode(writer: ProtoWriter, value: AndroidDvfsMetric.FrequencyResidency) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.freq_name)
                    // asRepeated writes one tagged, length-prefixed record per element, matching
                    // the one-entry-per-tag decoding above.
                    AndroidDvfsMetric.BandStat.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.band_stat)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so the calls run in reverse to
                // produce the same byte order as the forward encoder.
                override fun encode(writer: ReverseProtoWriter, value: AndroidDvfsMetric.FrequencyResidency) {
                    writer.writeBytes(value.unknownFields)
                    AndroidDvfsMetric.BandStat.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.band_stat)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.freq_name)
                }

                // Must equal the exact byte count of either encode, because a parent uses it for
                // this message's length prefix. A null name adds 0.
                override fun encodedSize(value: AndroidDvfsMetric.FrequencyResidency): Int {
                    return ProtoAdapter.STRING.encodedSizeWithTag(1, value.freq_name) + AndroidDvfsMetric.BandStat.ADAPTER.asRepeated().encodedSizeWithTag(2, value.band_stat) + value.unknownFields.size
                }
            }
        }

        /**
         * Builders are not supported: any call always throws AssertionError.
         */
        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is AndroidDvfsMetric.FrequencyResidency) return false
            // Unknown bytes count toward equality, so two messages with equal known fields but
            // different preserved extras are not equal.
            if (unknownFields != other.unknownFields) return false
            if (freq_name != other.freq_name) return false
            if (band_stat != other.band_stat) return false
            return true
        }

        /**
         * super.hashCode caches the result, with 0 meaning not yet computed. A hash that works out
         * to exactly 0 is recomputed on every call and gives the same value.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // The result is ((h·37 + nameHash)·37 + listHash), where h is the unknown bytes'
                // hash. A null name contributes 0 through Kotlin's nullable hashCode.
                result = result * 37 + freq_name.hashCode()
                result = result * 37 + band_stat.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Null fields and an empty list are left out. A name of x with no bands prints
         * FrequencyResidency{freq_name=x}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (freq_name != null) result += """freq_name=$freq_name"""
            if (band_stat.isNotEmpty()) result += """band_stat=$band_stat"""
            return result.joinToString(prefix = "FrequencyResidency{", separator = ", ", postfix = "}")
        }
    }

    /**
     * Statistics for one frequency band.
     */
    class BandStat(

        @JvmField
        val percentage: Double?,
        @JvmField
        val freq_value: Int?,
        @JvmField
        val duration_ns: Long?,
        unknownFields: ByteString
    ) : Message<AndroidDvfsMetric.BandStat, Nothing>(ADAPTER, unknownFields) {
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<AndroidDvfsMetric.BandStat> = object : ProtoAdapter<AndroidDvfsMetric.BandStat>(
                FieldEncoding.LENGTH_DELIMITED, 
                AndroidDvfsMetric.BandStat::class, 
                null, 
                Syntax.PROTO_2, 
                null
            ) {
                override fun redact(value: AndroidDvfsMetric.BandStat): AndroidDvfsMetric.BandStat = value
                // The constructor lists percentage first, but tag numbers are freq_value 1,
                // percentage 2, duration_ns 3. Named arguments below keep this order difference
                // harmless.
                override fun decode(reader: ProtoReader): AndroidDvfsMetric.BandStat {
                    var freq_value: Int? = null
                    var percentage: Double? = null
                    var duration_ns: Long? = null
                    val unknownFields = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> freq_value = ProtoAdapter.INT32.decode(reader)
                            2 -> percentage = ProtoAdapter.DOUBLE.decode(reader)
                            3 -> duration_ns = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return AndroidDvfsMetric.BandStat(
                        freq_value = freq_value,
                        percentage = percentage,
                        duration_ns = duration_ns,
                        unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                    )
                }

                // Size per present field: freq_value 300 costs 1 key byte plus a 2-byte varint,
                // and percentage costs 1 key byte plus a fixed 8, for 12 bytes when duration_ns is
                // null.
                override fun encode(writer: ProtoWriter, value: AndroidDvfsMetric.BandStat) {
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.freq_value)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.percentage)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.duration_ns)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse order 3, 2, 1 yields the same forward bytes as the tag-ascending encoder
                // above.
                override fun encode(writer: ReverseProtoWriter, value: AndroidDvfsMetric.BandStat) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.INT64.encodeWithTag(writer, 3, value.duration_ns)
                    ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.percentage)
                    ProtoAdapter.INT32.encodeWithTag(writer, 1, value.freq_value)
                }

                // Any change to a field's type or tag in encode has to be mirrored here, or the
                // parent's length prefix will not match the bytes actually written.
                override fun encodedSize(value: AndroidDvfsMetric.BandStat): Int {
                    return ProtoAdapter.INT32.encodedSizeWithTag(1, value.freq_value) + ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.percentage) + ProtoAdapter.INT64.encodedSizeWithTag(3, value.duration_ns) + value.unknownFields.size
                }
            }
        }

        override fun newBuilder(): Nothing {
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is AndroidDvfsMetric.BandStat) return false
            if (unknownFields != other.unknownFields) return false
            if (freq_value != other.freq_value) return false
            if (percentage != other.percentage) return false
            if (duration_ns != other.duration_ns) return false
            return true
        }

        /**
         * Same lazy, cached scheme as FrequencyResidency, folding freq_value, percentage and
         * duration_ns in tag order with multiplier 37.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + freq_value.hashCode()
                result = result * 37 + percentage.hashCode()
                result = result * 37 + duration_ns.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Only non-null fields appear, in tag order: BandStat{freq_value=300, percentage=12.5}
         * when duration_ns is unset.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (freq_value != null) result += """freq_value=$freq_value"""
            if (percentage != null) result += """percentage=$percentage"""
            if (duration_ns != null) result += """duration_ns=$duration_ns"""
            return result.joinToString(prefix = "BandStat{", separator = ", ", postfix = "}")
        }
    }
}
