/*
 * Converts AndroidStartupMetric.TaskStateBreakdown, six int64 duration fields under tags 1 to 6,
 * to and from protobuf bytes with Wire. encodedSize sums what encode writes, and the reverse
 * encode makes the same bytes by calling the fields in mirrored order. decode accepts fields in
 * any order and keeps any other tag as unknownFields, which the encoders write back after the
 * known fields. redact passes values through unchanged.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.AndroidStartupMetric.TaskStateBreakdown

class TaskStateBreakdownAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    syntax: Syntax,
    identity: AndroidStartupMetric.TaskStateBreakdown?
) :
    ProtoAdapter<AndroidStartupMetric.TaskStateBreakdown>(
        fieldEncoding,
        type,
        null, syntax,
        identity
    ) {
    override fun redact(value: AndroidStartupMetric.TaskStateBreakdown): AndroidStartupMetric.TaskStateBreakdown = value
    /**
     * Each field adds a one-byte key plus its varint length, and a null field adds zero. Example:
     * runningDurNs = 1000 adds 3 bytes (key 8, then two varint bytes since 1000 is under 16384). A
     * value of -1 adds 11 bytes, as negative int64 varints always take ten bytes.
     */
    override fun encodedSize(value: TaskStateBreakdown): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.runningDurNs)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.runnableDurNs)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.uninterruptibleSleepDurNs)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.interruptibleSleepDurNs)
        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.uninterruptibleIoSleepDurNs)
        size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.uninterruptibleNonIoSleepDurNs)
        return size
    }

    /**
     * Tag order 1 to 6, then the unknown bytes carried from decode.
     */
    override fun encode(writer: ProtoWriter, value: AndroidStartupMetric.TaskStateBreakdown) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.runningDurNs)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.runnableDurNs)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.uninterruptibleSleepDurNs)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.interruptibleSleepDurNs)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.uninterruptibleIoSleepDurNs)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.uninterruptibleNonIoSleepDurNs)
        writer.writeBytes(value.unknownFields)
    }

    // The reverse writer takes the fields from last to first.
    override fun encode(writer: ReverseProtoWriter, value: AndroidStartupMetric.TaskStateBreakdown) {
        // Prepended first so they land after all known fields in the finished bytes.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.encodeWithTag(writer, 6, value.uninterruptibleNonIoSleepDurNs)
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.uninterruptibleIoSleepDurNs)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.interruptibleSleepDurNs)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.uninterruptibleSleepDurNs)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.runnableDurNs)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.runningDurNs)
    }

    /**
     * A tag seen twice keeps its last value; a duration missing from the input stays null rather
     * than zero.
     */
    override fun decode(reader: ProtoReader): AndroidStartupMetric.TaskStateBreakdown {
        var running_dur_ns: Long? = null
        var runnable_dur_ns: Long? = null
        var uninterruptible_sleep_dur_ns: Long? = null
        var interruptible_sleep_dur_ns: Long? = null
        var uninterruptible_io_sleep_dur_ns: Long? = null
        var uninterruptible_non_io_sleep_dur_ns: Long? = null
        // The returned bytes are whatever readUnknownField saved for tags outside 1 to 6, so
        // fields this class does not know survive a decode and re-encode.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> running_dur_ns = ProtoAdapter.INT64.decode(reader)
                2 -> runnable_dur_ns = ProtoAdapter.INT64.decode(reader)
                3 -> uninterruptible_sleep_dur_ns = ProtoAdapter.INT64.decode(reader)
                4 -> interruptible_sleep_dur_ns = ProtoAdapter.INT64.decode(reader)
                5 -> uninterruptible_io_sleep_dur_ns = ProtoAdapter.INT64.decode(reader)
                6 -> uninterruptible_non_io_sleep_dur_ns = ProtoAdapter.INT64.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Builds the message from the collected locals and the kept unknown bytes.
        return AndroidStartupMetric.TaskStateBreakdown(
            runningDurNs = running_dur_ns,
            runnableDurNs = runnable_dur_ns,
            uninterruptibleSleepDurNs = uninterruptible_sleep_dur_ns,
            interruptibleSleepDurNs = interruptible_sleep_dur_ns,
            uninterruptibleIoSleepDurNs = uninterruptible_io_sleep_dur_ns,
            uninterruptibleNonIoSleepDurNs = uninterruptible_non_io_sleep_dur_ns,
            unknownFields = unknownFields
        )
    }
}
