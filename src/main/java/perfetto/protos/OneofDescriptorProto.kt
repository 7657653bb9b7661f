/*
 * Models a oneof declaration as a proto2 message with an optional name on field 1 and optional
 * nested OneofOptions on field 2, serialized by the companion ADAPTER. The nested options are
 * sized, written and read by delegating to OneofOptions.ADAPTER, so this message's encoding
 * depends on that adapter. Fields it does not recognize are kept in unknownFields and written
 * again after the known fields.
 */
package perfetto.protos

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Describes a oneof.
 */
class OneofDescriptorProto(
    val name: String? = null,
    val options: OneofOptions? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OneofDescriptorProto, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality requires matching unknownFields, name and options; options are compared through
     * OneofOptions.equals, which looks only at that message's unknown fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OneofDescriptorProto) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (options != other.options) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the inherited hashCode field. A null name or options contributes 0, so with
        // both null the result is unknownFields.hashCode() × 37 × 37, that is × 1369.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (options?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * The name passes through sanitize before printing, while options rely on
     * OneofOptions.toString, which prints OneofOptions{}; absent fields are left out entirely.
     */
    override fun toString(): String = mutableListOf<String>().apply {
        if (name != null)
            add("name=${sanitize(name)}")
        if (options != null)
            add("options=$options")
    }.joinToString(
            prefix = "OneofDescriptorProto{",
            separator = ", ",
            postfix = "}",
        )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<OneofDescriptorProto> =
            object : ProtoAdapter<OneofDescriptorProto>(
                FieldEncoding.LENGTH_DELIMITED,
                OneofDescriptorProto::class,
                null, Syntax.PROTO_2,
            ) {
                override fun redact(value: OneofDescriptorProto): OneofDescriptorProto = value
                // A set name of "abc" costs 1 tag byte, 1 length byte and 3 content bytes, 5 in
                // all. Options add their tag, a length prefix and
                // OneofOptions.ADAPTER.encodedSize. A null in either field adds nothing.
                override fun encodedSize(`value`: OneofDescriptorProto): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                    size += OneofOptions.ADAPTER.encodedSizeWithTag(2, value.options)
                return size
                }

                override fun encode(writer: ProtoWriter, `value`: OneofDescriptorProto) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                    OneofOptions.ADAPTER.encodeWithTag(writer, 2, value.options)
                    writer.writeBytes(value.unknownFields)
                }

                // Runs in the reverse order of the forward encode, so the finished bytes still
                // read name, then options, then unknown fields.
                override fun encode(writer: ReverseProtoWriter, `value`: OneofDescriptorProto) {
                    writer.writeBytes(value.unknownFields)
                    OneofOptions.ADAPTER.encodeWithTag(writer, 2, value.options)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                }

                override fun decode(reader: ProtoReader): OneofDescriptorProto {
                    var name: String? = null
                    var options: OneofOptions? = null
                    // Field 2 is decoded whole from its length-delimited bytes by
                    // OneofOptions.ADAPTER; if field 1 or 2 repeats, only the last value read is
                    // kept.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> name = ProtoAdapter.STRING.decode(reader)
                            2 -> options = OneofOptions.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                return OneofDescriptorProto(
                        name = name,
                        options = options,
                        unknownFields = unknownFields,
                    )
                }
            }
    }
}
