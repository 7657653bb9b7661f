/*
 * Reads and writes ProcessStateDurations in protobuf wire form, with total duration under field 2
 * and uninterruptible sleep duration under field 3, both as int64. Decoding keeps every other tag
 * as raw unknown bytes, and the encoders and encodedSize cover the same two fields plus those
 * bytes, so a decoded message re-encodes with its unknown content intact.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass

internal class ProcessStateDurationsAdapter(encoding: FieldEncoding, type: KClass<ProcessStateDurations>, syntax: Syntax, identity: ProcessStateDurations?) : ProtoAdapter<ProcessStateDurations>(encoding, type, null, syntax, identity) {
    /**
     * Redaction returns the message unchanged, unknown fields included.
     */
    override fun redact(value: ProcessStateDurations): ProcessStateDurations = value
    override fun decode(reader: ProtoReader): ProcessStateDurations {
        var totalDur: Long? = null
        var uninterruptibleSleepDur: Long? = null
        val unknownFields = reader.beginMessage()
        // Loops until nextTag reports -1 at the end of the message; a repeated tag overwrites the
        // earlier value.
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                2 -> totalDur = INT64.decode(reader)
                3 -> uninterruptibleSleepDur = INT64.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ProcessStateDurations(
            totalDur = totalDur,
            uninterruptibleSleepDur = uninterruptibleSleepDur,
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
    }

    override fun encode(writer: ProtoWriter, value: ProcessStateDurations) {
        INT64.encodeWithTag(writer, 2, value.totalDur)
        INT64.encodeWithTag(writer, 3, value.uninterruptibleSleepDur)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * The reverse writer prepends, so writing unknown bytes first and then fields 3 and 2 yields
     * the same byte order as the forward encoder.
     */
    override fun encode(writer: ReverseProtoWriter, value: ProcessStateDurations) {
        writer.writeBytes(value.unknownFields)
        INT64.encodeWithTag(writer, 3, value.uninterruptibleSleepDur)
        INT64.encodeWithTag(writer, 2, value.totalDur)
    }

    override fun encodedSize(value: ProcessStateDurations): Int {
        var size = value.unknownFields.size
        // int64 negatives take ten varint bytes, so totalDur = -1 adds 11 bytes including its tag
        // byte.
        size += INT64.encodedSizeWithTag(2, value.totalDur)
        size += INT64.encodedSizeWithTag(3, value.uninterruptibleSleepDur)
        return size
    }
}
