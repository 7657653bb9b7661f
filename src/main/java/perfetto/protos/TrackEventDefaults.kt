/*
 * Wraps one optional unsigned 64-bit track_uuid (field 11) as an immutable proto2 message, and
 * ADAPTER converts it to and from the wire format. A null track_uuid means the field is absent: it
 * is not written, adds nothing to the size and is left out of toString. Decoding keeps other tags
 * in unknownFields, and encoding writes them back after field 11.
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

public class TrackEventDefaults(
    track_uuid: Long?,
    unknownFields: ByteString,
) : Message<TrackEventDefaults, Nothing>(ADAPTER, unknownFields) {
    /**
     * Holds the uint64 bit pattern in a signed Long, so values above Long.MAX_VALUE read as
     * negative numbers.
     */
    public val track_uuid: Long? = track_uuid

    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TrackEventDefaults) return false
        if (unknownFields != other.unknownFields) return false
        if (track_uuid != other.track_uuid) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // On a null track_uuid, Kotlin's nullable hashCode gives 0, so an absent uuid still
            // hashes without failing.
            result = result * 37 + track_uuid.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (track_uuid != null) result += """track_uuid=$track_uuid"""
        return result.joinToString(prefix = "TrackEventDefaults{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TrackEventDefaults> = object :
                ProtoAdapter<TrackEventDefaults>(
            FieldEncoding.LENGTH_DELIMITED,
            TrackEventDefaults::class,
            null, Syntax.PROTO_2,
            null
        ) {
            // Returns the same instance with its unknown bytes included, unlike TrackEventConfig's
            // redact, which clears them.
            override fun redact(value: TrackEventDefaults): TrackEventDefaults = value
            public override fun encodedSize(`value`: TrackEventDefaults): Int {
                var size = value.unknownFields.size
                // For null the size term is 0. Otherwise it is 1 tag byte plus a varint of 1 to 10
                // bytes, so track_uuid = 5 adds 2.
                size += ProtoAdapter.UINT64.encodedSizeWithTag(11, value.track_uuid)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: TrackEventDefaults) {
                ProtoAdapter.UINT64.encodeWithTag(writer, 11, value.track_uuid)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: TrackEventDefaults) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.UINT64.encodeWithTag(writer, 11, value.track_uuid)
            }

            public override fun decode(reader: ProtoReader): TrackEventDefaults {
                var track_uuid: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If field 11 appears more than once, the last value read wins.
                        11 -> track_uuid = ProtoAdapter.UINT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TrackEventDefaults(
                    track_uuid = track_uuid,
                    unknownFields = unknownFields
                )
            }
        }
    }
}
