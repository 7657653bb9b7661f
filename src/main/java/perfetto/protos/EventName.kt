/*
 * Models a proto2 message with an optional 64-bit id and an optional name, and converts it to and
 * from protobuf bytes through the shared ADAPTER. Equality, hashing and toString treat both fields
 * plus any unrecognized bytes as the message's value. Encoding writes field 1 as uint64, then
 * field 2 as a string, then the kept unknown bytes. Decoding accepts tags in any order and keeps
 * unknown ones, so they survive a round trip.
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

class EventName(
    val iid: Long?,
    val name: String?,
    unknownFields: ByteString,
) : Message<EventName, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EventName) return false
        // Unknown bytes count toward equality, so equal iid and name with different unparsed bytes
        // compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (iid != other.iid) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with zero meaning not computed yet,
        // so a true hash of zero is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (iid?.hashCode() ?: 0)
            result = result * 37 + (name?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (iid != null) result += "iid=$iid"
        if (name != null) result += "name=$name"
        return result.joinToString(
            prefix = "EventName{",
            separator = ", ",
            postfix = "}",
        )
    }

    /**
     * Always throws, so instances come only from the constructor or decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EventName> = object : ProtoAdapter<EventName>(
            FieldEncoding.LENGTH_DELIMITED,
            EventName::class,
            null,
            Syntax.PROTO_2,
            null,
        ) {
            // Only unknown fields are dropped; iid and name are copied unchanged.
            override fun redact(value: EventName): EventName = EventName(
                iid = value.iid,
                name = value.name,
                unknownFields = ByteString.EMPTY,
            )
            // A null field adds zero bytes, and the total must match exactly what encode writes.
            override fun encodedSize(`value`: EventName): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.iid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: EventName) {
                ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.iid)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                writer.writeBytes(value.unknownFields)
            }

            // This writer fills its buffer from the end, so fields go in reverse order to give the
            // same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: EventName) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.iid)
            }

            override fun decode(reader: ProtoReader): EventName {
                var iid: Long? = null
                var name: String? = null
                // If a tag repeats, the later value replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> iid = ProtoAdapter.UINT64.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EventName(
                    iid = iid,
                    name = name,
                    unknownFields = unknownFields,
                )
            }
        }
    }
}
