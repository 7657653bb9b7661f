/*
 * Represents oneof options that carry no known fields, so every byte read is kept in unknownFields
 * and written back unchanged by ADAPTER. Size, encoding, decoding, equality and hashing all reduce
 * to those raw bytes.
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

/**
 * Unlike the other messages here, the adapter is a constructor argument that is handed straight to
 * Message; decode supplies ADAPTER.
 */
class OneofOptions(
    adapter: ProtoAdapter<OneofOptions>,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OneofOptions, Nothing>(adapter, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OneofOptions) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Not cached, because it only rehashes unknownFields, which is also the only input to equals.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "OneofOptions{}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OneofOptions> =
            object : ProtoAdapter<OneofOptions>(
                FieldEncoding.LENGTH_DELIMITED,
                OneofOptions::class,
                null, Syntax.PROTO_2,
            ) {
                override fun redact(value: OneofOptions): OneofOptions = value
                // The size is exactly the length of unknownFields, so an instance with no unknown
                // fields encodes to zero bytes.
                override fun encodedSize(`value`: OneofOptions): Int {
                    var size = value.unknownFields.size
                return size
                }

                override fun encode(writer: ProtoWriter, `value`: OneofOptions) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: OneofOptions) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): OneofOptions {
                    // Every tag is routed to readUnknownField, so the whole content of the message
                    // is kept as unknown bytes.
                    val unknownFields = reader.forEachTag(reader::readUnknownField)
                    ADAPTER
                    return OneofOptions(
                        ADAPTER,
                        unknownFields = unknownFields,
                    )
                }
            }
    }
}
