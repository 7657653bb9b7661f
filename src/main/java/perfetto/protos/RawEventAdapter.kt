/*
 * Reads and writes the RawEvent message: an unsigned 32-bit type under field 1 and three unsigned
 * 64-bit configs under fields 2 to 4. Each decoded field stays null when its tag is absent, and
 * unrecognized tags are carried as unknown bytes that both encoders place after the known fields
 * in the output.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import perfetto.protos.PerfEvents.RawEvent

internal class RawEventAdapter(encoding: FieldEncoding, type: KClass<RawEvent>, syntax: Syntax, identity: RawEvent?) : ProtoAdapter<RawEvent>(encoding, type, null, syntax, identity) {
    /**
     * Redaction passes the value through with nothing removed.
     */
    override fun redact(value: RawEvent): RawEvent = value
    override fun decode(reader: ProtoReader): RawEvent {
        var type: Int? = null
        var config: Long? = null
        var config1: Long? = null
        var config2: Long? = null
        val unknownFields = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                // UINT32 lands in a Kotlin Int, so wire values of 2^31 and above read back as
                // negative numbers; UINT64 does the same for Long.
                1 -> type = ProtoAdapter.UINT32.decode(reader)
                2 -> config = UINT64.decode(reader)
                3 -> config1 = UINT64.decode(reader)
                4 -> config2 = UINT64.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return RawEvent(
            type = type,
            config = config,
            config1 = config1,
            config2 = config2,
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
    }

    override fun encode(writer: ProtoWriter, value: RawEvent) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.type)
        UINT64.encodeWithTag(writer, 2, value.config)
        UINT64.encodeWithTag(writer, 3, value.config1)
        UINT64.encodeWithTag(writer, 4, value.config2)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Fields go in reverse because this writer builds the output back to front, giving field 1
     * first and unknown bytes last.
     */
    override fun encode(writer: ReverseProtoWriter, value: RawEvent) {
        writer.writeBytes(value.unknownFields)
        UINT64.encodeWithTag(writer, 4, value.config2)
        UINT64.encodeWithTag(writer, 3, value.config1)
        UINT64.encodeWithTag(writer, 2, value.config)
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.type)
    }

    override fun encodedSize(value: RawEvent): Int {
        var size = value.unknownFields.size
        // Each set field counts its tag byte plus its varint: type = 1 adds 2 bytes, config = 300
        // adds 3.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.type)
        size += UINT64.encodedSizeWithTag(2, value.config)
        size += UINT64.encodedSizeWithTag(3, value.config1)
        size += UINT64.encodedSizeWithTag(4, value.config2)
        return size
    }
}
