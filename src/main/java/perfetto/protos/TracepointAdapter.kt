/*
 * Reads and writes the Tracepoint message, a name under field 1 and a category under field 2, both
 * strings. Unknown tags survive a decode-encode round trip as raw bytes, but redaction strips
 * them.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString
import perfetto.protos.PerfEvents.Tracepoint

internal class TracepointAdapter(encoding: FieldEncoding, type: KClass<Tracepoint>, syntax: Syntax, identity: Tracepoint?) : ProtoAdapter<Tracepoint>(encoding, type, null, syntax, identity) {
    override fun decode(reader: ProtoReader): Tracepoint {
        var name: String? = null
        var category: String? = null
        val unknownFields = reader.beginMessage()
        // Reads tags until -1 marks the end of this message; any other tag is stored raw.
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> name = STRING.decode(reader)
                2 -> category = STRING.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return Tracepoint(
            name = name,
            category = category,
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
    }

    override fun encode(writer: ProtoWriter, value: Tracepoint) {
        STRING.encodeWithTag(writer, 1, value.name)
        STRING.encodeWithTag(writer, 2, value.category)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * This writer fills from the back, so unknown bytes, then category, then name here produce
     * name, category, unknown bytes in the output.
     */
    override fun encode(writer: ReverseProtoWriter, value: Tracepoint) {
        writer.writeBytes(value.unknownFields)
        STRING.encodeWithTag(writer, 2, value.category)
        STRING.encodeWithTag(writer, 1, value.name)
    }

    /**
     * A string costs its tag byte, a length varint and its UTF-8 bytes: name = "sched" adds 1 + 1
     * + 5 = 7.
     */
    override fun encodedSize(value: Tracepoint): Int {
        var size = value.unknownFields.size
        size += STRING.encodedSizeWithTag(1, value.name)
        size += STRING.encodedSizeWithTag(2, value.category)
        return size
    }

    /**
     * Keeps name and category but replaces unknown fields with an empty ByteString, so a redacted
     * copy carries no unrecognized data.
     */
    override fun redact(value: Tracepoint): Tracepoint = value.copy(unknownFields = ByteString.EMPTY)
}
