/*
 * Converts AndroidStartupMetric.TraceThreadSection to and from protobuf bytes using the same
 * layout as the slice section: INT64 start and end timestamps at tags 1 and 2, then a UINT32
 * thread id at tag 3. decode collects the fields, the two encode methods write them, and
 * encodedSize must match what either writer emits.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

internal class TraceThreadSectionAdapter(encoding: FieldEncoding, kc: KClass<*>, syntax: Syntax, emptyValue1: AndroidStartupMetric.TraceThreadSection?) : ProtoAdapter<AndroidStartupMetric.TraceThreadSection>(encoding, kc, null, syntax, emptyValue1) {
    /**
     * No field is stripped, and the same instance comes back.
     */
    override fun redact(value: AndroidStartupMetric.TraceThreadSection): AndroidStartupMetric.TraceThreadSection = value
    /**
     * Unrecognised tags go to readUnknownField and come back as unknownFields. A tag seen twice
     * keeps only its last value.
     */
    override fun decode(reader: ProtoReader): AndroidStartupMetric.TraceThreadSection {
        var start_timestamp: Long? = null
        var end_timestamp: Long? = null
        var thread_utid: Int? = null
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> start_timestamp = ProtoAdapter.INT64.decode(reader)
                2 -> end_timestamp = ProtoAdapter.INT64.decode(reader)
                // UINT32 lands in an Int, so ids above 2147483647 read as negative.
                3 -> thread_utid = ProtoAdapter.UINT32.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // threadUtid leads the constructor arguments even though it is tag 3, matching the
        // constructor's parameter order.
        return AndroidStartupMetric.TraceThreadSection(thread_utid, start_timestamp, end_timestamp, unknownFields)
    }

    override fun encode(writer: ProtoWriter, value: AndroidStartupMetric.TraceThreadSection) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.startTimestamp)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.endTimestamp)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.threadUtid)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Unknown bytes go in first and tag 1 last, because the reverse writer prepends, which yields
     * the same byte order as the forward encode.
     */
    override fun encode(writer: ReverseProtoWriter, value: AndroidStartupMetric.TraceThreadSection) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.threadUtid)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.endTimestamp)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.startTimestamp)
    }

    /**
     * Example: threadUtid 5 costs 2 bytes, key 24 plus one varint byte. A negative startTimestamp
     * such as -1 costs 11 bytes, since INT64 negatives always take a ten-byte varint.
     */
    override fun encodedSize(value: AndroidStartupMetric.TraceThreadSection): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.startTimestamp)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.endTimestamp)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.threadUtid)
        return size
    }

}
