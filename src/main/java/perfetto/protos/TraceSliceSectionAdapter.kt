/*
 * Converts AndroidStartupMetric.TraceSliceSection to and from protobuf bytes: two INT64 timestamps
 * at tags 1 and 2 and a UINT32 slice id at tag 3. decode gathers the fields into nullable locals,
 * the two encode methods write them forward or in reverse, and encodedSize predicts the byte
 * count. All three must agree on tags and adapters.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

internal class TraceSliceSectionAdapter(encoding: FieldEncoding, kc: KClass<*>, syntax: Syntax, emptyValue1: AndroidStartupMetric.TraceSliceSection?) : ProtoAdapter<AndroidStartupMetric.TraceSliceSection>(encoding, kc, null, syntax, emptyValue1) {
    /**
     * Returns the value unchanged, so redaction removes nothing.
     */
    override fun redact(value: AndroidStartupMetric.TraceSliceSection): AndroidStartupMetric.TraceSliceSection = value
    /**
     * Fields absent from the input stay null, and a repeated tag overwrites the earlier value. Any
     * other tag is kept as raw unknown bytes.
     */
    override fun decode(reader: ProtoReader): AndroidStartupMetric.TraceSliceSection {
        var start_timestamp: Long? = null
        var end_timestamp: Long? = null
        var slice_id: Int? = null
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                1 -> start_timestamp = ProtoAdapter.INT64.decode(reader)
                2 -> end_timestamp = ProtoAdapter.INT64.decode(reader)
                3 -> slice_id = ProtoAdapter.UINT32.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // The constructor takes the slice id first, before the timestamps, so these arguments
        // follow its parameter order rather than tag order.
        return AndroidStartupMetric.TraceSliceSection(slice_id, start_timestamp, end_timestamp, unknownFields)
    }

    override fun encode(writer: ProtoWriter, value: AndroidStartupMetric.TraceSliceSection) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.startTimestamp)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.endTimestamp)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.sliceId)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Calls run in exact reverse of the forward encode because ReverseProtoWriter fills from the
     * end. The final layout is the same, with unknown bytes last.
     */
    override fun encode(writer: ReverseProtoWriter, value: AndroidStartupMetric.TraceSliceSection) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.sliceId)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.endTimestamp)
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.startTimestamp)
    }

    /**
     * Example: startTimestamp 1000 costs one key byte plus a two-byte varint, three bytes in all.
     * A null field adds nothing.
     */
    override fun encodedSize(value: AndroidStartupMetric.TraceSliceSection): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.startTimestamp)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.endTimestamp)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.sliceId)
        return size
    }

}
