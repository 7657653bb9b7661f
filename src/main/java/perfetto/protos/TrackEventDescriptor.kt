/*
 * Carries a list of TrackEventCategory messages in repeated field 1 as an immutable proto2
 * message, and ADAPTER converts it to and from the wire format. Each category is handed to
 * TrackEventCategory.ADAPTER and nested as its own length-delimited field 1 entry. Any other tag
 * is kept in unknownFields and written back after the list. equals and hashCode use the list and
 * unknownFields, and hashCode caches its result in the base message.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * The constructor asks for an ArrayList, but the exposed property is a read-only List filled
 * through immutableCopyOf; decode passes in the ArrayList it builds.
 */
public class TrackEventDescriptor(
    available_categories: ArrayList<TrackEventCategory>,
    unknownFields: ByteString,
) : Message<TrackEventDescriptor, Nothing>(ADAPTER, unknownFields) {
    public val available_categories: List<TrackEventCategory> =
        immutableCopyOf("available_categories", available_categories)

    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TrackEventDescriptor) return false
        // Equality depends on the order of the categories and on the retained unknown bytes.
        if (unknownFields != other.unknownFields) return false
        if (available_categories != other.available_categories) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + available_categories.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (available_categories.isNotEmpty())
            // Prints the list with its own toString, which uses each category's toString; no
            // sanitize step is applied here.
            result += """available_categories=$available_categories"""
        return result.joinToString(prefix = "TrackEventDescriptor{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TrackEventDescriptor> = object :
                ProtoAdapter<TrackEventDescriptor>(
            FieldEncoding.LENGTH_DELIMITED,
            TrackEventDescriptor::class,
            null, Syntax.PROTO_2,
            null
        ) {
            // Returns the input unchanged, so the categories and unknownFields pass through
            // redaction as they are.
            override fun redact(value: TrackEventDescriptor): TrackEventDescriptor = value
            public override fun encodedSize(`value`: TrackEventDescriptor): Int {
                var size = value.unknownFields.size
                // Each category costs a tag byte, a varint length and its own encoded size. For
                // example, a category that encodes to 5 bytes adds 1 + 1 + 5 = 7, and an empty
                // list adds 0.
                size += TrackEventCategory.ADAPTER.asRepeated().encodedSizeWithTag(1, value.available_categories)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: TrackEventDescriptor) {
                TrackEventCategory.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.available_categories)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: TrackEventDescriptor) {
                writer.writeBytes(value.unknownFields)
                // With a single list field, reverse order only means writing the unknown bytes
                // first, so they end up after the categories.
                TrackEventCategory.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.available_categories)
            }

            public override fun decode(reader: ProtoReader): TrackEventDescriptor {
                val available_categories = ArrayList<TrackEventCategory>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 field decodes one nested category and appends it, which keeps
                        // wire order.
                        1 -> available_categories.add(TrackEventCategory.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TrackEventDescriptor(
                    available_categories = available_categories,
                    unknownFields = unknownFields
                )
            }
        }
    }
}
