/*
 * Holds a list of package name filter strings as a proto2 message. ADAPTER writes and reads each
 * entry as a separate occurrence of field 1. Decode gathers the occurrences into an ArrayList in
 * wire order and passes it to the constructor, which stores it in the public package_name_filter
 * property through immutableCopyOf. Unrecognized fields survive a round trip through
 * unknownFields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class PackagesListConfig(
    package_name_filter: ArrayList<String>,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PackagesListConfig, Nothing>(ADAPTER, unknownFields) {
    /**
     * Built from the constructor argument with immutableCopyOf, which is also given the field
     * name. equals, hashCode, toString and the adapter all read this property rather than the
     * argument.
     */
    val package_name_filter: List<String> =
        immutableCopyOf("package_name_filter", package_name_filter)

    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PackagesListConfig) return false
        if (unknownFields != other.unknownFields) return false
        if (package_name_filter != other.package_name_filter) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A list's hash depends on element order, so the same names in a different order hash
            // differently and are also unequal.
            result = result * 37 + package_name_filter.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * An empty list prints as PackagesListConfig{}; otherwise the list is passed through sanitize.
     */
    override fun toString(): String = mutableListOf<String>().apply {
        if (package_name_filter.isNotEmpty())
            add("package_name_filter=${sanitize(package_name_filter)}")
    }.joinToString(
            prefix = "PackagesListConfig{",
            separator = ", ",
            postfix = "}",
        )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PackagesListConfig> =
            object : ProtoAdapter<PackagesListConfig>(
                FieldEncoding.LENGTH_DELIMITED,
                PackagesListConfig::class,
                null, Syntax.PROTO_2,
            ) {
                override fun redact(value: PackagesListConfig): PackagesListConfig = value
                override fun encodedSize(`value`: PackagesListConfig): Int {
                    var size = value.unknownFields.size
                    // Each string is its own tag 1 record, so ["a", "bc"] costs (1+1+1) + (1+1+2)
                    // = 7 bytes, and an empty list adds 0.
                    size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1,
                        value.package_name_filter)
                return size
                }

                override fun encode(writer: ProtoWriter, `value`: PackagesListConfig) {
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1,
                        value.package_name_filter)
                    writer.writeBytes(value.unknownFields)
                }

                // Unknown fields are written first so that they land after the list in the output,
                // matching the forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`: PackagesListConfig) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1,
                        value.package_name_filter)
                }

                override fun decode(reader: ProtoReader): PackagesListConfig {
                    val package_name_filter = ArrayList<String>()
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // Each tag 1 appends to the list, so duplicate names are kept and the
                            // order follows the input.
                            1 -> package_name_filter.add(ProtoAdapter.STRING.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                return PackagesListConfig(
                        package_name_filter = package_name_filter,
                        unknownFields = unknownFields,
                    )
                }
            }
    }
}
