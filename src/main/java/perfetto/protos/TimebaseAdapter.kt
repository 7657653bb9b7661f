/*
 * Reads and writes the Timebase message, which combines sampling settings (frequency at field 1,
 * period at 2), event source fields (tracepoint at 3, counter at 4, raw event at 5) and clock
 * settings (clock name at 10, perf clock at 11). Nested messages and the two enums delegate to
 * their own adapters. Decoding keeps unknown tags and unknown enum numbers as unknown bytes, and
 * the two encoders write the same fields in mirrored order so their output matches.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.PerfEvents.Counter
import perfetto.protos.PerfEvents.PerfClock
import perfetto.protos.PerfEvents.RawEvent
import perfetto.protos.PerfEvents.Timebase
import perfetto.protos.PerfEvents.Tracepoint

internal class TimebaseAdapter(encoding: FieldEncoding, type: KClass<Timebase>, syntax: Syntax, identity: Timebase?) : ProtoAdapter<Timebase>(encoding, type, null, syntax, identity) {
    /**
     * Every field starts as null and only a tag seen in the input sets it; a later occurrence of
     * the same tag overwrites an earlier one.
     */
    override fun decode(reader: ProtoReader): Timebase {
        var period: Long? = null
        var frequency: Long? = null
        var counter: Counter? = null
        var tracepoint: Tracepoint? = null
        var rawEvent: RawEvent? = null
        var perfClock: PerfClock? = null
        var clockName: String? = null
        val unknownFields = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> frequency = UINT64.decode(reader)
                2 -> period = UINT64.decode(reader)
                3 -> tracepoint = Tracepoint.ADAPTER.decode(reader)
                // Unrecognized enum values are kept as unknown fields.
                4 -> try {
                    counter = Counter.ADAPTER.decode(reader)
                } catch (e: com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException) {
                    // A varint 7 under field 4 matches no Counter constant, so counter stays null
                    // and tag 4 with value 7 joins the unknown bytes, which encode later writes
                    // back out.
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                5 -> rawEvent = RawEvent.ADAPTER.decode(reader)
                11 -> try {
                    perfClock = PerfClock.ADAPTER.decode(reader)
                } catch (e: com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                10 -> clockName = STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return Timebase(
            period = period,
            frequency = frequency,
            counter = counter,
            tracepoint = tracepoint,
            raw_event = rawEvent,
            perf_clock = perfClock,
            clock_name = clockName,
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
    }

    /**
     * Writes perf clock and clock name first, then period, frequency and the event sources, with
     * unknown bytes last; the reverse encoder below must list the same calls in exactly opposite
     * order to produce identical bytes.
     */
    override fun encode(writer: ProtoWriter, value: Timebase) {
        PerfClock.ADAPTER.encodeWithTag(writer, 11, value.perf_clock)
        STRING.encodeWithTag(writer, 10, value.clock_name)
        UINT64.encodeWithTag(writer, 2, value.period)
        UINT64.encodeWithTag(writer, 1, value.frequency)
        Counter.ADAPTER.encodeWithTag(writer, 4, value.counter)
        Tracepoint.ADAPTER.encodeWithTag(writer, 3, value.tracepoint)
        RawEvent.ADAPTER.encodeWithTag(writer, 5, value.raw_event)
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, value: Timebase) {
        writer.writeBytes(value.unknownFields)
        RawEvent.ADAPTER.encodeWithTag(writer, 5, value.raw_event)
        Tracepoint.ADAPTER.encodeWithTag(writer, 3, value.tracepoint)
        Counter.ADAPTER.encodeWithTag(writer, 4, value.counter)
        UINT64.encodeWithTag(writer, 1, value.frequency)
        UINT64.encodeWithTag(writer, 2, value.period)
        STRING.encodeWithTag(writer, 10, value.clock_name)
        PerfClock.ADAPTER.encodeWithTag(writer, 11, value.perf_clock)
    }

    /**
     * Summation order does not matter and each absent field contributes 0, so a Timebase with only
     * period = 1000 has size 3 plus its unknown bytes.
     */
    override fun encodedSize(value: Timebase): Int {
        var size = value.unknownFields.size
        size += UINT64.encodedSizeWithTag(2, value.period)
        size += UINT64.encodedSizeWithTag(1, value.frequency)
        size += Counter.ADAPTER.encodedSizeWithTag(4, value.counter)
        size += Tracepoint.ADAPTER.encodedSizeWithTag(3, value.tracepoint)
        size += RawEvent.ADAPTER.encodedSizeWithTag(5, value.raw_event)
        size += PerfClock.ADAPTER.encodedSizeWithTag(11, value.perf_clock)
        size += STRING.encodedSizeWithTag(10, value.clock_name)
        return size
    }
}
