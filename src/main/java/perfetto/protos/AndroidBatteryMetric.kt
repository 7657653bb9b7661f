/*
 * Defines three protobuf message types for battery data: one sample of five counter readings, one
 * interval made of two INT64 values, and a set of eight INT64 durations. Each type has a
 * ProtoAdapter that turns it to and from proto2 wire bytes. Instances are immutable: decode builds
 * a new one from a ProtoReader, while encode, encodedSize, equals and redact only read fields.
 * Every field is nullable, and null means absent on the wire, so writing skips it. Bytes under
 * tags a type does not know are kept in unknownFields and written after the known fields, so they
 * survive a decode and encode round trip.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Holds no state or members of its own; it only groups the three message classes under one outer
 * name, such as AndroidBatteryMetric.BatteryCounters.
 */
class AndroidBatteryMetric {

    /**
     * One sample of battery readings under tags 1 to 5: an INT64 timestamp, three DOUBLE values
     * and one FLOAT percentage. Any of them may be null when the encoded sample lacked that tag.
     */
    public class BatteryCounters(
        @JvmField
        val timestamp_ns: Long?,
        @JvmField
        val charge_counter_uah: Double?,
        @JvmField
        val capacity_percent: Float?,
        @JvmField
        val current_ua: Double?,
        @JvmField
        val current_avg_ua: Double?,
        unknownFields: ByteString
    ) : Message<BatteryCounters, Nothing>(ADAPTER, unknownFields) {

        /**
         * Always throws AssertionError, so instances come only from the constructor or
         * ADAPTER.decode. To change a field, construct a new instance with the wanted values.
         */
        public override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is BatteryCounters) return false
            // Unknown bytes count toward equality, so two samples with equal known fields but
            // different unrecognised tags on the wire compare unequal.
            if (unknownFields != other.unknownFields) return false
            if (timestamp_ns != other.timestamp_ns) return false
            if (charge_counter_uah != other.charge_counter_uah) return false
            if (capacity_percent != other.capacity_percent) return false
            if (current_ua != other.current_ua) return false
            if (current_avg_ua != other.current_avg_ua) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = super.hashCode
            // The base class caches the hash, and 0 there means not yet computed. A hash that
            // really comes out as 0 is therefore recomputed on every call, with the same result
            // each time.
            if (result == 0) {
                result = unknownFields.hashCode()
                // Null fields add 0 here because Kotlin's hashCode on a null reference returns 0,
                // so a null field and a field absent from the order give the same step.
                result = result * 37 + timestamp_ns.hashCode()
                result = result * 37 + charge_counter_uah.hashCode()
                result = result * 37 + capacity_percent.hashCode()
                result = result * 37 + current_ua.hashCode()
                result = result * 37 + current_avg_ua.hashCode()
                super.hashCode = result
            }
            return result
        }

        public override fun toString(): String {
            val result = mutableListOf<String>()
            // Null fields are left out of the text. With only timestamp_ns = 5 and
            // capacity_percent = 50.0 set, the result is "BatteryCounters{timestamp_ns=5,
            // capacity_percent=50.0}". With all fields null it is "BatteryCounters{}".
            if (timestamp_ns != null) result += """timestamp_ns=$timestamp_ns"""
            if (charge_counter_uah != null) result += """charge_counter_uah=$charge_counter_uah"""
            if (capacity_percent != null) result += """capacity_percent=$capacity_percent"""
            if (current_ua != null) result += """current_ua=$current_ua"""
            if (current_avg_ua != null) result += """current_avg_ua=$current_avg_ua"""
            return result.joinToString(prefix = "BatteryCounters{", separator = ", ", postfix = "}")
        }

        companion object {
            /**
             * LENGTH_DELIMITED is how a message is carried when it is nested as a field of another
             * message. PROTO_2 means presence is tracked by null rather than by default values.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<BatteryCounters> =
                object : ProtoAdapter<BatteryCounters>(
                    FieldEncoding.LENGTH_DELIMITED,
                    BatteryCounters::class,
                    null,
                    Syntax.PROTO_2,
                    null
                ) {
                    // Sums each present field's tag and payload plus the raw unknown bytes; a null
                    // field adds 0. Example: charge_counter_uah and capacity_percent set and no
                    // unknown bytes gives (1 tag byte + 8 for a double) + (1 + 4 for a float) =
                    // 14.
                    public override fun encodedSize(`value`: BatteryCounters): Int {
                        var size = value.unknownFields.size
                        // INT64 is a varint, so the size depends on the value. A timestamp of 300
                        // takes 1 tag byte + 2 bytes = 3, and any negative value takes 10 bytes
                        // plus the tag.
                        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp_ns)
                        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.charge_counter_uah)
                        size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.capacity_percent)
                        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.current_ua)
                        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, value.current_avg_ua)
                        return size
                    }

                    public override fun encode(writer: ProtoWriter, `value`: BatteryCounters) {
                        // Fields go out in ascending tag order and skip nulls. This writer output,
                        // the sizes from encodedSize and the reverse writer below must all
                        // describe the same bytes.
                        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp_ns)
                        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.charge_counter_uah)
                        ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.capacity_percent)
                        ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.current_ua)
                        ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.current_avg_ua)
                        // Unknown bytes are appended after every known field. Written as raw
                        // bytes, they keep their original tags.
                        writer.writeBytes(value.unknownFields)
                    }

                    // The reverse writer fills its buffer from the end backwards. Unknown bytes
                    // are therefore written first and the tags in descending order, so the
                    // finished bytes match the forward encode exactly.
                    public override fun encode(writer: ReverseProtoWriter, `value`: BatteryCounters) {
                        writer.writeBytes(value.unknownFields)
                        ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.current_avg_ua)
                        ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.current_ua)
                        ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.capacity_percent)
                        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.charge_counter_uah)
                        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp_ns)
                    }

                    // Each field starts as null and stays null unless its tag appears, which is
                    // how absence survives decoding.
                    public override fun decode(reader: ProtoReader): BatteryCounters {
                        var timestamp_ns: Long? = null
                        var charge_counter_uah: Double? = null
                        var capacity_percent: Float? = null
                        var current_ua: Double? = null
                        var current_avg_ua: Double? = null
                        // The token from beginMessage must be handed to
                        // endMessageAndGetUnknownFields below to close this message's bounds and
                        // collect its unknown bytes.
                        val token = reader.beginMessage()
                        while (true) {
                            // nextTag returns -1 at the end of this message's bytes. Tags other
                            // than 1 to 5 go to readUnknownField, which stores them for the
                            // unknown bytes rather than dropping them.
                            when (val tag = reader.nextTag()) {
                                -1 -> break
                                // If a tag repeats, each read overwrites the last, so the final
                                // value on the wire wins.
                                1 -> timestamp_ns = ProtoAdapter.INT64.decode(reader)
                                2 -> charge_counter_uah = ProtoAdapter.DOUBLE.decode(reader)
                                3 -> capacity_percent = ProtoAdapter.FLOAT.decode(reader)
                                4 -> current_ua = ProtoAdapter.DOUBLE.decode(reader)
                                5 -> current_avg_ua = ProtoAdapter.DOUBLE.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Fields are passed by position in declaration order, so reordering
                        // constructor parameters requires the same change here and in redact.
                        return BatteryCounters(timestamp_ns, charge_counter_uah, capacity_percent,
                            current_ua, current_avg_ua, reader.endMessageAndGetUnknownFields(token))
                    }

                    // Copies every known field unchanged and drops only the unknown bytes, because
                    // none of the five fields is treated as sensitive.
                    public override fun redact(`value`: BatteryCounters): BatteryCounters =
                        BatteryCounters(value.timestamp_ns, value.charge_counter_uah,
                            value.capacity_percent, value.current_ua, value.current_avg_ua,
                            ByteString.EMPTY)
                }
        }
    }

    /**
     * A pair of INT64 values under tags 1 and 2, either of which may be null.
     */
    public class SuspendPeriod(
        @JvmField
        val timestamp_ns: Long?,
        @JvmField
        val duration_ns: Long?,
        unknownFields: ByteString
    ) : Message<SuspendPeriod, Nothing>(ADAPTER, unknownFields) {

        /**
         * Always throws AssertionError, so a changed SuspendPeriod has to be built through the
         * constructor.
         */
        public override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SuspendPeriod) return false
            // Unknown bytes are compared before the known fields, so leftover wire data alone can
            // make two periods unequal.
            if (unknownFields != other.unknownFields) return false
            if (timestamp_ns != other.timestamp_ns) return false
            if (duration_ns != other.duration_ns) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = super.hashCode
            // Same caching rule as above: 0 in the base class field means not computed, so a hash
            // of 0 is recomputed each call.
            if (result == 0) {
                result = unknownFields.hashCode()
                // Worked case: with h as the hash of the unknown bytes, SuspendPeriod(1, null)
                // hashes to (h * 37 + 1) * 37 + 0, since a Long of 1 hashes to 1 and null hashes
                // to 0.
                result = result * 37 + timestamp_ns.hashCode()
                result = result * 37 + duration_ns.hashCode()
                super.hashCode = result
            }
            return result
        }

        public override fun toString(): String {
            val result = mutableListOf<String>()
            if (timestamp_ns != null) result += """timestamp_ns=$timestamp_ns"""
            // Absent values are omitted, so SuspendPeriod(7, null) prints as
            // "SuspendPeriod{timestamp_ns=7}".
            if (duration_ns != null) result += """duration_ns=$duration_ns"""
            return result.joinToString(prefix = "SuspendPeriod{", separator = ", ", postfix = "}")
        }

        companion object {
            /**
             * Serialises a SuspendPeriod as a proto2 message, using the same null-means-absent
             * convention as the other adapters in this file.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<SuspendPeriod> =
                object : ProtoAdapter<SuspendPeriod>(
                    FieldEncoding.LENGTH_DELIMITED,
                    SuspendPeriod::class,
                    null,
                    Syntax.PROTO_2,
                    null
                ) {
                    // Example: timestamp_ns = 300 and duration_ns = null gives 1 tag byte + 2
                    // varint bytes = 3. A duration of -1 would add 1 + 10 = 11 more, since
                    // negative INT64 values always take ten varint bytes.
                    public override fun encodedSize(`value`: SuspendPeriod): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp_ns)
                        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.duration_ns)
                        return size
                    }

                    public override fun encode(writer: ProtoWriter, `value`: SuspendPeriod) {
                        // Ascending tag order, with unknown bytes last; nulls write nothing.
                        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp_ns)
                        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.duration_ns)
                        writer.writeBytes(value.unknownFields)
                    }

                    public override fun encode(writer: ReverseProtoWriter, `value`: SuspendPeriod) {
                        // Written in reverse because this writer prepends, which yields tag 1,
                        // then tag 2, then the unknown bytes.
                        writer.writeBytes(value.unknownFields)
                        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.duration_ns)
                        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp_ns)
                    }

                    public override fun decode(reader: ProtoReader): SuspendPeriod {
                        var timestamp_ns: Long? = null
                        var duration_ns: Long? = null
                        // Pairs with endMessageAndGetUnknownFields in the return statement; both
                        // calls must stay in the same decode.
                        val token = reader.beginMessage()
                        while (true) {
                            // Ends on -1. Tags other than 1 and 2 are kept as unknown bytes, and a
                            // repeated tag overwrites the earlier value.
                            when (val tag = reader.nextTag()) {
                                -1 -> break
                                1 -> timestamp_ns = ProtoAdapter.INT64.decode(reader)
                                2 -> duration_ns = ProtoAdapter.INT64.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return SuspendPeriod(timestamp_ns, duration_ns,
                            reader.endMessageAndGetUnknownFields(token))
                    }

                    // Keeps both values and drops the unknown bytes, so only data under
                    // unrecognised tags is removed.
                    public override fun redact(`value`: SuspendPeriod): SuspendPeriod =
                        SuspendPeriod(value.timestamp_ns, value.duration_ns, ByteString.EMPTY)
                }
        }
    }

    /**
     * Eight INT64 totals under tags 1 to 8, each independently nullable. The constructor takes
     * them in tag order followed by the unknown bytes.
     */
    public class BatteryAggregates(
        @JvmField
        val total_screen_off_ns: Long?,
        @JvmField
        val total_screen_on_ns: Long?,
        @JvmField
        val total_screen_doze_ns: Long?,
        @JvmField
        val total_wakelock_ns: Long?,
        @JvmField
        val sleep_ns: Long?,
        @JvmField
        val sleep_screen_off_ns: Long?,
        @JvmField
        val sleep_screen_on_ns: Long?,
        @JvmField
        val sleep_screen_doze_ns: Long?,
        unknownFields: ByteString
    ) : Message<BatteryAggregates, Nothing>(ADAPTER, unknownFields) {

        /**
         * Always throws AssertionError, so aggregates are built only by the constructor or by
         * decoding.
         */
        public override fun newBuilder(): Nothing =
            throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        public override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is BatteryAggregates) return false
            // Equality requires identical unknown bytes as well as all eight known fields.
            if (unknownFields != other.unknownFields) return false
            if (total_screen_off_ns != other.total_screen_off_ns) return false
            if (total_screen_on_ns != other.total_screen_on_ns) return false
            if (total_screen_doze_ns != other.total_screen_doze_ns) return false
            if (total_wakelock_ns != other.total_wakelock_ns) return false
            if (sleep_ns != other.sleep_ns) return false
            if (sleep_screen_off_ns != other.sleep_screen_off_ns) return false
            if (sleep_screen_on_ns != other.sleep_screen_on_ns) return false
            if (sleep_screen_doze_ns != other.sleep_screen_doze_ns) return false
            return true
        }

        public override fun hashCode(): Int {
            var result = super.hashCode
            // Folds the unknown-bytes hash and then all eight fields in tag order with multiplier
            // 37. Any change to the field list has to be mirrored here, in equals and in toString.
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + total_screen_off_ns.hashCode()
                result = result * 37 + total_screen_on_ns.hashCode()
                result = result * 37 + total_screen_doze_ns.hashCode()
                result = result * 37 + total_wakelock_ns.hashCode()
                result = result * 37 + sleep_ns.hashCode()
                result = result * 37 + sleep_screen_off_ns.hashCode()
                result = result * 37 + sleep_screen_on_ns.hashCode()
                result = result * 37 + sleep_screen_doze_ns.hashCode()
                super.hashCode = result
            }
            return result
        }

        public override fun toString(): String {
            val result = mutableListOf<String>()
            // Each line appends only when the field is present, so the output lists fields in tag
            // order with gaps for absent ones.
            if (total_screen_off_ns != null) result += """total_screen_off_ns=$total_screen_off_ns"""
            if (total_screen_on_ns != null) result += """total_screen_on_ns=$total_screen_on_ns"""
            if (total_screen_doze_ns != null) result += """total_screen_doze_ns=$total_screen_doze_ns"""
            if (total_wakelock_ns != null) result += """total_wakelock_ns=$total_wakelock_ns"""
            if (sleep_ns != null) result += """sleep_ns=$sleep_ns"""
            if (sleep_screen_off_ns != null) result += """sleep_screen_off_ns=$sleep_screen_off_ns"""
            if (sleep_screen_on_ns != null) result += """sleep_screen_on_ns=$sleep_screen_on_ns"""
            if (sleep_screen_doze_ns != null) result += """sleep_screen_doze_ns=$sleep_screen_doze_ns"""
            return result.joinToString(prefix = "BatteryAggregates{", separator = ", ", postfix = "}")
        }

        companion object {
            /**
             * Serialises the aggregates as a length-delimited proto2 message.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<BatteryAggregates> =
                object : ProtoAdapter<BatteryAggregates>(
                    FieldEncoding.LENGTH_DELIMITED,
                    BatteryAggregates::class,
                    null,
                    Syntax.PROTO_2,
                    null
                ) {
                    // A message with all eight fields null and no unknown bytes has size 0 and
                    // encodes to zero bytes. Two set fields of 1000 each cost (1 + 2) + (1 + 2) =
                    // 6.
                    public override fun encodedSize(`value`: BatteryAggregates): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.total_screen_off_ns)
                        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.total_screen_on_ns)
                        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.total_screen_doze_ns)
                        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.total_wakelock_ns)
                        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.sleep_ns)
                        size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.sleep_screen_off_ns)
                        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.sleep_screen_on_ns)
                        size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.sleep_screen_doze_ns)
                        return size
                    }

                    public override fun encode(writer: ProtoWriter, `value`: BatteryAggregates) {
                        // All eight fields are INT64 varints in ascending tag order, so their byte
                        // cost grows with magnitude.
                        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.total_screen_off_ns)
                        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.total_screen_on_ns)
                        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.total_screen_doze_ns)
                        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.total_wakelock_ns)
                        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.sleep_ns)
                        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.sleep_screen_off_ns)
                        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.sleep_screen_on_ns)
                        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.sleep_screen_doze_ns)
                        // Unknown bytes follow the last known tag, the same layout the reverse
                        // writer produces.
                        writer.writeBytes(value.unknownFields)
                    }

                    public override fun encode(writer: ReverseProtoWriter, `value`: BatteryAggregates) {
                        // Reverse order from tag 8 down to 1, after the unknown bytes, because
                        // this writer fills its buffer from the end toward the front.
                        writer.writeBytes(value.unknownFields)
                        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.sleep_screen_doze_ns)
                        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.sleep_screen_on_ns)
                        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.sleep_screen_off_ns)
                        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.sleep_ns)
                        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.total_wakelock_ns)
                        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.total_screen_doze_ns)
                        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.total_screen_on_ns)
                        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.total_screen_off_ns)
                    }

                    public override fun decode(reader: ProtoReader): BatteryAggregates {
                        var total_screen_off_ns: Long? = null
                        var total_screen_on_ns: Long? = null
                        var total_screen_doze_ns: Long? = null
                        var total_wakelock_ns: Long? = null
                        var sleep_ns: Long? = null
                        var sleep_screen_off_ns: Long? = null
                        var sleep_screen_on_ns: Long? = null
                        var sleep_screen_doze_ns: Long? = null
                        // Starts this message's bounds. Each case in the loop below assigns one
                        // local, and the token is consumed when the instance is built.
                        val token = reader.beginMessage()
                        while (true) {
                            // Reading stops at -1. Each known tag sets its local, a repeated tag
                            // replaces the earlier value, and any other tag is stored as unknown
                            // bytes.
                            when (val tag = reader.nextTag()) {
                                -1 -> break
                                1 -> total_screen_off_ns = ProtoAdapter.INT64.decode(reader)
                                2 -> total_screen_on_ns = ProtoAdapter.INT64.decode(reader)
                                3 -> total_screen_doze_ns = ProtoAdapter.INT64.decode(reader)
                                4 -> total_wakelock_ns = ProtoAdapter.INT64.decode(reader)
                                5 -> sleep_ns = ProtoAdapter.INT64.decode(reader)
                                6 -> sleep_screen_off_ns = ProtoAdapter.INT64.decode(reader)
                                7 -> sleep_screen_on_ns = ProtoAdapter.INT64.decode(reader)
                                8 -> sleep_screen_doze_ns = ProtoAdapter.INT64.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        // Arguments must keep tag order 1 to 8 because the constructor is
                        // positional and all eight share the type Long?. A swap would compile but
                        // store values in the wrong fields.
                        return BatteryAggregates(total_screen_off_ns, total_screen_on_ns,
                            total_screen_doze_ns, total_wakelock_ns, sleep_ns, sleep_screen_off_ns,
                            sleep_screen_on_ns, sleep_screen_doze_ns, reader.endMessageAndGetUnknownFields(token))
                    }

                    // Copies all eight totals and discards only the unknown bytes; the positional
                    // order has to match the constructor exactly, as in decode.
                    public override fun redact(`value`: BatteryAggregates): BatteryAggregates =
                        BatteryAggregates(value.total_screen_off_ns, value.total_screen_on_ns,
                            value.total_screen_doze_ns, value.total_wakelock_ns, value.sleep_ns,
                            value.sleep_screen_off_ns, value.sleep_screen_on_ns,
                            value.sleep_screen_doze_ns, ByteString.EMPTY)
                }
        }
    }
}
